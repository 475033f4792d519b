/*
 * Exposes a user principal together with its password for authentication.
 */
package unnamed;

import java.security.Principal;

public interface Credentials {
    Principal getUserPrincipal();

    String getPassword();
}
