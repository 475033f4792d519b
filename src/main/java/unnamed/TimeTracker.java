/*
 * Contract for tracking time from millisecond timestamps supplied by callers.
 */
package unnamed;

public interface TimeTracker {
    void update(long timeMS);

    void start(long timeMS);

    void end(long timeMS);

    void reset();
}
