/*
 * Logs the package name of a non-null context at debug level; a null context does nothing.
 */
package unnamed;

import android.content.Context;

/**
 * Work the push scheduler runs against the app's context.
 */
public class ContextHelper {
    public static void handle(Context context) {
        if (context != null) {
            LogUtils.d("ContextHelper", "handle " + context.getPackageName());
        }
    }
}
