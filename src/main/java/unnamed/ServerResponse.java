/*
 * An HTTP message that exposes a replaceable entity body and its status line.
 */
package unnamed;

import org.apache.http.HttpEntity;
import org.apache.http.HttpMessage;

public interface ServerResponse extends HttpMessage {

    void setEntity(HttpEntity entity);

    HttpEntity getEntity();

    StatusLine getStatusLine();
}
