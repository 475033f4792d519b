/*
 * Backs a one-to-one chat screen by turning message-item clicks, command and online-status
 * callbacks and bus events into SingleLiveEvent emissions that the view observes, and by sending
 * text, voice, image and GIF messages through MessageSender. setConversionInfo must run before
 * most handlers fire, because they dereference chatUser without a null check. It starts a
 * time-zone lookup, the local and network friend-status checks, online-status subscription, a
 * friend-request check and a like-guide check. onCreate registers handlers and a one-second clock
 * ticker and onDestroy removes them, while onResume and onPause toggle chat attachment and the
 * friend-agree listener. friendRelation, friendStatus and friendStatusLatch are shared between the
 * network callback and background tasks.
 */
package com.renvoria.live.module.chat;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.android.im.http.model.IMGiftBean;
import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgExtensionData;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.eventbus.DeleteFriendEvent;
import com.renvoria.live.data.eventbus.ReminderFriendEvent;
import com.renvoria.live.data.im.listener.FriendAgreeListener;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.request.MatchAnswerReportRequest;
import com.renvoria.live.data.source.http.response.FriendRelationResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.manager.UserOnlineStatusManager;
import com.renvoria.live.module.common.mvvm.CommonViewModel;
import com.renvoria.live.module.im.image.ImagePagerActivity;
import com.renvoria.live.module.im.widget.input.InputView;
import com.renvoria.live.module.im.widget.input.gif.GifBean;
import com.renvoria.live.module.profile.detail.OnlineProfileFragment;
import com.renvoria.live.module.profile.detail.ProfileFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.BackgroundTask;
import unnamed.BindingCommand;
import unnamed.Call;
import unnamed.ChatMessageStore;
import unnamed.ChatSessionManager;
import unnamed.Clock;
import unnamed.CommandHandler;
import unnamed.ImConversation;
import unnamed.DeepLinkHandler;
import unnamed.EventBus;
import unnamed.FileUtils;
import unnamed.HttpCallback;
import unnamed.IMUserCache;
import unnamed.LogUtils;
import unnamed.Logger2;
import unnamed.MessageBuilder;
import unnamed.MessageItemClickListener;
import unnamed.MessageSender;
import unnamed.MessageStatusEvent;
import unnamed.OnlineStatusHandler;
import unnamed.QuickMatchHistory;
import unnamed.TaskExecutor;
import unnamed.UnreadManager;
import unnamed.ValueUtils;
import unnamed.VoiceMessagePlayer;

/**
 * Implements FriendAgreeListener so onFriendAgree can set friendStatus; the app-scoped IMViewModel
 * holds this listener only between onResume and onPause.
 */
public class IMChatViewModel extends CommonViewModel<DataRepository> implements FriendAgreeListener {

    public static final String TAG = IMChatViewModel.class.getSimpleName();

    /**
     * Peer of the conversation; assigned in setConversionInfo and replaced by updateIMUser only
     * for the same uid, and null before that.
     */
    public IMUser chatUser;
    /**
     * Used as the message-builder target and database key, and also passed to loadTimeZone as a
     * uid and stored as friendUid in FriendState by checkFriendRequest.
     */
    public long conversationId;

    /**
     * Carries the id of a failed image or voice message that a status tap reset to SENDING; for
     * these two types the resend is left to the observer rather than to reSendMessage.
     */
    public SingleLiveEvent<String> messageIdEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<ImageClickInfo> imageClickEvent = new SingleLiveEvent<>();
    /**
     * Delete-friend progress codes: 0 when deleteFriend starts, 1 on a failed DeleteFriendEvent, 2
     * on a successful one.
     */
    public SingleLiveEvent<Integer> deleteFriendResultEvent = new SingleLiveEvent<>();
    /**
     * Read-status changes for the view; the boolean is false for a voice click and true when set
     * from notifyMessageRead.
     */
    public SingleLiveEvent<MessageStatusEvent> messageStatusEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Long> realTimeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<TimeZone> timeZoneEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> absClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> markReadEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> translateLimitEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> insufficientBalanceEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> onlineStatusEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<IMMessage> giftEffectEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> showReminderGuideEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<FriendState> friendStatusEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<IMUser> mediaCallEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<IMGiftBean> giftEvent = new SingleLiveEvent<>();

    public FriendRelationResponse friendRelation;
    /**
     * Created only by checkFriendRequest's background task when it must wait for the network
     * relation; released by releaseFriendStatusCountDown from the network callback.
     */
    public CountDownLatch friendStatusLatch;
    public boolean translateLimited;
    /**
     * -2 means not yet known; the local conversation value overwrites it whenever that task
     * finishes, the network type fills it only while it is still -2, and onFriendAgree sets 1.
     */
    public int friendStatus = -2;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * view model; realTimeTicker runs there.
     */
    public final Handler mainHandler = new Handler();

    public LiveData<Integer> liveUserAsset;

    public IMChatViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only this constructor sets liveUserAsset; the one-argument constructor leaves it null.
     */
    public IMChatViewModel(@NonNull Application app, DataRepository repository) {
        super(app, repository);
        liveUserAsset = repository.getLiveUserAsset();
    }

    public static class ImageClickInfo {

        public ImageView imageView;
        public IMMessage message;

        public ImageClickInfo(IMMessage message, ImageView imageView) {
            this.message = message;
            this.imageView = imageView;
        }
    }

    public static class FriendState {
        public long friendUid;
        public int friendType;
        public long lastUpdateTime;

        public FriendState(long friendUid, int friendType, long lastUpdateTime) {
            this.friendUid = friendUid;
            this.friendType = friendType;
            this.lastUpdateTime = lastUpdateTime;
        }
    }

    /**
     * 消息命令监听
     */
    public final CommandHandler commandHandler = new CommandHandler() {
        @Override
        public void onSimpleCommand(CmdType cmdType, Object params) {
            if (cmdType == CmdType.INSUFFICIENT_BALANCE) {
                insufficientBalanceEvent.setValue(true);
            }
        }
    };

    /**
     * 消息事件监听
     */
    public final MessageItemClickListener messageClickListener = (view, action, message, extra) -> {
        switch (action) {
            case "ACTION_CLICK_ITEM_ABS":
                absClickEvent.setValue(true);
                break;

            case "ACTION_CLICK_ITEM":
                notifyMessageRead(message);
                markReadEvent.setValue(true);
                break;
            case "ACTION_CLICK_VOICE": {
                // Voice clicks are ignored while a voice recording is in progress.
                if (!InputView.voiceRecording) {
                    // Voice playback reuses imageClickEvent, handing over the iv_voice view
                    // instead of an image.
                    imageClickEvent.setValue(new ImageClickInfo(message, view.findViewById(R.id.iv_voice)));
                    // 单独处理语音点击消除未读的情况
                    if (message.direction == ChatDirection.RECV && message.status != ChatStatus.RECV_READED) {
                        view.findViewById(R.id.unread_voice_point).setVisibility(View.GONE);
                        messageStatusEvent.setValue(new MessageStatusEvent(message.msgId, ChatStatus.RECV_READED, false));
                        ChatMessageStore.getInstance().updateStatus(message.msgId, -1, ChatStatus.RECV_READED);
                    }
                }
            }
            break;
            case "ACTION_CLICK_HEAD":
                startContainerActivity(OnlineProfileFragment.class.getCanonicalName(), ProfileFragment.createBundle(chatUser, 6, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL));
                break;

            case "ACTION_CLICK_STATUS":
                if (message.direction == ChatDirection.SEND && message.status == ChatStatus.SEND_FAIL) {
                    // Image and voice failures go back to SENDING and are re-uploaded by the
                    // observer, while other types are resent directly through ChatSessionManager.
                    if (message.msgType == ChatType.IMAGE || message.msgType == ChatType.VOICE) {
                        message.status = ChatStatus.SENDING;
                        messageIdEvent.setValue(message.msgId);
                    } else {
                        ChatSessionManager.getInstance().reSendMessage(message, chatUser);
                    }
                }
                break;
            case "ACTION_CLICK_LIKE":
                break;
            case "ACTION_CLICK_IMAGE": {
                markReadEvent.setValue(true);
                MsgExtensionData extensionData = message.extensionData;
                if (extensionData instanceof MsgPictureEntity) {
                    String fileId = ((MsgPictureEntity) extensionData).fileId;
                    // A null fileId becomes "" so equals cannot throw; it then matches only stored
                    // entries whose fileId is "".
                    if (fileId == null) {
                        fileId = "";
                    }
                    List<MsgPictureEntity> imageMsgs = ChatMessageStore.getInstance().queryAllImageMsgs(message.convId);
                    ImagePagerActivity.ImageSize sizeInfo = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    int position = 0;
                    // The loop keeps the last match and leaves 0 when none matches, e.g. fileIds
                    // [a, b, a] with a clicked gives position 2.
                    for (int i = 0; i < imageMsgs.size(); i++) {
                        if (fileId.equals(imageMsgs.get(i).fileId)) {
                            position = i;
                        }
                    }
                    Bundle bundle = new Bundle();
                    // Wrapped in an ArrayList so the value stored is a Serializable list type for
                    // the Bundle.
                    bundle.putSerializable("image_urls", new ArrayList<>(imageMsgs));
                    bundle.putInt("position", position);
                    bundle.putSerializable("image_size", sizeInfo);
                    postStartActivityEvent(ImagePagerActivity.class, bundle);
                }
            }
            break;

            case "ACTION_CLICK_GUIDE":
                if (message.extensionData instanceof MsgGuideEntity) {
                    DeepLinkHandler.get().handleMessage(getApplication(), ((MsgGuideEntity) message.extensionData).link);
                }
                break;

            case "ACTION_CLICK_UPDATE":
                // The download URL is appended to the deep link as is, without encoding.
                DeepLinkHandler.get().handleMessage(VideoChatApp.get(), "yumy://yumy.live/browser/external?url=" + mModel.getDownloadUrl());
                break;
            case "ACTION_CLICK_TRANSLATE_LIMIT_AUTO":
                if (translateLimited) {
                    return;
                }
                // The flag marks the limit as shown, so a later auto-translated text returns above;
                // the case then falls through into ACTION_CLICK_TRANSLATE_LIMIT to show it this once.
                translateLimited = true;
                // 继续执行下一分支
            case "ACTION_CLICK_TRANSLATE_LIMIT":
                translateLimitEvent.setValue(true);
                break;
            case "ACTION_CLICK_MEDIA_CALL":
                // The call only starts for a media-call payload, but the message is marked read
                // either way.
                if (message.extensionData instanceof MsgMediaCallEntity) {
                    startMediaCall();
                }
                notifyMessageRead(message);
                break;
            case "ACTION_CLICK_GIFT_EFFECT_PLAY":
                giftEffectEvent.setValue(message);
                break;
            case "ACTION_CLICK_GIFT_REQUEST_SEND":
                // Conversion failures are reported to MobclickAgent instead of escaping the click
                // handler.
                try {
                    if (message.extensionData instanceof MsgGiftRequestEntity) {
                        MsgGiftRequestEntity entity = (MsgGiftRequestEntity) message.extensionData;
                        giftEvent.setValue(IMGiftBean.fromMsgGiftRequest(entity));
                    }
                } catch (Exception e) {
                    MobclickAgent.reportError(VideoChatApp.get(), new Throwable(e));
                }
                break;
            default:
                break;
        }
    };

    /**
     * 在线状态监听
     */
    public final OnlineStatusHandler onlineStatusHandler =
            infos -> {
                // Emits the type of the first entry whose uid is the peer's; a batch without the
                // peer emits nothing.
                for (SubOnlineStatusInfo value : infos) {
                    if (value.getUid() == chatUser.getUid()) {
                        onlineStatusEvent.setValue(value.getType());
                        break;
                    }
                }
            };

    public final Runnable realTimeTicker = new Runnable() {
        @Override
        public void run() {
            // Re-posts itself every 1000 ms on mainHandler until onDestroy removes it, publishing
            // Clock's real time each tick.
            long realTime = Clock.get().getRealTime();
            realTimeEvent.setValue(realTime);
            mainHandler.postDelayed(this, 1000);
        }
    };

    private void notifyMessageRead(IMMessage message) {
        // Only received messages that are not yet read change; sent or already-read messages are
        // left alone.
        if (message.direction == ChatDirection.RECV && message.status != ChatStatus.RECV_READED) {
            messageStatusEvent.setValue(
                    new MessageStatusEvent(message.msgId, ChatStatus.RECV_READED, true));
            ChatMessageStore.getInstance().updateStatus(message.msgId, -1, ChatStatus.RECV_READED);
        }
    }

    public void setConversionInfo(long conversationId, IMUser chatUser) {
        this.conversationId = conversationId;
        this.chatUser = chatUser;
        // The conversation id is passed as the user id for the cache and HTTP lookup in
        // loadTimeZone.
        loadTimeZone(conversationId);
        // Started before checkFriendRequest so the network request is already under way when that
        // task may wait on friendStatusLatch.
        checkFriendStatus();
        // User type 1 is never subscribed; onDestroy applies the same check before unsubscribing.
        if (chatUser.getUserType() != 1) {
            //订阅在线状态
            UserOnlineStatusManager.get().subscribe(chatUser.getUid(), this);
            ChatSessionManager.getInstance().addOnlineStatusHandler(onlineStatusHandler);
        }
        checkFriendRequest(conversationId);
        checkLikeGuide(conversationId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ChatSessionManager.getInstance().addCommandHandler(commandHandler);
        EventBus.getDefault().
                register(this, DeleteFriendEvent.class, DeleteFriendEvent.class, deleteFriendEvent -> {
                    if (chatUser != null && chatUser.getUid() == deleteFriendEvent.getDeleteFriendUid()) {
                        if (deleteFriendEvent.isSuccess()) {
                            Logger2.i(TAG, "deleteFriend,onSuccess");
                            deleteFriendResultEvent.setValue(2);
                        } else {
                            Logger2.i(TAG, "deleteFriend,onError");
                            deleteFriendResultEvent.setValue(1);
                        }
                    }
                });
        // Starts the clock ticker; it stops only through removeCallbacks in onDestroy.
        mainHandler.post(realTimeTicker);

        EventBus.getDefault().register(this,
                ReminderFriendEvent.class, ReminderFriendEvent.class,
                reminderFriendEvent -> {
                    // Keeps the cached relation's online-notification setting in step with
                    // reminder changes for the same friend uid.
                    if (friendRelation != null && friendRelation.getFriendUid() == reminderFriendEvent.getFriendUid()) {
                        friendRelation.setOnlineNotification(reminderFriendEvent.getReminder());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatSessionManager.getInstance().removeCommandHandler(commandHandler);
        ChatSessionManager.getInstance().removeOnlineStatusHandler(onlineStatusHandler);
        // Stops the shared voice player only when one exists and is playing.
        if (VoiceMessagePlayer.currentPlayer != null && VoiceMessagePlayer.isPlaying) {
            VoiceMessagePlayer.currentPlayer.stopPlayVoice();
        }
        mainHandler.removeCallbacks(realTimeTicker);
        // The null check covers a view model destroyed before setConversionInfo ran.
        if (chatUser != null && chatUser.getUserType() != 1) {
            UserOnlineStatusManager.get().unSubscribeByScene(this);
        }
    }

    public void completeGiftGuidePreview() {
        mModel.completeGiftGuidePreview();
    }

    public boolean showGiftGuidePreview() {
        return mModel.showGiftGuidePreview();
    }

    public int getChargeActiveType() {
        return mModel.getChargeActiveType();
    }

    public boolean isVideoCallConfirmPrice() {
        return mModel.isVideoCallConfirmPrice();
    }

    public int getChargeChatPrice() {
        return mModel.getChargeChatPrice();
    }


    public void deleteFriend() {
        // Delegates to the app-scoped IMViewModel and emits 0 at once; the final result arrives
        // later through the DeleteFriendEvent handler registered in onCreate.
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).deleteFriend(conversationId);
        Logger2.i(TAG, "deleteFriend,onStart");
        deleteFriendResultEvent.setValue(0);
    }

    public void sendTextMsg(String content) {
        sendTextMsg(content, false);
    }

    public void sendTextMsg(String content, boolean isFakeMatch) {
        // With no current user the send is dropped silently, as in the other send methods.
        if (MessageSender.getInstance().isNullUser()) {
            return;
        }
        MessageSender.getInstance().sendMessage(MessageBuilder.newBuilder(conversationId).buildText(content).build(), chatUser, isFakeMatch);
    }

    public void sendVoiceMsg(String path, int duration) {
        if (MessageSender.getInstance().isNullUser()) {
            return;
        }
        MessageSender.getInstance().sendFileMessage(MessageBuilder.newBuilder(conversationId).buildVoice(path, duration).build(), chatUser, false);
    }

    public void sendImageMsg(String file) {
        // Files over 10 * 1024 * 1024 = 10,485,760 bytes are rejected with a toast before the user
        // check; accepted images are sent on TaskExecutor, unlike voice and GIF sends.
        if (FileUtils.getFileCount(file) > 10 * 1024 * 1024) {
            Toast.makeText(getApplication(), "Max 10M", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MessageSender.getInstance().isNullUser()) {
            return;
        }
        TaskExecutor.execute(() -> MessageSender.getInstance().sendFileMessage(MessageBuilder.newBuilder(conversationId).buildImage(file).build(), chatUser, false));
    }

    public void sendImageMsg(GifBean message) {
        if (MessageSender.getInstance().isNullUser()) {
            return;
        }
        MessageSender.getInstance().sendFileMessage(MessageBuilder.newBuilder(conversationId).buildImage(message.getUrl(), message.getWidth(), message.getHeight(), message.getSize()).build(), chatUser, false);
    }

    /**
     * Reads the time zone from the user cache first, then falls back to a synchronous HTTP call,
     * and turns an offset such as "+8" into the id "GMT+8"; an empty result gives the device
     * default.
     */
    public void loadTimeZone(long uid) {
        TaskExecutor.execute(new BackgroundTask<TimeZone>() {
            @Override
            public TimeZone doInBackground() {
                String ret = null;
                IMUser IMUser = IMUserCache.getInstance().queryUser(uid);
                if (IMUser != null) {
                    ret = IMUser.getTimeZone();
                }
                if (ret == null) {
                    try {
                        // execute() blocks, which is acceptable on the background thread; any
                        // failure, including null data, is caught and leaves ret null.
                        ret = ((BaseResponse<UserInfoEntity>) mModel.getUserInfo("V1", uid).execute()).getData().getTimezone();
                        // The fetched value is cached only when a cached user already existed and
                        // the value is non-empty.
                        if (!TextUtils.isEmpty(ret) && IMUser != null) {
                            IMUser.setTimeZone(ret);
                            IMUserCache.getInstance().insertOrUpdate(IMUser);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                if (TextUtils.isEmpty(ret)) {
                    return TimeZone.getDefault();
                }
                // TimeZone.getTimeZone returns GMT for an id it cannot parse, so a malformed
                // offset yields GMT rather than an error.
                return TimeZone.getTimeZone("GMT" + ret);
            }

            @Override
            public void onSuccess(TimeZone result) {
                timeZoneEvent.setValue(result);
            }
        });
    }

    public void checkFriendStatus() {
        // Local path: reads the friend flag from the stored conversation keyed by the peer uid on
        // a worker thread, concurrently with the network request below.
        TaskExecutor.execute(() -> {
            try {
                ImConversation request = UnreadManager.getInstance().queryConversationByConId(chatUser.getUid());
                if (request == null) {
                    return;
                }
                friendStatus = request.getFriend();
            } catch (Exception e) {
                LogUtils.e(e);
            }
        });
        mModel.getFriend("V1", chatUser.getUid()).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<FriendRelationResponse>>() {
            @Override
            public void onStart(Call<BaseResponse<FriendRelationResponse>> call) {
            }

            @Override
            public void onSuccess(Call<BaseResponse<FriendRelationResponse>> call, BaseResponse<FriendRelationResponse> response) {
                // The relation is cached only when the response is successful and its code is 0;
                // the reminder guide check runs only then.
                if (response.isSuccess() && response.getCode() == 0) {
                    friendRelation = response.getData();
                    if (friendStatus == -2) {
                        friendStatus = friendRelation.getType();
                    }
                    checkShowReminderGuide(friendRelation);
                }
                // Released on every success callback, whatever the code, and on error, so a
                // waiting checkFriendRequest task does not sit out its full timeout.
                releaseFriendStatusCountDown();
            }

            @Override
            public void onError(Call<BaseResponse<FriendRelationResponse>> call, HttpError error) {
                releaseFriendStatusCountDown();
            }
        });
    }

    private void releaseFriendStatusCountDown() {
        // Counts down at most once per latch because the field is cleared; with no waiting task it
        // does nothing.
        if (friendStatusLatch != null) {
            friendStatusLatch.countDown();
            friendStatusLatch = null;
        }
    }

    public void startMediaCall() {
        mediaCallEvent.setValue(chatUser);
    }

    public void updateIMUser(IMUser user) {
        // Updates for a different uid are ignored, so chatUser always stays the same peer.
        if (user.getUid() == chatUser.getUid()) {
            chatUser = user;
        }
    }

    public void reportAnswer(long messageId, String question, String answer) {
        mModel.reportMatchAnswer("V1", new MatchAnswerReportRequest(messageId, question, answer))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onStart(Call<BaseResponse<Void>> call) {
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                    }
                });
    }

    public void handleCameraPictureSuccess(Uri mCameraUri) {
        // Resolves the camera Uri to a file path; an empty path sends nothing.
        String path = FileUtils.getRealPathFromURI(VideoChatApp.get(), mCameraUri);
        if (ValueUtils.notEmptyString(path)) {
            Logger2.i("chat", "select path = " + path);
            sendImageMsg(path);
        }
    }

    public void handleGallerySuccess(Intent data) {
        // A cancelled or empty gallery result is ignored.
        if (data == null || data.getData() == null) {
            return;
        }
        String path = FileUtils.getRealPathFromURI(getApplication(), data.getData());
        Logger2.i("chat", "take path = " + path);
        if (ValueUtils.notEmptyString(path)) {
            sendImageMsg(path);
        }
    }

    private void checkFriendRequest(long conversationId) {
        // Emits a FriendState for the view; on any exception the result stays null and null is
        // emitted.
        TaskExecutor.execute(new BackgroundTask<FriendState>() {
            @Override
            public FriendState doInBackground() {
                FriendState result = null;
                try {
                    ImConversation request = UnreadManager.getInstance().queryConversationByConId(conversationId);
                    // No stored conversation means no chat history yet, so the friend state must
                    // come from the network relation.
                    if (request == null) {
                        if (friendRelation == null) {
                            // The latch is published in the shared field before awaiting so the
                            // network callback can release it; the wait ends after at most 5000
                            // ms.
                            friendStatusLatch = new CountDownLatch(1);
                            try {
                                LogUtils.d(TAG, "没有消息记录并且好友状态未获取到，等待网络好友状态反馈");
                                friendStatusLatch.await(5000, TimeUnit.MILLISECONDS);
                                LogUtils.d(TAG, "等待网络好友状态成功");
                            } catch (InterruptedException e) {
                                LogUtils.d(TAG, "等待网络好友状态失败" + e);
                            }
                        }

                        // A friend-request message is inserted only for a VIP user whose relation
                        // type is 0 and who has no stored message in this conversation.
                        if (isVipUser() && friendRelation != null && friendRelation.getType() == 0
                                && !ChatMessageStore.getInstance().hasMessageRecord(conversationId)) {
                            MessageSender.getInstance().insertSendFriendRequest(chatUser.getUid(), chatUser, VideoChatApp.get().getString(2131821077, chatUser.getNickname()), false);
                        }

                        // Without a stored conversation the type comes from the relation, or -2 if
                        // none arrived, with last update time 0.
                        result = new FriendState(conversationId, friendRelation != null ? friendRelation.getType() : -2, 0);
                    } else {
                        result = new FriendState(conversationId, request.getFriend(), request.getLastUpdateTime());
                    }
                } catch (Exception ignored) {

                }
                return result;
            }

            @Override
            public void onSuccess(FriendState result) {
                friendStatusEvent.setValue(result);
            }
        });
    }

    /**
     * 喜欢引导
     */
    private void checkLikeGuide(long conversationId) {
        // Runs the database read and update off the main thread and posts a found history on the
        // EventBus.
        TaskExecutor.execute(new BackgroundTask<QuickMatchHistory>() {
            @Override
            public QuickMatchHistory doInBackground() {
                QuickMatchHistory history = AppRoomDatabase.getDatabase().quickMatchHistoryDao().getQuickMatchHistory(conversationId, LocalDataSourceImpl.getInstance().getUserInfo().getUid());
                //已标记喜欢并且没有显示过引导
                if (history != null && history.getLike() != -1 && !history.isLikeGuide()) {
                    history.setLikeGuide(true);
                    AppRoomDatabase.getDatabase().quickMatchHistoryDao().update(history);
                    return history;
                }
                return null;
            }

            @Override
            public void onSuccess(QuickMatchHistory result) {
                if (result != null) {
                    EventBus.getDefault().send(result, QuickMatchHistory.class);
                }
            }
        });
    }


    private void checkShowReminderGuide(FriendRelationResponse friendRelation) {
        // Shows the guide while the shown count is below the maximum, online notification is off
        // (0) and the relation type is above -1, then increments the count, e.g. count 2 of max 3
        // shows it and leaves 3.
        if (mModel.getOnlineReminderGuideCount() < mModel.getOnlineReminderGuideMaxCount()
                && friendRelation.getOnlineNotification() == 0 && friendRelation.getType() > -1) {
            showReminderGuideEvent.call();
            mModel.setOnlineReminderGuideCount(mModel.getOnlineReminderGuideCount() + 1);
        }
    }

    public FriendRelationResponse getFriendRelation() {
        return friendRelation;
    }

    @Override
    public void onFriendAgree(IMMessage iMMessageEntity) {
        // Only an agreement from the current peer changes friendStatus.
        if (iMMessageEntity.fromId == chatUser.getUid()) {
            friendStatus = 1;
        }
    }

    public MessageItemClickListener getMessageClickCallback() {
        return messageClickListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ensures the session is connected each time the screen resumes and marks the chat
        // attached until onPause.
        ChatSessionManager.getInstance().checkConnect();
        mModel.setChatAttach(true);
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).setFriendAgreeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mModel.setChatAttach(false);
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).setFriendAgreeListener(null);
    }

    /**
     * Fires the shared finish-activity event from the UI-change holder.
     */
    public BindingCommand<Void> finishActivityCallback = new BindingCommand<>(() -> getUC().getFinishActivityEvent().call());
}
