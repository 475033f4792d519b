/*
 * Reads the display metrics from the application's resources on every call rather than caching
 * them.
 */
package unnamed;

import android.util.DisplayMetrics;

import com.common.architecture.base.BaseApplication;

/**
 * Screen size and dp conversion, from the application's display metrics.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    private static DisplayMetrics metrics() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static float dip2px(float dp) {
        // Returns pixels without rounding: 10 dp at density 2.75 gives 27.5.
        return dp * metrics().density;
    }
}
