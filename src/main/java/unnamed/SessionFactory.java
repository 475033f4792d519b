/*
 * Creates a CookieSpec for the given request parameters.
 */
package unnamed;

import org.apache.http.cookie.CookieSpec;

public interface SessionFactory {

    CookieSpec newInstance(RequestParams params);
}
