/*
 * Runs the screen for one live video session with a matched user, which may be a stream, a
 * played-back video (ROBOTO) or a direct video call. initView reads the user from the arguments
 * and wires the input panel and buttons, and initViewObservable reacts to the ViewModel's
 * LiveData: call state, video URL, gifts, face detection and report or warning events. When a
 * frame should be hidden, the fragment listens to the remote TextureView and draws a downscaled,
 * blurred copy of each frame over it. Friend requests, gift sending and the local coin balance
 * update the ViewModel's report event, and onDestroyView sends that as one analytics payload. The
 * lifecycle callbacks are paired: onResume with onPause for the FloatMediaCallManager counters,
 * and onStart with onStop for the friend listeners.
 */
package com.renvoria.live.module.match.videocall;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.android.im.http.model.IMGiftBean;
import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.GiftScene;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.data.im.listener.FriendAgreeListener;
import com.renvoria.live.data.im.listener.FriendRequestListener;
import com.renvoria.live.data.source.http.request.ReportRequest;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.FragmentVideoLivingBinding;
import com.renvoria.live.module.gift.GiftQueueView;
import com.renvoria.live.module.im.widget.liveinput.LiveInputView;
import com.renvoria.live.module.im.widget.message.LiveDebugView;
import com.renvoria.live.module.live.LiveGiftDialog;
import com.renvoria.live.module.match.report.UserReportGuideDialog;
import com.renvoria.live.module.match.report.UserWarningDialog;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.member.MemberData;
import com.renvoria.live.module.message.TranslateLimitDialog;
import com.renvoria.live.module.report.UserReportInLiveDialog;
import com.module.common.analytics.constant.TGAConstant;
import com.umeng.analytics.MobclickAgent;
import com.zego.helper.ZGBaseHelper;

import java.io.File;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.MenuCallback;
import unnamed.TimeFormatter;
import unnamed.HeartDurations;
import unnamed.FloatMediaCallManager;
import unnamed.MessageSender;
import unnamed.ImageLoader;
import unnamed.BlurHelper;
import unnamed.EventBus;
import unnamed.ScreenshotTaker;
import unnamed.Clock;
import unnamed.StatusBarHelper;
import unnamed.BitmapPool;
import unnamed.AnalyticsEventReporter;
import unnamed.BitmapLoader;
import unnamed.ChatSessionManager;
import unnamed.ChatConstants;
import unnamed.MediaCallHandler;
import unnamed.MessageItemClickListener;
import unnamed.VideoLivingReportGuideListener;
import unnamed.ValueUtils;
import unnamed.AutoTransitionListener;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.ScreenUtils;
import unnamed.VideoPlayer;
import unnamed.CountryUtils;
import unnamed.RandomMatchEventPayload;
import unnamed.InputCallback;
import unnamed.ToastUtils;

public class VideoLivingFragment<VM extends VideoLivingViewModel> extends LiveWithRobotoFragment<FragmentVideoLivingBinding, VM>
        implements FriendRequestListener, FriendAgreeListener, TextureView.SurfaceTextureListener {

    public static final String TAG = VideoLivingFragment.class.getSimpleName();

    /**
     * Set to false for the rest of the fragment when tipText is tapped; it is one of the three
     * conditions needNoFaceProtect requires before the no-face bar may show.
     */
    public boolean needFaceProtect = true;
    /**
     * Starts at -1, becomes 1 while the no-face top bar is shown and 0 once it is hidden;
     * showNoFaceView and dismissNoFaceView act only when the value changes, so repeated face
     * results do not toggle the views again.
     */
    public int faceDetectStatus = -1;

    /**
     * Returned by handleOnBackPressed; it stays true until the mTimerBackVisible countdown
     * finishes, so back presses during the first seconds return true.
     */
    public boolean lockBack = true;
    /**
     * Comes from faceDiscoverState, where a result of 1 means true and any other non-negative
     * result means false; negative results leave it unchanged.
     */
    public boolean mHasFace = true;
    public IMViewModel imViewModel;
    /**
     * Set by the message list's request-gift callback; onDestroyView uses it to choose the
     * claim_gift_msg value.
     */
    public boolean mReceiveRequestGift = false;
    /**
     * Becomes "1-1" after a gift is sent and "1-2" when sending stops on low balance or a missing
     * user; reported as claim_gift_msg only when mReceiveRequestGift is set, with "2" if still
     * empty.
     */
    public String mSendRequestGift;
    /**
     * Mirrors the userAsset LiveData through assetObserver and is lowered locally after each gift,
     * so further gifts are checked before the refreshed value arrives.
     */
    public int balance;
    public IMMediaCallPermissionInfo imMediaCallPermissionInfo;
    public GiftQueueView mGiftQueueView;
    public BlurHelper bitmapBlurHelper;
    /**
     * Set when the call state turns 2; getLiveTime falls back to it while no server start time is
     * known.
     */
    public long clientDefaultStartLivingTime;
    /**
     * Keeps its default false for VIDEO_CALL, because initView reads it from the ViewModel only
     * for other living types; while false, entering sends "token_enter_live" and onResume and
     * onPause mark this class as a media-call-disabled scene.
     */
    public boolean enableMediaCallPassiveInRandom;

    public LiveData<Integer> userAsset;

    /**
     * Posted 2 seconds after each gift send and removed first, so a quick run of sends leads to a
     * single user info refresh after the last one.
     */
    public final Runnable pendingRefreshAsset = () -> EventBus.getDefault().sendNoMsg("token_get_user_info");

    // Shows the back button after a short countdown
    public Runnable mTimerBackVisible = new Runnable() {
        // Counts the ticks already shown; the runnable is posted immediately from initView and
        // then re-posts itself every second.
        private int mIndex = 0;

        @Override
        public void run() {
            // Trace: ticks with mIndex 0 to 5 show "5s" down to "0s", and the seventh run, about
            // six seconds after the first, finds mIndex 6 and shows beautyButton, hides the notice
            // and clears lockBack without posting again.
            if (mIndex > 5) {
                mBinding.beautyButton.setVisibility(View.VISIBLE);
                mBinding.noticeText.setVisibility(View.GONE);
                lockBack = false;
            } else {
                mBinding.noticeText.setText(String.format(Locale.US, "%ds", 5 - mIndex));
                mIndex++;
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public VideoLivingFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_video_living;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public Class<VM> onBindViewModel() {
        return (Class<VM>) VideoLivingViewModel.class;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Window flags, arguments and listeners are set here; the keep-screen-on flag added next
        // is cleared again in onDestroyView.
        super.initView();

        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
        bitmapBlurHelper = new BlurHelper(getContext());

        Bundle bundle = getArguments();
        if (bundle != null) {

            IMLiveUserWrapper data = (IMLiveUserWrapper) bundle.getSerializable("bundle_data");
            if (data != null) {
                // A ROBOTO session without a video URL falls back to RANDOM, and everything below,
                // including the later livingType checks, sees the RANDOM value.
                if (livingType == LivingType.ROBOTO && TextUtils.isEmpty(data.getVideo())) {
                    livingType = LivingType.RANDOM;
                }
                // Records the matched user's uid globally; onDestroyView resets it to 0.
                ChatConstants.chatHelper.setRandomLiveUid(data.getImUser().getUid());
                mViewModel.setMatchUserLive(data, mBinding.remoteVideoView, mBinding.localVideoView);
                setUserInfo(data);
                // VIDEO_CALL skips this read, so enableMediaCallPassiveInRandom keeps its false
                // default for that type.
                if (livingType != LivingType.VIDEO_CALL) {
                    enableMediaCallPassiveInRandom = mViewModel.isEnableMediaCallPassive();
                }
                if (!enableMediaCallPassiveInRandom) {
                    EventBus.getDefault().sendNoMsg("token_enter_live");
                }
                mViewModel.setSource(data.getSource());
            }
        }

        // A tap on the overlay first closes a non-common input panel; only if none was open does
        // it toggle the chat container, and the root transition animates that visibility change.
        mBinding.overlayView.setOnClickListener(v -> {
            if (resetInputView()) {
                return;
            }
            if (mBinding.chatContainer.getVisibility() == View.VISIBLE) {
                mBinding.chatContainer.setVisibility(View.GONE);
            } else {
                mBinding.chatContainer.setVisibility(View.VISIBLE);
            }

            TransitionManager.beginDelayedTransition((ViewGroup) mBinding.getRoot());
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("source", livingType == LivingType.VIDEO_CALL ?
                        "2" : livingType == LivingType.RANDOM ? "1" : "0");
            } catch (Exception e) {
                LogUtils.e(AnalyticsTracker2.TAG, e);
            }
        });

        // Action 34 deletes one character as a backspace would; any other action inserts the
        // chosen emoji at the cursor.
        mBinding.inputView.setEmojiPanel(getChildFragmentManager(), (tabIndex, emojicon, action) -> {
            if (action == 34) {
                deleteEmojiText();
            } else {
                addEmojiText(emojicon.getEmoji());
            }
        });

        mBinding.inputView.setInputCallback(new InputCallback() {
            @Override
            public void onClickEmoji() {
                mBinding.inputView.showEmojiPanel();
            }

            @Override
            public void onFocusChanged(boolean hasFocus) {
            }

            @Override
            public void onInputting(String text) {

            }

            @Override
            public void onSendText(String text) {
                // Text is sent only when the live user is known and the text is not empty;
                // otherwise the send does nothing.
                IMLiveUserWrapper wrapper = mViewModel.liveUser.getValue();
                if (wrapper == null) {
                    return;
                }
                if (ValueUtils.notEmptyString(text)) {
                    MessageSender.getInstance().sendLiveTextMsg(wrapper.getImUser().getUid(), wrapper.getImUser(),
                            1, text);
                }
            }
        });

        mBinding.inputView.setMenuCallback(new MenuCallback() {

            // Tracks the camera side for the non-ROBOTO path, starting from the front camera,
            // because that path sets the side explicitly instead of toggling it.
            private boolean useFrontCamera = true;

            @Override
            public void onClickMenuEmoji() {
                mBinding.inputView.showEmojiPanel();
            }

            @Override
            public void onClickMenuGif() {
                mBinding.inputView.showGifPanel();
            }

            @Override
            public void onClickSwitchCamera() {
                // Only VIP users can switch cameras; ROBOTO toggles the camera through the helper,
                // other types flip useFrontCamera and apply it, and non-VIP users are sent to the
                // membership page.
                if (mViewModel.isVipUser()) {
                    if (livingType == LivingType.ROBOTO) {
                        ZGBaseHelper.sharedInstance().switchFrontCam();
                    } else {
                        useFrontCamera = !useFrontCamera;
                        ZGBaseHelper.sharedInstance().setFrontCam(useFrontCamera);
                    }
                } else {
                    MemberActivity.start(getActivity(), true, MemberData.GENDER.ordinal(), TGAConstant.PayVipFrom.LIVING_SWITCH_CAMERA);
                }
            }
        });

        // A chosen GIF goes to the live user as an image message with its URL, size and byte size;
        // nothing is sent while the live user is unknown.
        mBinding.inputView.setSendGifCallback(gif -> {
            IMLiveUserWrapper wrapper = mViewModel.liveUser.getValue();
            if (wrapper == null) {
                return;
            }
            MessageSender.getInstance().sendLiveImageMsg(wrapper.getImUser().getUid(), wrapper.getImUser(),
                    1, gif.getUrl(),
                    gif.getWidth(), gif.getHeight(), gif.getSize());
        });

        // closeButton opens the gift dialog with scene 11; sendGift uses scene 31 when the balance
        // is too low.
        mBinding.closeButton.setOnClickListener(v -> showLiveGiftDialog(11));

        // beautyButton ends the page with close reason 1; it only becomes visible once the
        // countdown has finished.
        mBinding.beautyButton.setOnClickListener(v -> {
            pageCloseReason = 1;
            finishActivity();
        });

        // backButton starts the screenshot-and-report flow in reportUser.
        mBinding.backButton.setOnClickListener(v -> reportUser());

        // Starts the back-lock countdown at once; mTimerBackVisible re-posts itself each second.
        mHandler.post(mTimerBackVisible);

        // Tapping tipText turns off face protection for the rest of the session and hides the
        // no-face bar.
        mBinding.tipText.setOnClickListener(this::removeNoFaceView);

        // The activated state means no friend request has been sent yet; addFriendRequest clears
        // it, after which taps only show a toast.
        mBinding.shareButton.setActivated(true);
        mBinding.shareButton.setOnClickListener(v -> {
            if (mBinding.shareButton.isActivated()) {
                addFriendRequest();
                mViewModel.getLiveReportEvent().setFriendRequestSend(1);
                mBinding.videoList.removeAddFriendGuide();
            } else {

                ToastUtils.showShort(VideoChatApp.get(), R.string.alert_non_reachable_chat);
            }
        });

        ((ConstraintLayout.LayoutParams) mBinding.localVideoView.getLayoutParams())
                .topMargin += StatusBarHelper.getStatusBarHeight(this);

        mBinding.avatarView.getAvatarView().setBorderWidth(ScreenUtils.dip2px(1));
        mBinding.avatarView.getAvatarView().setBorderColor(Color.WHITE);

        // Test users get a button that lays a full-size debug view over the root with the live
        // user and living type.
        if (mViewModel.isTestUser()) {
            mBinding.muteButton.setVisibility(View.VISIBLE);
            mBinding.muteButton.setOnClickListener(v -> {
                try {
                    if (getActivity() == null) {
                        return;
                    }

                    IMLiveUserWrapper wrapper = mViewModel.liveUser.getValue();
                    if (wrapper == null) {
                        return;
                    }
                    LiveDebugView liveDebugView = new LiveDebugView(getActivity());
                    liveDebugView.setInfo(wrapper, livingType);
                    ((ViewGroup) mBinding.getRoot()).addView(liveDebugView
                            , new ViewGroup.LayoutParams(-1, -1));
                } catch (Exception e) {
                    LogUtils.e(e);
                }

            });
        }

        // Observed with the fragment as owner, which updates balance; onDestroyView removes the
        // observer.
        userAsset = LocalDataSourceImpl.getInstance().getLiveUserAsset();
        userAsset.observe(this, assetObserver);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The media-call event ends this page with close reason 7.
        EventBus.getDefault().register(this,
                "token_finish_random_by_media_call", this::finishByMediaCall);
    }

    public void finishByMediaCall() {
        pageCloseReason = 7;
        finishActivity();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // States 3, 4 and 5 close the activity with reasons 2, 9 and 10; state 2 marks the start
        // of the session.
        mViewModel.callState.observe(this, streamCallback -> {
            if (streamCallback == 3) {
                pageCloseReason = 2;
                mActivity.finish();
            } else if (streamCallback == 4) {
                pageCloseReason = 9;
                mActivity.finish();
            } else if (streamCallback == 5) {
                pageCloseReason = 10;
                mActivity.finish();
            } else if (streamCallback == 2) {
                // In RANDOM the permission handler is registered before the start time is
                // recorded, and the client start time is set before the ticker starts, so the
                // first tick already has a non-zero fallback time.
                if (livingType == LivingType.RANDOM) {
                    ChatSessionManager.getInstance().addMediaCallHandler(mRandomPermission);
                }
                clientDefaultStartLivingTime = Clock.get().getRealTime();
                startTimeTicker();
                onLiveStart();
            }
        });

        // Each new video URL starts playback in the overlay container, which also schedules the
        // automatic finish in startPlayVideo.
        mViewModel.videoUrl.observe(this, s -> startPlayVideo(mBinding.overlayContainer, s));

        mViewModel.liveUser.observe(this, this::updateUserInfo);

        mViewModel.giftMessage.observe(this, this::playGift);

        // A watcher state of 1 only starts the blur; it is stopped again when a face result of 1
        // arrives.
        mViewModel.watcherState.observe(this, status -> {
            if (status == 1) {
                startBlur();
            }
        });

        // Negative results are ignored; 1 hides the no-face bar and stops blurring, and any other
        // non-negative value shows the bar (if protection still applies) and starts blurring.
        mViewModel.faceDiscoverState.observe(this, result -> {
            if (result >= 0) {
                mHasFace = result == 1;
                if (mHasFace) {
                    dismissNoFaceView();
                    stopBlur();
                } else {

                    showNoFaceView();
                    startBlur();
                }
            }
        });

        mViewModel.reportGuideEvent.observe(this, title -> {
            final UserReportGuideDialog tipDialog = new UserReportGuideDialog(pageNode);
            tipDialog.setAnimStyle(R.style.BottomDialogFadeAnimation);
            // The dialog is 82% of the screen width, for example 885 px on a 1080 px screen after
            // the int cast drops 885.6's fraction.
            tipDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
            tipDialog.setIsCancelable(false);
            tipDialog.setIsCanceledOnTouchOutside(false);
            tipDialog.setTransparent(true);
            tipDialog.setContent(title.content);
            tipDialog.setReportListener(new VideoLivingReportGuideListener(this));
            tipDialog.showDialog(getActivity(), getFragmentManager());
            // The event sits in a try block, so a missing live user only logs the exception
            // instead of breaking the dialog display.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("to_uid", String.valueOf(mViewModel.liveUser.getValue().getImUser().getUid()));
                AnalyticsTracker2.getInstance().sendEvent("video_calling_report_guide_show", jsonObject);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        });

        // Same dialog setup as the report guide, but without a report listener.
        mViewModel.violationWarningEvent.observe(this, title -> {
            final UserWarningDialog tipDialog = new UserWarningDialog(pageNode);
            tipDialog.setAnimStyle(R.style.BottomDialogFadeAnimation);
            tipDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
            tipDialog.setIsCancelable(false);
            tipDialog.setIsCanceledOnTouchOutside(false);
            tipDialog.setTransparent(true);
            tipDialog.setContent(title.content);
            tipDialog.showDialog(getActivity(), getFragmentManager());
        });
    }

    /**
     * Incoming gift messages are queued on the gift view, which is created on first use.
     */
    private void playGift(IMMessage message) {
        getIMVideoLiveGiftView().addData(message);
    }

    /**
     * The queue view is created and attached to giftContainer only once, on the first gift, and
     * then reused.
     */
    private GiftQueueView getIMVideoLiveGiftView() {
        if (mGiftQueueView == null) {
            mGiftQueueView = GiftQueueView.createAndAddTo(mBinding.giftContainer, true);
        }
        return mGiftQueueView;
    }

    /**
     * Sends a request of type 0, switches the icon and deactivates the share button so it cannot
     * send again, and records relation_create 0 for the report.
     */
    private void addFriendRequest() {
        mViewModel.postFriendRequest(0);
        mBinding.shareButton.setImageResource(R.drawable.fragtivity);
        mBinding.shareButton.setActivated(false);
        mViewModel.setLiveRelationCreate(0);
    }

    /**
     * Returns true if a non-common input panel was open and has been switched back, letting
     * callers treat the tap or back press as consumed.
     */
    private boolean resetInputView() {
        if (mBinding.inputView.currentInputType() != LiveInputView.IMInputType.COMMON) {
            mBinding.inputView.setInputType(LiveInputView.IMInputType.COMMON);
            return true;
        }
        return false;
    }

    /**
     * The report button stays disabled until the report dialog is dismissed or the screenshot
     * fails, so taps while the screenshot is taken cannot open a second dialog.
     */
    private void reportUser() {
        mBinding.backButton.setEnabled(false);
        ScreenshotTaker screenshotTaker = new ScreenshotTaker(mActivity);
        // The composed bitmap is taken at the time of the tap, before the screenshot taker writes
        // it to a file and calls back.
        screenshotTaker.takeScreenshot(getScreenshot(), new BitmapLoader() {
            @Override
            public void onSuccess(@NonNull File screenshot) {
                try {
                    IMLiveUserWrapper wrapper = mViewModel.liveUser.getValue();
                    UserReportInLiveDialog fragment = UserReportInLiveDialog
                            .create(mViewModel.liveUser.getValue().getImUser(),
                                    screenshot, 1, pageNode);
                    // Dismissing the dialog is what enables backButton again after a successful
                    // screenshot.
                    fragment.setOnDisMissListener(dialog -> mBinding.backButton.setEnabled(true));
                    fragment.setDialogActionListener(new BaseBottomDialogFragment.DialogActionListener() {
                        @Override
                        public void confirm() {
                            // Confirming the report closes the activity with close reason 4.
                            pageCloseReason = 4;
                            mActivity.finish();
                        }

                        public void cancel() {

                        }
                    });
                    // The duration is in whole seconds since page start, for example 95,400 ms
                    // giving 95.
                    fragment.setReportRequest(new ReportRequest(
                            wrapper.getImUser().getUid(),
                            0,
                            wrapper.getRoomId(),
                            (int) ((Clock.get().getRealTime() - pageStartTime) / 1000),
                            0
                    ));
                    fragment.show(getFragmentManager());
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onFailure() {
                mBinding.backButton.setEnabled(true);
            }
        }, true, true);
        // The click event is sent right away, independent of whether the screenshot succeeds.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("to_uid", String.valueOf(mViewModel.liveUser.getValue().getImUser().getUid()));
            AnalyticsTracker2.getInstance().sendEvent("video_calling_report_click", jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Builds a bitmap the size of chatContainer with three layers: the remote video or ROBOTO
     * frame at the origin, then the local preview at its own position for non-ROBOTO sessions,
     * then the chat overlay on top.
     */
    private Bitmap getScreenshot() {
        View view = mBinding.chatContainer;
        // Enabling the drawing cache gives the chat container's current pixels as a bitmap; the
        // cache is turned off again once the copy is drawn.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        Bitmap topBitmap = view.getDrawingCache();

        Bitmap bottomBitmap;
        // ROBOTO takes the current frame from the video player; other types read the remote
        // TextureView. Either may be null, in which case the bottom layer stays transparent.
        if (livingType == LivingType.ROBOTO) {
            bottomBitmap = videoPlayer.getFrameBitmap();
        } else {
            bottomBitmap = mBinding.remoteVideoView.getBitmap();
        }

        Paint paint = new Paint();
        // The result takes the chat container's size, so the video layers are cut off at that size
        // and not scaled.
        Bitmap resultBitmap = Bitmap.createBitmap(topBitmap.getWidth(), topBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        resultBitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(resultBitmap);
        if (bottomBitmap != null) {
            canvas.drawBitmap(bottomBitmap, 0, 0, paint);
        }

        // The local preview is drawn at its left and top offsets inside the parent so it sits
        // where it appears on screen.
        Bitmap smallBitmap = mBinding.localVideoView.getBitmap();
        if (livingType != LivingType.ROBOTO && smallBitmap != null) {
            canvas.drawBitmap(smallBitmap, mBinding.localVideoView.getLeft(), mBinding.localVideoView.getTop(), paint);
        }
        // The chat layer is drawn last, so messages appear above both video layers.
        canvas.drawBitmap(topBitmap, 0, 0, paint);
        canvas.save();
        canvas.restore();
        mBinding.chatContainer.setDrawingCacheEnabled(false);
        return resultBitmap;
    }

    /**
     * Nothing opens while the live user is unknown; while the dialog is visible, the video
     * container is hidden.
     */
    private void showLiveGiftDialog(int scene) {
        IMLiveUserWrapper wrapper = mViewModel.liveUser.getValue();
        if (wrapper != null) {
            LiveGiftDialog dialog = LiveGiftDialog.create(wrapper.getImUser(), pageNode, scene);
            dialog.setOnShowListener(d -> onDialogShow());
            dialog.setOnDisMissListener(d -> onDialogDismiss());
            dialog.show(getChildFragmentManager());
        }
    }

    private void sendGift(IMGiftBean giftBean) {
        // Gifts with a value of 0 are dropped without a toast or analytics event.
        if (giftBean.getValue() == 0) {
            return;
        }
        // Trace: a balance of 50 and a gift value of 80 fail this check, so a toast shows, the
        // gift dialog opens with scene 31, a type-2 claim event is reported, and mSendRequestGift
        // becomes "1-2".
        if (balance >= giftBean.getValue()) {
            doSendGift(giftBean);
        } else {
            ToastUtils.showShort(VideoChatApp.get(), R.string.not_enough_money);
            showLiveGiftDialog(31);
            IMLiveUserWrapper wrapper = mViewModel.liveUser.getValue();
            if (wrapper != null && wrapper.getImUser() != null) {
                AnalyticsEventReporter.imClaimGiftClick(wrapper.getImUser().getUid(),
                        giftBean.getId(), balance,
                        2);
            }

            mSendRequestGift = "1-2";
        }
    }

    /**
     * Sends a normal-type copy of the gift, lowers the local balance, schedules an asset refresh
     * and reports the result; both early exits mark the request as not sent with "1-2".
     */
    private void doSendGift(IMGiftBean giftBean) {
        IMLiveUserWrapper wrapper = mViewModel.liveUser.getValue();
        // With no current sender user, only a type-0 claim event is reported, with uid 0 if the
        // live user is missing too.
        if (MessageSender.getInstance().isNullUser()) {
            AnalyticsEventReporter.imClaimGiftClick(
                    wrapper == null || wrapper.getImUser() == null ? 0 : wrapper.getImUser().getUid(),
                    giftBean.getId(),
                    balance,
                    0
            );
            mSendRequestGift = "1-2";
            return;
        }

        if (wrapper == null || wrapper.getImUser() == null) {
            mSendRequestGift = "1-2";
            return;
        }

        // The bean is rebuilt with its type forced to NORMAL, so request-gift beans go out as
        // ordinary gifts.
        IMGiftBean bean = new IMGiftBean(giftBean.getAnimation(),
                giftBean.getId(),
                giftBean.getImage(),
                giftBean.getName(),
                MsgGiftEntity.GiftType.NORMAL.value(),
                giftBean.getValue(), giftBean.getKind(), giftBean.isVoice());

        MessageSender.getInstance().sendLiveGift(wrapper.getImUser().getUid(), wrapper.getImUser(), bean, GiftScene.NORMAL);

        // The balance drops right away, for example 200 to 120 for an 80-coin gift, so the next
        // check uses the reduced value until assetObserver delivers the stored one.
        balance -=giftBean.getValue();
        mHandler.removeCallbacks(pendingRefreshAsset);
        mHandler.postDelayed(pendingRefreshAsset, 2000);

        AnalyticsEventReporter.imClaimGiftClick(
                wrapper.getImUser().getUid(),
                giftBean.getId(),
                balance,
                1
        );
        // Marks the requested gift as sent for the claim_gift_msg field.
        mSendRequestGift = "1-1";
    }

    /**
     * Blurring is driven by frame updates: attaching this listener makes onSurfaceTextureUpdated
     * run for every new frame of the active video view.
     */
    private void startBlur() {
        if (livingType == LivingType.ROBOTO) {
            videoPlayer.getTextureView().addSurfaceTextureListener(this);
        } else {
            mBinding.remoteVideoView.addSurfaceTextureListener(this);
        }
    }

    /**
     * Detaching the listener stops blur frames; onDestroyView also calls it.
     */
    private void stopBlur() {
        if (livingType == LivingType.ROBOTO) {
            videoPlayer.getTextureView().removeSurfaceTextureListener(this);
        } else {
            mBinding.remoteVideoView.removeSurfaceTextureListener(this);
        }
    }

    /**
     * The bar shows only while needNoFaceProtect holds, and only on a change to status 1.
     */
    private void showNoFaceView() {
        if (!needNoFaceProtect()) {
            return;
        }
        if (faceDetectStatus != 1) {
            faceDetectStatus = 1;
            mBinding.topBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the blurred image from flipButton and hides the bar, only when the status is not
     * already 0.
     */
    private void dismissNoFaceView() {
        if (faceDetectStatus != 0) {
            faceDetectStatus = 0;
            mBinding.flipButton.setImageBitmap(null);
            mBinding.topBar.setVisibility(View.GONE);
        }
    }

    /**
     * All three must hold: no face detected, protection not turned off by the user, and the
     * ViewModel reporting the blur effect as enabled.
     */
    private boolean needNoFaceProtect() {
        return !mHasFace && needFaceProtect && mViewModel.isBlurEffect();
    }

    /**
     * The view argument comes from the click listener and is not used.
     */
    private void removeNoFaceView(View v) {
        needFaceProtect = false;
        dismissNoFaceView();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    /**
     * Reads each new frame from the active view into a pooled bitmap, blurs it and shows the
     * result on flipButton.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        TextureView textureView;
        if (livingType == LivingType.ROBOTO) {
            textureView = videoPlayer.getTextureView();
        } else {
            textureView = mBinding.remoteVideoView;
        }

        // The frame is read at one sixteenth of the view size, for example a 720x1280 view giving
        // a 45x80 bitmap, which keeps the per-frame blur cheap.
        Bitmap originalBitmap = textureView.getBitmap(
                BitmapPool.getBitmap(
                        textureView.getWidth() / 16,
                        textureView.getHeight() / 16,
                        Bitmap.Config.ARGB_8888));

        if (originalBitmap != null) {
            Bitmap blurBitmap = bitmapBlurHelper.blur(originalBitmap, 0.5f);
            mBinding.flipButton.setImageBitmap(blurBitmap);
            // If the blur helper returns the same bitmap it was given, that bitmap is now shown,
            // so it must not go back into the pool.
            if (blurBitmap == originalBitmap) {
                return;
            }
        }
        // The frame goes back to the pool after blurring, unless the view shows it unblurred.
        BitmapPool.putBitmap(originalBitmap);
    }

    /**
     * While no friend request has been sent, the prompt layout hides for friends (status 1) and
     * shows otherwise; friends also lose the add-friend guide in the message list.
     */
    private void updateUserInfo(IMLiveUserWrapper data) {
        if (mBinding.shareButton.isActivated()) {
            mBinding.rootLayout.setVisibility(data.getFriendStatus() == 1 ? View.GONE : View.VISIBLE);
        }
        if (data.getFriendStatus() == 1) {
            mBinding.videoList.removeAddFriendGuide();
        }
    }

    /**
     * Fills the header views from the IM user and wires the message list callbacks; initView calls
     * it once with the user from the arguments.
     */
    public void setUserInfo(IMLiveUserWrapper data) {
        IMUser imUser = data.getImUser();
        ImageLoader.with(mBinding.avatarView.getAvatarView()).load(imUser.getAvatar())
                .apply(new RequestOptions().transform(new CenterCrop()).placeholder(R.drawable.whip_header).error(R.drawable.whip_header))
                .into(mBinding.avatarView.getAvatarView());

        // The nickname goes into timeText and the country name into countdownText.
        mBinding.timeText.setText(imUser.getNickname());

        mBinding.countdownText.setText(CountryUtils.getCountryNameSafety(VideoChatApp.get(),
                imUser.getCountry()));

        mBinding.videoList.setIMUser(imUser);
        mBinding.videoList.setItemClickCallback(new MessageItemClickListener() {

            // Per-listener flag so the automatic translate-limit prompt shows only once for this
            // user; manual clicks are not limited.
            private boolean translateLimitShown;

            @Override
            public void onItemClickCallback(View v, String type, IMMessage entity, int position) {
                switch (type) {
                    case "ACTION_CLICK_ADD_FRIEND_GUIDE":
                        addFriendRequest();
                        mViewModel.getLiveReportEvent().setFriendRequestSend(2);
                        break;
                    // After the first automatic trigger this case falls through into
                    // ACTION_CLICK_TRANSLATE_LIMIT, so both show the same toast and dialog.
                    case "ACTION_CLICK_TRANSLATE_LIMIT_AUTO":
                        if (translateLimitShown) {
                            return;
                        }
                        translateLimitShown = true;
                    case "ACTION_CLICK_TRANSLATE_LIMIT":
                        ToastUtils.showShort(VideoChatApp.get(), R.string.translate_limited);
                        final TranslateLimitDialog limitDialog = new TranslateLimitDialog(pageNode);
                        limitDialog.setAnimStyle(R.style.BottomDialogFadeAnimation);
                        limitDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
                        limitDialog.setIsCancelable(false);
                        limitDialog.setIsCanceledOnTouchOutside(false);
                        limitDialog.setTransparent(true);
                        limitDialog.setDialogConfirmListener(dialog -> MemberActivity.start(
                                getActivity(),
                                true,
                                MemberData.TRANSLATE.ordinal(),
                                TGAConstant.PayVipFrom.LIVING_TRANSLATE_LIMIT));
                        limitDialog.showDialog(getActivity(), getFragmentManager());
                        break;
                    // Only messages whose extension data is a gift request are turned into a gift
                    // bean and sent.
                    case "ACTION_CLICK_GIFT_REQUEST_SEND":
                        if (entity.extensionData instanceof MsgGiftRequestEntity) {
                            IMGiftBean giftBean = IMGiftBean.fromMsgGiftRequest((MsgGiftRequestEntity) entity.extensionData);
                            sendGift(giftBean);
                        }
                        break;
                }
            }
        });

        // Receiving a gift request only sets the flag; whether it was answered is tracked by
        // mSendRequestGift.
        mBinding.videoList.setRequestGiftCallback(() -> mReceiveRequestGift = true);

        mBinding.avatarView.setAvatarFrameVisible(imUser.isVip());
    }

    private void deleteEmojiText() {
        // Sends an ACTION_DOWN of KEYCODE_DEL (key code 67) to the input, so the field deletes one
        // character as the backspace key would.
        KeyEvent event = new KeyEvent(0, 0, 0, 67, 0, 0, 0,
                0, 6);
        mBinding.inputView.getInput().dispatchKeyEvent(event);
    }

    private void addEmojiText(String s) {
        int start = mBinding.inputView.getInput().getSelectionStart();
        int end = mBinding.inputView.getInput().getSelectionEnd();

        // A negative start means there is no cursor, so the emoji is appended at the end.
        if (start < 0) {
            mBinding.inputView.getInput().append(s);
        } else {
            // The min and max handle a selection made backwards, for example a selection from 5 to
            // 2 replaces characters 2 to 5 with the emoji.
            mBinding.inputView.getInput().getText().replace(Math.min(start, end),
                    Math.max(start, end), s, 0, s.length());
        }
    }

    /**
     * Overwrites the local balance with each stored value, which also replaces the estimate made
     * in doSendGift.
     */
    public Observer<Integer> assetObserver = integer -> balance = integer;

    @Override
    public void onTimeTicker() {
        // ROBOTO uses the base class ticker; other types show the elapsed live time from
        // getLiveTime in coinText.
        if (livingType == LivingType.ROBOTO) {
            super.onTimeTicker();
        } else {
            mBinding.coinText.setText(TimeFormatter.formatTime(getLiveTime()));
        }
    }

    /**
     * Once playback is ready, the progress indicator hides and the friend guide check runs with
     * the current live time.
     */
    @Override
    public void onPrepared(VideoPlayer videoPlayer) {
        super.onPrepared(videoPlayer);
        mBinding.firstProgress.setVisibility(View.INVISIBLE);
        mViewModel.checkFriendGuide(getLiveTime());
    }

    public void onLiveStart() {
        // The permission request starts 2 seconds after the session begins; an OutOfMemoryError
        // there closes the page and is reported to Umeng.
        mHandler.postDelayed(() -> {
            try {
                MessageSender.getInstance().startMediaCallPermissionReq(mViewModel.liveUser.getValue().getRoomId(),
                        IMMediaCallType.VIDEO);
            } catch (OutOfMemoryError tr) {
                LogUtils.e(tr);
                finishActivity();
                MobclickAgent.reportError(VideoChatApp.get(), tr);
            }
        }, 2000);
    }

    /**
     * For played video, coinText shows the playback position instead of the elapsed live time.
     */
    @Override
    public void onVideoProgress(long currentPosition) {
        super.onVideoProgress(currentPosition);
        mBinding.coinText.setText(TimeFormatter.formatTime(currentPosition));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only ROBOTO starts the local camera preview here.
        if (livingType == LivingType.ROBOTO) {
            ZGBaseHelper.sharedInstance().startPreview(mBinding.localVideoView);
        }
        StatusBarHelper.with(this)
                .statusBarView(mBinding.dimView)
                .statusBarDarkFont(false)
                .init();

        // These counters are raised on every resume and lowered again in onPause, so they stay
        // balanced across background and foreground trips.
        FloatMediaCallManager.getInstance().increase();
        FloatMediaCallManager.getInstance().imIncrease();
        FloatMediaCallManager.getInstance().onVideoChatStart();
        if (!enableMediaCallPassiveInRandom) {
            FloatMediaCallManager.getInstance().increaseMediaCallDisableScene(this.getClass());
        }
    }

    /**
     * Undoes what initView and the call start set up, sends the session's random_match_info event
     * for RANDOM and ROBOTO, and removes the asset observer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatConstants.chatHelper.setRandomLiveUid(0);

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The handler and permission request exist only for RANDOM sessions, matching the
        // registration in the call state observer.
        if (livingType == LivingType.RANDOM) {
            ChatSessionManager.getInstance().removeMediaCallHandler(mRandomPermission);
            MessageSender.getInstance().stopMediaCallPermissionReq();
        }
        stopBlur();
        if (bitmapBlurHelper != null) {
            bitmapBlurHelper.release();
        }
        // Any session other than a video call marks that a random match has happened.
        if (livingType != LivingType.VIDEO_CALL) {
            mViewModel.setHasRandomMatch(true);
        }
        if (livingType==LivingType.RANDOM|| livingType == LivingType.ROBOTO) {
            try {
                // The duration is taken once and reused for the two failure-duration fields, so
                // all three use the same time.
                long timeStamp = getLiveTime();
                JSONObject jsonObject = new RandomMatchEventPayload(
                        String.valueOf(mViewModel.getLiveReportEvent().getGender()),
                        mViewModel.getGold(),
                        LocalDataSourceImpl.getInstance().getRandomMatchIndex()
                );
                jsonObject.put("to_userType", String.valueOf(mViewModel.liveUser.getValue().getImUser().getUserType()));
                jsonObject.put("duration", timeStamp);
                jsonObject.put("relation_create",
                        String.valueOf(mViewModel.getLiveReportEvent().getRelation_create()));
                jsonObject.put("relation_status",
                        String.valueOf(mViewModel.liveUser.getValue().getFriendStatus()));
                jsonObject.put("diamond_cost",
                        mViewModel.getLiveReportEvent().getGoldCost(mViewModel.getGold()));
                jsonObject.put("reason_char", String.valueOf(pageCloseReason));
                jsonObject.put("push_crash_time",
                        mViewModel.getLiveReportEvent().getPublishFailureDuration(timeStamp));
                jsonObject.put("play_crash_time",
                        mViewModel.getLiveReportEvent().getPlayFailureDuration(timeStamp));
                jsonObject.put("to_con_version",
                        mViewModel.liveUser.getValue().getProtoVersion());
                jsonObject.put("con_version", "V2");
                jsonObject.put("relation_request",
                        String.valueOf(mViewModel.getLiveReportEvent().getFriendRequestSend()));
                jsonObject.put("relation_receive",
                        String.valueOf(mViewModel.getLiveReportEvent().getReceiveFriendRequest()));
                jsonObject.put("add_friend_show",
                        String.valueOf(mViewModel.getLiveReportEvent().isAddFriendGuideShowed() ? 1 : 0));
                jsonObject.put("warning_show",
                        String.valueOf(mViewModel.getLiveReportEvent().getWarning()));

                IMLiveUserWrapper synFriendRequest = mViewModel.liveUser.getValue();
                // is_real_person is sent only for user type 2, and is true when the wrapper has a
                // video URL.
                if (synFriendRequest.getImUser().getUserType() == 2) {
                    jsonObject.put("is_real_person", !TextUtils.isEmpty(synFriendRequest.getVideo()));
                }

                jsonObject.put("to_uid", String.valueOf(synFriendRequest.getImUser().getUid()));
                jsonObject.put("load_time", synFriendRequest.getConnectTime());

                // claim_gift_msg is "0" without a received gift request, otherwise the send
                // outcome, or "2" if no send was tried.
                if (mReceiveRequestGift) {
                    jsonObject.put("claim_gift_msg",
                            TextUtils.isEmpty(mSendRequestGift) ? "2" : mSendRequestGift);
                } else {
                    jsonObject.put("claim_gift_msg", "0");
                }
                AnalyticsTracker2.getInstance().sendEvent("random_match_info", jsonObject);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        if (userAsset != null) {
            userAsset.removeObserver(assetObserver);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // ViewModel cleanup runs only when the activity itself is ending, not on an ordinary
        // pause.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            mViewModel.destroyInternal();
            if (livingType != LivingType.VIDEO_CALL) {
                mViewModel.updateLastRandomMatchTime();
            }
        }
        // Balances the increments made in onResume, including the media-call-disabled scene under
        // the same condition.
        FloatMediaCallManager.getInstance().decrease();
        FloatMediaCallManager.getInstance().imDecrease();
        FloatMediaCallManager.getInstance().onVideoChatEnd();
        if (!enableMediaCallPassiveInRandom) {
            FloatMediaCallManager.getInstance().decreaseMediaCallDisableScene(this.getClass());
        }
    }

    @Override
    public boolean handleOnBackPressed() {
        // An open input panel is closed first and the press is consumed; otherwise the close
        // reason is set to 1 and lockBack decides the result, true during the countdown and false
        // after it.
        if (resetInputView()) {
            return true;
        }
        pageCloseReason = 1;
        return lockBack;
    }

    @Override
    public void onFriendRequest(IMMessage imMessage, int type) {
        // Only requests from the current live user are handled.
        if (imMessage.fromId == mViewModel.liveUser.getValue().getImUser().getUid()) {
            // Type 2 asks in a dialog; other types show the inline nickname text and giftButton,
            // which accepts when tapped.
            if (type == 2) {
                FriendRequestDialog dialog = new FriendRequestDialog(pageNode);
                dialog.setTransparent(true);
                dialog.setAnimStyle(R.style.BottomDialogFadeAnimation);
                dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
                dialog.setIsCancelable(false);
                dialog.setIsCanceledOnTouchOutside(false);
                dialog.setDialogConfirmListener(dialog1 -> {
                    mViewModel.postFriendRequest(1);
                    mBinding.rootLayout.setVisibility(View.GONE);
                    mViewModel.setLiveRelationCreate(2);
                    mViewModel.getLiveReportEvent().setReceiveFriendRequest(2);
                });
                dialog.setDialogDismissListener(dialog1 -> {

                });
                dialog.setUserName(imMessage.fromNick);
                dialog.show(getFragmentManager(), "FriendRequestDialog");
                // Showing the prompt records 1 for both relation fields; accepting in either form
                // raises them to 2.
                mViewModel.setLiveRelationCreate(1);
                mViewModel.getLiveReportEvent().setReceiveFriendRequest(1);
            } else {
                mBinding.nicknameText.setVisibility(View.VISIBLE);
                mBinding.giftButton.setVisibility(View.VISIBLE);
                TransitionManager.beginDelayedTransition(mBinding.rootLayout, new AutoTransition());
                mBinding.giftButton.setOnClickListener(v -> {
                    mViewModel.postFriendRequest(1);
                    mBinding.nicknameText.setVisibility(View.GONE);
                    mBinding.giftButton.setVisibility(View.GONE);
                    TransitionManager.beginDelayedTransition(mBinding.rootLayout,
                            new AutoTransition().addListener(new AutoTransitionListener(VideoLivingFragment.this)));
                    mViewModel.setLiveRelationCreate(2);
                    mViewModel.getLiveReportEvent().setReceiveFriendRequest(2);
                });
                mViewModel.setLiveRelationCreate(1);
                mViewModel.getLiveReportEvent().setReceiveFriendRequest(1);
            }
        }
    }

    @Override
    public void onFriendAgree(IMMessage imMessage) {
        IMUser user = mViewModel.liveUser.getValue().getImUser();
        // Only agreement from the current live user fades the prompt layout out.
        if (imMessage.fromId == user.getUid()) {
            mBinding.rootLayout.animate()
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mBinding.rootLayout.setVisibility(View.GONE);
                            // Alpha goes back to 1 after hiding, so the layout is not invisible if
                            // it is shown again.
                            mBinding.rootLayout.setAlpha(1);
                        }
                    }).start();
            ToastUtils.showShort(VideoChatApp.get(), getString(R.string.friend_agree, user.getNickname()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listeners are only set between onStart and onStop, so friend events are not handled
        // here while the fragment is stopped.
        imViewModel.setFriendRequestListener(this);
        imViewModel.setFriendAgreeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        imViewModel.setFriendRequestListener(null);
        imViewModel.setFriendAgreeListener(null);
    }

    public void onDialogShow() {
        mBinding.videoContainer.setVisibility(View.INVISIBLE);
    }

    public void onDialogDismiss() {
        mBinding.videoContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the permission info, whose start time getLiveTime prefers, and re-checks the friend
     * guide with the updated live time.
     */
    public MediaCallHandler mRandomPermission = new MediaCallHandler() {
        @Override
        public void onPermission(IMMediaCallPermissionInfo data) {
            imMediaCallPermissionInfo = data;
            mViewModel.checkFriendGuide(getLiveTime());
        }
    };

    /**
     * Trace: with a server start time of 10,000 and a clock reading of 13,500, the result is
     * 3,500; without a positive server time the client start time is used, and an unset start or a
     * clock reading before the start gives 0.
     */
    public long getLiveTime() {
        long startTime;
        if (imMediaCallPermissionInfo == null
                || imMediaCallPermissionInfo.startTime <= 0) {
            startTime = clientDefaultStartLivingTime;
        } else {
            startTime = imMediaCallPermissionInfo.startTime;
        }
        if (startTime <= 0) {
            return 0;
        }
        long duration = Clock.get().getRealTime() - startTime;
        return duration > 0 ? duration : 0;
    }

    @Override
    public void startPlayVideo(ViewGroup container, String video) {
        super.startPlayVideo(container, video);
        // The page closes by itself after the end duration computed from the video length and the
        // configured play range.
        final long restLiveTime = HeartDurations.getEndDuration(videoPlayer.getDuration(), LocalDataSourceImpl.getInstance().getUserConfig().getVideoPlayRange());
        mHandler.postDelayed(() -> mActivity.finish(), restLiveTime);
        mBinding.overlayContainer.setVisibility(View.VISIBLE);
        mBinding.localVideoView.setVisibility(View.VISIBLE);
    }
}
