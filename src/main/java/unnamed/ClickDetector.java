/*
 * For each view, keeps a sliding window of the last count tap times; each tap shifts the window
 * left, appends the time, and fires the listener and clears the window when the whole window spans
 * at most duration.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * Detects a burst of taps: clickResult fires when the view is tapped count times within
 * duration milliseconds.
 */
public class ClickDetector {
    public static void detectClickEvent(View view, final int count, final long duration, final ClickResultListener listener) {
        final long[] hits = new long[count];
        view.setOnClickListener(v -> {
            System.arraycopy(hits, 1, hits, 0, hits.length - 1);
            hits[hits.length - 1] = SystemClock.uptimeMillis();
            // A non-zero hits[0] means count taps have arrived since the last clear. Example:
            // count 3, duration 500, taps at 100, 300 and 500 give 500 - 100 = 400 ≤ 500, so the
            // listener fires.
            if (hits[0] != 0 && hits[hits.length - 1] - hits[0] <= duration) {
                // Clearing means count fresh taps are needed before it fires again.
                java.util.Arrays.fill(hits, 0);
                listener.clickResult();
            }
        });
    }

    public interface ClickResultListener {
        void clickResult();
    }
}
