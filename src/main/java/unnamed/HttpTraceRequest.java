package unnamed;

import java.net.URI;

import org.apache.http.annotation.NotThreadSafe;

/**
 * A request whose method is always TRACE. It is not thread safe, so one instance must not be
 * shared between threads.
 */
@NotThreadSafe
public class HttpTraceRequest extends BaseHttpRequest {

    public HttpTraceRequest(final URI requestURI) {
        super();
        setURI(requestURI);
    }

    /**
     * @throws IllegalArgumentException if the uri is invalid.
     */
    public HttpTraceRequest(final String uri) {
        super();
        setURI(URI.create(uri));
    }

    /**
     * Creates an instance with no specified request URI.
     *
     */
    public HttpTraceRequest() { }

    @Override
    public String getMethod() {
        return "TRACE";
    }

}
