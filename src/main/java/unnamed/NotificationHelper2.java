/*
 * Posts and cancels system notifications for chat messages, incoming media calls and system
 * notices, with static state shared by all calls. Each show method builds a broadcast
 * PendingIntent that carries the model under the "data" extra. On API 26+ it then makes sure the
 * channel exists, builds a NotificationCompat notification and posts it under a fixed or generated
 * id. lastConvId records the conversation of the last message notification so
 * cancelNotificationByConversation can remove it. pendingNotificationIds collects the separate ids
 * of gold-obtain guide notifications so cancelImDiamondNotification can clear them together.
 * Friend requests use an in-app floating banner, and two methods only show a toast.
 */
package unnamed;

import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.RequestBuilder;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.notify.SingleNotifyInfo;
import com.android.im.model.notify.SysNotifyType;
import com.bumptech.glide.Priority;
import com.renvoria.live.app.VideoChatApp;
import com.umeng.analytics.MobclickAgent;
import com.renvoria.live.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class NotificationHelper2
{
    public static final String TAG = "vf2";

    /**
     * Conversation id of the most recent message notification. It is -1 until one is shown and is
     * set to 0 once that notification is cancelled by conversation.
     */
    public static long lastConvId = -1;

    /**
     * All ordinary chat messages share this id, so each new message notification replaces the
     * previous one instead of stacking.
     */
    private static final int MESSAGE_NOTIFICATION_ID = 65537;

    /**
     * Ids of gold-obtain guide notifications, each posted under its own id.
     * showMessageNotification fills the list and cancelImDiamondNotification empties it.
     */
    public static ArrayList<Integer> pendingNotificationIds = new ArrayList<>();


    /**
     * Cancels every recorded id through the application context, then clears the list so the same
     * ids are not cancelled again on the next call.
     */
    public static void cancelImDiamondNotification()
    {
        for (int i = 0; i < pendingNotificationIds.size(); i++)
        {
            Integer n = pendingNotificationIds.get(i);
            cancelNotification(VideoChatApp.get(), n);
        }
        pendingNotificationIds.clear();
    }

    /**
     * Cancels the notification posted with id 0.
     */
    public static void cancelNotification(Context context)
    {
        cancelNotification(context, 0);
    }

    /**
     * On API 26+ this uses the framework NotificationManager and silently does nothing if the
     * service is unavailable. Older versions go through NotificationManagerCompat.
     */
    public static void cancelNotification(Context context, int id)
    {
        if (Build.VERSION.SDK_INT >= 26)
        {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null)
            {
                manager.cancel(id);
            }
        } else
        {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            manager.cancel(id);
        }
    }

    /**
     * Acts only when convId is the conversation of the last message notification. Because every
     * message shares MESSAGE_NOTIFICATION_ID, this removes whatever message is showing. Setting
     * lastConvId to 0 makes repeated calls no-ops until a new message is posted.
     */
    public static void cancelNotificationByConversation(long convId)
    {
        if (lastConvId == convId)
        {
            cancelNotification(VideoChatApp.get(), MESSAGE_NOTIFICATION_ID);
            lastConvId = 0;
        }
    }

    /**
     * Creates the channel only if the id is not registered yet, with high importance, no badge,
     * and the app name as both name and description. An existing channel is left as it is.
     */
    @RequiresApi(26)
    public static void createNotificationChannel(Context context, String id)
    {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null)
        {
            return;
        }
        //8.0以上需要特殊处理
        NotificationChannel notificationChannel = manager.getNotificationChannel(id);
        if (notificationChannel == null)
        {
            notificationChannel = new NotificationChannel(id, context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(context.getString(R.string.app_name));
            notificationChannel.setShowBadge(false);
            manager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Returns true only when the channel id is already registered, and false when the notification
     * service is unavailable.
     */
    @RequiresApi(26)
    public static boolean isNotificationChannelCreate(Context context, String channelId)
    {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null)
        {
            return false;
        }
        NotificationChannel notificationChannel = manager.getNotificationChannel(channelId);
        return notificationChannel != null;
    }

    /**
     * Shows the string for textResId as a short toast rather than a system notification.
     */
    public static void showCommonRequestNotification(int textResId, int iconResId)
    {
        String text = VideoChatApp.get().getString(textResId);
        ToastUtils.showShort(text);
    }

    /**
     * Shows an in-app floating banner with the sender's nick, the content and the avatar, with a
     * display duration of 8000 ms.
     */
    public static void showFriendRequestNotification(Activity activity, IMMessage message)
    {
        FloatNotification notification = NotificationBuilder.build(activity, message)
                .setTitle(message.fromNick)
                .setMessage(message.content)
                .setIconResId(message.avater);
        notification.setDurationTime(8000L);
        notification.showNotification();
    }

    /**
     * Posts an incoming-call notification whose tap and full-screen intent both broadcast the
     * connect info. simulationCall only selects which broadcast action is used. It is posted under
     * fixed id 131073, so a newer call replaces the older one, and the avatar is filled in after
     * posting.
     */
    public static void showMediaCallNotification(Context context, boolean simulationCall, IMMediaCallConnectInfo model)
    {
        String action = simulationCall ? "com.renvoria.live.SIMULATION_CALL_ACTION" : "com.renvoria.live.MEDIA_CALL_ACTION";
        Intent intent = new Intent(action);
        intent.putExtra("data", (Serializable) model);
        // Request code 0 with FLAG_UPDATE_CURRENT means each new call overwrites the extras of the
        // same PendingIntent, so a tap always delivers the latest model.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String tips = ChatConstants.chatHelper.getExtensionContent(model.mediaType, null);
        // Formatting with "%s" yields tips unchanged, except that a null tips becomes the text
        // "null".
        String notice = String.format(Locale.ENGLISH, "%s", tips);
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_notification_message);
        contentView.setTextViewText(R.id.hint, model.fromNickname);
        contentView.setTextViewText(R.id.message, notice);
        // The same drawable serves as the small icon and as the initial avatar image in the custom
        // view until the real avatar loads.
        int iconResId = 2131231574;
        contentView.setImageViewResource(R.id.user_avatar, iconResId);

        if (Build.VERSION.SDK_INT >= 26)
        {
            // The channel has to exist before notify is called on API 26+.
            createNotificationChannel(context, "media_call");
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "media_call");
        builder.setPriority(5);
        builder.setSmallIcon(iconResId);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setCustomContentView(contentView);
        //设置锁屏显示
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        //设置提示音和震动

        builder.setTicker(notice);
        builder.setContentIntent(pendingIntent);
        // The full-screen intent is marked high priority so the call can be raised over other
        // content where the system allows it.
        builder.setFullScreenIntent(pendingIntent, true);
        Intent deleteIntent = new Intent("com.renvoria.live.MEDIA_CALL_ACTION_DELETE");
        // The delete broadcast fires when the user dismisses the notification. FLAG_ONE_SHOT lets
        // this PendingIntent be used only once.
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, 0, deleteIntent, PendingIntent.FLAG_ONE_SHOT);
        builder.setDeleteIntent(deletePendingIntent);

        Notification notification = builder.build();
        // Posted before the avatar loads. The same id 131073 is handed to NotificationTarget so
        // the later update replaces this notification rather than adding one.
        manager.notify(131073, notification);

        //加载头像
        String url = model.avatar;
        // With no avatar URL the default image set above stays in place.
        if (!TextUtils.isEmpty(url))
        {
            // Loads the avatar as a circle-cropped bitmap at immediate priority.
            // NotificationTarget writes it into user_avatar in contentView and re-posts the
            // notification under 131073.
            RequestBuilder bitmapImageRequestBuilder = (RequestBuilder) ((RequestBuilder) ImageLoader.with(context)
                    .asBitmap()
                    .load(url)
                    .transform(new CircleCrop()))
                    .priority(Priority.IMMEDIATE);
            bitmapImageRequestBuilder.into(new NotificationTarget(context, R.id.user_avatar,
                    contentView, notification, 131073));
        }
    }

    /**
     * Ordinary messages share MESSAGE_NOTIFICATION_ID, while gold-obtain guide messages each get
     * their own id. maxUnreadCount is not read here.
     */
    public static void showMessageNotification(Context context, IMMessage model, int maxUnreadCount)
    {
        int id = MESSAGE_NOTIFICATION_ID;
        //引导钻石收益的特殊通知
        if (model.extensionData instanceof MsgGuideEntity)
        {
            if (((MsgGuideEntity) model.extensionData).type == SysNotifyType.GOLD_OBTAIN.value())
            {
                // A gold-obtain guide is dropped entirely while the app is in the foreground and a
                // high-priority IM page is showing.
                if (ActivityTracker.getInstance().isAppForeground()
                        && FloatMediaCallManager.getInstance().hasIMHighPriorityPage())
                {
                    return;
                }
                // The cast keeps the low 32 bits of the millisecond clock. For example, a time of
                // 4294967301 ms becomes id 5, and two guides posted in the same millisecond would
                // share an id.
                id = (int) System.currentTimeMillis();
                pendingNotificationIds.add(id);
            }
        }
        Intent intent = new Intent("com.renvoria.live.MESSAGE_ACTION");
        intent.putExtra("data", model);
        // Using id as request code gives each gold guide its own PendingIntent. Ordinary messages
        // share one, whose "data" extra FLAG_UPDATE_CURRENT refreshes with the newest message.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        int iconResId = 2131231574;
        // String.replace swaps every occurrence of the prefix for a space, not only the leading
        // one. The change is written back into model.content on the caller's object.
        if (!TextUtils.isEmpty(model.content))
        {
            //特殊处理本地消息
            if (model.content.startsWith(ChatConstants.localMessagePrefix))
            {
                model.content = model.content.replace(ChatConstants.localMessagePrefix, " ");
            }
            if (model.content.startsWith(ChatConstants.localContentPrefix))
            {
                model.content = model.content.replace(ChatConstants.localContentPrefix, " ");
            }
        }
        // GUIDANCE messages are titled with the system-message string, and all others with the
        // sender's nick.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "message")
                .setSmallIcon(iconResId)
                .setContentTitle(model.msgType == ChatType.GUIDANCE ? context.getString(R.string.vm_system_msg) : model.fromNick)
                .setContentText(model.content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setShowWhen(false)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
        //设置前台是否无声音
        if (ActivityTracker.getInstance().isAppForeground())
        {
            builder.setNotificationSilent();
        }

        if (Build.VERSION.SDK_INT >= 26)
        {
            createNotificationChannel(context, "message");
        }
        Notification notification = builder.build();
        // Recorded so cancelNotificationByConversation can later match this conversation.
        lastConvId = model.convId;
        startNotification(context, "message", id, notification);
        Logger2.i(TAG, "showMessageNotification:" + model.toString());
        // Messages of UNKNOWN type are also reported as an analytics event.
        if (model.msgType == ChatType.UNKNOWN)
        {
            MobclickAgent.onEvent(VideoChatApp.get(), "chat_unkown_message_received");
        }
    }

    /**
     * System notices post under fixed id 196609, so only the latest one is shown. The shared
     * request code 0 means the tap intent carries the latest info.
     */
    public static void showSysNotifyNotification(Context context, SingleNotifyInfo info)
    {
        Intent intent = new Intent("com.renvoria.live.SYS_NOTIFY_ACTION");
        intent.putExtra("data", info);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        int iconResId = 2131231574;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "sys_notify")
                .setSmallIcon(iconResId)
                .setContentTitle(info.title)
                .setContentText(info.content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setShowWhen(false)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
        //设置前台是否无声音
        if (ActivityTracker.getInstance().isAppForeground())
        {
            builder.setNotificationSilent();
        }

        // This ensures the "message" channel exists. The "sys_notify" channel used for posting is
        // registered by startNotification.
        if (Build.VERSION.SDK_INT >= 26)
        {
            createNotificationChannel(context, "message");
        }
        Notification notification = builder.build();
        startNotification(context, "sys_notify", 196609, notification);
        Logger2.i(TAG, "showSysNotifyNotification:" + info.toString());
    }

    /**
     * Shows the string resource passed as delay as a short toast.
     */
    public static void showUploadAvatarNotification(Activity activity, int delay, int tips, boolean uploading, String filePath)
    {
        String text = VideoChatApp.get().getString(delay);
        ToastUtils.showShort(text);
    }

    /**
     * On API 26+ this registers channelId with high importance and the app name before every post.
     * Re-registering an existing channel id does not change its importance. Below API 26 it posts
     * through NotificationManagerCompat with no channel.
     */
    public static void startNotification(Context context, String channelId, int id, Notification notification)
    {
        //适配8.0的channel
        if (Build.VERSION.SDK_INT >= 26)
        {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null)
            {
                manager.createNotificationChannel(new NotificationChannel(channelId, context.getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_HIGH));
                manager.notify(id, notification);
            }
        } else
        {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            manager.notify(id, notification);
        }
    }
}
