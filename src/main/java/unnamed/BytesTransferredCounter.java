/*
 * Keeps a running byte total that callers can set, add to, read and reset to zero. The field is
 * public, so it can also be changed directly.
 */
package unnamed;

/**
 * Implementation of TransferCounter to track bytes transferred
 */
public class BytesTransferredCounter implements TransferCounter {
    public long bytesTransferred = 0;

    @Override
    public long getBytesTransferred() {
        return bytesTransferred;
    }

    public void setBytesTransferred(long bytes) {
        bytesTransferred = bytes;
    }

    public void incrementBytesTransferred(long bytes) {
        bytesTransferred += bytes;
    }

    @Override
    public void reset() {
        bytesTransferred = 0;
    }
}
