package unnamed;

import java.util.Map;

import org.apache.http.annotation.Immutable;
import org.apache.http.auth.MalformedChallengeException;

@Immutable
public class WwwAuthenticationHandler extends AbstractAuthenticationHandler {
    public WwwAuthenticationHandler() {
    }

    /**
     * Challenges come only from the WWW-Authenticate headers of the response.
     */
    @Override
    public Map<String, Header> getChallenges(ServerResponse response, HttpContext context) throws MalformedChallengeException {
        if(response == null) {
            throw new IllegalArgumentException("HTTP response may not be null");
        } else {
            Header[] headers = response.getHeaders("WWW-Authenticate");
            return this.parseChallenges(headers);
        }
    }

    @Override
    public boolean isAuthenticationRequested(ServerResponse response, HttpContext context) {
        // A 401 status is the only one that counts as a request for authentication.
        if(response == null) {
            throw new IllegalArgumentException("HTTP response may not be null");
        } else {
            int status = response.getStatusLine().getStatusCode();
            return status == 401;
        }
    }
}
