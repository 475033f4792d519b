package unnamed;

/**
 * An HTTP message (request or response) as the message writers see it.
 */
public interface fe3 {
}
