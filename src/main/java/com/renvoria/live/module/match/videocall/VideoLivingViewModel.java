/*
 * Runs one matched one-to-one video call: setMatchUserLive either hands a video URL to the screen
 * or wires a local and a remote TextureView into the streaming helper and starts publishing.
 * Streaming callbacks, IM handlers and event-bus subscriptions all end up in LiveData fields such
 * as callState, liveUser, watcherState and the gift, report-guide and warning events the screen
 * observes. When a remote stream appears, the model fetches the room's video config, starts the
 * recording and match players, and begins face sampling whose changes are sent to the peer.
 * onCreate must run before a match is set, because it builds userStats and the face collector.
 * destroyInternal releases handlers, streams, timers and players, and does nothing on later calls.
 */
package com.renvoria.live.module.match.videocall;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.notify.SingleNotifyInfo;
import com.android.im.model.notify.SysNotifyType;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.eventbus.AddFriendResultEvent;
import com.renvoria.live.data.eventbus.DeleteFriendEvent;
import com.renvoria.live.data.eventbus.UserLivePreloadExitEvent;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.request.ReportGuideRequest;
import com.renvoria.live.data.source.http.response.EmptyResponse;
import com.renvoria.live.data.source.http.response.FriendRelationResponse;
import com.renvoria.live.data.source.http.response.LiveVideoConfigResponse;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.module.common.mvvm.CommonViewModel;
import com.zego.helper.JoinLiveView;
import com.zego.helper.ZGBaseHelper;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import unnamed.Call;
import unnamed.BindingCommand;
import unnamed.BitmapPool;
import unnamed.CameraManager;
import unnamed.ChatSessionManager;
import unnamed.ValueUtils;
import unnamed.Clock;
import unnamed.EventBus;
import unnamed.FaceCollector;
import unnamed.FaceDiscoverHandler;
import unnamed.FuRenderer;
import unnamed.HttpCallback;
import unnamed.MessageBuilder;
import unnamed.LiveVideoMsgHandler;
import unnamed.LocaleHelper;
import unnamed.Logger2;
import unnamed.LogUtils;
import unnamed.MatchPlayer;
import unnamed.MessageSender;
import unnamed.SysNotifyHandler;
import unnamed.UserStats;
import unnamed.VideoRecordHelper;

/**
 * Also acts as the tracking listener and the face-collection listener, so tracker reports flow
 * into faceCollector and its verdicts come back through onFaceDetectResult.
 */
public class VideoLivingViewModel extends CommonViewModel<DataRepository> implements FuRenderer.TrackingStatusListener, FaceCollector.FaceCollectionListener {

    public static final String TAG = "VideoLivingViewModel";
    /**
     * Values written in this class: 1 when communication starts, 2 when a remote stream is added,
     * 3 on watcher timeout, on a stream being removed, on kick-out or on preload exit, 4 on
     * room-login or publish failure, and 5 on disconnect.
     */
    public SingleLiveEvent<Integer> callState = new SingleLiveEvent<>();
    public MutableLiveData<IMLiveUserWrapper> liveUser = new MutableLiveData<>();
    public MutableLiveData<String> videoUrl = new MutableLiveData<>();

    /**
     * Holds 1 or 0 from the peer's face reports, and only for reports that match the current room
     * and uid.
     */
    public MutableLiveData<Integer> faceDiscoverState = new MutableLiveData<>();
    /**
     * Ids of the remote streams being played. addStreamView appends them and removeStreamView
     * drops them. The list is passed to quitVideoCommunication on teardown, and hasWatcher depends
     * on its size.
     */
    public ArrayList<String> streamIds = new ArrayList<>();
    /**
     * Keyed by uid strings and filled by initStreamView with two entries, the local preview and
     * the remote view. Lookups in addStreamView and getWatchFrameBitmap work only because stream
     * ids equal those uid strings.
     */
    public HashMap<String, JoinLiveView> streamViews = new HashMap<>();
    public SingleLiveEvent<IMMessage> giftMessage = new SingleLiveEvent<>();
    /**
     * Starts at -1 and becomes 1 only after addStreamView has started playing a remote stream
     * without an exception.
     */
    public MutableLiveData<Integer> watcherState = new MutableLiveData<>(-1);
    public SingleLiveEvent<SingleNotifyInfo> reportGuideEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<SingleNotifyInfo> violationWarningEvent = new SingleLiveEvent<>();
    /**
     * Holds the watcher timeout and the delayed friend-guide task. destroyInternal clears both at
     * once through removeCallbacksAndMessages.
     */
    public Handler handler = new Handler();
    public boolean destroyed;
    public VideoRecordHelper recordHelper;
    public UserStats userStats;
    public ServerProtocol.LiveVideoType source = ServerProtocol.LiveVideoType.MEDIA_CALL_MATCH;
    /**
     * Set only by startVideoCommunication. It gates the streaming and camera teardown in
     * destroyInternal, so a call that took the video-URL path never quits a session it did not
     * start.
     */
    public boolean communicationStarted = false;
    public FaceCollector faceCollector;
    public boolean blurEffect;
    public LiveVideoMsgHandler liveMsgHandler;
    public FaceDiscoverHandler faceDiscoverHandler;
    /**
     * Starts true, so a first detection result of a face present sends nothing. Only changes from
     * the last reported state reach the peer.
     */
    public boolean lastFaceDetected = true;
    public CountDownTimer autoCollectTimer;
    /**
     * Posted 10 seconds after communication starts and removed as soon as the first remote stream
     * is added, so it fires only when nobody joins in time.
     */
    public Runnable watcherTimeoutTask = () -> {
        //看主播视频超时，退出
        callState.setValue(3);
    };

    /**
     * Cached on the first successful response. A non-null value stops further fetches, so the
     * recording and match players are created at most once.
     */
    public LiveVideoConfigResponse liveVideoConfig;
    public MatchPlayer matchPlayer;
    public final SysNotifyHandler sysNotifyHandler;

    /**
     * Builds the three message handlers but registers none of them; onCreate registers them. The
     * handlers read liveUser and userStats when they run, not when they are created.
     */
    public VideoLivingViewModel(@NonNull Application application) {
        super(application);
        new BindingCommand<>(() -> exchangeView());
        // Forwards a message only when it is a GIFT and its conversation id equals the matched
        // user's uid. Every other message is ignored.
        liveMsgHandler = message -> {
            if (ValueUtils.notNull(message)) {
                if (message.convId == liveUser.getValue().getImUser().getUid()) {
                    if (message.msgType == ChatType.GIFT) {
                        giftMessage.setValue(message);
                    }
                }
            }
        };

        faceDiscoverHandler = faceDiscoverInfo -> {
            IMLiveUserWrapper useInfo = liveUser.getValue();
            if (useInfo == null) {
                return;
            }
            // The peer's report is accepted only when both the room id and the uid match the
            // current match, so reports from an earlier call are dropped.
            if (TextUtils.equals(useInfo.getRoomId(), faceDiscoverInfo.roomId) && useInfo.getImUser().getUid() == faceDiscoverInfo.uid) {
                faceDiscoverState.setValue(faceDiscoverInfo.faceDiscover ? 1 : 0);
            }
        };


        sysNotifyHandler = new SysNotifyHandler() {

            @Override
            public void onLiveReport(List<SingleNotifyInfo> list) {
                // Each notification is routed by its classify value. Report guides go to
                // reportGuideEvent. Violation warnings go to violationWarningEvent and also set
                // warning level 2 in userStats. Any other classify value is dropped.
                for (SingleNotifyInfo singleNotifyInfo : list) {
                    if (singleNotifyInfo.classify == SysNotifyType.REPORT_GUIDE.value()) {
                        reportGuideEvent.setValue(singleNotifyInfo);
                    } else if (singleNotifyInfo.classify == SysNotifyType.VIOLATION_WARNING.value()) {
                        violationWarningEvent.setValue(singleNotifyInfo);
                        userStats.setWarning(2);
                    }
                }
            }
        };


    }

    /**
     * Sets up the same handlers as the application-only constructor and passes an explicit
     * repository to the base class.
     */
    public VideoLivingViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        new BindingCommand<>(() -> exchangeView());
        liveMsgHandler = message -> {
            if (ValueUtils.notNull(message)) {
                if (message.convId == liveUser.getValue().getImUser().getUid()) {
                    if (message.msgType == ChatType.GIFT) {
                        giftMessage.setValue(message);
                    }
                }
            }
        };

        faceDiscoverHandler = faceDiscoverInfo -> {
            IMLiveUserWrapper useInfo = liveUser.getValue();
            if (useInfo == null) {
                return;
            }
            if (TextUtils.equals(useInfo.getRoomId(), faceDiscoverInfo.roomId) && useInfo.getImUser().getUid() == faceDiscoverInfo.uid) {
                faceDiscoverState.setValue(faceDiscoverInfo.faceDiscover ? 1 : 0);
            }
        };


        sysNotifyHandler = new SysNotifyHandler() {

            @Override
            public void onLiveReport(List<SingleNotifyInfo> list) {
                for (SingleNotifyInfo singleNotifyInfo : list) {
                    if (singleNotifyInfo.classify == SysNotifyType.REPORT_GUIDE.value()) {
                        reportGuideEvent.setValue(singleNotifyInfo);
                    } else if (singleNotifyInfo.classify == SysNotifyType.VIOLATION_WARNING.value()) {
                        violationWarningEvent.setValue(singleNotifyInfo);
                        userStats.setWarning(2);
                    }
                }
            }
        };


    }

    /**
     * A null argument is ignored, so the previous value is kept, which by default is
     * MEDIA_CALL_MATCH. The value is passed to the recording and match players, so it must be set
     * before a remote stream arrives.
     */
    public void setSource(ServerProtocol.LiveVideoType source) {
        if (source != null) {
            this.source = source;
        }
    }

    public void updateLastRandomMatchTime() {
        // Stores the current real time from Clock as the moment of the last random match.
        mModel.setLastRandomMatchTime(Clock.get().getRealTime());
    }

    public void setHasRandomMatch(boolean hasMatch) {
        mModel.setHasRandomMatch(hasMatch);
    }

    public int getVideoCallPurchaseGuideTime() {
        return mModel.getVideoCallPurchaseGuideTime();
    }

    public boolean isTestUser() {
        return mModel.isTestUser();
    }

    public boolean isEnableMediaCallPassive() {
        // True only when the config's call-notification value is exactly the string "1". Any other
        // value, including null, gives false.
        return "1".equals(mModel.getUserConfig().getCallNotification());
    }

    private void exchangeView() {
    }

    /**
     * Captures a quarter-size frame of the matched user's remote view. For example, a 720x1280
     * view gives a 180x320 ARGB_8888 bitmap from the pool, which TextureView.getBitmap fills at
     * that size. The result is null when no view carries the remote stream id, as on the video-URL
     * path where initStreamView never runs.
     */
    public Bitmap getWatchFrameBitmap() {
        Set<String> view_keys = streamViews.keySet();
        String remoteStreamId=String.valueOf(liveUser.getValue().getImUser().getUid());
        for (String streamId : view_keys) {
            JoinLiveView localPreview = streamViews.get(streamId);
            if (TextUtils.equals(localPreview.streamID, remoteStreamId)) {
                TextureView textureView2 = localPreview.textureView;
                Bitmap coverBitmap = BitmapPool.getBitmap(textureView2.getWidth() / 4, textureView2.getHeight() / 4, Bitmap.Config.ARGB_8888);
                Bitmap textureBitmap = textureView2.getBitmap(coverBitmap);
                return textureBitmap;
            }
        }
        return null;
    }


    /**
     * Registers the local preview on textureView1 with the user's own uid as its stream id, and
     * the remote view on textureView with the matched uid. Both share the helper's room instance.
     * This must run before addStreamView, because getStreamView reads these entries.
     */
    private void initStreamView(IMLiveUserWrapper liveUserWrapper, TextureView textureView, TextureView textureView1) {
        String email = mModel.getUserInfo().getUid() + "";
        String remoteStreamId=liveUserWrapper.getImUser().getUid() + "";

        JoinLiveView localPreview = new JoinLiveView(textureView1, true, email);
        localPreview.setZegoLiveRoom(ZGBaseHelper.sharedInstance().getZegoLiveRoom());

        JoinLiveView teacherPreview = new JoinLiveView(textureView, false, remoteStreamId);
        teacherPreview.setZegoLiveRoom(ZGBaseHelper.sharedInstance().getZegoLiveRoom());
        streamViews.put(String.valueOf(mModel.getUserInfo().getUid()), localPreview);
        streamViews.put(String.valueOf(liveUserWrapper.getImUser().getUid()), teacherPreview);
    }

    public boolean hasWatcher() {
        return streamIds.size() > 0;
    }

    /**
     * The order is: record the id, start playing into the registered view, set view mode 1, then
     * mark watcherState. If an exception is raised, it is only logged, and the id stays in
     * streamIds even though watcherState is not updated.
     */
    private void addStreamView(String streamId) {
        try {
            streamIds.add(streamId);
            ZGBaseHelper.sharedInstance().startPlaying(streamId, getStreamView(streamId));
            ZGBaseHelper.sharedInstance().setPlayViewMode(1, streamId);
            if (TextUtils.equals(String.valueOf(liveUser.getValue().getImUser().getUid()), streamId)) {
                exchangeView();
            }
            watcherState.setValue(1);
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    private TextureView getStreamView(String streamId) {
        // Returns the view registered by initStreamView. An unknown id fails here, and the
        // exception is caught in addStreamView.
        return streamViews.get(streamId).textureView;
    }

    private void removeStreamView(String streamId) {
        // Only the id list changes. The view stays in streamViews, so getWatchFrameBitmap can
        // still find it.
        streamIds.remove(streamId);
    }

    public boolean isBlurEffect() {
        return blurEffect;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // userStats is built from the current gold before any handler that writes to it is
        // registered.
        userStats = new UserStats(getGold());
        ChatSessionManager.getInstance().addLiveVideoMsgHandler(liveMsgHandler);
        ChatSessionManager.getInstance().addFaceDiscoverHandler(faceDiscoverHandler);

        // Reacts only to results for the matched uid. On success it stores the new friend status
        // and sets the same object again, so liveUser observers are notified of the in-place
        // change.
        EventBus.getDefault().register(this, AddFriendResultEvent.class, AddFriendResultEvent.class, event -> {
            if (liveUser.getValue() == null) {
                return;
            }
            if (liveUser.getValue().getImUser().getUid() == event.getUid()) {
                if (event.isSuccess()) {
                    liveUser.getValue().setFriendStatus(event.getFriendStatus());
                    liveUser.setValue(liveUser.getValue());
                    Logger2.i(TAG, "postFriendRequest,onSuccess");
                } else {
                    Logger2.i(TAG, "postFriendRequest,onError");
                }
            }
        });

        // Deleting the matched user sets friend status -1. setValue is called again on the same
        // object so observers redraw.
        EventBus.getDefault().register(this, DeleteFriendEvent.class, DeleteFriendEvent.class, (event) -> {
            if (liveUser.getValue() == null) {
                return;
            }
            if (liveUser.getValue().getImUser().getUid() == event.getDeleteFriendUid()) {
                liveUser.getValue().setFriendStatus(-1);
                liveUser.setValue(liveUser.getValue());
            }
        });

        EventBus.getDefault().register(this, UserLivePreloadExitEvent.class, UserLivePreloadExitEvent.class, (event) -> {
            if (liveUser.getValue() == null) {
                return;
            }
            // The preload stream id is compared with the matched uid as a string. A match ends the
            // call with state 3, the same value the watcher timeout uses.
            if ((String.valueOf(liveUser.getValue().getImUser().getUid())).equals(event.streamId)) {
                //看主播视频超出了预加载时间，退出
                callState.setValue(3);
            }
        });

        // Read once here. Later changes in the repository are not seen by isBlurEffect.
        blurEffect = mModel.isBlurEffect();

        // Collection itself starts only when a remote stream is added. Until then the collector
        // just holds the listener.
        faceCollector = new FaceCollector();
        faceCollector.setFaceCollectionListener(this);
        ChatSessionManager.getInstance().addSysNotifyHandler(sysNotifyHandler);

    }

    /**
     * 定时采集人脸数据
     */
    private void startAutoCollectFace() {
        // Creates the timer only once, so repeated stream-add callbacks do not stack timers.
        // Long.MAX_VALUE / 2 makes the timer run until it is cancelled, and halving keeps the end
        // time from overflowing when CountDownTimer adds it to the clock. It ticks every 5
        // seconds.
        if (autoCollectTimer == null) {
            autoCollectTimer = new CountDownTimer(Long.MAX_VALUE / 2, 5 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        if (faceCollector != null) {
                            FuRenderer fuRenderer = ZGBaseHelper.sharedInstance().getFURenderer();
                            if (fuRenderer != null) {
                                // Each tick records whether the renderer currently tracks at least
                                // one face. The tick is skipped while the renderer is unavailable.
                                faceCollector.addFaceData(fuRenderer.getTrackedFaceCount() > 0);
                            }

                        }
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }

                }

                @Override
                public void onFinish() {

                }
            };

            autoCollectTimer.start();
        }
    }


    public void reportGuide(boolean inputContent) {
        // Sends the guide answer together with the current room id, so liveUser must already be
        // set. The response is not used.
        mModel.reportGuide("V1", new ReportGuideRequest(inputContent, liveUser.getValue().getRoomId())).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<EmptyResponse>>() {
            @Override
            public void onStart(Call<BaseResponse<EmptyResponse>> call) {
            }

            @Override
            public void onSuccess(Call<BaseResponse<EmptyResponse>> call, BaseResponse<EmptyResponse> response) {

            }
        });
    }

    public boolean isFriendGuideChecked;

    /**
     * Schedules the add-friend guide once per view model. For example, with a guide duration of 30
     * s, showTime is 30000 ms. If duration is 12000, the guide shows 18000 ms later. If duration
     * is 40000, the delay is clamped to 0 and the guide shows at once.
     */
    public void checkFriendGuide(long duration) {

        if (isFriendGuideChecked) {
            return;
        }
        isFriendGuideChecked = true;
        UserConfigResponse.FriendGuide guide = mModel.getLiveFriendGuide();
        long showTime = guide.getDuration() * 1000;
        long delayMills = Math.max(showTime - duration, 0);

        // A guide duration of zero or less turns the guide off, although the checked flag has
        // already been set.
        if (showTime > 0) {
            handler.postDelayed(() -> {
                // These conditions are checked when the task runs, not when it is scheduled. A
                // friend request sent meanwhile, a missing user or friend status 1 cancels the
                // guide.
                if (isAddFriendPost) {
                    return;
                }
                IMLiveUserWrapper value = liveUser.getValue();
                if (value == null) {
                    return;
                }
                if (value.getFriendStatus() == 1) {
                    return;
                }

                // The text is chosen in order: first the app language, then "en", then the bundled
                // default string.
                String content = null;
                HashMap<String, String> content_map = guide.getContent();
                if (content_map != null) {
                    String lang = LocaleHelper.getAppLanguage();
                    content = content_map.get(lang);
                    if (content == null) {
                        content = content_map.get("en");
                    }
                }
                if (content == null) {
                    content = getApplication().getString(R.string.add_friend_guide_defalut_tip);
                }

                // The guide is built and dispatched as a local live message from the matched uid.
                // It is then recorded in userStats.
                ChatSessionManager.getInstance().getMessageDispatcher()
                        .dispatchLiveMessage(MessageBuilder.newBuilder(value.getImUser().getUid())
                                .builderLiveAddFriendGuide(content)
                                .build());
                userStats.setAddFriendGuideShowed(true);
            }, delayMills);

        }
    }

    public boolean isAddFriendPost;

    /**
     * The flag is set before sending, so a pending friend-guide task skips itself. The outcome
     * comes back as an AddFriendResultEvent, which onCreate handles.
     */
    public void postFriendRequest(int source) {
        isAddFriendPost = true;
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).addFriend(liveUser.getValue().getImUser(), 0, source);
        Logger2.i(TAG, "postFriendRequest,onStart");
    }

    public void setMatchUserLive(IMLiveUserWrapper liveUserWrapper, TextureView textureView, TextureView textureView1) {
        liveUser.setValue(liveUserWrapper);
        // A non-empty video URL means the screen plays that video and no streaming starts.
        // Otherwise both views become visible, are registered, and communication starts on the
        // local view.
        if (!TextUtils.isEmpty(liveUserWrapper.getVideo())) {
            Logger2.i(TAG, "匹配到机器人，播放视频,Url:" + liveUserWrapper.getVideo());
            videoUrl.setValue(liveUserWrapper.getVideo());
        } else {
            Logger2.i(TAG, "匹配到真人，开启视频聊天");
            textureView.setVisibility(View.VISIBLE);
            textureView1.setVisibility(View.VISIBLE);
            initStreamView(liveUserWrapper, textureView, textureView1);
            startVideoCommunication(liveUserWrapper, textureView1);
        }

        // The friend-status refresh and the stats fields run on both paths, which requires
        // userStats from onCreate.
        checkFriendStatus();
        userStats.setTo_uid(String.valueOf(liveUserWrapper.getImUser().getUid()));
        userStats.setGender(String.valueOf(liveUserWrapper.getImUser().getGender()));

    }

    /**
     * 视频聊天过程中，如果好友状态为未知状态，那么再次拉取一次，
     */
    private void checkFriendStatus() {
        IMLiveUserWrapper user = liveUser.getValue();
        if (user != null) {
            final int status = user.getFriendStatus();
            // Only status -2 triggers a fetch. The status is updated only when the response
            // succeeds with code 0, and on error it stays -2.
            if (status == -2) {
                mModel.getFriend("V1", user.getImUser().getUid()).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<FriendRelationResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<FriendRelationResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<FriendRelationResponse>> call, BaseResponse<FriendRelationResponse> response) {
                        if (response.isSuccess() && response.getCode() == 0) {
                            user.setFriendStatus(response.getData().getType());
                            liveUser.setValue(user);
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<FriendRelationResponse>> call, HttpError error) {

                    }
                });
            }
        }
    }

    private void startVideoCommunication(IMLiveUserWrapper liveUserWrapper, TextureView textureView) {
        // The callback is set before startVideoCommunication, so stream and login events raised
        // during start-up reach it. The publish stream id is the user's own uid.
        callState.setValue(1);
        ZGBaseHelper.sharedInstance().setZGVideoCommunicationHelperCallback(new ZGBaseHelper.ZGVideoCommunicationHelperCallback() {
            @Override
            public void onLoginCompletion() {

            }

            @Override
            public void onPublishStreamSuccess() {

            }

            @Override
            public void removeRenderViewByStreamDelete(ZegoStreamInfo streamInfo) {
                Logger2.i(TAG, "有人离开房间，拉流id:" + streamInfo.streamID);
                // A deleted stream, whichever it is, ends the call with state 3.
                removeStreamView(streamInfo.streamID);
                callState.setValue(3);
            }


            @Override
            public void onLoginRoomFailed(int i) {
                // Error code 12 gets its own log line. Both branches end in state 4.
                if (12 == i) {
                    //房间已满人，目前demo只展示12人通讯
                    Logger2.w(TAG, "房间已满人，目前demo只展示12人通讯");
                } else {
                    Logger2.w(TAG, "登录房间失败，请检查网络");
                }
                callState.setValue(4);
            }

            @Override
            public void onDisconnect(int i) {
                Logger2.w(TAG, "断开连接");
                callState.setValue(5);
            }

            @Override
            public void onKickOut(int i, String s, String s1) {
                callState.setValue(3);
            }

            @Override
            public void onPublishStreamFailed(int i) {
                Logger2.w(TAG, "开启视频通话失败，检查网络");
                callState.setValue(4);
            }

            @Override
            public void onPublishQualityUpdate(ZegoPublishStreamQuality quality) {
                // Quality samples go to userStats and are also rebroadcast on the event bus for
                // other listeners.
                userStats.onPublishQualityUpdate(quality);
                EventBus.getDefault().send(quality, ZegoPublishStreamQuality.class);
            }

            @Override
            public void onPlayQualityUpdate(ZegoPlayStreamQuality quality) {
                userStats.onPlayQualityUpdate(quality);
                EventBus.getDefault().send(quality, ZegoPlayStreamQuality.class);
            }

            @Override
            public void addRenderViewByStreamAdd(ZegoStreamInfo streamInfo) {
                Logger2.i(TAG, "有人进入房间，拉流id:" + streamInfo.streamID);
                // The watcher timeout is cancelled first so it cannot end a call that has been
                // joined. Then the stream plays, state 2 is published, the config is fetched once,
                // and face collection plus the 5-second sampling start.
                handler.removeCallbacks(watcherTimeoutTask);
                //有人进入了房间
                addStreamView(streamInfo.streamID);
                callState.setValue(2);

                getLiveVideoConfig();

                faceCollector.startCollection();
                //开启自动人脸检测
                startAutoCollectFace();
            }
        });

        ZGBaseHelper.sharedInstance().startVideoCommunication(liveUserWrapper.getRoomId(), textureView, String.valueOf(mModel.getUserInfo().getUid()));
        communicationStarted = true;
        CameraManager.get().onStartLive();
        ZGBaseHelper.sharedInstance().setOnTrackingStatusChangedListener(this);
        // Starts the 10-second window for a remote stream to appear. After that,
        // watcherTimeoutTask sets state 3.
        handler.postDelayed(watcherTimeoutTask, 10 * 1000);

    }

    public void setLiveRelationCreate(int create) {
        userStats.setRelation_create(create);
    }

    /**
     * Skips the request when a config is cached or no user is matched. A failed request leaves the
     * cache null, so the next stream-add tries again.
     */
    private void getLiveVideoConfig() {
        if (liveVideoConfig != null) {
            return;
        }
        IMLiveUserWrapper user = liveUser.getValue();
        if (user == null) {
            return;
        }
        mModel.getLiveVideoConfig("V1", user.getRoomId(), String.valueOf(user.getImUser().getUid())).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<LiveVideoConfigResponse>>() {
            @Override
            public void onStart(Call<BaseResponse<LiveVideoConfigResponse>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<LiveVideoConfigResponse>> call, BaseResponse<LiveVideoConfigResponse> response) {
                liveVideoConfig = response.getData();
                if (liveVideoConfig != null) {
                    // The recording helper starts only when a record section exists and is
                    // enabled. The match player starts whenever data is present. Both use the user
                    // captured when the request was made.
                    if (liveVideoConfig.getVideoRecord() != null && liveVideoConfig.getVideoRecord().isEnable()) {
                        recordHelper = new VideoRecordHelper(liveVideoConfig.getVideoRecord(), user.getRoomId(), user.getImUser().getUid(), source);
                        recordHelper.start();
                    }


                    matchPlayer = new MatchPlayer(liveVideoConfig, user.getRoomId(), user.getImUser().getUid(), source);
                    matchPlayer.start();
                }
            }

            @Override
            public void onError(Call<BaseResponse<LiveVideoConfigResponse>> call, HttpError error) {

            }
        });
    }

    public ServerProtocol.LiveVideoType getSource() {
        return source;
    }


    /**
     * Returns at once if it has already run. It stops players, unregisters the message handlers,
     * and quits streaming only when communication started. It then stops face collection, clears
     * the listeners and every pending handler task, and stops the timer.
     */
    public void destroyInternal() {
        if (destroyed) {
            return;
        }
        if (recordHelper != null) {
            recordHelper.destroy();
        }
        if (matchPlayer != null) {
            matchPlayer.destroy();
        }

        ChatSessionManager.getInstance().removeLiveVideoMsgHandler(liveMsgHandler);
        ChatSessionManager.getInstance().removeFaceDiscoverHandler(faceDiscoverHandler);
        if (communicationStarted) {
            Logger2.i(TAG, "release ZG");
            // Quitting needs the played stream ids, so streamIds must still hold them at this
            // point.
            ZGBaseHelper.sharedInstance().quitVideoCommunication(streamIds);
            ZGBaseHelper.sharedInstance().releaseZGVideoCommunicationHelper();
            CameraManager.get().onStopLive();
        }

        faceCollector.stopCollection();
        faceCollector.setFaceCollectionListener(null);
        ZGBaseHelper.sharedInstance().setOnTrackingStatusChangedListener(null);
        // Passing null removes every pending task, including the watcher timeout and any scheduled
        // friend guide.
        handler.removeCallbacksAndMessages(null);

        //取消监听
        ChatSessionManager.getInstance().removeSysNotifyHandler(sysNotifyHandler);

        stopAutoCollectFace();
        // The flag is set last, so a failure part-way through still lets a later call retry the
        // teardown.
        destroyed = true;
    }

    private void stopAutoCollectFace() {
        if (autoCollectTimer != null) {
            autoCollectTimer.cancel();
        }
    }

    public UserStats getLiveReportEvent() {
        return userStats;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown. Because of the destroyed flag, an earlier explicit
        // destroyInternal call makes this one do nothing.
        destroyInternal();
    }

    @Override
    public void onTrackStatusChanged(int type, int status) {
        // Only type 1024 updates feed the collector, and a status above zero counts as a face
        // present.
        if (type == 1024) {
            boolean hasFace = status > 0;
            faceCollector.addFaceData(hasFace);

            Logger2.i(TAG, "onTrackStatusChanged,type:" + type + ",status:" + status);

        }

    }

    @Override
    public void onFaceDetectResult(boolean hasFace) {
        // The result is ignored until a match is set. After that, only a change from the last sent
        // state is sent to the peer, with its uid and room id.
        IMLiveUserWrapper targetUser = liveUser.getValue();
        if (targetUser == null) {
            return;
        }
        Logger2.i(TAG, "onFaceDetectResult,hasFace:" + hasFace);
        if (lastFaceDetected != hasFace) {
            lastFaceDetected = hasFace;
            MessageSender.getInstance().sendFaceDiscover(targetUser.getImUser().getUid(), targetUser.getRoomId(), hasFace);
        }
    }
}
