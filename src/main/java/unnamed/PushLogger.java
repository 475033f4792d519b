/*
 * Writes each message at info level under the tag PushClient.
 */
package unnamed;

import android.util.Log;

/**
 * Log of the push client.
 */
public class PushLogger {
    private static final String TAG = "PushClient";

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
