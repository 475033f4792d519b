/*
 * Runs the screen for a live match session, whether a robot video, a random live call or a video
 * call, as chosen by livingType. It reads the matched user and the match entity from the
 * arguments, passes them to MatchConnectViewModel, and reacts to that model's LiveData: callState,
 * likeState, questions, and the report and warning events. Each second a countdown is computed,
 * from playback progress for robot videos or from the time since the call started otherwise. When
 * the countdown reaches zero, checkEnd opens MatchEndFragment, and isEnd keeps that from happening
 * twice. The fragment registers with ChatSessionManager in initView and unregisters in
 * onDestroyView, where it also sends a summary event carrying pageCloseReason. onResume and
 * onPause raise and lower FloatMediaCallManager counters in pairs.
 */
package com.renvoria.live.module.match.videocall;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.data.source.http.request.ReportRequest;
import com.renvoria.live.data.source.http.response.MatchUserQuestionsResponse;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.FragmentMatchConnectBinding;
import com.renvoria.live.module.im.widget.message.LiveDebugView;
import com.renvoria.live.module.live.match.MatchEndFragment;
import com.renvoria.live.module.live.match.MessageListAdapter;
import com.renvoria.live.module.live.match.MessagePopupWindow;
import com.renvoria.live.module.match.report.UserReportGuideDialog;
import com.renvoria.live.module.match.report.UserWarningDialog;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.member.MemberData;
import com.renvoria.live.module.report.UserReportInLiveDialog;
import com.renvoria.live.module.shop.ShopActivity;
import com.renvoria.live.ui.widget.guide.NoviceGuide;
import com.module.common.analytics.constant.TGAConstant;
import com.umeng.analytics.MobclickAgent;
import com.zego.helper.ZGBaseHelper;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

import unnamed.TimeFormatter;
import unnamed.DeepLinkHandler;
import unnamed.FloatMediaCallManager;
import unnamed.MessageSender;
import unnamed.ImageLoader;
import unnamed.UnreadManager;
import unnamed.EventBus;
import unnamed.ScreenshotTaker;
import unnamed.Clock;
import unnamed.MessageBuilder;
import unnamed.StatusBarHelper;
import unnamed.MessageHandler;
import unnamed.MediaCallHandler;
import unnamed.ChatMessageStore;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import unnamed.BitmapLoader;
import unnamed.ChatSessionManager;
import unnamed.DisplayUtils;
import unnamed.ReportGuideListener;
import unnamed.ChatConstants;
import unnamed.ValueUtils;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import unnamed.UnreadCountHandler;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.ScreenUtils;
import unnamed.CountryUtils;
import unnamed.RandomMatchEventPayload;

/**
 * ChatSessionManager calls into this class through MessageHandler and UnreadCountHandler.
 * livingType, videoPlayer, mHandler, pageCloseReason and pageStartTime are not declared here, so
 * they come from the base class.
 */
public class MatchConnectFragment extends LiveWithRobotoFragment<FragmentMatchConnectBinding, MatchConnectViewModel> implements MessageHandler, UnreadCountHandler {

    public static final String TAG = MatchConnectFragment.class.getSimpleName();

    /**
     * Created in initView; onMessagesReceived returns early while it is still null.
     */
    public MessageListAdapter messageListAdapter;
    /**
     * 随机聊天
     */
    public IMLiveUserWrapper randomMatchEntity;
    /**
     * Set only when the view model delivers a non-empty result list, so a later empty emission
     * keeps the previous questions; showMessageWindow does nothing while this is null or empty.
     */
    public MatchUserQuestionsResponse userQuestions;
    /**
     * Carries only the delayed like-tip exit; stopLikeTipsAnimator clears it without touching the
     * cooldown countdown posted on handler.
     */
    public Handler animatorHandler = new Handler();
    /**
     * Makes the likeState 3 tip play at most once, even if that state is emitted again.
     */
    public boolean likeBothTipShowed;
    /**
     * Infinite scale pulse on imageOne; clickLike and onDestroyView cancel it.
     */
    public ObjectAnimator likeAnimator;
    /**
     * Holds whichever of the enter or exit slides was started last, so stopLikeTipsAnimator
     * cancels only that one.
     */
    public ObjectAnimator likeTipsAnimator;
    /**
     * Read from "bundle_entity". Every analytics block that dereferences it runs inside a try, so
     * a missing entity only logs an error.
     */
    public RandomMatchEntity entity;
    // 通话时长
    public int duration;

    /**
     * 是否已结束
     */
    public boolean isEnd;
    /**
     * 是否禁止返回事件
     */
    public boolean lockBack = true;

    /**
     * 下一个匹配冷却时间
     */
    public int nextBlockDuration;

    /**
     * Drives the once-per-second next-match cooldown; onDestroy removes its pending runnable.
     */
    public Handler handler = new Handler();

    /**
     * Empty until a question is picked in showMessageWindow; the "xd_robot_reply" event later
     * reports whatever value it holds when a text reply arrives.
     */
    public String userQuestionId = "";

    /**
     * Local clock time taken when callState reaches 2; getLiveTime falls back to it when no
     * positive server start time is known.
     */
    public long clientDefaultStartLivingTime;

    /**
     * Filled only by mRandomPermission; a positive startTime here takes precedence over
     * clientDefaultStartLivingTime in getLiveTime.
     */
    public IMMediaCallPermissionInfo imMediaCallPermissionInfo;

    /**
     * Added to ChatSessionManager only for RANDOM sessions, once callState reaches 2, and removed
     * in onDestroyView under the same livingType check.
     */
    public MediaCallHandler mRandomPermission = new MediaCallHandler() {
        @Override
        public void onPermission(IMMediaCallPermissionInfo info) {
            imMediaCallPermissionInfo = info;
        }
    };


    /**
     * Keep whether use media call when in random state
     */
    public boolean enableMediaCallPassiveInRandom;

    /**
     * The same pageNode is handed to the report and warning dialogs created later.
     */
    public MatchConnectFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Picks a start time, then subtracts it from Clock real time. Example: permission info with
     * startTime 10000 and a clock at 13500 gives 3500; with no info, or a startTime of 0,
     * clientDefaultStartLivingTime is used instead.
     */
    public long getLiveTime() {
        long startLivingTime = imMediaCallPermissionInfo == null || imMediaCallPermissionInfo.startTime <= 0 ? clientDefaultStartLivingTime : imMediaCallPermissionInfo.startTime;
        // Neither start time is known yet (callState has not reached 2 and no permission info has
        // arrived), so the result is zero rather than the raw clock value.
        if (startLivingTime <= 0) {
            return 0;
        }
        long currentTime = Clock.get().getRealTime();
        long liveTime = currentTime - startLivingTime;
        // A start time later than the local clock yields 0, never a negative duration.
        return liveTime > 0 ? liveTime : 0;
    }

    /**
     * Bound to the "token_finish_random_by_media_call" event in initListener; it stores close
     * reason 7 before finishing so onDestroyView reports it.
     */
    public void finishByMediaCall() {
        pageCloseReason = 7;
        finishActivity();
    }

    @Override
    public boolean handleOnBackPressed() {
        // Stored on every back press, whatever lockBack returns, so a later exit that sets no
        // reason of its own still reports 1.
        pageCloseReason = 1;
        return lockBack;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The registration passes this fragment, which lets the bus associate the callback with
        // it.
        EventBus.getDefault().register(this, "token_finish_random_by_media_call", this::finishByMediaCall);
        // Ends the session without setting a close reason and broadcasts "token_stop_quick_match".
        // isEnd is set first so a countdown reaching zero afterwards does not also open the end
        // page.
        mBinding.imageTwo.setOnClickListener(v -> {
            isEnd = true;
            finishActivity();
            EventBus.getDefault().sendNoMsg("token_stop_quick_match");
        });

        // Leaving this way needs enough balance; otherwise the shop opens and the session keeps
        // running. The button stays hidden while the cooldown set up in initView is counting.
        mBinding.imageSeven.setOnClickListener(v -> {
            if (mViewModel.isBalanceEnough()) {
                isEnd = true;
                finishActivity();
            } else {
                ShopActivity.start(mActivity, TGAConstant.PayDiamondFrom.MATCH_LIVE_EXIT);
            }
        });

        // All three like buttons route to clickLike, which disables all three, so a like is sent
        // only once per session from here.
        mBinding.imageOne.setOnClickListener(v -> clickLike());

        mBinding.imageFive.setOnClickListener(v -> clickLike());
        mBinding.imageTen.setOnClickListener(v -> clickLike());

        //messages
        mBinding.imageSix.setOnClickListener(v -> showMessageWindow());

        // sound
        mBinding.imageNine.setOnClickListener(v -> {
            // Toggles against the current selection. setSound may still leave the button
            // unselected, for example for a non-VIP robot session, where the membership page opens
            // instead.
            boolean selected = !mBinding.imageNine.isSelected();
            setSound(selected);
        });

        // The unread badge, visible only while the unread count is positive. Tapping it ends the
        // session like imageTwo does and then opens the IM page through a deep link.
        mBinding.layoutFour.setOnClickListener(v -> {
            isEnd = true;
            finishActivity();
            EventBus.getDefault().sendNoMsg("token_stop_quick_match");
            DeepLinkHandler.get().handleMessage(mActivity, "videochat://videochat.example/im");
        });
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();
        // Keeps the screen on for the whole session; onDestroyView clears the flag again.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Either extra may be absent. Everything up to the end of this block depends on
            // randomMatchEntity, so without it no user, media or questions are set up.
            randomMatchEntity = (IMLiveUserWrapper) bundle.getSerializable("bundle_data");

            entity = (RandomMatchEntity) bundle.getSerializable("bundle_entity");

            if (randomMatchEntity != null) {
                // 没video字段 - 随机匹配
                if (livingType == LivingType.ROBOTO && TextUtils.isEmpty(randomMatchEntity.getVideo())) {
                    // This switch happens before setSound and the callState observer read
                    // livingType, so a robot entry without a video is handled as a random live
                    // call from here on.
                    livingType = LivingType.RANDOM;
                }
                // 记录当前随机匹配用户，页面销毁时清除
                ChatConstants.chatHelper.setRandomLiveUid(randomMatchEntity.getImUser().getUid());
                // These are the same two texture views that getScreenshot later reads frames from.
                mViewModel.setMatchUserLive(randomMatchEntity, mBinding.appTextureView, mBinding.textureView);
                setUserInfo(randomMatchEntity);
                if (livingType != LivingType.VIDEO_CALL) {
                    // Stays false for VIDEO_CALL. While false, "token_enter_live" is sent here,
                    // and onResume and onPause register and unregister this class as a media-call
                    // disable scene.
                    enableMediaCallPassiveInRandom = mViewModel.isEnableMediaCallPassive();
                }

                if (!enableMediaCallPassiveInRandom) {
                    EventBus.getDefault().sendNoMsg("token_enter_live");
                }
                mViewModel.setSource(randomMatchEntity.getSource());
                mViewModel.getMatchRobotQuestions(randomMatchEntity.getImUser().getUid());
                // The result arrives through the userQuestions observer, which makes imageSix
                // fully opaque once questions exist.
                mViewModel.getMatchUserQuestions();
            }
        }

        // 举报
        mBinding.imageEight.setOnClickListener(v -> reportUser());

        // Only the border is set here; setUserInfo loads the image into this avatar.
        mBinding.avatarOne.getAvatarView().setBorderWidth(ScreenUtils.dip2px(1));
        mBinding.avatarOne.getAvatarView().setBorderColor(Color.WHITE);

        // 添加监听
        ChatSessionManager.getInstance().addMessageHandler(this);
        // The current total is pushed right after registering, so the badge is correct before the
        // first change callback.
        ChatSessionManager.getInstance().addTotalUnreadHandler(this);
        onTotalUnreadCountChanged(UnreadManager.getInstance().queryAllUnreadCount());


        //test user
        if (mViewModel.isTestUser()) {
            // Test users get a debug button. It overlays a LiveDebugView over the whole root and
            // does nothing if the activity or the matched user is missing.
            mBinding.imageFour.setVisibility(View.VISIBLE);
            mBinding.imageFour.setOnClickListener(v -> {
                try {
                    if (getActivity() == null) {
                        return;
                    }
                    IMLiveUserWrapper info = mViewModel.matchUser.getValue();
                    if (info == null) {
                        return;
                    }
                    LiveDebugView liveDebugView = new LiveDebugView(getActivity());
                    liveDebugView.setInfo(info, livingType);
                    ((ViewGroup) mBinding.getRoot()).addView(liveDebugView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            });
        }

        // Starts the pulse before any like state arrives; clickLike stops it.
        startLikeAnimator();

        mViewModel.calculateVideoLike();

        messageListAdapter = new MessageListAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Stops multi-touch from being split across list children, so each gesture goes to only
        // one message row.
        mBinding.recyclerView.setMotionEventSplittingEnabled(false);
        mBinding.recyclerView.setAdapter(messageListAdapter);

        messageListAdapter.setClickCallback(new MessageListAdapter.AnswerClickListener() {
            // Lives as long as this listener, which is one session. reportAnswer runs on every
            // click, but the answer text is sent only once per entityId: clicking the same entity
            // twice gives two reports and one chat message.
            private final Set<String> answeredQuestions = new HashSet<>();

            @Override
            public void onAnswerClicked(long questionId, String entityId,
                                        String source, String answerContent) {
                mViewModel.reportAnswer(questionId, entityId, source);
                if (randomMatchEntity == null || answeredQuestions.contains(entityId)) {
                    return;
                }
                long targetUid = randomMatchEntity.getImUser().getUid();
                IMMessage msg = MessageBuilder.newBuilder(targetUid)
                        .buildText(answerContent).build();
                MessageSender.getInstance().sendMessage(msg, randomMatchEntity.getImUser(), true);
                answeredQuestions.add(entityId); // 标记已回答
                try {
                    // The event is logged even if entity or the strategy cache is missing; any
                    // exception is caught and logged, and the answer has already been sent.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("to_uid", String.valueOf(entity.getMatchedUid()));
                    jsonObject.put("to_userType", String.valueOf(entity.getUserType()));
                    jsonObject.put("room_id", entity.getRoomId());
                    jsonObject.put("duration", String.valueOf(duration));
                    jsonObject.put("rule_id", LocalDataSourceImpl.getInstance().getMatchStrategyCache().getQaConfig().getRobotQuestionTriggerId());
                    jsonObject.put("question_id", entityId);
                    AnalyticsTracker2.getInstance().sendEvent("xd_user_questions", jsonObject);
                } catch (Exception e) {
                    LogUtils.e(AnalyticsTracker2.TAG, e);
                }
            }
        });

        // The guides chain: the message guide's dismissal shows the like guide. The sound guide
        // appears only when the message guide is not shown. Posting waits for the anchor views to
        // be laid out.
        if (mViewModel.isShowMessageAndLikeGuide()) {
            mBinding.imageSix.post(this::showMessageGuide);
        } else if (mViewModel.isShowAudioGuide()) {
            mBinding.imageNine.post(this::showSoundGuide);
        }

        // 检查下一次匹配CD
        nextBlockDuration = LocalDataSourceImpl.getInstance().getUserConfig().getQuickMatchNextBlockDuration();
        // Example: a cooldown of 3 shows "3s", then "2s" after one second, "1s" after two seconds,
        // and after three seconds the count reaches 0 and the next-match button appears.
        if (nextBlockDuration > 0) {
            mBinding.imageSeven.setVisibility(View.INVISIBLE);
            mBinding.textThree.setVisibility(View.VISIBLE);
            mBinding.textThree.setText(String.format(Locale.ENGLISH, "%ds", nextBlockDuration));
            // The runnable reschedules itself each second until the count reaches 0; onDestroy
            // removes any pending run.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextBlockDuration--;
                    if (nextBlockDuration > 0) {
                        mBinding.textThree.setText(String.format(Locale.ENGLISH, "%ds", nextBlockDuration));
                        handler.postDelayed(this, 1000);
                    } else {
                        mBinding.imageSeven.setVisibility(View.VISIBLE);
                        mBinding.textThree.setVisibility(View.INVISIBLE);
                    }
                }
            }, 1000);
        } else {
            mBinding.imageSeven.setVisibility(View.VISIBLE);
            mBinding.textThree.setVisibility(View.INVISIBLE);
        }

        // ROBOTO starts muted. RANDOM starts with audio on. For VIDEO_CALL, setSound(true) matches
        // none of its branches, so the button and audio stay as they were.
        setSound(livingType != LivingType.ROBOTO);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Values 3, 4 and 5 each store their own close reason and finish the activity directly.
        // Value 2 marks the live start. Any other value is ignored.
        mViewModel.callState.observe(this, finishType -> {
            if (finishType == 3) {
                pageCloseReason = 2;
                mActivity.finish();
            } else if (finishType == 4) {
                pageCloseReason = 9;
                mActivity.finish();
            } else if (finishType == 5) {
                pageCloseReason = 10;
                mActivity.finish();
            } else if (finishType == 2) {
                if (livingType == LivingType.RANDOM) {
                    // Only random sessions listen for permission info, which can override the
                    // start time used by getLiveTime.
                    ChatSessionManager.getInstance().addMediaCallHandler(mRandomPermission);
                }
                // Must be set before startTimeTicker; otherwise the first tick would see
                // getLiveTime return 0.
                clientDefaultStartLivingTime = Clock.get().getRealTime();

                startTimeTicker();
                onLiveStart();
            }
        });
        mViewModel.videoUrl.observe(this, url -> {
            // Each new URL restarts playback inside frameThree through the startPlayVideo override
            // below.
            startPlayVideo(mBinding.frameThree, url);
        });
        // Shows a non-cancelable report guide 82% of the screen wide. Its listener is a
        // ReportGuideListener built from this fragment. The analytics call sits in a try because
        // matchUser.getValue() can be null.
        mViewModel.reportGuideEvent.observe(this, message -> {
            UserReportGuideDialog userReportGuideDialog = new UserReportGuideDialog(pageNode);
            userReportGuideDialog.setAnimStyle(R.style.DialogLoweredAnim);
            int width = (int) (ScreenUtils.getScreenWidth() * 0.82);
            userReportGuideDialog.setWidth(width);
            userReportGuideDialog.setIsCancelable(false);
            userReportGuideDialog.setIsCanceledOnTouchOutside(false);
            userReportGuideDialog.setTransparent(true);
            userReportGuideDialog.setContent(message.content);
            userReportGuideDialog.setReportListener(new ReportGuideListener(this));
            userReportGuideDialog.showDialog(getActivity(), getFragmentManager());

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("to_uid", String.valueOf(mViewModel.matchUser.getValue().getImUser().getUid()));
                AnalyticsTracker2.getInstance().sendEvent("video_calling_report_guide_show", jsonObject);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        });
        // Same dialog setup as the report guide, but with no report listener and no analytics
        // event.
        mViewModel.violationWarningEvent.observe(this, message -> {
            UserWarningDialog userWarningDialog = new UserWarningDialog(pageNode);
            userWarningDialog.setAnimStyle(R.style.DialogLoweredAnim);
            int width = (int) (ScreenUtils.getScreenWidth() * 0.82);
            userWarningDialog.setWidth(width);
            userWarningDialog.setIsCancelable(false);
            userWarningDialog.setIsCanceledOnTouchOutside(false);
            userWarningDialog.setTransparent(true);
            userWarningDialog.setContent(message.content);
            userWarningDialog.showDialog(getActivity(), getFragmentManager());
        });

        mViewModel.likeState.observe(this, likeType -> {
            // Every state sets imageOne's drawable level; only states 1 and 3 also change the tip
            // text and imageTen.
            setLike(likeType);

            if (likeType == 1) {
                mBinding.textOne.setText(getString(R.string.new_string_0101));
                mBinding.imageTen.setImageResource(R.drawable.ic_like_other_gray_shape);
                mBinding.imageTen.setEnabled(true);

                // State 1 re-enables imageTen and slides the tip in. Unlike state 3 it does not
                // stop a running tip first, and it is not limited to one showing.
                startLikeTipsEnterAnimator();
            } else if (likeType == 3) {
                //Both show tip
                if (!likeBothTipShowed) {
                    mBinding.textOne.setText(getString(R.string.new_string_0022));
                    mBinding.imageTen.setImageResource(R.drawable.ic_like_theirs_green_shape);
                    mBinding.imageTen.setEnabled(false);
                    // Cancels any pending exit and the current slide so the new tip starts from a
                    // clean state.
                    stopLikeTipsAnimator();
                    startLikeTipsEnterAnimator();
                    likeBothTipShowed = true;
                }
            }
        });
        mViewModel.userQuestions.observe(this, models -> {
            // Only a non-empty list is accepted; imageSix becomes fully opaque to show that
            // questions are ready.
            if (models != null && models.getResult() != null && models.getResult().size() > 0) {
                userQuestions = models;
                mBinding.imageSix.setAlpha(1f);
            }
        });
    }

    /**
     * 点赞
     */
    private void clickLike() {
        // Stops the pulse, sends like state 1, shows the me-only icon and disables all three like
        // buttons, then asks the view model to recompute the like state.
        stopLikeAnimator();
        mViewModel.setLike(1);
        mBinding.imageFive.setImageResource(R.drawable.ic_like_me_only_shape);
        mBinding.imageOne.setEnabled(false);
        mBinding.imageFive.setEnabled(false);
        mBinding.imageTen.setEnabled(false);
        mViewModel.calculateWhenUserLike();
    }

    /**
     * Builds a report image the size of layoutTwo's drawing cache. It fills cardView's bounds with
     * a solid color, draws the remote frame (the robot player's frame, or appTextureView
     * otherwise) with its left corners rounded, and draws the local preview with its right corners
     * rounded. It then draws the layout's own cached image on top at 0,0, so UI elements cover the
     * video frames.
     */
    private Bitmap getScreenshot() {
        mBinding.layoutTwo.setDrawingCacheEnabled(true);
        // The cache must be enabled before it is built; it is disabled again once the composed
        // bitmap is finished.
        mBinding.layoutTwo.buildDrawingCache();
        mBinding.layoutTwo.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

        Bitmap videoPlayView = mBinding.layoutTwo.getDrawingCache();

        Bitmap localBitmap;

        if (this.livingType == LivingType.ROBOTO) {
            localBitmap = videoPlayer.getFrameBitmap();
        } else {
            localBitmap = mBinding.appTextureView.getBitmap();
        }

        // The output takes layoutTwo's size, and the video frames are positioned by cardView's
        // left and top inside it.
        Bitmap screenshot = Bitmap.createBitmap(videoPlayView.getWidth(),
                videoPlayView.getHeight(),
                Bitmap.Config.ARGB_8888);
        screenshot.setHasAlpha(true);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(screenshot);
        paint.setColor(Color.parseColor("#FF2F0055"));
        canvas.drawRect(new Rect(mBinding.cardView.getLeft(), mBinding.cardView.getTop(), mBinding.cardView.getRight(), mBinding.cardView.getBottom()), paint);
        int defaultVideoViewLeft = mBinding.cardView.getLeft();
        int defaultVideoViewTop = mBinding.cardView.getTop();
        BitmapPool bitmapPool = ImageLoader.get(getContext()).getBitmapPool();
        int roundedCornerSize = DisplayUtils.dp2px(8);
        if (localBitmap != null) {
            // The corner radii run top-left, top-right, bottom-right, bottom-left, so 8dp,0,0,8dp
            // rounds only the left side. A missing frame leaves the cardView fill showing.
            canvas.drawBitmap(TransformationUtils.roundedCorners(bitmapPool, localBitmap, roundedCornerSize, 0, 0, roundedCornerSize), defaultVideoViewLeft, defaultVideoViewTop, paint);
        }
        Bitmap preview = mBinding.textureView.getBitmap();
        if (preview != null) {
            // The radii 0,8dp,8dp,0 round only the right side; the preview is offset by
            // textureView's own left and top added to cardView's origin.
            canvas.drawBitmap(TransformationUtils.roundedCorners(bitmapPool, preview, 0, roundedCornerSize, roundedCornerSize, 0),
                    defaultVideoViewLeft + +mBinding.textureView.getLeft(),
                    defaultVideoViewTop + +mBinding.textureView.getTop(), paint);
        }
        canvas.drawBitmap(videoPlayView, 0, 0, paint);
        canvas.save();
        canvas.restore();
        mBinding.layoutTwo.setDrawingCacheEnabled(false);
        return screenshot;
    }

    /**
     * 举报线上用户
     */
    private void reportUser() {
        // The button is disabled while reporting. It is enabled again when the report dialog is
        // dismissed or the screenshot fails, so only a dialog error leaves it disabled.
        mBinding.imageEight.setEnabled(false);
        // takeScreenshot receives the composed bitmap and reports back through BitmapLoader with a
        // File on success or with onFailure.
        ScreenshotTaker screenshotTaker = new ScreenshotTaker(mActivity);
        screenshotTaker.takeScreenshot(getScreenshot(), new BitmapLoader() {
            @Override
            public void onSuccess(@NonNull File file) {

                try {
                    IMLiveUserWrapper info = mViewModel.matchUser.getValue();

                    UserReportInLiveDialog userReportInLiveDialog = UserReportInLiveDialog
                            .create(mViewModel.matchUser.getValue().getImUser(), file, 1, pageNode);
                    userReportInLiveDialog.setOnDisMissListener(dialog -> {
                        mBinding.imageEight.setEnabled(true);
                    });
                    userReportInLiveDialog.setDialogActionListener(new BaseBottomDialogFragment.DialogActionListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void confirm() {
                            // Close reason 4 is stored before finishing so onDestroyView reports
                            // it.
                            pageCloseReason = 4;
                            mActivity.finish();
                        }
                    });

                    // The duration argument is whole seconds since the page started: a difference
                    // of 95400 in Clock units divided by 1000 and cast gives 95.
                    userReportInLiveDialog.setReportRequest(new ReportRequest(info.getImUser().getUid(),
                            0, info.getRoomId(), (int) ((Clock.get().getRealTime() - pageStartTime) / 1000), 0));
                    userReportInLiveDialog.show(getFragmentManager());
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure() {
                mBinding.imageEight.setEnabled(true);
            }
        }, true, true);
        // The click event is sent right away, regardless of how the screenshot turns out.
        try {
            JSONObject object = new JSONObject();
            object.put("to_uid", String.valueOf(mViewModel.matchUser.getValue().getImUser().getUid()));
            AnalyticsTracker2.getInstance().sendEvent("video_calling_report_click", object);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * For ROBOTO with a player, turning sound on unmutes only for VIP users; others get the
     * membership page and the button stays unselected. RANDOM toggles engine audio through
     * ZGBaseHelper. Turning sound off always deselects the button, whatever the type.
     */
    private void setSound(boolean open) {
        if (open) {
            if (livingType == LivingType.ROBOTO && videoPlayer != null) {
                if (mViewModel.isVipUser()) {
                    mBinding.imageNine.setSelected(true);
                    videoPlayer.unMute();
                } else {
                    MemberActivity.start(mActivity, true, MemberData.MATCH.ordinal(), TGAConstant.PayVipFrom.MATCH_MUTE);
                }
            } else if (livingType == LivingType.RANDOM) {
                mBinding.imageNine.setSelected(true);
                ZGBaseHelper.sharedInstance().enableAudio(true);
            }
        } else {
            mBinding.imageNine.setSelected(false);
            if (livingType == LivingType.ROBOTO && videoPlayer != null) {
                videoPlayer.mute();
            } else if (livingType == LivingType.RANDOM) {
                ZGBaseHelper.sharedInstance().enableAudio(false);
            }
        }
    }


    /**
     * 显示是否喜欢引导
     */
    private void showLikeGuide() {
        // The guide's content box is sized to imageFive and placed by a bottom margin equal to the
        // gap between layoutTwo's bottom and imageFive's bottom in screen coordinates. For
        // example, 2000 minus 1800 gives a margin of 200.
        new NoviceGuide.Builder(mActivity)
                .focusView(mBinding.imageFive)
                .setRadius(1000)
                .setRelyActivity(mActivity)
                .setBgColor(Color.TRANSPARENT)
                .setLayout(R.layout.layout_guide_like, new NoviceGuide.LayoutListening() {
                    @Override
                    public void onLayout(NoviceGuide noviceGuide, View container) {
                        View content = container.findViewById(R.id.content);
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) content.getLayoutParams();

                        Rect rootRect = new Rect();
                        Rect targetRect = new Rect();

                        mBinding.layoutTwo.getGlobalVisibleRect(rootRect);
                        mBinding.imageFive.getGlobalVisibleRect(targetRect);

                        params.bottomMargin = rootRect.bottom - targetRect.bottom;
                        params.width = mBinding.imageFive.getWidth();
                        params.height = mBinding.imageFive.getHeight();

                        content.setOnClickListener(v -> noviceGuide.dismiss());

                        container.setOnClickListener(v -> noviceGuide.dismiss());
                    }
                })
                .setDismissCallBack(() -> {
                    // Dismissing the like guide counts once toward the quick match tally. Since it
                    // follows the message guide, that chain counts once in total.
                    mViewModel.addQuickMatchCount();
                })
                .build()
                .show();
    }

    /**
     * 显示消息引导
     */
    private void showMessageGuide() {
        // Places the content over imageSix the same way the like guide does. Dismissing it adds no
        // count itself; instead it posts showLikeGuide, whose dismissal does.
        new NoviceGuide.Builder(mActivity)
                .focusView(mBinding.imageSix)
                .setRadius(1000)
                .setRelyActivity(mActivity)
                .setBgColor(Color.TRANSPARENT)
                .setLayout(R.layout.layout_guide_messages, new NoviceGuide.LayoutListening() {
                    @Override
                    public void onLayout(NoviceGuide noviceGuide, View container) {
                        View content = container.findViewById(R.id.content);
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) content.getLayoutParams();

                        Rect rootRect = new Rect();
                        Rect targetRect = new Rect();

                        mBinding.layoutTwo.getGlobalVisibleRect(rootRect);
                        mBinding.imageSix.getGlobalVisibleRect(targetRect);

                        params.bottomMargin = rootRect.bottom - targetRect.bottom;
                        params.width = mBinding.imageSix.getWidth();
                        params.height = mBinding.imageSix.getHeight();

                        content.setOnClickListener(v -> noviceGuide.dismiss());

                        container.setOnClickListener(v -> noviceGuide.dismiss());
                    }
                })
                .setDismissCallBack(() -> mBinding.imageSix.post(this::showLikeGuide))
                .build()
                .show();
    }

    /**
     * 显示开启声音引导
     */
    private void showSoundGuide() {
        // The content box is placed by a top margin equal to imageNine's top in screen
        // coordinates, not relative to layoutTwo. Dismissing it counts toward the quick match
        // tally.
        new NoviceGuide.Builder(mActivity)
                .focusView(mBinding.imageNine)
                .setRadius(1000)
                .setRelyActivity(mActivity)
                .setBgColor(Color.TRANSPARENT)
                .setLayout(R.layout.layout_guide_sound, new NoviceGuide.LayoutListening() {
                    @Override
                    public void onLayout(NoviceGuide noviceGuide, View container) {
                        View content = container.findViewById(R.id.content);
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) content.getLayoutParams();

                        Rect targetRect = new Rect();

                        mBinding.imageNine.getGlobalVisibleRect(targetRect);

                        params.topMargin = targetRect.top;
                        params.width = mBinding.imageNine.getWidth();
                        params.height = mBinding.imageNine.getHeight();
                        content.setOnClickListener(v -> noviceGuide.dismiss());
                        container.setOnClickListener(v -> noviceGuide.dismiss());
                    }
                })
                .setDismissCallBack(() -> {
                    mViewModel.addQuickMatchCount();
                })
                .build()
                .show();
    }

    /**
     * One-second cycle scaling imageOne from 1 to 0.8 and back, restarting forever until
     * cancelled.
     */
    private void startLikeAnimator() {
        PropertyValuesHolder scaleX = PropertyValuesHolder
                .ofFloat(View.SCALE_X, 1f, 0.8f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder
                .ofFloat(View.SCALE_Y, 1f, 0.8f, 1f);
        likeAnimator = ObjectAnimator.ofPropertyValuesHolder(mBinding.imageOne, scaleX, scaleY);
        likeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        likeAnimator.setRepeatMode(ObjectAnimator.RESTART);
        likeAnimator.setDuration(1000);
        likeAnimator.setInterpolator(new LinearInterpolator());
        likeAnimator.start();
    }

    public void stopLikeAnimator() {
        if (likeAnimator != null) {
            likeAnimator.cancel();
        }
    }

    private void startLikeTipsEnterAnimator() {
        // The width is read inside post so the layout has been measured; the slide goes from one
        // width off to the left to its resting place.
        mBinding.layoutThree.post(() -> {
            mBinding.layoutThree.setVisibility(View.VISIBLE);
            likeTipsAnimator = ObjectAnimator.ofFloat(mBinding.layoutThree, View.TRANSLATION_X, -mBinding.layoutThree.getWidth(), 0);
            likeTipsAnimator.setDuration(500);
            likeTipsAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            likeTipsAnimator.start();
        });
        // Scheduled 3500 ms after this call; the enter slide takes 500 ms, so the tip rests for
        // about three seconds before sliding out.
        animatorHandler.postDelayed(this::startLikeTipsExitAnimator, 3500);
    }

    public void startLikeTipsExitAnimator() {
        mBinding.layoutThree.post(() -> {
            // Slides the tip back off to the left by its width. The view stays VISIBLE, just off
            // screen, ready for the next enter slide.
            likeTipsAnimator = ObjectAnimator.ofFloat(mBinding.layoutThree, View.TRANSLATION_X, 0, -mBinding.layoutThree.getWidth());
            likeTipsAnimator.setDuration(500);
            likeTipsAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            likeTipsAnimator.start();
        });
    }

    public void stopLikeTipsAnimator() {
        // Passing null drops every pending callback on this handler, which here means the
        // scheduled exit slide.
        animatorHandler.removeCallbacksAndMessages(null);
        if (likeTipsAnimator != null) {
            likeTipsAnimator.cancel();
        }
    }

    @Override
    public Class<MatchConnectViewModel> onBindViewModel() {
        return MatchConnectViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_match_connect;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handlers can outlive the view, so pending tip and cooldown runnables are removed
        // here.
        animatorHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the random-live user id set in initView.
        ChatConstants.chatHelper.setRandomLiveUid(0);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (livingType == LivingType.RANDOM) {
            // Mirrors the RANDOM-only registration done when callState reached 2, and stops the
            // permission requests started by onLiveStart.
            ChatSessionManager.getInstance().removeMediaCallHandler(mRandomPermission);
            MessageSender.getInstance().stopMediaCallPermissionReq();
        }
        if (livingType != LivingType.VIDEO_CALL) {
            // Every non-video-call session marks that a random match has happened.
            mViewModel.setHasRandomMatch(true);
        }
        stopLikeAnimator();
        ChatSessionManager.getInstance().removeMessageHandler(this);
        ChatSessionManager.getInstance().removeTotalUnreadHandler(this);
        if (randomMatchEntity != null) {
            mViewModel.reportEnd(randomMatchEntity.getImUser().getUid());
        }

        // The summary goes out only for RANDOM and ROBOTO sessions. If matchUser has no value, the
        // first dereference throws, the error is logged and no event is sent.
        if (livingType == LivingType.RANDOM || livingType == LivingType.ROBOTO) {
            try {
                long liveTime = getLiveTime();
                RandomMatchEventPayload matchPayload = new RandomMatchEventPayload(String.valueOf(mViewModel.getLiveReportEvent().getGender()),
                        mViewModel.getGold(),
                        LocalDataSourceImpl.getInstance().getRandomMatchIndex());
                // The payload is itself a JSONObject and already carries gender, gold and the
                // random match index; the fields below are added to it.
                JSONObject jsonObject = matchPayload;
                jsonObject.put("to_userType", String.valueOf(mViewModel.matchUser.getValue().getImUser().getUserType()));
                // getLiveTime is read once so duration and both crash-time fields are based on the
                // same value.
                jsonObject.put("duration", liveTime);
                jsonObject.put("relation_create", String.valueOf(mViewModel.getLiveReportEvent().getRelation_create()));
                jsonObject.put("relation_status", String.valueOf(mViewModel.matchUser.getValue().getFriendStatus()));
                jsonObject.put("diamond_cost", mViewModel.getLiveReportEvent().getGoldCost(mViewModel.getGold()));
                jsonObject.put("reason_char", String.valueOf(pageCloseReason));
                jsonObject.put("push_crash_time", mViewModel.getLiveReportEvent().getPublishFailureDuration(liveTime));
                jsonObject.put("play_crash_time", mViewModel.getLiveReportEvent().getPlayFailureDuration(liveTime));
                jsonObject.put("to_con_version", mViewModel.matchUser.getValue().getProtoVersion());
                jsonObject.put("con_version", "V2");
                jsonObject.put("relation_request", String.valueOf(mViewModel.getLiveReportEvent().getFriendRequestSend()));
                jsonObject.put("relation_receive", String.valueOf(mViewModel.getLiveReportEvent().getReceiveFriendRequest()));
                jsonObject.put("add_friend_show", String.valueOf(mViewModel.getLiveReportEvent().isAddFriendGuideShowed() ? 1 : 0));
                jsonObject.put("warning_show", String.valueOf(mViewModel.getLiveReportEvent().getWarning()));

                IMLiveUserWrapper vo = mViewModel.matchUser.getValue();
                // Only for user type 2 is is_real_person added; it is true when the wrapper has a
                // non-empty video.
                if (vo.getImUser().getUserType() == 2) {
                    jsonObject.put("is_real_person", !TextUtils.isEmpty(vo.getVideo()));
                }
                jsonObject.put("to_uid", String.valueOf(vo.getImUser().getUid()));
                jsonObject.put("load_time", vo.getConnectTime());
                jsonObject.put("room_id", vo.getRoomId());
                AnalyticsTracker2.getInstance().sendEvent("random_match_info", jsonObject);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    public void onLiveStart() {
        // Waits 2000 ms on the base handler before starting video permission requests for the
        // room. An OutOfMemoryError ends the session and is reported as an error.
        mHandler.postDelayed(() -> {
            try {
                MessageSender.getInstance().startMediaCallPermissionReq(mViewModel.matchUser.getValue().getRoomId(), IMMediaCallType.VIDEO);
            } catch (OutOfMemoryError error) {
                LogUtils.e(error);
                finishActivity();
                MobclickAgent.reportError(VideoChatApp.get(), error);
            }
        }, 2000);
    }

    @Override
    public void onMessageStatusChanged(String convId, ChatStatus messageStatus, boolean receive) {

    }

    @Override
    public void onMessagesReceived(List<IMMessage> messages) {
        // Only the first message of a batch is checked. If it is a QUESTION or TEXT to or from the
        // matched user, the whole batch is appended and the list scrolls to the last item.
        if (mBinding == null) {
            return;
        }
        if (messageListAdapter == null || randomMatchEntity == null) {
            return;
        }
        if (ValueUtils.notEmptyCollection(messages)
                && (messages.get(0).msgType == ChatType.QUESTION
                || messages.get(0).msgType == ChatType.TEXT)
                && (messages.get(0).fromId == randomMatchEntity.getImUser().getUid()
                || messages.get(0).convId == randomMatchEntity.getImUser().getUid())) {
            messageListAdapter.addData(messages);
            mBinding.recyclerView.scrollToPosition(messageListAdapter.getItemCount() - 1);
            if (messages.get(0).direction == ChatDirection.RECV && messages.get(0).msgType == ChatType.QUESTION
                    && (messages.get(0).extensionData instanceof MsgQuestionEntity)) {
                MsgQuestionEntity msgQuestionEntity = (MsgQuestionEntity) messages.get(0).extensionData;
                // A received question is flagged as answered, and the flag is stored through
                // updateExtension.
                msgQuestionEntity.isAnswered = true;
                ChatMessageStore.getInstance().updateExtension(messages.get(0));
            }
            if (messages.get(0).direction == ChatDirection.RECV) {
                if (messages.get(0).msgType == ChatType.QUESTION) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("to_uid", String.valueOf(entity.getMatchedUid()));
                        jsonObject.put("to_userType", String.valueOf(entity.getUserType()));
                        jsonObject.put("room_id", entity.getRoomId());
                        jsonObject.put("duration", String.valueOf(duration));
                        jsonObject.put("rule_id", LocalDataSourceImpl.getInstance().getMatchStrategyCache().getQaConfig().getRobotQuestionTriggerId());
                        // The cast is repeated here; the instanceof check above covers only the
                        // answered flag, so a different extension type ends up in the catch.
                        jsonObject.put("question_id", ((MsgQuestionEntity) messages.get(0).extensionData).questionId);
                        AnalyticsTracker2.getInstance().sendEvent("xd_robot_questions", jsonObject);
                    } catch (Exception e) {
                        LogUtils.e(AnalyticsTracker2.TAG, e);
                    }
                } else if (messages.get(0).msgType == ChatType.TEXT) {
                    // 回答機器人
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("to_uid", String.valueOf(entity.getMatchedUid()));
                        jsonObject.put("to_userType", String.valueOf(entity.getUserType()));
                        jsonObject.put("room_id", entity.getRoomId());
                        jsonObject.put("duration", String.valueOf(duration));
                        jsonObject.put("rule_id", LocalDataSourceImpl.getInstance().getMatchStrategyCache().getQaConfig().getRobotQuestionTriggerId());
                        jsonObject.put("question_id", userQuestionId);
                        AnalyticsTracker2.getInstance().sendEvent("xd_robot_reply", jsonObject);
                    } catch (Exception e) {
                        LogUtils.e(AnalyticsTracker2.TAG, e);
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the pause that precedes finishing releases the view model and records the last
        // random match time; ordinary pauses skip this.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            mViewModel.destroyInternal();
            if (livingType != LivingType.VIDEO_CALL) {
                mViewModel.updateLastRandomMatchTime();
            }
        }
        // Each call undoes the matching call in onResume. The disable scene is removed under the
        // same flag that added it, and that flag is set in initView, before the first resume.
        FloatMediaCallManager.getInstance().decrease();
        FloatMediaCallManager.getInstance().imDecrease();
        FloatMediaCallManager.getInstance().onVideoChatEnd();
        if (!enableMediaCallPassiveInRandom) {
            FloatMediaCallManager.getInstance().decreaseMediaCallDisableScene(MatchConnectFragment.class);
        }
    }

    @Override
    public void onPlayStart() {
        super.onPlayStart();
        // Once playback starts, frameOne is hidden.
        mBinding.frameOne.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (livingType == LivingType.ROBOTO) {
            // ROBOTO sessions restart the local camera preview on every resume.
            ZGBaseHelper.sharedInstance().startPreview(mBinding.textureView);
        }
        StatusBarHelper.with(this).statusBarView(mBinding.viewTwo)
                .statusBarDarkFont(false)
                .init();
        FloatMediaCallManager.getInstance().increase();
        FloatMediaCallManager.getInstance().imIncrease();
        FloatMediaCallManager.getInstance().onVideoChatStart();
        if (!enableMediaCallPassiveInRandom) {
            FloatMediaCallManager.getInstance().increaseMediaCallDisableScene(MatchConnectFragment.class);
        }
    }

    @Override
    public boolean isCloseWhenPlayEnd() {
        return false;
    }

    /**
     * ROBOTO sessions leave timing to the base class and onVideoProgress. Other types count down
     * from the configured maximum minus the live time: with a maximum of 180 and a live time of
     * 175 the display shows 5, and a live time of 200 clamps to 0 and triggers checkEnd.
     */
    @Override
    public void onTimeTicker() {
        if (livingType == LivingType.ROBOTO) {
            super.onTimeTicker();
        } else {
            // Keeps duration current for the analytics events.
            duration = (int) getLiveTime();

            int lastLiveDuration = Math.max((int) (mViewModel.getUserConfig().getQuickMatchMaxDuration() - getLiveTime()), 0);
            mBinding.textFive.setText(TimeFormatter.formatTime(lastLiveDuration));

            checkEnd(lastLiveDuration);
        }
    }

    @Override
    public void onTotalUnreadCountChanged(int count) {
        // Zero or negative hides the badge; 150 shows "99+", and 42 shows "42".
        if (count <= 0) {
            mBinding.layoutFour.setVisibility(View.GONE);
        } else {
            mBinding.layoutFour.setVisibility(View.VISIBLE);
            if (count > 99) {
                mBinding.textTwo.setText(String.format(Locale.US, "%d+", 99));
            } else {
                mBinding.textTwo.setText(String.format(Locale.US, "%d", count));
            }
        }
    }

    @Override
    public void onVideoProgress(long progress) {
        super.onVideoProgress(progress);

        // For robot videos the playback progress doubles as the session duration.
        duration = (int) progress;
        // 后台配置时长
        int maxDuration = mViewModel.getUserConfig().getQuickMatchMaxDuration();
        // The countdown uses the shorter of the configured limit and the video length. For
        // example, a limit of 60 and a video of 45 with progress 40 shows 5.
        maxDuration = videoPlayer != null ? Math.min(videoPlayer.getDuration(), maxDuration) : maxDuration;
        // 剩余时长
        int lastLiveDuration = Math.max((int) (maxDuration - progress), 0);
        mBinding.textFive.setText(TimeFormatter.formatTime(lastLiveDuration));

        checkEnd(lastLiveDuration);
    }

    private void checkEnd(int duration) {
        // Fires only on the first tick that reaches 0; setting isEnd afterwards keeps later ticks
        // from opening the end page again.
        if (duration == 0 && !isEnd) {
            // 返回匹配结束页面,并设置为结束状态
            Bundle bundle = new Bundle();
            Integer likeType = mViewModel.likeState.getValue();
            // The like state is shifted down by one for the end page, so 3 becomes 2 and a missing
            // state becomes -1.
            bundle.putSerializable("bundle_like_type", likeType != null ? likeType - 1 : -1);
            // 当前随机匹配对象
            bundle.putSerializable("bundle_data", randomMatchEntity);
            // 匹配时拿到的对象
            bundle.putSerializable("bundle_entity", entity);
            // 用户信息
            bundle.putSerializable("data", mViewModel.getUserInfoEntity());
            startContainerActivity(MatchEndFragment.class.getCanonicalName(), bundle);
            finishActivity();
            isEnd = true;
        }
    }

    public void setLike(int type) {
        // Picks imageOne's drawable by level, so each like state maps to its own image.
        mBinding.imageOne.setImageLevel(type);
    }

    /**
     * 设置用户信息
     *
     * @param imUserWrapper 匹配用户信息
     */
    public void setUserInfo(IMLiveUserWrapper imUserWrapper) {
        // Replaces the wrapper stored from the arguments and starts a user-info fetch for this
        // uid.
        this.randomMatchEntity = imUserWrapper;

        mViewModel.getUserInfo(imUserWrapper.getImUser().getUid());

        IMUser user = imUserWrapper.getImUser();

        // 设置头像
        ImageLoader.with(mBinding.avatarOne.getAvatarView())
                .load(user.getAvatar())
                .apply(new RequestOptions().transform(new CenterCrop())
                        .placeholder(R.drawable.bg_cover_default)
                        .error(R.drawable.bg_cover_default))
                .into(mBinding.avatarOne.getAvatarView());
        mBinding.textSix.setText(user.getNickname());
        mBinding.textFour.setText(CountryUtils.getCountryNameSafety(VideoChatApp.get(), user.getCountry()));
        mBinding.imageThree.setImageBitmap(CountryUtils.getCountryBitmapSafety(VideoChatApp.get(), user.getCountry()));
        mBinding.avatarOne.setAvatarFrameVisible(user.isVip());
        // The second avatar gets the same border and loads the same image as avatarOne.
        mBinding.avatarTwo.getAvatarView().setBorderWidth(ScreenUtils.dip2px(1));
        mBinding.avatarTwo.getAvatarView().setBorderColor(Color.WHITE);
        ImageLoader.with(mBinding.avatarTwo.getAvatarView())
                .load(user.getAvatar())
                .apply(new RequestOptions().transform(new CenterCrop())
                        .placeholder(R.drawable.bg_cover_default)
                        .error(R.drawable.bg_cover_default))
                .into(mBinding.avatarTwo.getAvatarView());
    }

    @Override
    public void startPlayVideo(ViewGroup videoViewContainer, String path) {
        super.startPlayVideo(videoViewContainer, path);
        // Shown after the base class starts playback.
        mBinding.frameThree.setVisibility(View.VISIBLE);
        mBinding.textureView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示聊天快捷选项窗口
     */
    private void showMessageWindow() {
        // Nothing happens until the view model has delivered a non-empty question list.
        if (userQuestions == null || userQuestions.getResult() == null || userQuestions.getResult().size() <= 0) {
            return;
        } else {
            MessagePopupWindow messagePopupWindow = new MessagePopupWindow(mActivity, userQuestions.getResult());
            messagePopupWindow.show(mBinding.imageSix);
            messagePopupWindow.setOnSelectListener(msg -> {
                // The button is disabled and dimmed as soon as a question is picked, so only one
                // question goes out per session.
                mBinding.imageSix.setEnabled(false);
                mBinding.imageSix.setAlpha(.5f);
                if (randomMatchEntity == null || randomMatchEntity.getImUser() == null) {
                    return;
                }
                mViewModel.sendQuestionMsg(randomMatchEntity.getImUser(), msg);
                // Resets the view model's qaState to 0 after the question is sent.
                mViewModel.qaState.setValue(0);
                mViewModel.reportRobotAnswer(randomMatchEntity.getImUser().getUid(), msg.getQuestionId());
                try {
                    JSONObject jsonObject = new JSONObject();
                    // Stored before the event is built so a later text reply can be reported
                    // against this question in onMessagesReceived.
                    userQuestionId = msg.getQuestionId();
                    jsonObject.put("to_uid", String.valueOf(entity.getMatchedUid()));
                    jsonObject.put("to_userType", String.valueOf(entity.getUserType()));
                    jsonObject.put("room_id", entity.getRoomId());
                    jsonObject.put("duration", String.valueOf(duration));
                    jsonObject.put("rule_id", LocalDataSourceImpl.getInstance().getMatchStrategyCache().getQaConfig().getRobotQuestionTriggerId());
                    jsonObject.put("question_id", userQuestionId);
                    AnalyticsTracker2.getInstance().sendEvent("xd_user_questions", jsonObject);
                } catch (Exception e) {
                    LogUtils.e(AnalyticsTracker2.TAG, e);
                }
            });
        }
    }
}
