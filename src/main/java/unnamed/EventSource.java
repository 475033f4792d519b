package unnamed;

/**
 * Marks a source of events.
 */
public interface EventSource {
}
