/*
 * Supplies the maximum number of connections allowed for an HTTP route.
 */
package unnamed;

import org.apache.http.conn.routing.HttpRoute;

public interface RouteConnectionLimit {
    public int getMaxForRoute(HttpRoute route);
}
