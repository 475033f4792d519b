/*
 * Works out the keyboard height from the bottom edge of a popup's visible frame. The constructor
 * configures the popup and registers this object as its global-layout listener. init() must
 * follow, and it shows the popup once the activity's content view has a window. After that, every
 * layout pass of the popup recomputes the covered height and reports only changes to the current
 * listener. dismiss() undoes the registration, so the object is not reused after it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard: an invisible, full-height popup that resizes with the keyboard reports
 * how much of the screen the keyboard covers (0 once it closes). dismiss() stops it.
 */
public class KeyboardHeightProvider extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Activity activity;
    public final View popupView;
    public HeightListener heightListener;
    /**
     * Starts at -1 so the first layout pass always reports, even when the height is 0.
     */
    public int lastHeight = -1;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        setContentView(popupView);
        // ADJUST_RESIZE makes the popup's window shrink when the keyboard opens, and that is what
        // moves the visible frame's bottom edge.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Makes the popup always work alongside the input method, so its window is sized around
        // the keyboard even though it takes no input.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Zero width keeps the popup from covering any content; only its height is measured.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A fully transparent background keeps the popup invisible.
        setBackgroundDrawable(new ColorDrawable(0));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Starts measuring once the activity's window is attached.
     */
    public KeyboardHeightProvider init() {
        View parent = activity.findViewById(android.R.id.content);
        // Posting defers the check until the content view has been laid out. showAtLocation needs
        // a window token, and a finishing activity is skipped. Because of the isShowing check,
        // calling init twice shows the popup only once.
        parent.post(() -> {
            if (!isShowing() && parent.getWindowToken() != null && !activity.isFinishing()) {
                showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            }
        });
        return this;
    }

    public void setHeightListener(HeightListener listener) {
        heightListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        popupView.getWindowVisibleDisplayFrame(visible);
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        int screenHeight = screenSize.y;
        // Example: a screen height of 2400 and a visible bottom of 1500 give 900. A bottom at or
        // past the screen height gives 0.
        int keyboardHeight = Math.max(0, screenHeight - visible.bottom);
        // Only changes are reported, so repeated layout passes at the same height stay silent.
        if (keyboardHeight != lastHeight) {
            lastHeight = keyboardHeight;
            if (heightListener != null) {
                heightListener.onHeightChanged(keyboardHeight);
            }
        }
    }

    @Override
    public void dismiss() {
        // Unregistering before super.dismiss stops later layout passes from reaching the listener.
        // Nulling the field also drops the reference to the caller.
        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        heightListener = null;
        super.dismiss();
    }

    public interface HeightListener {
        void onHeightChanged(int keyboardHeight);
    }
}
