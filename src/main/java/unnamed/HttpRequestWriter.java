package unnamed;

import java.io.IOException;

/**
 * Writes HTTP requests to a session output buffer.
 */
public class HttpRequestWriter 
    extends fl3 {

    /**
     * Creates new instance of HttpRequestWriter.
     * 
     * @param buffer the output buffer.
     */
    public HttpRequestWriter(final yl3 buffer,
                      final rm3 formatter,
                      final wm3 params) {
        super(buffer, formatter, params);
    }

    /**
     * Writes only the request line through the formatter into the reusable line buffer; headers
     * are written by the base class.
     */
    @Override
    public void a(
            final fe3 message) throws IOException {
        c.formatRequestLine(this.b, ((ge3)message).getRequestLine());
        this.a.writeLine(this.b);

    }

}
