package unnamed;

/**
 * A callback registered for an event.
 */
public interface EventCallback {
}
