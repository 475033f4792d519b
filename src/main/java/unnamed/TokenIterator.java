package unnamed;

import java.util.Iterator;

/**
 * An iterator over tokens.
 */
public interface TokenIterator extends Iterator {

    /**
     * Indicates whether there is another token in this iteration.
     */
    @Override
    boolean hasNext();

    /**
     * Obtains the next token from this iteration. This method should
     * only be called while {@link java.util.Iterator#hasNext()
     * hasNext} is true.
     */
    String nextToken();
}
