/*
 * Builds browser-compatible cookie specs. When parameters are given, it takes the date patterns
 * from the "http.protocol.cookie-datepatterns" parameter.
 */
package unnamed;

import org.apache.http.cookie.CookieSpec;
import org.apache.http.impl.cookie.BrowserCompatSpec;

import java.util.Collection;

import org.apache.http.annotation.Immutable;

@Immutable
public class CookieDatePatternSpecFactory implements SessionFactory {

    @Override
    public CookieSpec newInstance(final RequestParams params) {
        if (params != null) {
            final Collection<?> patterns = (Collection<?>) params.getParameter(
                    "http.protocol.cookie-datepatterns");
            // The collection is copied into a String array, so a non-string element throws
            // ArrayStoreException.
            return new BrowserCompatSpec(
                    patterns != null ? (String[]) patterns.toArray(new String[patterns.size()]) : null);
        } else {
            return new BrowserCompatSpec();
        }
    }

}
