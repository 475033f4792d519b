/*
 * Handles taps on the app's own notifications. Each recognised action string is mapped to a small
 * code, and the matching branch unpacks a Serializable "data" extra and opens a screen. New
 * messages open the official-message screen or a chat. Call and simulated-call taps bring the task
 * forward and open a call fragment inside CommonContainerActivity. System notices go to a
 * deep-link handler, and the call-delete action only stops the ringing. Screens start from the
 * tracked top activity when it is still alive, otherwise through a PendingIntent with a direct
 * start as fallback. Message, call and notice taps with a matching payload are then reported
 * through sendPushEvent, and the two call branches share a one-second debounce kept in instance
 * fields.
 */
package com.renvoria.live.module.message.recevier;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.notify.SingleNotifyInfo;
import com.android.im.model.notify.SysNotifyType;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.match.analog.FriendAnalogCallFragment;
import com.renvoria.live.module.match.analog.SuperAnalogCallFragment;
import com.renvoria.live.module.match.connect.PassiveFragment;
import com.renvoria.live.module.message.OfficialMessageActivity;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.ActivityTracker;
import unnamed.DeepLinkHandler;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.Logger2;

public class MessageBroadcastReceiver extends BroadcastReceiver {

    public final static String logTag = MessageBroadcastReceiver.class.getSimpleName();

    /**
     * Time in ms of the last accepted media-call tap; a later tap within 1000 ms of it is dropped.
     * It lives on the receiver instance, so the debounce only spans taps delivered to the same
     * object.
     */
    public long lastMediaCallTime;
    /**
     * Separate debounce time for simulated-call taps, so a media-call tap never blocks a
     * simulation tap or the other way round.
     */
    public long lastSimulationCallTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any Throwable below, including failures from the valueOf lookups or activity starts, is
        // logged and swallowed, so a bad payload cannot escape onReceive.
        try {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // Stays -1 for any action not listed, which falls to the default branch and is only
            // logged.
            int actionType = -1;
            switch (action) {
                case "com.renvoria.live.MESSAGE_ACTION":
                    actionType = 0;
                    break;
                case "com.renvoria.live.MEDIA_CALL_ACTION":
                    actionType = 1;
                    break;
                case "com.renvoria.live.SIMULATION_CALL_ACTION":
                    actionType = 2;
                    break;
                case "com.renvoria.live.SYS_NOTIFY_ACTION":
                    actionType = 3;
                    break;
                case "com.renvoria.live.MEDIA_CALL_ACTION_DELETE":
                    actionType = 4;
                    break;
            }

            switch (actionType) {
                case 0:
                    Logger2.i(logTag, "click new message:" + action);
                    // A missing payload or one of another type is skipped without opening anything
                    // or sending the click event.
                    Serializable serializableData = intent.getSerializableExtra("data");
                    if (serializableData instanceof IMMessage) {
                        IMMessage messageData = (IMMessage) serializableData;
                        Intent intent2;
                        // GUIDANCE messages open the official-message screen keyed by conversation
                        // id; every other type opens a chat with the sender parsed from the
                        // message, passing 7 and "Notify" through to getOpenIntent.
                        if (messageData.msgType == ChatType.GUIDANCE) {
                            intent2 = new Intent(context, OfficialMessageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putLong("bundle_data", ((IMMessage) serializableData).convId);
                            intent2.putExtras(bundle);
                            // SINGLE_TOP reuses the official screen when it is already on top
                            // instead of stacking a second copy.
                            intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        } else {
                            IMUser user = IMUser.parseFromMessage(messageData);
                            intent2 = IMChatActivity.getOpenIntent(context, messageData.convId, user, 7, "Notify");
                        }
                        Activity top = ActivityTracker.getInstance().getTopActivity();
                        // A live top activity can start the screen in its own task; a destroyed or
                        // finishing one cannot, so the else path builds a fresh task.
                        if (top != null && !top.isDestroyed() && !top.isFinishing()) {
                            top.startActivity(intent2);
                        } else {
                            // NEW_TASK is required here because these starts come from the
                            // receiver's context, not from an activity.
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The activities are built from the array, and the last element ends
                            // up on top. The chat or official screen therefore shows first, and
                            // backing out of it lands on MainActivity.
                            PendingIntent pendingIntent = PendingIntent.getActivities(context, 0, new Intent[]{mainIntent, intent2}, PendingIntent.FLAG_UPDATE_CURRENT);
                            try {
                                pendingIntent.send();
                            } catch (PendingIntent.CanceledException e) {
                                // If the PendingIntent was cancelled, only the chat or official
                                // screen is started, with no MainActivity beneath it.
                                context.startActivity(intent2);
                            }
                        }
                        sendPushEvent("push_click", SysNotifyType.MESSAGE);
                    }
                    break;
                case 1:
                    // Debounce example: with lastMediaCallTime at 5000, a tap at 5800 (difference
                    // 800) returns here and one at 6200 (1200) goes on. The initial 0 lets the
                    // first tap through.
                    if (System.currentTimeMillis() - lastMediaCallTime <= 1000) {
                        return;
                    }
                    lastMediaCallTime = System.currentTimeMillis();
                    Serializable serializableData2 = intent.getSerializableExtra("data");
                    Logger2.i(logTag, "click new call:" + action + ",data:" + serializableData2);
                    if (serializableData2 instanceof IMMediaCallConnectInfo) {
                        IMMediaCallConnectInfo info = (IMMediaCallConnectInfo) serializableData2;
                        Activity top = ActivityTracker.getInstance().getTopActivity();
                        Bundle bundle = new Bundle();
                        // The call's source picks the live video type used to wrap the caller as a
                        // user for the passive call screen.
                        ServerProtocol.LiveVideoType videoType = ServerProtocol.LiveVideoType.valueOf(info.source);
                        bundle.putSerializable("bundle_data", IMUserFactory.createLiveWrapperUser(info, videoType));
                        bundle.putSerializable("bundle_media_call_info", info);
                        // The tracker object gets 11, the call's gold cast to int, and the call
                        // type, and travels with the screen in the bundle.
                        VideoCallTrackerInfo videoCallTrackerInfo = new VideoCallTrackerInfo(11, (int)info.gold, info.callType);
                        bundle.putSerializable("bundle_video_call_tracker", videoCallTrackerInfo);
                        Intent intent2 = new Intent(context, CommonContainerActivity.class);
                        intent2.putExtra("fragment", PassiveFragment.class.getCanonicalName());
                        intent2.putExtra("bundle", bundle);
                        // Runs before the start, so the call screen opens over the app's existing
                        // task when one is found.
                        moveAppToFront(context);
                        if (top != null && !top.isDestroyed() && !top.isFinishing()) {
                            top.startActivity(intent2);
                        } else {
                            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
                            try {
                                pendingIntent.send();
                            } catch (PendingIntent.CanceledException e) {
                                context.startActivity(intent2);
                            }
                        }

                        // The ringing is stopped only after the call screen has been launched.
                        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).stopRing();
                        sendPushEvent("push_click", SysNotifyType.MEDIA_CALL);
                    }
                    break;
                case 2:
                    if (System.currentTimeMillis() - lastSimulationCallTime <= 1000) {
                        return;
                    }
                    lastSimulationCallTime = System.currentTimeMillis();
                    Serializable serializableData3 = intent.getSerializableExtra("data");
                    if (serializableData3 instanceof IMMediaCallConnectInfo) {
                        IMMediaCallConnectInfo info = (IMMediaCallConnectInfo) serializableData3;
                        Activity top = ActivityTracker.getInstance().getTopActivity();
                        Bundle bundle = new Bundle();
                        ServerProtocol.LiveVideoType videoType = ServerProtocol.LiveVideoType.valueOf(info.source);
                        bundle.putSerializable("bundle_data", IMUserFactory.createLiveWrapperUser(info, videoType));
                        bundle.putSerializable("bundle_media_call_info", info);
                        Intent intent2 = new Intent(context, CommonContainerActivity.class);
                        // callType 1 selects the friend fragment and 2 the super fragment; any
                        // other value leaves the "fragment" extra unset.
                        switch (info.callType){
                            case 1:
                                intent2.putExtra("fragment", FriendAnalogCallFragment.class.getCanonicalName());
                                break;
                            case 2:
                                intent2.putExtra("fragment", SuperAnalogCallFragment.class.getCanonicalName());
                                break;
                        }

                        intent2.putExtra("bundle", bundle);
                        moveAppToFront(context);
                        if (top != null && !top.isDestroyed() && !top.isFinishing()) {
                            top.startActivity(intent2);
                        } else {
                            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
                            try {
                                pendingIntent.send();
                            } catch (PendingIntent.CanceledException e) {
                                context.startActivity(intent2);
                            }
                        }

                        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).stopRing();
                        // Simulated calls are reported with the same MEDIA_CALL push type as real
                        // calls.
                        sendPushEvent("push_click", SysNotifyType.MEDIA_CALL);
                    }
                    break;

                case 3:
                    Logger2.i(logTag, "click new sys notify:" + action);
                    Serializable serializableData4 = intent.getSerializableExtra("data");
                    if (serializableData4 instanceof SingleNotifyInfo) {
                        SingleNotifyInfo singleNotifyInfo = (SingleNotifyInfo) serializableData4;
                        // Navigation is handed entirely to the deep-link handler, using the
                        // notice's jump link.
                        DeepLinkHandler.get().handleMessage(context, singleNotifyInfo.jumpLink);
                        // The notice's classify value picks the push type; if valueOf throws, the
                        // outer catch logs it, after the navigation has already run.
                        sendPushEvent("push_click", SysNotifyType.valueOf(singleNotifyInfo.classify));
                    }
                    break;
                case 4:
                    // This action only silences the ringing. No screen opens and no event is sent.
                    VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).stopRing();
                    break;
                default:
                    Logger2.i(logTag, "action not compat:" + action);
                    break;
            }
        } catch (Throwable e) {
            LogUtils.e(e);
        }
    }

    /**
     * Builds a JSON payload from the stored user profile and sends it as an analytics event. It
     * returns quietly when no profile is stored, and any build or send exception is logged instead
     * of thrown.
     */
    private void sendPushEvent(String eventName, SysNotifyType type) {
        UserInfoEntity entity = LocalDataSourceImpl.getInstance().getUserInfo();
        if (entity == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("gender", entity.getGender());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
            // createTime must hold a millisecond timestamp as text; a non-numeric value makes
            // parseLong throw, the catch logs it and no event is sent.
            String createTime = format.format(new Date(Long.parseLong(entity.getCreateTime())));
            json.put("create_time", createTime);
            json.put("channel", String.valueOf(0));
            // "0" when the app is in the foreground at tap time, "1" otherwise.
            json.put("process", String.valueOf(ActivityTracker.getInstance().isAppForeground() ? 0 : 1));
            // The push type is sent as its numeric value in string form.
            json.put("push_type", String.valueOf(type.value()));
            AnalyticsTracker2.getInstance().sendEvent(eventName, json);
        } catch (Exception e) {
            LogUtils.e(AnalyticsTracker2.TAG, e);
        }
    }

    /**
     * Scans up to 100 running tasks and moves the first one whose top activity belongs to this
     * package to the front. If none matches, nothing happens, and any exception while scanning is
     * logged.
     */
    private void moveAppToFront(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> l = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo r : l) {
                if (context.getPackageName().equals(r.topActivity.getPackageName())) {
                    am.moveTaskToFront(r.id, 0);
                    return;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

}
