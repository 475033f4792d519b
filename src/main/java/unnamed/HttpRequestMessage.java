package unnamed;

/**
 * An HTTP message that also carries a request line.
 */
public interface HttpRequestMessage extends HttpMessageBase {
    
    RequestLine getRequestLine();
    
}
