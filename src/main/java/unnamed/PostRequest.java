/*
 * An HTTP request whose method is always POST; the constructors differ only in how the target URI
 * is given.
 */
package unnamed;

import java.net.URI;

import org.apache.http.annotation.NotThreadSafe;

@NotThreadSafe
public class PostRequest extends BaseHttpRequest {

    public PostRequest() {
    }

    public PostRequest(final URI uri) {
        super();
        setURI(uri);
    }

    public PostRequest(final String uri) {
        super();
        // URI.create throws IllegalArgumentException for a malformed string.
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return "POST";
    }

}
