package unnamed;

import java.io.IOException;

/**
 * Both release and abort declare IOException, so callers must handle I/O failures.
 */
public interface ConnectionController {

    /**
     * <p>Releases the connection.</p>
     *
     * @throws IOException in case of an I/O error.
     */
    void releaseConnection() throws IOException;

    
    /**
     * <p>Aborts the connection.</p>
     *
     * @throws IOException in case of an I/O error.
     */
    void abortConnection() throws IOException;
    
}
