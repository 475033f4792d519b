/*
 * Gives a request its pending connection request and a controller that releases or aborts it.
 */
package unnamed;

import java.io.IOException;

public interface ConnectionRequestSetter {
    
    void setConnectionRequest(ConnectionRequest connRequest) throws IOException;

    void setReleaseTrigger(ConnectionController cancellable) throws IOException;

    
}
