/*
 * Creates a floating notice whose view is just the inflated reward layout. build keeps the
 * activity weakly and sets normal priority, an optional listener may be attached, and
 * createNotificationView wires a tap to call that listener and then dismiss.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;

import com.renvoria.live.databinding.NotificationRewardAdBinding;
import com.renvoria.live.push.inapp.FloatNotificationView;
import com.renvoria.live.push.inapp.Priority;

import java.lang.ref.WeakReference;

/**
 * In-app floating notice of the chat list's diamond reward; its texts come with its layout, like
 * those of the reward header of the message list. A tap tells the click listener and closes it.
 */
public class NotificationBuilder2 extends FloatNotification {

    public NotificationClickListener clickListener;

    public static NotificationBuilder2 build(Activity activity) {
        NotificationBuilder2 notification = new NotificationBuilder2();
        notification.contextRef = new WeakReference<>(activity);
        notification.setPriority(Priority.NORMAL);
        return notification;
    }

    public NotificationBuilder2 setOnNotificationClickListener(NotificationClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    @Override
    public FloatNotificationView createNotificationView() {
        // The activity's inflater builds the layout, so the weak reference must still hold the
        // activity when the view is created.
        Activity activity = (Activity) contextRef.get();
        NotificationRewardAdBinding binding = NotificationRewardAdBinding.inflate(LayoutInflater.from(activity));
        binding.getRoot().setOnClickListener(v -> {
            // The listener is optional; without one a tap only dismisses the notice.
            if (clickListener != null) {
                clickListener.onNotificationClick();
            }
            dismiss();
        });
        return binding.getRoot();
    }
}
