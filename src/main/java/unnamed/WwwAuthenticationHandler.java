/*
 * Handles server authentication challenges for HttpClient. It reports whether a response asks for
 * credentials and collects the `WWW-Authenticate` challenges from that response.
 */
package unnamed;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.impl.client.AbstractAuthenticationHandler;
import org.apache.http.protocol.HttpContext;

import java.util.Map;

import org.apache.http.annotation.Immutable;
import org.apache.http.auth.MalformedChallengeException;

@Immutable
public class WwwAuthenticationHandler extends AbstractAuthenticationHandler {
    public WwwAuthenticationHandler() {
    }

    @Override
    public Map<String, Header> getChallenges(HttpResponse response, HttpContext context) throws MalformedChallengeException {
        if(response == null) {
            throw new IllegalArgumentException("HTTP response may not be null");
        } else {
            // Every `WWW-Authenticate` header is passed on. The inherited parser maps each
            // challenge by its authentication scheme.
            Header[] headers = response.getHeaders("WWW-Authenticate");
            return this.parseChallenges(headers);
        }
    }

    @Override
    public boolean isAuthenticationRequested(HttpResponse response, HttpContext context) {
        if(response == null) {
            throw new IllegalArgumentException("HTTP response may not be null");
        } else {
            int status = response.getStatusLine().getStatusCode();
            // Only status 401 (Unauthorized) counts as a request for server credentials. Any other
            // status, including a proxy challenge, returns false.
            return status == 401;
        }
    }
}
