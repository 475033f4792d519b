/*
 * Apache HttpClient request whose method is always GET, with constructors that leave the URI unset
 * or set it from a URI or a string.
 */
package unnamed;

import org.apache.http.client.methods.HttpRequestBase;

import java.net.URI;

import org.apache.http.annotation.NotThreadSafe;

/**
 * HTTP GET request.
 */
@NotThreadSafe
public class HttpGetRequest extends HttpRequestBase {

    public HttpGetRequest() {
        super();
    }

    public HttpGetRequest(final URI uri) {
        super();
        setURI(uri);
    }

    public HttpGetRequest(final String uri) {
        super();
        // URI.create throws IllegalArgumentException for a malformed string.
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
