package unnamed;

/**
 * Counts the bytes a transfer has moved.
 */
public interface TransferCounter {
    long getBytesTransferred();

    void reset();
}
