/*
 * Each level method forwards its varargs to log. log picks the tag, joins the remaining values
 * with single spaces and writes one line at that priority through Log.println.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log facade: each call takes any values; with two or more, the first is the tag and the rest
 * form the message. A Throwable is written with its stack trace.
 */
public final class LogUtils {

    public static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void w(Object... contents) {
        log(Log.WARN, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int priority, Object... contents) {
        String tag = TAG;
        int start = 0;
        // A single value is the message under the default tag. For example, d("x") logs "x" under
        // LogUtils, while d("Net", 3, null) logs "3 null" under Net.
        if (contents != null && contents.length > 1) {
            tag = String.valueOf(contents[0]);
            start = 1;
        }
        StringBuilder message = new StringBuilder();
        // A null varargs array logs an empty message under the default tag.
        if (contents != null) {
            for (int i = start; i < contents.length; i++) {
                if (message.length() > 0) {
                    message.append(' ');
                }
                Object content = contents[i];
                message.append(content instanceof Throwable
                        ? Log.getStackTraceString((Throwable) content) : String.valueOf(content));
            }
        }
        Log.println(priority, tag, message.toString());
    }
}
