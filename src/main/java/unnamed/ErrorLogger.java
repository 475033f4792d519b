/*
 * Sends push-client log lines through LogUtils under the single tag "PushClient". log and
 * logException write at error level, logMessage and print write at debug level, and logInfo writes
 * at info level.
 */
package unnamed;

/**
 * Log entry of the push client's internals: errors, exceptions and information lines.
 */
public class ErrorLogger {
    public static final String TAG = "PushClient";

    public static void log(Throwable error) {
        LogUtils.e(TAG, error);
    }

    public static void log(String message) {
        LogUtils.e(TAG, message);
    }

    public static void logException(Throwable error) {
        LogUtils.e(TAG, error);
    }

    public static void logMessage(String message) {
        LogUtils.d(TAG, message);
    }

    public static void logInfo(String message) {
        LogUtils.i(TAG, message);
    }

    public static void print(String message) {
        LogUtils.d(TAG, message);
    }
}
