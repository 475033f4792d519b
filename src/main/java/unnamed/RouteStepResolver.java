/*
 * Decides the next step that turns a partly built connection route into the planned one, using
 * HttpRouteDirector's codes: -1 unreachable, 0 complete, 1 connect target, 2 connect proxy, 3
 * tunnel target, 4 tunnel proxy, 5 layer protocol. nextStep makes a fresh start when nothing is
 * connected. Otherwise it picks the single-hop or multi-hop comparison by the planned hop count.
 */
package unnamed;

import org.apache.http.annotation.Immutable;
import org.apache.http.conn.routing.HttpRouteDirector;
import org.apache.http.conn.routing.RouteInfo;

@Immutable
public class RouteStepResolver implements HttpRouteDirector {

    /**
     * With more than one hop the first connection goes to a proxy (2); otherwise it goes straight
     * to the target (1).
     */
    public int initialStep(final RouteInfo planned) {
        return planned.getHopCount() > 1 ? 2 : 1;
    }

    public int compareSingleHopRoutes(final RouteInfo planned, final RouteInfo current) {
        // A current route through a proxy can never become a direct planned route.
        if (!(current.getHopCount() > 1)) {
            if (!(planned.getTargetHost().equals(current.getTargetHost()))) {
                return -1; // different target, cannot apply any steps
            }
            if (!(planned.isSecure() == current.isSecure())) {
                return -1; // different security properties
            }
            // A planned route without a local address accepts any current one.
            if ((planned.getLocalAddress() != null) &&
                    (!(planned.getLocalAddress().equals(current.getLocalAddress())))) {
                return -1; // different local addresses
            }
            // target same, security same, local address same or not specified
            return 0;
        }
        return -1;
    }

    public int compareMultiHopRoutes(final RouteInfo planned, final RouteInfo current) {
        if (!(current.getHopCount() > 1)) {
            return -1;
        }
        if (!(planned.getTargetHost().equals(current.getTargetHost()))) {
            return -1;
        }
        final int target = planned.getHopCount();
        final int actual = current.getHopCount();
        if (target < actual) {
            // planned route is shorter, need to start over
            return -1;
        }
        // check that the actual steps are a prefix of the planned steps
        for (int i = 0; i < actual-1; i++) {
            // Compares only the proxy hops, since the target was checked above. Example: planned
            // proxy A, proxy B, target against current proxy A, target matches at hop 0, and 3 > 2
            // gives 4.
            if (!(planned.getHopTarget(i).equals(current.getHopTarget(i)))) {
                return -1;
            }
        }
        if (target > actual) {
            // planned route is longer, next step is possible
            return 4;
        } else if ((current.isTunnelled() && !planned.isTunnelled()) ||
                (current.isLayered() && !planned.isLayered())) {
            return -1;
        } else {
            // With the same hops, tunnelling is added before layering, and security must agree
            // once both match.
            if (planned.isTunnelled() && !current.isTunnelled())
                return 3;
            if (planned.isLayered() && !current.isLayered())
                return 5;
            if (!(planned.isSecure() == current.isSecure()))
                return -1;
            return 0;
        }
    }

    @Override
    public int nextStep(final RouteInfo planned, final RouteInfo current) {
        if (planned == null) {
            throw new IllegalArgumentException("Planned route may not be null.");
        }
        int step = -1;
        // A null current route, or one with no hops, means nothing is connected yet.
        if ((current == null) || (current.getHopCount() < 1))
            step = initialStep(planned);
        else if (planned.getHopCount() > 1) {
            step = compareMultiHopRoutes(planned, current);
        } else {
            step = compareSingleHopRoutes(planned, current);
        }
        return step;
    }

}
