/*
 * Shows a FloatNotificationView as a full-width overlay at the top of the screen through
 * WindowManager, and dismisses it automatically once it is no longer touched. The static
 * windowRecords map, keyed by WindowManager.toString(), holds the view currently attached for each
 * window manager along with its priority. canShowNotify reads that map to decide whether a new
 * notification may replace the current one, and showFloatingWindow removes the recorded view
 * before adding its own. After adding, a delayed runnable checks every checkInterval ms: while the
 * view reports touched it reschedules itself, and otherwise it cancels. cancel detaches the view,
 * drops the record and calls the dismiss listener.
 */
package unnamed;

import com.renvoria.live.R;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.renvoria.live.push.inapp.FloatNotificationView;
import com.renvoria.live.push.inapp.Priority;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class FloatWindow {

    public static final String TAG = "jd2";
    /**
     * Shared by every FloatWindow; showFloatingWindow replaces the entry for its key, so at most
     * one view is recorded per window manager.
     */
    public static final HashMap<String, WindowRecord> windowRecords = new HashMap<>();

    public FloatNotificationView rootView;
    /**
     * Milliseconds, used both for the first auto-dismiss check and for each re-check while the
     * view is touched.
     */
    public long checkInterval;
    public FloatNotificationCallback dismissListener;

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    /** Set by cancel, so the pending auto-dismiss poll does not cancel a second time. */
    public boolean cancelled;

    public FloatWindow(long interval, FloatNotificationCallback dismissListener) {
        this.checkInterval = interval;
        this.dismissListener = dismissListener;
    }

    public void cancel() {
        cancel(false);
    }

    public FloatNotificationView getRootView() {
        return rootView;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public void removeAttachedView() {
        try {
            // A null parent means the view is already detached, so a repeat call skips removeView
            // and leaves the record alone.
            if (windowManager != null && rootView.getParent() != null) {
                windowManager.removeView(rootView);
                windowRecords.remove(windowManager.toString());
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    /**
     * Returns false only when a still-referenced recorded view has a higher priority value. For
     * example, with a current value of 2, a new 1 gives false and a new 2 gives true, because ties
     * may replace.
     */
    public static boolean canShowNotify(Context context, Priority priority) {
        if (context == null) {
            return false;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowRecord windowRecord = windowRecords.get(wm.toString());
        if (windowRecord != null) {
            View view = windowRecord.viewRef.get();
            if (view != null) {
                if (priority.priority >= windowRecord.priority.priority) {
                    //可以显示
                    return true;
                } else {
                    return false;
                }
            } else {
                // The view has been collected, so the stale record is dropped and the slot counts
                // as free.
                windowRecords.remove(wm.toString());
                return true;
            }
        } else {
            return true;
        }
    }

    public FloatWindow show(Context context, FloatNotificationView rootView, Priority priority, boolean maxHeight, boolean anim) {
        // rootView must be set before showFloatingWindow, which adds it to the window manager.
        this.rootView = rootView;
        showFloatingWindow(context, priority, maxHeight, anim);
        rootView.setOnDismissListener(this::cancel);
        return this;
    }

    /**
     * The reference is weak so the static map does not keep a removed view alive; a cleared
     * reference is treated as no window showing.
     */
    public static class WindowRecord {
        public WeakReference<View> viewRef;
        public Priority priority;

        public WindowRecord(WeakReference<View> viewRef, Priority priority) {
            this.viewRef = viewRef;
            this.priority = priority;
        }
    }

    /**
     * The listener runs on every call, even when the view was already gone; exceptions from
     * removal or the listener are logged and swallowed.
     */
    public void cancel(boolean byMask) {
        cancelled = true;
        try {
            removeAttachedView();
            if (dismissListener != null) {
                dismissListener.onDismiss(byMask);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    private void showFloatingWindow(Context context,
                                    Priority priority,
                                    boolean maxHeight,
                                    boolean anim) {
        // 获取WindowManager服务
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // 新建悬浮窗的参数
        layoutParams = new WindowManager.LayoutParams();
        // maxHeight makes the window fill the screen height; otherwise the window is sized to its
        // content.
        if (maxHeight) {
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.TOP;

        if(anim){
            layoutParams.windowAnimations = R.style.notify_show_anim;
        } else {
            layoutParams.windowAnimations = 0;
        }
        // 其余的使用默认即可
        layoutParams.packageName = context.getPackageName();

        // On API 28 and above, lets the window extend into the short-edge display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // Touches outside the window pass through to the windows below it, and the window never
        // takes key focus.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

        // Only an Application context gets an overlay window type, using the API 26+ constant or
        // TYPE_PHONE on older systems; other contexts keep the default type.
        if (context instanceof Application) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
        }
        try {
            // Replaces whatever is recorded for this window manager; the record is dropped even if
            // its view was already detached or collected.
            WindowRecord record = windowRecords.get(windowManager.toString());
            if (record != null) {
                View view = record.viewRef.get();
                if (view != null && view.getParent() != null) {
                    windowManager.removeView(view);
                }
                windowRecords.remove(windowManager.toString());
            }
            windowManager.addView(rootView, layoutParams);
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: with an interval of 3000 and the view touched at the first check,
                    // the next check runs at 6000 ms.
                    if (rootOf(FloatWindow.this).isTouched()) {
                        rootOf(FloatWindow.this).postDelayed(this, intervalOf(FloatWindow.this));
                    } else if (!cancelled) {
                        cancel();
                    }
                }
            }, checkInterval);
            // Stored only after addView succeeds; if addView throws, no record is kept and the
            // error is logged.
            windowRecords.put(windowManager.toString(), new WindowRecord(new WeakReference<>(rootView), priority));
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    public static FloatNotificationView rootOf(FloatWindow floatWindow) {
        return floatWindow.rootView;
    }

    public static long intervalOf(FloatWindow floatWindow) {
        return floatWindow.checkInterval;
    }
}
