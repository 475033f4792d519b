/*
 * Sends a broadcast that sets this package's launcher badge count to zero.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The unread count on the launcher icon. removeCount clears it through the common launcher badge
 * broadcast.
 */
public class BadgeManager {
    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    public static void removeCount(Context context) {
        // With no context nothing can be sent, so the call does nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        // A count of zero clears the badge, and the package name tells the receiver which app icon
        // to update.
        intent.putExtra("badge_count", 0);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        context.sendBroadcast(intent);
    }
}
