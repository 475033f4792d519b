package unnamed;

import org.apache.http.HttpRequest;
import org.apache.http.impl.io.AbstractMessageWriter;
import org.apache.http.io.SessionOutputBuffer;
import org.apache.http.message.LineFormatter;
import org.apache.http.params.HttpParams;

import java.io.IOException;

/**
 * Writes HTTP requests to a session output buffer.
 */
public class HttpRequestWriter 
    extends AbstractMessageWriter<HttpRequest> {

    /**
     * Creates new instance of HttpRequestWriter.
     * 
     * @param buffer the output buffer.
     */
    public HttpRequestWriter(final SessionOutputBuffer buffer,
                      final LineFormatter formatter,
                      final HttpParams params) {
        super(buffer, formatter, params);
    }

    /**
     * Writes only the request line through the formatter into the reusable line buffer; headers
     * are written by the base class.
     */
    @Override
    public void writeHeadLine(
            final HttpRequest message) throws IOException {
        lineFormatter.formatRequestLine(this.lineBuf, message.getRequestLine());
        this.sessionBuffer.writeLine(this.lineBuf);

    }

}
