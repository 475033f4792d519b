/*
 * Privileged action that opens a named resource as a stream through the given class loader or,
 * when that loader is null, through the system class loader.
 */
package unnamed;

import java.security.PrivilegedAction;

public class ResourceStreamAction implements PrivilegedAction {
    public final ClassLoader loader;
    public final String resourceName;

    public ResourceStreamAction(ClassLoader loader, String resourceName) {
        this.loader = loader;
        this.resourceName = resourceName;
    }

    @Override
    public Object run() {
        return loader != null ? loader.getResourceAsStream(resourceName)
                : ClassLoader.getSystemResourceAsStream(resourceName);
    }
}
