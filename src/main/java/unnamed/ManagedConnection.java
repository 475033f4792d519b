/*
 * Declares an HTTP connection that can be opened along a route, tunnelled to its target and have a
 * protocol layered on it. It exposes its SSL session, route and security, accepts a state object,
 * and can be marked reusable with an idle duration.
 */
package unnamed;

import org.apache.http.HttpConnection;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSession;

public interface ManagedConnection extends HttpConnection, SocketEndpoints, ConnectionController {

    SSLSession getSSLSession();

    boolean isSecure();

    HttpRoute getRoute();
    
    void setState(Object state);

    void open(final HttpRoute route, final HttpContext context, final RequestParams params) throws IOException;

    void tunnelTarget(boolean secure, RequestParams params) throws IOException;

    void layerProtocol(HttpContext context, RequestParams params) throws IOException;
    
    void markReusable();
    
    void setIdleDuration(long duration, TimeUnit unit);

}
