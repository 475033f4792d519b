package unnamed;

import org.apache.http.HttpEntity;

/**
 * HTTP request messages that enclose entities.
 */
public interface EntityRequest extends HttpRequestMessage {

    /**
     * Signals whether the request expects an intermediate response with status
     * 100.
     *
     * @return {@code true} if an expect-continue handshake should be performed,
     * {@code false} if the handshake should not be used
     */
    boolean expectContinue();

    /**
     * The request entity.
     *
     * @return the entity to send with this request
     */
    HttpEntity getEntity();


    /**
     * Sets the request entity.
     *
     * @param entity the entity to send with this request
     */
    void setEntity(HttpEntity entity);

} // interface EntityRequest
