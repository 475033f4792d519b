/*
 * Parses an HTTP authentication challenge into a map from lower-cased parameter names to values,
 * and answers lookups from that map. Each parseChallenge call builds a new map in place of the old
 * one. getParameter and getRealm look names up case-insensitively and return null before any
 * parse. getParameters creates an empty map on first use, so callers can add parameters before a
 * parse, though a later parse discards them.
 */
package unnamed;

import org.apache.http.HeaderElement;
import org.apache.http.impl.auth.AuthSchemeBase;
import org.apache.http.message.BasicHeaderValueParser;
import org.apache.http.message.ParserCursor;
import org.apache.http.util.CharArrayBuffer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.annotation.NotThreadSafe;
import org.apache.http.auth.MalformedChallengeException;

@NotThreadSafe
public abstract class AuthChallenge extends AuthSchemeBase {

    /**
     * Keys are lower-cased with Locale.ENGLISH; the map stays null until a parse or getParameters.
     */
    public Map<String, String> params;

    @Override
    public void parseChallenge(
            final CharArrayBuffer buffer, int pos, int len) throws MalformedChallengeException {
        // Parses from pos to the buffer's end, so `realm="x", nonce=abc` yields two elements.
        HeaderElement[] elements = BasicHeaderValueParser.DEFAULT.parseElements(buffer,
                new ParserCursor(pos, buffer.length()));
        if (elements.length == 0) {
            throw new MalformedChallengeException("Authentication challenge is empty");
        }
        this.params = new HashMap<String, String>(elements.length);
        for (HeaderElement element : elements) {
            // A fixed locale keeps keys matching getParameter's lookup whatever the default locale
            // is; a repeated name keeps its last value.
            this.params.put(element.getName().toLowerCase(Locale.ENGLISH), element.getValue());
        }
    }

    public String getParameter(final String name) {
        if (name == null) {
            throw new IllegalArgumentException("Parameter name may not be null");
        }
        if (this.params == null) {
            return null;
        }
        return this.params.get(name.toLowerCase(Locale.ENGLISH));
    }

    @Override
    public String getRealm() {
        return getParameter("realm");
    }

    public Map<String, String> getParameters() {
        if (this.params == null) {
            this.params = new HashMap<String, String>();
        }
        return this.params;
    }

}
