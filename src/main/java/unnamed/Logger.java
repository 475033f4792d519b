/*
 * Implementations supply both log overloads. The static i needs no instance and logs a null msg as
 * the text "null".
 */
package unnamed;

/**
 * A log sink taking a message, or a message with its throwable; {@link #i} writes straight to the
 * Android log.
 */
public interface Logger {

    void log(String message);

    void log(String message, Throwable throwable);

    static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }
}
