/*
 * An HTTP message that also exposes its request line: method, URI and protocol version.
 */
package unnamed;

import org.apache.http.HttpMessage;
import org.apache.http.RequestLine;

public interface HttpRequestMessage extends HttpMessage {
    
    RequestLine getRequestLine();
    
}
