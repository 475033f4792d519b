/*
 * Static view helpers. Screen size comes from ScreenUtils and RTL from the application
 * configuration, setDrawableStart replaces only the start compound drawable, and expandTouchArea
 * installs a TouchDelegate on the parent from a posted task.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.TextView;

import com.common.architecture.base.BaseApplication;

/**
 * View helpers: layout direction, start drawables and enlarged touch areas.
 */
public final class ViewUtils {

    private static final int DEFAULT_EXPAND_DP = 10;

    private ViewUtils() {
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static boolean isRtl() {
        return BaseApplication.getInstance().getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Puts the drawable at the start of the text (left, or right in RTL), keeping the other drawables.
     */
    public static void setDrawableStart(TextView textView, int drawableRes) {
        // Relative order is start, top, end, bottom, so indices 1 to 3 keep the other three.
        android.graphics.drawable.Drawable[] drawables = textView.getCompoundDrawablesRelative();
        // Resource 0 clears the start drawable; intrinsic bounds size a new one from its own
        // dimensions.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawableRes == 0 ? null : textView.getContext().getDrawable(drawableRes),
                drawables[1], drawables[2], drawables[3]);
    }

    public static void expandTouchArea(View view) {
        expandTouchArea(view, DEFAULT_EXPAND_DP);
    }

    /**
     * Lets the parent pass touches that fall within the given dp around the view on to it.
     */
    public static void expandTouchArea(View view, int dp) {
        final View parent = (View) view.getParent();
        // A view with no parent gets no larger area.
        if (parent == null) {
            return;
        }
        // Posted, so the hit rect is read after work already queued on the parent, such as a
        // pending layout.
        parent.post(() -> {
            int extra = (int) ScreenUtils.dip2px(dp);
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            bounds.left -= extra;
            bounds.top -= extra;
            bounds.right += extra;
            bounds.bottom += extra;
            // A parent holds one TouchDelegate, so expanding a second child of the same parent
            // replaces this one; with 10 dp as 20 px, a 48 px square becomes 88 px.
            parent.setTouchDelegate(new TouchDelegate(bounds, view));
        });
    }
}
