/*
 * Each bound view gets its own listener, and the listener's lastClickTime remembers that view's
 * last run, so throttling is per binding and not shared as in ClickUtils.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * Binding adapter for onClickCommand: a click runs the command; with throttling on, clicks within
 * a second of the last run are dropped.
 */
public class ClickBindingAdapter {
    public static final long CLICK_INTERVAL = 1000L;

    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            // Zero until the first run, so the first click always passes the throttle check.
            public long lastClickTime;

            @Override
            public void onClick(View v) {
                if (clickCommand == null) {
                    return;
                }
                long now = SystemClock.elapsedRealtime();
                // Example: a run at 1,000 ms followed by a click at 1,800 ms gives 800 < 1000, so
                // that click is dropped; a click at 2,000 ms runs. A dropped click does not move
                // lastClickTime.
                if (isThrottleFirst && lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
                    return;
                }
                lastClickTime = now;
                clickCommand.execute();
            }
        });
    }
}
