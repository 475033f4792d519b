/*
 * One static timestamp is shared by every caller, and the lock serializes the check-and-set.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Guards against double taps: isCanClick is true at most once per interval.
 */
public class ClickUtils {
    public static final long MIN_CLICK_INTERVAL = 500L;
    /**
     * Shared, so an allowed click anywhere blocks clicks on every other view for the interval.
     */
    public static long lastClickTime;

    public static synchronized boolean isCanClick() {
        long now = SystemClock.elapsedRealtime();
        // A denied call leaves lastClickTime unchanged, so the window counts from the last allowed
        // click.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
