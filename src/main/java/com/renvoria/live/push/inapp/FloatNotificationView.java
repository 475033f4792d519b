/*
 * Watches touches on the notification root to report whether a finger is down and to turn an
 * upward swipe into a dismissal. dispatchTouchEvent records the raw Y when the finger goes down
 * and compares it on release. The event still reaches the children unless a dismissal consumes it.
 */
package com.renvoria.live.push.inapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Root view of an in-app floating notification. While a finger is on it the window stays
 * (isTouched); a swipe up dismisses it unless it is not cancelable.
 */
public class FloatNotificationView extends FrameLayout {

    public interface OnDismissListener {
        /**
         * This view's own swipe always reports false here.
         */
        void onDismiss(boolean byMask);
    }

    /**
     * When false, swipes never dismiss, but isTouched() is still tracked.
     */
    public boolean cancelable = true;

    private boolean touched;
    private float downY;
    private final int touchSlop;
    private OnDismissListener onDismissListener;

    public FloatNotificationView(Context context) {
        this(context, null);
    }

    public FloatNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public boolean isTouched() {
        return touched;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = true;
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = false;
                // Raw Y is measured in screen coordinates. With a touch slop of 8 px, the finger
                // must end more than 24 px above where it went down. ACTION_CANCEL counts as a
                // release too.
                if (cancelable && downY - ev.getRawY() > touchSlop * 3 && onDismissListener != null) {
                    onDismissListener.onDismiss(false);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
