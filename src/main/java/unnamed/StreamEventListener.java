package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A listener for events on a watched input stream.
 *
 */
public interface StreamEventListener {

    /**
     * Indicates that EOF was detected.
     *
     * @param wrapped   the underlying stream that detected EOF
     *
     * @throws IOException      in case of an IO problem
     */
    boolean eofDetected(InputStream wrapped)
            throws IOException
            ;


    /**
     * Indicates that the consumer of a stream decided to interrupt
     * reading.
     *
     * @param wrapped     the stream that was aborted from consuming
     *
     * @throws IOException      in case of an IO problem
     */
    boolean streamAbort(InputStream wrapped)
            throws IOException
            ;

    boolean streamClosed(InputStream wrapped)
            throws IOException
            ;
}
