/*
 * A privileged action that finds every resource with the given name and returns the resulting
 * Enumeration of URLs. It looks through the supplied class loader or, when that is null, through
 * the system class loader.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.security.PrivilegedAction;
import java.util.Enumeration;

public class ResourceLoaderAction
        implements PrivilegedAction
{
    public final ClassLoader loader;
    public final String resourceName;


    public ResourceLoaderAction( ClassLoader loader, String resourceName )
    {
        this.loader = loader;
        this.resourceName = resourceName;
    }

    @Override
    public Object run()
    {
        // without a loader, fall back to the system class loader
        Enumeration<URL> result = null;
        try
        {
            if( loader != null )
                return loader.getResources( resourceName );
            result = ClassLoader.getSystemResources( resourceName );
        }
        catch( IOException e )
        {
            // An IOException always yields null; the message is written to DiagnosticLog only when
            // logging is enabled.
            if( ! DiagnosticLog.isEnabled() )
                return null;
            DiagnosticLog.log( new StringBuffer()
                    .append( "Exception while trying to find configuration file " )
                    .append( resourceName )
                    .append( ":" ).append( e.getMessage() )
                    .toString() );
            return null;
        }
        catch( NoSuchMethodError e )
        {
            // ignored, the result found so far is returned
        }
        // After a NoSuchMethodError, result is still null here, since it is assigned only when the
        // lookup returns.
        return result;
    }
}
