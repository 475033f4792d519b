/*
 * tap first idles the main looper so pending layout has run, then tapBeforePendingWork does the
 * tap. It finds the view's centre in window coordinates, checks the view is visible and inside the
 * root, and dispatches a down and an up event there. Afterwards it idles again so click handling
 * runs.
 */
package com.renvoria.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Taps a view as a finger would: a press and a release at its centre, sent to the root of its
 * window, so the tap reaches the view only when it has a size, lies on the screen and nothing that
 * takes touches lies over it.
 */
public final class Touch {
    private Touch() {
    }

    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        tapBeforePendingWork(view);
    }

    /**
     * A tap that lands before what the main looper has pending (a layout after a data change, say)
     * has run.
     */
    public static void tapBeforePendingWork(View view) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates are the root's own: a view at (40, 100) sized 80 by 48 is tapped at
        // (80, 124).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is shown with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " lies on the screen", x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, making a single gesture, and the release comes 50 ms
        // later.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
