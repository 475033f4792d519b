/*
 * Obtains a ManagedConnection, waiting at most the given timeout, and lets a pending request be
 * aborted.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.apache.http.conn.ConnectionPoolTimeoutException;

public interface ConnectionRequest {
    /**
     * 获取连接
     */
    ManagedConnection getConnection(final long timeout, final TimeUnit tunit) throws InterruptedException, ConnectionPoolTimeoutException;
    void abortRequest();
}
