/*
 * Lets a subclass supply the view while this class decides whether and how long to show it.
 * showNotification checks that the weakly held context still exists and that FloatWindow allows
 * this priority. It then hands the view, duration and dismiss listener to a new FloatWindow and
 * keeps that window so dismiss can cancel it.
 */
package unnamed;

import android.content.Context;

import com.renvoria.live.push.inapp.FloatNotificationView;
import com.renvoria.live.push.inapp.Priority;

import java.lang.ref.WeakReference;

/**
 * Base of the in-app floating notifications: a subclass builds the view, this class shows it in a
 * FloatWindow of the context's window for the given time and reports the dismissal.
 */
public abstract class FloatNotification {
    /**
     * Held weakly so a pending notification does not keep its screen alive; once the context is
     * collected, showNotification does nothing.
     */
    public WeakReference<Context> contextRef;
    /** How the window ranks against other floating windows. */
    public Priority showOptions;
    /**
     * Defaults to 5000 ms, which is five seconds.
     */
    public long durationTime = 5000L;
    public boolean shouldPlaySound = true;
    public FloatNotificationCallback dismissListener;
    public FloatWindow notificationViewHolder;

    public abstract FloatNotificationView createNotificationView();

    public void setPriority(Priority priority) {
        this.showOptions = priority;
    }

    public void setOnDismissListener(FloatNotificationCallback listener) {
        this.dismissListener = listener;
    }

    /** How long the notification stays when it is not touched, in milliseconds. */
    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }

    public void setShouldPlaySound(boolean shouldPlaySound) {
        this.shouldPlaySound = shouldPlaySound;
    }

    public boolean isShouldPlaySound() {
        return shouldPlaySound;
    }

    public FloatWindow getNotificationViewHolder() {
        return notificationViewHolder;
    }

    /** Shows the view unless a window of higher priority is showing in that context. */
    public void showNotification() {
        Context context = contextRef == null ? null : contextRef.get();
        // showOptions stays null if setPriority was never called, and is passed to canShowNotify
        // as it stands.
        if (context == null || !FloatWindow.canShowNotify(context, showOptions)) {
            return;
        }
        FloatNotificationView view = createNotificationView();
        if (view == null) {
            return;
        }
        // Each call replaces the previous holder, so dismiss only cancels the latest window.
        notificationViewHolder = new FloatWindow(durationTime, dismissListener)
                .show(context, view, showOptions, false, true);
    }

    public void dismiss() {
        if (notificationViewHolder != null) {
            // Before the first successful show there is no holder, and dismiss does nothing.
            notificationViewHolder.cancel(true);
        }
    }
}
