/*
 * Builds a floating in-app notice from a friend-request IMMessage. build stores the message, a
 * weak reference to the activity and normal priority. The fluent setters fill the title, text and
 * avatar URL. createNotificationView later inflates the layout from those fields and wires a tap
 * to start QueryUserAddFriendTask on TaskExecutor with this builder, then dismiss the notice.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.R;
import com.renvoria.live.databinding.NotificationDefaultBinding;
import com.renvoria.live.push.inapp.FloatNotificationView;
import com.renvoria.live.push.inapp.Priority;

import java.lang.ref.WeakReference;

/**
 * In-app floating notice of a friend request: the sender's avatar, name and message. A tap accepts
 * the request (the sender is looked up off the main thread and added as a friend) and closes it.
 */
public class NotificationBuilder extends FloatNotification {

    public IMMessage conversation;
    public String title;
    public String message;
    public String iconUrl;

    public static NotificationBuilder build(Activity activity, IMMessage message) {
        NotificationBuilder notification = new NotificationBuilder();
        notification.conversation = message;
        // The activity is held weakly so a queued notice does not keep it in memory.
        notification.contextRef = new WeakReference<>(activity);
        notification.setPriority(Priority.NORMAL);
        return notification;
    }

    /**
     * The friend-request message the notice was built for.
     */
    public static IMMessage getConversation(NotificationBuilder notification) {
        return notification.conversation;
    }

    public NotificationBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public NotificationBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Stores the avatar URL that createNotificationView loads; null or empty falls back to the
     * default avatar.
     */
    public NotificationBuilder setIconResId(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    @Override
    public FloatNotificationView createNotificationView() {
        // Reads the fields the setters filled, so the setters must run before the view is created.
        Activity activity = (Activity) contextRef.get();
        NotificationDefaultBinding binding = NotificationDefaultBinding.inflate(LayoutInflater.from(activity));
        binding.titleText.setText(title);
        binding.messageText.setText(message);
        // With a URL, the default avatar is the placeholder while loading and the image on error;
        // without one it is set directly.
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader.with(binding.avatar)
                    .load(iconUrl)
                    .error(R.mipmap.default_avatar)
                    .placeholder(R.mipmap.default_avatar)
                    .into(binding.avatar.getAvatarView());
        } else {
            binding.avatar.getAvatarView().setImageResource(R.mipmap.default_avatar);
        }
        binding.getRoot().setOnClickListener(v -> {
            // The notice is dismissed right away, without waiting for the background task started
            // here.
            TaskExecutor.execute(new QueryUserAddFriendTask(this));
            dismiss();
        });
        return binding.getRoot();
    }
}
