/*
 * handleEvent tracks a gesture from ACTION_DOWN, and a move that goes downward past the touch slop
 * and is more vertical than horizontal becomes a drag. update then moves and shrinks the child and
 * fades the parent's background. On release, a finger more than MAX_EXIT_Y below its down point
 * calls dragClose; otherwise reset animates back over RESET_DURATION and calls dragCancel. Events
 * are ignored while resetting, and a second finger or the listener's intercept ends the drag.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drag-down-to-close for a full-screen page: while the content view is dragged downwards it
 * follows the finger and shrinks and the background fades; released past the close distance the
 * listener is told to close, otherwise the content springs back.
 */
public class DragCloseHelper {
    /**
     * Serves as both the close threshold in pixels and half the drag distance over which the
     * content shrinks.
     */
    public static final float MAX_EXIT_Y = 500f;
    /**
     * The smallest scale, also the smallest fraction of the background's alpha.
     */
    public static final float MIN_SCALE = 0.4f;
    public static final long RESET_DURATION = 200L;

    /**
     * Comes from the system configuration; smaller moves never start a drag.
     */
    public final int touchSlop;
    public View parentView;
    public View childView;
    public DragCloseListener dragCloseListener;
    public boolean shareElementMode;

    public float downX;
    public float downY;
    public boolean dragging;
    /**
     * True while the spring-back animation runs; handleEvent returns false then, so a new gesture
     * cannot fight the animation.
     */
    public boolean resetting;

    public DragCloseHelper(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragCloseViews(View parentView, View childView) {
        this.parentView = parentView;
        this.childView = childView;
    }

    public void setDragCloseListener(DragCloseListener listener) {
        this.dragCloseListener = listener;
    }

    public void setShareElementMode(boolean shareElementMode) {
        this.shareElementMode = shareElementMode;
    }

    /**
     * Feeds a touch event of the page; true when the event was used by the drag.
     */
    public boolean handleEvent(MotionEvent event) {
        // Nothing happens until setDragCloseViews has supplied both views.
        if (parentView == null || childView == null || resetting) {
            return false;
        }
        // A veto clears dragging but does not call reset.
        if (dragCloseListener != null && dragCloseListener.intercept()) {
            dragging = false;
            return false;
        }
        // Multi-touch is left to other handlers, and an active drag springs back.
        if (event.getPointerCount() > 1) {
            if (dragging) {
                reset();
            }
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so the child's own translation does not move the
                // reference point.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging) {
                    // Example: with a slop of 24 px, a move of dx 10, dy 30 starts the drag, dx
                    // 40, dy 30 does not, and upward moves never do.
                    if (dy > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                        dragging = true;
                        if (dragCloseListener != null) {
                            dragCloseListener.dragStart();
                        }
                    } else {
                        // Returning false before the drag starts leaves the event to other
                        // handlers.
                        return false;
                    }
                }
                // Upward movement past the start is clamped to 0, so the content cannot rise above
                // its place; horizontal movement follows the finger freely.
                update(dx, Math.max(dy, 0));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float moved = event.getRawY() - downY;
                    // Uses the final position: a release 600 px below the down point closes (600 >
                    // 500). ACTION_CANCEL never closes, even past the threshold.
                    if (moved > MAX_EXIT_Y && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (dragCloseListener != null) {
                            dragCloseListener.dragClose(shareElementMode);
                        }
                    } else {
                        reset();
                    }
                    // The release is consumed whether it closes the page or springs back.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    public void update(float dx, float dy) {
        // The scale falls linearly with the drag and stops at MIN_SCALE: dy 200 gives 1 - 200/1000
        // = 0.8, and dy 600 or more gives 1 - 0.6 = 0.4.
        float percent = 1 - Math.min(dy / (MAX_EXIT_Y * 2), 1f - MIN_SCALE);
        childView.setTranslationX(dx);
        childView.setTranslationY(dy);
        childView.setScaleX(percent);
        childView.setScaleY(percent);
        if (parentView.getBackground() != null) {
            // mutate gives this view its own drawable state, so the alpha does not change other
            // users of the same drawable; at 0.8 the alpha is 204.
            parentView.getBackground().mutate().setAlpha((int) (255 * percent));
        }
        if (dragCloseListener != null) {
            dragCloseListener.dragging(percent);
        }
    }

    public void reset() {
        // Starts from the current offsets and scales both toward 0, so the view retraces its path
        // while scale and alpha follow through update.
        final float startX = childView.getTranslationX();
        final float startY = childView.getTranslationY();
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(RESET_DURATION);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            update(startX * f, startY * f);
            // The last frame has fraction 0, which clears resetting and reports dragCancel once.
            if (f == 0f) {
                resetting = false;
                if (dragCloseListener != null) {
                    dragCloseListener.dragCancel();
                }
            }
        });
        // Set before start, so events arriving during the animation are ignored.
        resetting = true;
        animator.start();
    }

    public interface DragCloseListener {
        boolean intercept();

        void dragStart();

        void dragging(float percent);

        void dragCancel();

        void dragClose(boolean canClose);
    }
}
