/*
 * Sink for IM log lines.
 */
package unnamed;

/**
 * Receives IM log lines (for a debug view).
 */
public interface ImPrinter {
    void print(int logType, String filter, String logText);
}
