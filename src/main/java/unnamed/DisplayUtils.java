/*
 * Uses the system display density and rounds half up: 10 dp at density 2.75 gives 27.5 + 0.5,
 * which is 28 px.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to whole screen pixels.
 */
public class DisplayUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
