/*
 * Runs the app's instant-messaging session and its incoming-call handling from one view model.
 * connectIM reads the stored user and opens the chat session with the connect and auth listeners.
 * It then initialises the Zego SDK and registers the media-call, notify, message, command and
 * online-status handlers with ChatSessionManager, and those handlers route events back into this
 * class. An incoming call either opens a full-screen fragment or shows an in-app float
 * notification; when the app is in the background it posts a system notification and rings through
 * mHandler, keeping the call in mConnectInfo so onAppForeground can present it later. Friend,
 * report and settings actions run as tasks on one shared cached thread pool against the
 * repository.
 */
package com.renvoria.live.data;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAddFriendEntity;
import com.android.im.model.newmsg.MsgVideoPreloadEntity;
import com.android.im.model.notify.SingleNotifyInfo;
import com.android.im.model.notify.SysNotifyType;
import com.android.im.receiver.NetStatusReceiver;
import com.android.security.SecurityKeyProvider;
import com.common.architecture.base.BaseApplication;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.db.entity.PushToken;
import com.renvoria.live.data.im.IMSFuncAppImpl;
import com.renvoria.live.data.im.IMStatusViewManager;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.im.listener.FriendAgreeListener;
import com.renvoria.live.data.im.listener.FriendRequestListener;
import com.renvoria.live.data.im.task.AddFriendTask;
import com.renvoria.live.data.im.task.AutoSignInTask;
import com.renvoria.live.data.im.task.BlockUserTask;
import com.renvoria.live.data.im.task.CollectFriendTask;
import com.renvoria.live.data.im.task.DeleteFriendTask;
import com.renvoria.live.data.im.task.HeartMatchLikeTask;
import com.renvoria.live.data.im.task.PushSettingTask;
import com.renvoria.live.data.im.task.RateReportTask;
import com.renvoria.live.data.im.task.ReminderFriendTask;
import com.renvoria.live.data.im.task.ReportUserTask;
import com.renvoria.live.data.im.task.UnlockDreamLoverTask;
import com.renvoria.live.data.im.task.UpdateCommodityPriceTask;
import com.renvoria.live.data.im.task.UpdateLanguageTask;
import com.renvoria.live.data.source.LocalDataSource;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.request.EvaluationRequest;
import com.renvoria.live.data.source.http.request.PushSettingRequest;
import com.renvoria.live.data.source.http.request.PushTokenRequest;
import com.renvoria.live.data.source.http.request.ReportRequest;
import com.renvoria.live.data.source.http.request.UpdateUserInfoRequest;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.manager.UserOnlineStatusManager;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.match.analog.FriendAnalogCallFragment;
import com.renvoria.live.module.match.analog.SuperAnalogCallFragment;
import com.renvoria.live.module.match.connect.PassiveFragment;
import com.renvoria.live.module.match.heart.HeartMatchFragment;
import com.renvoria.live.module.match.videocall.VideoLivingFragment;
import com.renvoria.live.module.message.recevier.MessageBroadcastReceiver;
import com.renvoria.live.module.pay.event.PayResultEvent;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.zego.helper.ZGBaseHelper;
import com.zego.zegoliveroom.ZegoLiveRoom;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import unnamed.ActivityTracker;
import unnamed.CommandHandler;
import unnamed.FloatMediaCallNotification2;
import unnamed.FloatMediaCallManager;
import unnamed.MessageSender;
import unnamed.FloatMediaCallNotification;
import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.HttpCacheManager;
import unnamed.MediaCallHandler;
import unnamed.MediaCallFloatNotification;
import unnamed.Clock;
import unnamed.MessageHandler;
import unnamed.OnlineStatusHandler;
import unnamed.ChatSessionManager;
import unnamed.PayNotifyEntity;
import unnamed.GenderGuideConfig;
import unnamed.ChatConstants;
import unnamed.NotificationHelper;
import unnamed.SysNotifyHandler;
import unnamed.ValueUtils;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.CommandHandlerAdapter;
import unnamed.Logger2;
import unnamed.ImsAuthListener;
import unnamed.NotificationHelper2;
import unnamed.ImsConnectListener;
import unnamed.AnalyticsEvent;
import unnamed.StringUtils;

/**
 * Holds the connection and auth state that the listener callbacks write and that getConnectStatus
 * and getAuthStatus read. The ring player and the RING_START and RING_TIMEOUT messages are handled
 * on the main-looper handler, while mConnectInfo and the per-caller call counts are kept as plain
 * fields.
 */
public class IMViewModel extends BaseViewModel<DataRepository> {

    public static final String TAG = "IMViewModel";

    /**
     * Message codes for mHandler. RING_START starts the looping tone and the vibration, then
     * schedules RING_TIMEOUT after arg1 milliseconds. RING_END has no case in handleMessage, so it
     * falls through to default and does nothing.
     */
    public static final int RING_START = 1;
    public static final int RING_TIMEOUT = 3;
    public static final int RING_END = 2;

    /**
     * Stays IDLE until the first auth callback arrives; after that imsAuthListener sets it to
     * SUCCESS or FAIL.
     */
    public enum AuthStatus {
        IDLE, FAIL, SUCCESS
    }

    /**
     * imsConnectListener writes these values to mConnectStatus. mLastConnectTipsStatus uses the
     * same type, but the tips methods only ever set it to CONNECTED or FAIL, so for it IDLE means
     * no tip has been recorded yet.
     */
    public enum ConnectStatus {
        IDLE, CONNECTING, FAIL, CONNECTED;
    }

    /**
     * Joins both listener contracts so a single observer, set with setImStatusListener, receives
     * every connect and auth callback that imsConnectListener and imsAuthListener forward.
     */
    public interface IMStatusListener extends ImsConnectListener, ImsAuthListener { }

    // Attribute
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so the ring player is created, started and timed out on that
        // thread.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RING_START:
                    try {
                        // Calls stopRing(false) first so a repeated start releases any earlier
                        // player and removes a pending timeout, without cancelling the call
                        // notification or dropping mConnectInfo. Afterwards mRingPlayer is null,
                        // so a fresh looping player is created here.
                        stopRing(false);
                        if (mRingPlayer == null) {
                            mRingPlayer = MediaPlayer.create(VideoChatApp.get(), R.raw.notice);
                            mRingPlayer.setLooping(true);
                        }
                        mRingPlayer.start();

                        Vibrator mVibrator = (Vibrator) VideoChatApp.get().getSystemService(Context.VIBRATOR_SERVICE);
                        // Durations in milliseconds, alternating off and on: wait 100, vibrate
                        // 400, wait 600, vibrate 1800. Repeat index 0 loops the pattern until
                        // stopRing cancels the vibrator.
                        long[] pattern = {100, 400, 600, 1800,};
                        mVibrator.vibrate(pattern, 0);

                        // The timeout takes its delay from arg1 of the start message. For example,
                        // startRing(60 * 1000) stops the ring after 60000 ms unless stopRing
                        // removes this message first.
                        Message timeoutMessage = Message.obtain();
                        timeoutMessage.what = RING_TIMEOUT;
                        mHandler.sendMessageDelayed(timeoutMessage, msg.arg1);
                    } catch (Exception e) {
                        LogUtils.e();
                    }
                    break;
                // The timeout uses the full stopRing, which also cancels the call notification and
                // clears mConnectInfo, so onAppForeground no longer replays a call that rang out.
                case RING_TIMEOUT:
                    stopRing();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Created on RING_START, then stopped, released and set to null by stopRing; it is non-null
     * only while a ring is playing.
     */
    public MediaPlayer mRingPlayer;
    public LocalDataSource mLocalDataSource;
    /**
     * Cached pool shared by every task method. Each call submits a new task instance with mModel
     * as its argument.
     */
    public Executor mExecutor;

    /**
     * Set only when a call arrives while the app is in the background. stopRing(true) clears it,
     * and onAppForeground replays it through handleMediaCall.
     */
    public IMMediaCallConnectInfo mConnectInfo;
    // record media call count when app is background
    public Map<Long, Integer> mMediaCallIdCount = new HashMap<>();

    public ConnectStatus mConnectStatus = ConnectStatus.IDLE;
    public AuthStatus mAuthStatus = AuthStatus.IDLE;
    /**
     * Records the last status a tips method acted on. Each tips method compares against it, so a
     * repeated callback with an unchanged status does nothing further.
     */
    public ConnectStatus mLastConnectTipsStatus = ConnectStatus.IDLE;

    /**
     * Optional observers. When one is null, the matching friend message falls through to the
     * ordinary notification path in messageHandler.
     */
    public FriendRequestListener friendRequestListener;
    public FriendAgreeListener friendAgreeListener;
    public IMStatusListener imStatusListener;

    /**
     * Registered with ChatSessionManager in connectIM. Incoming calls go to handleMediaCall, and a
     * connect stops the ring and clears mConnectInfo.
     */
    public MediaCallHandler mediaCallHandler = new MediaCallHandler() {
        @Override
        public void onConnected(IMMediaCallConnectInfo info) {
            super.onConnected(info);
            stopRing();
        }

        @Override
        public void onFinished(IMMediaCallFinishInfo finishInfo) {
            // Only CANCEL and CANCEL_BY stop the ring here. Any other finish type leaves a running
            // ring to end at its RING_TIMEOUT.
            if (finishInfo.msgType == IMMediaCallMsgType.CANCEL || finishInfo.msgType == IMMediaCallMsgType.CANCEL_BY) {
                stopRing();
            }
        }

        @Override
        public void onComingIn(IMMediaCallConnectInfo info) {
            handleMediaCall(info);
        }
    };

    /**
     * Handles system-notification pushes. For each batch it logs one push_receive event per entry
     * but acts only on the last entry, and it logs push_show on the paths that display something.
     */
    public SysNotifyHandler sysNotifyHandler = new SysNotifyHandler() {
        @Override
        public void onSimulationNotified(List<IMMediaCallConnectInfo> connectInfoList) {
            // Simulated calls are dropped entirely when no user is logged in, before
            // handleSimulationCall applies its own refusal checks.
            if(!LocalDataSourceImpl.getInstance().isLoggedIn()){
                return;
            }
            if (ValueUtils.notEmptyCollection(connectInfoList)) {
                // Only the newest call in the batch, the last element, is handled; the earlier
                // ones are ignored.
                IMMediaCallConnectInfo info = connectInfoList.get(connectInfoList.size() - 1);
                handleSimulationCall(info);
            }
        }

        @Override
        public void onMediaCallNotified(List<IMMediaCallConnectInfo> connectInfoList) {
            if (ValueUtils.notEmptyCollection(connectInfoList)) {
                // Logs one push_receive per item in the batch. For example, three call
                // notifications produce three receive events but only one push_show and one
                // handled call.
                for (IMMediaCallConnectInfo info : connectInfoList) {
                    sendPushEvent("push_receive", SysNotifyType.MEDIA_CALL);
                }
                IMMediaCallConnectInfo info = connectInfoList.get(connectInfoList.size() - 1);

                sendPushEvent("push_show", SysNotifyType.MEDIA_CALL);

                handleMediaCall(info);
            }
        }

        @Override
        public void onMessagesNotified(List<IMMessage> messageList) {
            if (ValueUtils.notEmptyCollection(messageList)) {
                for (IMMessage message : messageList) {
                    sendPushEvent("push_receive", SysNotifyType.MESSAGE);
                }
                // A system notification for the last message is shown only when no chat screen is
                // attached. push_show is still sent in both cases.
                if (!mLocalDataSource.isChatAttached()) {
                    NotificationHelper2.showMessageNotification(BaseApplication.getInstance(), messageList.get(messageList.size() - 1), 1);
                }

                sendPushEvent("push_show", SysNotifyType.MESSAGE);
            }
        }

        @Override
        public void onSysMessagesNotified(List<SingleNotifyInfo> notifyInfoList) {
            if (ValueUtils.notEmptyCollection(notifyInfoList)) {
                for (SingleNotifyInfo message : notifyInfoList) {
                    sendPushEvent("push_receive", SysNotifyType.valueOf(message.classify));
                }
                SingleNotifyInfo info = notifyInfoList.get(notifyInfoList.size() - 1);
                // When the last entry is GOLD_OBTAIN, both the notification and push_show are
                // skipped, although its receive events were already sent in the loop above.
                if (info.classify == SysNotifyType.GOLD_OBTAIN.value()) {
                    return;
                }
                NotificationHelper2.showSysNotifyNotification(BaseApplication.getInstance(), info);

                sendPushEvent("push_show", SysNotifyType.valueOf(info.classify));
            }

        }

        @Override
        public void onAdultPicNotified(List<SingleNotifyInfo> notifyInfoList) {
            // Ignores the list contents and always broadcasts these two event tokens, even for an
            // empty list.
            EventBus.getDefault().sendNoMsg("token_adult_picture");
            EventBus.getDefault().sendNoMsg("token_get_user_info");
        }

        @Override
        public void onPayNotified(List<PayNotifyEntity> list) {
            if (ValueUtils.notEmptyCollection(list)) {
                // Only the last payment result is forwarded as a PayResultEvent, followed by a
                // user-info refresh token; an empty list sends nothing.
                PayNotifyEntity lastEntity = list.get(list.size() - 1);
                EventBus.getDefault().send(new PayResultEvent(lastEntity.orderId, lastEntity.resultCode), PayResultEvent.class);
                EventBus.getDefault().sendNoMsg("token_get_user_info");
            }
        }

        @Override
        public void onInstructionNotified(List<SingleNotifyInfo> notifyInfoList) {

        }

        @Override
        public void onLiveReport(List<SingleNotifyInfo> notifyInfoList) {

        }

        // Builds the analytics payload from the current user: gender, the creation time formatted
        // from a millisecond string, channel fixed at "0", process "0" in the foreground or "1" in
        // the background, and the numeric push type. A null user or a non-numeric creation time
        // throws inside the try, so the event is only logged as an error and not sent.
        private void sendPushEvent(String name, SysNotifyType type) {
            UserInfoEntity userInfo = mModel.getUserInfo();
            try {
                JSONObject extra = new JSONObject();
                extra.put("gender", userInfo.getGender());
                // Locale.CHINA only fixes how digits and symbols are formatted; the time zone used
                // is the device default.
                extra.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date(Long.parseLong(userInfo.getCreateTime()))));
                extra.put("channel", String.valueOf(0));
                extra.put("process", String.valueOf(ActivityTracker.getInstance().isAppForeground() ? 0 : 1));
                extra.put("push_type", String.valueOf(type.value()));
                AnalyticsTracker2.getInstance().sendEvent(name, extra);
            } catch (Exception e) {
                LogUtils.e(AnalyticsTracker2.TAG, e);
            }
        }
    };

    /**
     * Reduces each batch to its last message and sends that message either to a friend listener or
     * to a system notification.
     */
    public MessageHandler messageHandler = new MessageHandler() {
        @Override
        public void onMessageStatusChanged(String msgId, ChatStatus status, boolean isLocalCache) { }

        @Override
        public void onMessagesReceived(List<IMMessage> messageList) {
            if (ValueUtils.notEmptyCollection(messageList)) {
                IMMessage message = messageList.get(messageList.size() - 1);
                // Produces nothing for a message still in SENDING state, for gift and call-end
                // messages, and for a message whose sender is the current session user.
                if (message.status == ChatStatus.SENDING ) {
                    return;
                }
                if (message.msgType == ChatType.GIFT || message.msgType == ChatType.MEDIA_CALL_END) {
                    return;
                }

                if (ChatSessionManager.getInstance().getUserId() == message.fromId) {
                    return;
                }

                // Friend requests and agreements go only to their listener when one is set. An
                // ADD_FRIEND message must carry a MsgAddFriendEntity as extensionData for this
                // cast to succeed.
                if (message.msgType == ChatType.ADD_FRIEND && friendRequestListener != null) {
                    friendRequestListener.onFriendRequest(message, ((MsgAddFriendEntity) message.extensionData).style);
                    return;
                }
                if (message.msgType == ChatType.AGREE_FRIEND && friendAgreeListener != null) {
                    friendAgreeListener.onFriendAgree(message);
                    return;
                }

                // Every other message that passed the filters triggers a notification unless a
                // chat screen is attached.
                if (!mLocalDataSource.isChatAttached()) {
                    NotificationHelper2.showMessageNotification(BaseApplication.getInstance(), message, 0);
                }
            }
        }
    };

    /**
     * Registered so the session has a command handler, but both callbacks are empty, so video
     * preload and simple commands are received and dropped.
     */
    public CommandHandler commandHandler = new CommandHandlerAdapter() {
        @Override
        public void onVideoPreload(MsgVideoPreloadEntity entity) {
        }

        @Override
        public void onSimpleCommand(CmdType type, Object data) {
        }
    };

    /**
     * Copies every subscribed user's uid and status type into UserOnlineStatusManager, in list
     * order; an empty list changes nothing.
     */
    public OnlineStatusHandler onlineStatusHandler = new OnlineStatusHandler() {
        @Override
        public void onSubscribeStatusChanged(List<SubOnlineStatusInfo> infoList) {
            for (SubOnlineStatusInfo info : infoList) {
                UserOnlineStatusManager.get().setUserStatus(info.getUid(), info.getType());
            }
        }
    };

    /**
     * Each callback records the connection state, copies it into IMStatusViewManager as a text
     * label, then forwards it to imStatusListener if one is set.
     */
    public final ImsConnectListener imsConnectListener = new ImsConnectListener() {
        @Override
        public void onConnecting() {
            mConnectStatus = ConnectStatus.CONNECTING;
            IMStatusViewManager.get().setConnectStatus("Connecting");
            if (imStatusListener != null) {
                imStatusListener.onConnecting();
            }
        }

        @Override
        public void onConnected() {
            mConnectStatus = ConnectStatus.CONNECTED;
            IMStatusViewManager.get().setConnectStatus("Connected");
            // On every connect or reconnect, this uploads any push tokens still stored, requests a
            // user-info refresh and refreshes Clock, all before the observer is notified.
            checkSendPushToken();
            try {
                EventBus.getDefault().sendNoMsg("token_get_user_info");
            } catch (Exception e) {
                LogUtils.e(e);
            }
            Clock.get().freshTime();

            if (imStatusListener != null) {
                imStatusListener.onConnected();
            }
            // Tips are evaluated after the observer is told. They act only once both the
            // connection and auth have succeeded; see sendIMConnectTips.
            sendIMConnectTips();
        }


        @Override
        public void onConnectFailed(String errorMsg) {
            mConnectStatus = ConnectStatus.FAIL;
            IMStatusViewManager.get().setConnectStatus("Failed");
            if (imStatusListener != null) {
                imStatusListener.onConnectFailed(errorMsg);
            }
            // Connection failure updates the tip state even when auth succeeded; see
            // sendIMDisconnectTips.
            sendIMDisconnectTips();
        }
    };

    /**
     * Mirrors imsConnectListener for the auth result: it records mAuthStatus, updates the label,
     * forwards to the observer, then evaluates the tips.
     */
    public final ImsAuthListener imsAuthListener = new ImsAuthListener() {
        @Override
        public void onAuthSuccess() {
            mAuthStatus = AuthStatus.SUCCESS;
            IMStatusViewManager.get().setAuthStatus("Success");
            if (imStatusListener != null) {
                imStatusListener.onAuthSuccess();
            }
            sendIMConnectTips();
        }

        @Override
        public void onAuthFailure(int errorCode, String errorMsg) {
            mAuthStatus = AuthStatus.FAIL;
            IMStatusViewManager.get().setAuthStatus("Failure");
            if (imStatusListener != null) {
                imStatusListener.onAuthFailure(errorCode, errorMsg);
            }
            sendIMDisconnectTips();
        }
    };

    public IMViewModel(@NonNull Application application) {
        // Passes a null repository to the two-argument constructor.
        this(application, null);
    }

    //Method
    public IMViewModel(@NonNull Application application, DataRepository model) {
        // Each construction registers its own network receiver, broadcast receiver and PushToken
        // subscription. From API 24 (N), CONNECTIVITY_ACTION reaches apps targeting N only through
        // receivers registered at runtime, which is why registration here is gated on that
        // version.
        super(application, model);
        mLocalDataSource = LocalDataSourceImpl.getInstance();
        mExecutor = Executors.newCachedThreadPool();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            NetStatusReceiver networkReceiver = new NetStatusReceiver();
            application.registerReceiver(networkReceiver, intentFilter);
        }

        registerEvent();
        registerBroadcast();
    }

    /**
     * One MessageBroadcastReceiver, registered on the application context, listens for five
     * app-specific actions.
     */
    private void registerBroadcast() {
        MessageBroadcastReceiver messageBroadcastReceiver = new MessageBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renvoria.live.MESSAGE_ACTION");
        intentFilter.addAction("com.renvoria.live.MEDIA_CALL_ACTION");
        intentFilter.addAction("com.renvoria.live.SYS_NOTIFY_ACTION");
        intentFilter.addAction("com.renvoria.live.MEDIA_CALL_ACTION_DELETE");
        intentFilter.addAction("com.renvoria.live.SIMULATION_CALL_ACTION");
        BaseApplication.getInstance().registerReceiver(messageBroadcastReceiver, intentFilter);
    }

    /**
     * Each posted PushToken triggers a fresh read of the token table and an upload of whatever it
     * holds, without waiting for the next connect.
     */
    private void registerEvent() {
        EventBus.getDefault().register(this, PushToken.class, PushToken.class, pushToken -> {
            checkSendPushToken();
        });
    }

    /**
     * Requires a logged-in user. With null or the empty placeholder user info it logs a warning
     * and returns before touching analytics, the session or the SDK.
     */
    public void connectIM() {
        UserInfoEntity userInfoEntity = mLocalDataSource.getUserInfo();

        if (userInfoEntity == null || userInfoEntity instanceof UserInfoEntity.EmptyUserInfoEntity) {
            Logger2.w(TAG, "连接IM失败,未登录，没有用户信息");
            return;
        }

        AnalyticsTracker2.getInstance().login(String.valueOf(userInfoEntity.getUid()));

        ChatConstants.Builder configBuilder = ChatConstants.newSetter();
        // The base URL and the IMS function implementation are set on ChatConstants before connect
        // is called.
        configBuilder.setApiUrl(HttpCacheManager.getBaseUrl());
        configBuilder.setIMSFuncImpl(IMSFuncAppImpl.getInstance());

        // The IM user carries the stored access token and the repository's VIP flag.
        IMUser imUser = IMUserFactory.createIMUser(userInfoEntity, userInfoEntity.getAccessToken());
        imUser.setVip(mModel.isVipUser());
        ChatSessionManager.getInstance().connect(imUser, imsConnectListener, imsAuthListener);

        EventBus.getDefault().sendNoMsg("token_get_user_info");
        updateCommodityPrice();

        // SDK initialisation runs only when the helper is not already initialised; see
        // initZegoSdk.
        initZegoSdk(userInfoEntity);

        GenderGuideConfig.get().setUserId(userInfoEntity.getUid());

        // Handlers are added after connect is requested; events reach this view model only once
        // they are registered.
        ChatSessionManager.getInstance().addMediaCallHandler(mediaCallHandler);
        ChatSessionManager.getInstance().addSysNotifyHandler(sysNotifyHandler);
        ChatSessionManager.getInstance().addMessageHandler(messageHandler);
        ChatSessionManager.getInstance().addCommandHandler(commandHandler);
        ChatSessionManager.getInstance().addOnlineStatusHandler(onlineStatusHandler);

        // Clears all online-status subscriptions at connect time, so each session starts with
        // none.
        UserOnlineStatusManager.get().unSubscribeAll();

        MessageSender.getInstance().sendAppForegroundChanged(true);
    }

    private void initZegoSdk(UserInfoEntity userInfoEntity) {
        // Skips all work when the helper already reports InitSuccessState. Any other state,
        // including a failed earlier init, starts initialisation again.
        if (ZGBaseHelper.sharedInstance().getZGBaseState() != ZGBaseHelper.ZGBaseState.InitSuccessState) {

            Application application = VideoChatApp.get();

            ZegoLiveRoom.setAudioDeviceMode(4);

            // Context arguments are the uid, the user name, the app files directory path, a null
            // fourth argument, and a size of 10 * 1024 * 1024 = 10485760 bytes.
            ZGBaseHelper.sharedInstance().setSDKContextEx(String.valueOf(userInfoEntity.getUid()), userInfoEntity.getName(),
                    application.getFilesDir().getPath(), null, 10 * 1024 * 1024L, application);
            /** 初始化sdk */
            try {
                // The callback receives errorCode 0 on success and only then sets the latency
                // mode. For any code it broadcasts token_zg_sdk_init, so subscribers learn that
                // init has finished whether it succeeded or failed. Catching Throwable keeps
                // Errors as well as Exceptions from escaping connectIM.
                ZGBaseHelper.sharedInstance().initZegoSDK(
                        application,
                        SecurityKeyProvider.get().getZGAppId(),
                        SecurityKeyProvider.get().getZGAppSign(),
                        SecurityKeyProvider.get().getFUAuthpack(),
                        false,
                        errorCode -> {
                            try {
                                if (errorCode == 0) {
                                    Logger2.i(ZGBaseHelper.class.getName(), "初始化zegoSDK成功");
                                    ZGBaseHelper.sharedInstance().getZegoLiveRoom().setLatencyMode(2);
                                } else {
                                    Logger2.i(ZGBaseHelper.class.getName(), String.format(Locale.US, "初始化sdk失败 错误码 : %d", errorCode));
                                }
                                EventBus.getDefault().sendNoMsg("token_zg_sdk_init");
                            } catch (Exception e) {
                                LogUtils.e(e);
                            }
                        });
            } catch (Throwable e) {
                LogUtils.e(e);
            }
        }
    }


    /**
     * Each action method wraps its arguments in a new task and runs it on mExecutor with mModel.
     * Nothing is returned, so any result reaches callers only through the task itself.
     */
    public void sendHeartMatchLike(IMUser imUser, int type) {
        new HeartMatchLikeTask(imUser, type).executeOnExecutor(mExecutor, mModel);
    }

    public void sendRateReport(int score, String report) {
        EvaluationRequest request = new EvaluationRequest(score, report);
        new RateReportTask(request).executeOnExecutor(mExecutor, mModel);
    }

    public void updateUserInfo(UpdateUserInfoRequest request) {
        new UpdateLanguageTask(request).executeOnExecutor(mExecutor, mModel);
    }

    /**
     * Private; called only from connectIM, so prices refresh on every connect.
     */
    private void updateCommodityPrice() {
        new UpdateCommodityPriceTask().executeOnExecutor(mExecutor, mModel);
    }

    public void autoSignIn() {
        new AutoSignInTask().executeOnExecutor(mExecutor, mModel);
    }

    public void addFriend(IMUser imUser, int userSource, int addType) {
        new AddFriendTask(imUser, userSource, addType).executeOnExecutor(mExecutor, mModel);
    }

    public void unlockDreamLover(long toUid) {
        new UnlockDreamLoverTask(toUid).executeOnExecutor(mExecutor, mModel);
    }

    public void deleteFriend(long toUid) {
        new DeleteFriendTask(toUid).executeOnExecutor(mExecutor, mModel);
    }

    public void reminderFriend(long toUid, int style) {
        new ReminderFriendTask(toUid, style).executeOnExecutor(mExecutor, mModel);
    }

    /**
     * The image file is handed to the task together with the report request.
     */
    public void reportUser(@NonNull ReportRequest request, File img) {
        new ReportUserTask(request, img).executeOnExecutor(mExecutor, mModel);
    }

    public void collectFriend(long uid, int collectType) {
        new CollectFriendTask(uid, collectType).executeOnExecutor(mExecutor, mModel);
    }

    public void blockUser(IMUser reportedUser) {
        new BlockUserTask(reportedUser).executeOnExecutor(mExecutor, mModel);
    }

    public void savePushSetting(PushSettingRequest request) {
        new PushSettingTask(request).executeOnExecutor(mExecutor, mModel);
    }

    /**
     * Posts RING_START instead of playing directly, so the player is created and started on the
     * main looper; timeoutMill travels in arg1.
     */
    private void startRing(int timeoutMill) {
        Message message = Message.obtain();
        message.what = RING_START;
        message.arg1 = timeoutMill;
        mHandler.sendMessage(message);
    }


    /**
     * Full stop: besides silencing the ring, it cancels the incoming-call notification and clears
     * mConnectInfo.
     */
    public void stopRing() {
        stopRing(true);
    }


    /**
     * Removing both pending messages first keeps a queued start from restarting the ring and keeps
     * a stale timeout from cutting short a later one. The player is released and set to null so
     * the next RING_START builds a fresh one. The vibrator is cancelled in both modes, and any
     * failure is only logged.
     */
    public void stopRing(boolean clearConnectInfo) {
        try {
            mHandler.removeMessages(RING_START);
            mHandler.removeMessages(RING_TIMEOUT);
            if (mRingPlayer != null) {
                mRingPlayer.stop();
                mRingPlayer.release();
                mRingPlayer = null;
            }
            if (clearConnectInfo) {
                ((NotificationManager) VideoChatApp.get().getSystemService(Context.NOTIFICATION_SERVICE))
                        .cancel(131073);
                // With mConnectInfo cleared, onAppForeground will not replay this call.
                mConnectInfo = null;
            }
            Vibrator mVibrator = (Vibrator) VideoChatApp.get().getSystemService(Context.VIBRATOR_SERVICE);
            mVibrator.cancel();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    /**
     * Counts calls per caller received in the background; the first call stores 1. For example,
     * three background calls from uid 42 leave 3 until clearMediaCallCount resets it.
     */
    private void addMediaCallCount(long userId) {
        Integer oldCount = mMediaCallIdCount.get(userId);
        if (oldCount == null) {
            oldCount = 0;
        }
        oldCount += 1;
        mMediaCallIdCount.put(userId, oldCount);
    }

    /**
     * Returns 0 for a caller that was never counted.
     */
    public int getMediaCallCount(long userId) {
        Integer count = mMediaCallIdCount.get(userId);
        if (count == null) {
            return 0;
        }
        return count;
    }

    /**
     * Stores an explicit zero and leaves the key in the map; getMediaCallCount returns 0 in both
     * cases.
     */
    public void clearMediaCallCount(long userId) {
        mMediaCallIdCount.put(userId, 0);
    }

    /**
     * Refuses the call when either kind of call is disabled. Otherwise it presents the call
     * according to app state, then logs video_call_receive with the chosen source.
     */
    public void handleMediaCall(IMMediaCallConnectInfo info) {
        // 不可用，或者无效，则直接拒绝
        if (FloatMediaCallManager.getInstance().isMediaCallDisable() || FloatMediaCallManager.getInstance().isSimulationCallDisable()) {
            try {
                JSONObject map = new JSONObject();
                map.put("to_uid", String.valueOf(info.fromUin));
                map.put("to_userType", info.fromUserType == 2 ? "2" : "0");
                // reason_char is "4" when simulated calls are disabled. Otherwise it is "2" or "3"
                // when the top scene that disabled calls is the live video fragment or the heart
                // match fragment, and "0" in any other case.
                if (FloatMediaCallManager.getInstance().isSimulationCallDisable()) {
                    map.put("reason_char", "4");
                } else {
                    if (VideoLivingFragment.class.getName().equals(FloatMediaCallManager.getInstance().getMediaCallDisableTopScene())) {
                        map.put("reason_char", "2");
                    } else if (HeartMatchFragment.class.getName().equals(FloatMediaCallManager.getInstance().getMediaCallDisableTopScene())) {
                        map.put("reason_char", "3");
                    } else {
                        map.put("reason_char", "0");
                    }
                }
                map.put("receive_type", "2");
                AnalyticsTracker2.getInstance().sendEvent("video_call_refuse", map);
                // The decline is posted 1000 ms later on the main looper. Because it sits in the
                // same try as the analytics map, a failure while building the map skips the
                // decline too.
                mHandler.postDelayed(()->{
                    MessageSender.getInstance().declineMediaCall(info.fromUin, IMUserFactory.createIMUser(info), IMMediaCallType.VIDEO, info.roomId, info.source);
                },1000);
            } catch (Exception e) {
                LogUtils.e(e);
            }
            return;
        }
        // source starts at 12 and becomes 11 only on the float-notification path; the full-screen
        // and background paths keep 12.
        int source = 12;
        if (ActivityTracker.getInstance().isAppForeground()) {
            // In the foreground with a high-priority page open, a 60-second float notification is
            // shown instead of taking over the screen. Its sound is off while a video chat scene
            // is active.
            if (FloatMediaCallManager.getInstance().hasHighPriorityPage()) {
                MediaCallFloatNotification notification = MediaCallFloatNotification.build(ActivityTracker.getInstance().getTopActivity(), info);
                notification.setShouldPlaySound(!FloatMediaCallManager.getInstance().isInVideoChatScene());
                notification.setDurationTime(60 * 1000L);
                notification.showNotification();
                source = 11;
            } else {
                // Otherwise the top activity launches CommonContainerActivity hosting
                // PassiveFragment. The bundle holds the caller, the call info and a tracker with
                // source 12, gold truncated to int, and the call type.
                Bundle mediaCallBundle = new Bundle();
                mediaCallBundle.putSerializable("bundle_data", IMUserFactory.createLiveWrapperUser(info, ServerProtocol.LiveVideoType.valueOf(info.source)));
                mediaCallBundle.putSerializable("bundle_media_call_info", info);
                mediaCallBundle.putSerializable("bundle_video_call_tracker",
                        new VideoCallTrackerInfo(12, (int) info.gold, info.callType));

                Activity currentActivity = ActivityTracker.getInstance().getTopActivity();
                Intent intent = new Intent(currentActivity, CommonContainerActivity.class);
                intent.putExtra("fragment", PassiveFragment.class.getCanonicalName());
                intent.putExtra("bundle", mediaCallBundle);
                currentActivity.startActivity(intent);
            }
        } else {
            // In the background the call is counted, the system call notification is posted, and a
            // ring of up to 60 s starts only if notifications are enabled. info is kept so
            // onAppForeground can present it.
            addMediaCallCount(info.fromUin);

            NotificationHelper2.showMediaCallNotification(VideoChatApp.get(), false, info);
            if (NotificationHelper.isNotificationEnabled(VideoChatApp.get())) {
                startRing(60 * 1000);
            }
            this.mConnectInfo = info;
        }
        // The receive event is logged on every path that did not refuse; failures here are only
        // debug-logged.
        try {
            AnalyticsEvent eventMap = new AnalyticsEvent(String.valueOf(info.fromUin),
                    String.valueOf(info.fromUserType),
                    mModel.getUserAsset(), String.valueOf(source),
                    null, (int) info.gold, info.callType);
            eventMap.put("receive_type", "1");
            AnalyticsTracker2.getInstance().sendEvent("video_call_receive", eventMap);
        } catch (Exception e) {
            LogUtils.d(AnalyticsTracker2.TAG, e);
        }
    }


    //模拟视频通话
    public void handleSimulationCall(IMMediaCallConnectInfo info) {
        // 不可用，或者无效，则直接拒绝
        if (FloatMediaCallManager.getInstance().isInVideoChatScene() || FloatMediaCallManager.getInstance().isSimulationCallDisable() ||
                FloatMediaCallManager.getInstance().isMediaCallDisable() || !mModel.isUserLogin()) {
            // Refusal of a simulated call also covers being in a video chat scene or logged out.
            // It sends cancelMediaCall instead of declineMediaCall after 1000 ms, has no "4"
            // reason branch, and sets receive_type to "1".
            try {
                JSONObject map = new JSONObject();
                map.put("to_uid", String.valueOf(info.fromUin));
                map.put("to_userType", info.fromUserType == 2 ? "2" : "0");
                if (VideoLivingFragment.class.getName().equals(FloatMediaCallManager.getInstance().getMediaCallDisableTopScene())) {
                    map.put("reason_char", "2");
                } else if (HeartMatchFragment.class.getName().equals(FloatMediaCallManager.getInstance().getMediaCallDisableTopScene())) {
                    map.put("reason_char", "3");
                } else {
                    map.put("reason_char", "0");
                }
                map.put("receive_type", "1");
                AnalyticsTracker2.getInstance().sendEvent("video_call_refuse", map);
                mHandler.postDelayed(()->{
                    MessageSender.getInstance().cancelMediaCall(info.fromUin, IMUserFactory.createIMUser(info), IMMediaCallType.VIDEO, info.roomId, info.source);
                },1000);
            } catch (Exception e) {
                LogUtils.e(e);
            }
            return;
        }
        // callType chooses the full-screen fragment: 2 gives SuperAnalogCallFragment and any other
        // value gives FriendAnalogCallFragment. style chooses how the call is presented.
        int callType = info.callType;
        int style = info.style;

        // ring time config: "<float notification seconds>,<background ring seconds>"
        int delayNumber = 30;
        int ringNumber = 10;
        // Defaults are 30 s and 10 s. The config replaces both only when it has at least two
        // comma-separated parts and the second is numeric. For example, "20,15" gives a 20000 ms
        // float notification and a 15000 ms ring, while "20" or "20,x" keeps the defaults.
        String time = mModel.getUserConfig().getSimulateCallRingTime();
        if (!TextUtils.isEmpty(time)) {
            String[] timeArr = time.split(",");
            if (timeArr != null && timeArr.length > 1 && StringUtils.isNumeric(timeArr[1])) {
                delayNumber = Integer.parseInt(timeArr[0]);
                ringNumber = Integer.parseInt(timeArr[1]);
            }

        }

        // Stays 12 on every path here, unlike handleMediaCall, which can report 11.
        int receiveSource = 12;

        if (ActivityTracker.getInstance().isAppForeground()) {
            Activity currentActivity = ActivityTracker.getInstance().getTopActivity();
            // Style 1 opens a full-screen fragment, 2 shows FloatMediaCallNotification2 and 3
            // shows FloatMediaCallNotification. Any other style shows nothing in the foreground
            // but still logs the receive event.
            if (style == 1) {
                Bundle fragmentArg = new Bundle();
                fragmentArg.putSerializable("bundle_data", IMUserFactory.createLiveWrapperUser(info, ServerProtocol.LiveVideoType.valueOf(info.source)));
                fragmentArg.putSerializable("bundle_media_call_info", info);

                Intent intent = new Intent(currentActivity, CommonContainerActivity.class);
                intent.putExtra("bundle", fragmentArg);
                if (callType == 2) {
                    intent.putExtra("fragment", SuperAnalogCallFragment.class.getCanonicalName());
                } else {
                    intent.putExtra("fragment", FriendAnalogCallFragment.class.getCanonicalName());
                }
                currentActivity.startActivity(intent);
                // A fade transition replaces the default activity animation for the full-screen
                // call.
                currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (style == 2) {
                FloatMediaCallNotification2 notification = FloatMediaCallNotification2.build(currentActivity, info);
                notification.setShouldPlaySound(!FloatMediaCallManager.getInstance().isInVideoChatScene());
                notification.setDurationTime(delayNumber * 1000);
                notification.showNotification();
            } else if (style == 3) {
                FloatMediaCallNotification notification = FloatMediaCallNotification.build(currentActivity, info);
                notification.setShouldPlaySound(!FloatMediaCallManager.getInstance().isInVideoChatScene());
                notification.setDurationTime(delayNumber * 1000);
                notification.showNotification();
            }
        } else {
            // Unlike handleMediaCall, this passes true to the notification, does not increment the
            // per-caller count, and rings for ringNumber seconds, e.g. 10000 ms with the defaults.
            NotificationHelper2.showMediaCallNotification(VideoChatApp.get(), true, info);
            if (NotificationHelper.isNotificationEnabled(VideoChatApp.get())) {
                startRing(ringNumber * 1000);
            }
            // Stored like a real call, so onAppForeground replays it through handleMediaCall, not
            // handleSimulationCall.
            this.mConnectInfo = info;
        }

        try {
            AnalyticsEvent eventMap = new AnalyticsEvent(String.valueOf(info.fromUin),
                    String.valueOf(info.fromUserType),
                    mModel.getUserAsset(), String.valueOf(receiveSource),
                    null, (int) info.gold, info.callType);
            eventMap.put("receive_type", "0");
            AnalyticsTracker2.getInstance().sendEvent("video_call_receive", eventMap);
        } catch (Exception e) {
            LogUtils.d(AnalyticsTracker2.TAG, e);
        }
    }

    public void onAppForeground() {
        // stopRing() clears mConnectInfo, so keep a local reference
        IMMediaCallConnectInfo connectInfo = mConnectInfo;
        // Copying the field first matters because stopRing clears it. handleMediaCall then checks
        // foreground state again, presents the call and logs another receive event.
        if (connectInfo != null) {
            stopRing();
            handleMediaCall(connectInfo);
        }
    }

    /**
     * Uploads the batch asynchronously. Only a successful response deletes every stored token row
     * on the database executor, so after a failed upload the rows remain for the next
     * checkSendPushToken.
     */
    private void sendPushToken(PushTokenRequest request) {
        HttpDataSourceImpl.getInstance().sendPushToken(request).enqueue(new HttpCallback<BaseResponse<Void>>() {

            @Override
            public void onStart(Call<BaseResponse<Void>> call) {
                Logger2.i(TAG, "sendPushToken,onStart:" + request.toString());
            }

            @Override
            public void onError(Call<BaseResponse<Void>> call, HttpError error) {
                Logger2.i(TAG, "sendPushToken,onError:" + error);
            }


            @Override
            public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                Logger2.i(TAG, "sendPushToken,onSuccess:" + response);
                if (response.isSuccess()) {
                    AppRoomDatabase.databaseWriteExecutor.execute(() -> {
                        AppRoomDatabase.getDatabase().pushTokenDao().deleteAll();
                        Logger2.i(TAG, "PushToken Db delete success");
                    });
                }
            }
        });
    }

    /**
     * Reads every stored token on the Room write executor, keeping the query off the calling
     * thread. An empty or null result sends nothing, and any failure is only logged.
     */
    private void checkSendPushToken() {
        AppRoomDatabase.databaseWriteExecutor.execute(() -> {
            try {
                List<PushToken> pushTokenList = AppRoomDatabase.getDatabase().pushTokenDao().getAllPushToken();
                if (pushTokenList != null && pushTokenList.size() > 0) {
                    ArrayList<PushTokenRequest.Data> listData = new ArrayList<>();
                    for (PushToken pushToken : pushTokenList) {
                        PushTokenRequest.Data data = new PushTokenRequest.Data(pushToken.getToken(), pushToken.getType());
                        listData.add(data);
                    }
                    PushTokenRequest request = new PushTokenRequest(listData);
                    sendPushToken(request);
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        });
    }

    /**
     * Sets mLastConnectTipsStatus to CONNECTED only when auth has succeeded, the connection is up
     * and the last tip state differs. Whichever of the two success callbacks arrives second is the
     * one that acts.
     */
    private void sendIMConnectTips() {
        if (mAuthStatus == AuthStatus.SUCCESS
                && mConnectStatus == ConnectStatus.CONNECTED
                && mLastConnectTipsStatus != mConnectStatus) {
            mLastConnectTipsStatus = mConnectStatus;
        }
    }

    /**
     * Acts when either auth or the connection has failed and the last tip state differs from
     * mConnectStatus. It records FAIL in both cases, for example when auth failed while
     * mConnectStatus is still CONNECTED.
     */
    private void sendIMDisconnectTips() {
        if (mAuthStatus == AuthStatus.FAIL || mConnectStatus == ConnectStatus.FAIL) {
            if (mLastConnectTipsStatus != mConnectStatus) {
                mLastConnectTipsStatus = ConnectStatus.FAIL;
            }
        }
    }

    /**
     * Replaces any previous listener. Passing null turns the routing off, so friend requests fall
     * through to notifications.
     */
    public void setFriendRequestListener(FriendRequestListener friendRequestListener) {
        this.friendRequestListener = friendRequestListener;
    }

    public void setFriendAgreeListener(FriendAgreeListener friendAgreeListener) {
        this.friendAgreeListener = friendAgreeListener;
    }

    /**
     * Only one observer is kept; passing null stops the forwarding.
     */
    public void setImStatusListener(IMStatusListener imStatusListener) {
        this.imStatusListener = imStatusListener;
    }

    /**
     * Returns the current value written by the listener callbacks, with no further checks.
     */
    public ConnectStatus getConnectStatus() {
        return mConnectStatus;
    }

    public AuthStatus getAuthStatus() {
        return mAuthStatus;
    }
}
