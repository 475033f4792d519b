/*
 * Runs a video call page on top of VideoLivingFragment. It reads call options from its arguments
 * and listens to ChatSessionManager for media-call events about the current live user. When
 * isUserCall is set, it turns the call's end time into a per-second countdown that shows a
 * purchase banner near the end. An END finish message or a MEDIA_CALL_END permission error closes
 * the activity. From live start, a timer requests fresh user info every ten seconds. onDestroyView
 * records history, sends an end message unless END already arrived, removes its handlers and sends
 * one video_calling_info event.
 */
package com.renvoria.live.module.match.videocall;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.transition.TransitionManager;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.module.pay.TransparentDialogActivity;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import unnamed.AnalyticsEvent;
import unnamed.ChatSessionManager;
import unnamed.Clock;
import unnamed.EventBus;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.Logger2;
import unnamed.MediaCallHandler;
import unnamed.MessageSender;
import unnamed.ToastUtils;

/**
 * 视频通话
 */
public class VideoCallFragment extends VideoLivingFragment<VideoCallViewModel> {
    public static final String TAG = VideoCallFragment.class.getSimpleName();
    public MediaCallHandler mediaCallHandler;
    /**
     * Set when an END finish message closes the page; endCall checks it so that no second end
     * message is sent.
     */
    public boolean mEndByUser;
    public boolean isUserCall;
    public IMViewModel imViewModel;
    public VideoCallTrackerInfo videoCallTrackerInfo;
    /**
     * True while the purchase banner is visible. The show transition and show event therefore
     * happen once each time the countdown enters the guide window.
     */
    public boolean chargePurchaseGuide;
    /**
     * Builds the arguments that initView reads back under the same keys. A null tracker is left
     * out, and initView then puts a default one in its place.
     */
    public static Bundle createBundle(IMLiveUserWrapper wrapper, boolean isUserCall, VideoCallTrackerInfo videoCallTrackerInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", wrapper);
        bundle.putBoolean("bundle_user_call", isUserCall);
        if(videoCallTrackerInfo != null) {
            bundle.putSerializable("bundle_video_call_tracker", videoCallTrackerInfo);
        }
        return bundle;
    }

    public VideoCallFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // With no arguments, isUserCall stays false and videoCallTrackerInfo stays null.
        if (bundle != null) {
            isUserCall = bundle.getBoolean("bundle_user_call", false);
            videoCallTrackerInfo = (VideoCallTrackerInfo) bundle.getSerializable("bundle_video_call_tracker");
            if(videoCallTrackerInfo == null) {
                //容错处理
                videoCallTrackerInfo = new VideoCallTrackerInfo(0, -1, 1);
            }
        }

        // Tapping the banner opens TransparentDialogActivity with the tracker's profileFrom as a
        // string and this page's node, then logs the buy event.
        mBinding.bottomBar.setOnClickListener(v -> {
            TransparentDialogActivity.start(getActivity(), 1, TGAConstant.PayDiamondFrom.VIDEO_LIVING_NOT_ENOUGH.from,
                    String.valueOf(videoCallTrackerInfo.profileFrom), pageNode);
            //打点上报
            AnalyticsTracker2.getInstance().sendEvent("video_calling_purchase_guide_buy");
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Dialog show and dismiss tokens are routed to the inherited onDialogShow and
        // onDialogDismiss; onDestroyView unregisters this subscriber.
        EventBus.getDefault().register(this, "token_dialog_show", this::onDialogShow);
        EventBus.getDefault().register(this, "token_dialog_dismiss", this::onDialogDismiss);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
        // Setting VIDEO_CALL here makes the ROBOTO-only player resume, pause and release steps in
        // LiveWithRobotoFragment do nothing for this page.
        livingType = LivingType.VIDEO_CALL;
    }

    @Override
    public Class<VideoCallViewModel> onBindViewModel() {
        return VideoCallViewModel.class;
    }

    @Override
    public void initListener() {
        super.initListener();

        // Kept in a field so onDestroyView can remove this same instance from ChatSessionManager.
        mediaCallHandler = new MediaCallHandler() {
            @Override
            public void onFinished(IMMediaCallFinishInfo finishInfo) {
                Logger2.i(TAG, "onFinished:" + finishInfo);
                IMLiveUserWrapper imLiveUserWrapper = mViewModel.liveUser.getValue();
                // Events that arrive before the live user is known, or that carry another uid, are
                // ignored.
                if (imLiveUserWrapper == null) {
                    return;
                }
                if (finishInfo.uid != imLiveUserWrapper.getImUser().getUid()) {
                    return;
                }

                final IMMediaCallMsgType finishType = finishInfo.msgType;
                // Only END acts here; decline, cancel and any other type leave the page as it is.
                if (finishType == IMMediaCallMsgType.DECLINE_BY || finishType == IMMediaCallMsgType.CANCEL
                        || finishType == IMMediaCallMsgType.CANCEL_BY) {

                } else if (finishType == IMMediaCallMsgType.END) {
                    Logger2.i("media call", "finish: onFinished type = END");
                    if(isUserCall) {
                        // Close reason is 8 when isUserCall is set and 2 otherwise; onDestroyView
                        // shows the hang-up toast for either one.
                        pageCloseReason = 8;
                    } else {
                        pageCloseReason = 2;
                    }

                    // Set before finishing, because onDestroyView calls endCall, which returns
                    // early when this flag is true.
                    mEndByUser = true;
                    finishActivity();
                }
            }

            @Override
            public void onAccepted(IMMediaCallAcceptedInfo acceptInfo) {
                Logger2.i(TAG, "onAccepted:" + acceptInfo);
            }

            @Override
            public void onConnected(IMMediaCallConnectInfo connectInfo) {
                Logger2.i(TAG, "onConnected:" + connectInfo);
            }

            @Override
            public void onPermission(IMMediaCallPermissionInfo imMediaCallPermissionInfo) {
                // Stored for onTimeTicker, which reads its endTime on every tick.
                VideoCallFragment.this.imMediaCallPermissionInfo = imMediaCallPermissionInfo;
                Logger2.i(TAG, "onPermission:" + imMediaCallPermissionInfo);
                // A MEDIA_CALL_END error finishes the activity with reason 6. The friend-guide
                // check below still runs afterward with the current live time.
                if(imMediaCallPermissionInfo.error == IMMediaCallError.MEDIA_CALL_END) {
                    pageCloseReason = 6;
                    mActivity.finish();
                }

                mViewModel.checkFriendGuide(getLiveTime());
            }

            @Override
            public void onError(IMMediaCallErrorInfo error) {
                Logger2.i(TAG, "onError:" + error);
            }
        };
        ChatSessionManager.getInstance().addMediaCallHandler(mediaCallHandler);
    }

    @Override
    public void onTimeTicker() {
        super.onTimeTicker();
        // The countdown runs only when isUserCall is set and a permission with a positive endTime
        // has arrived. Otherwise a tick only does the base progress call.
        if(isUserCall) {
            if(imMediaCallPermissionInfo != null) {
                if(imMediaCallPermissionInfo.endTime > 0) {
                    // Integer division truncates toward zero. For example, 59 800 ms left gives
                    // 59, and 500 ms past endTime gives 0 rather than -1.
                    int secondRemain = (int) ((imMediaCallPermissionInfo.endTime - Clock.get().getRealTime()) / 1000);
                    // Once the count is negative it is clamped to 0, so the tip and progress show
                    // no negative value, and the close reason becomes 5.
                    if(secondRemain < 0) {
                        pageCloseReason = 5;
                        secondRemain = 0;
                    }
                    // For example, with a guide time of 60, 59 seconds left shows the banner and
                    // updates the tip and bar. A later value of 61, for instance after a new
                    // permission, hides the banner again.
                    if(secondRemain <= (mViewModel.getVideoCallPurchaseGuideTime())) {
                        if(!chargePurchaseGuide) {
                            //创建动画过渡
                            mBinding.secondProgress.setMax(mViewModel.getVideoCallPurchaseGuideTime());
                            mBinding.bottomBar.setVisibility(View.VISIBLE);
                            TransitionManager.beginDelayedTransition(mBinding.videoContainer);
                            chargePurchaseGuide = true;
                            //打点上报
                            AnalyticsTracker2.getInstance().sendEvent("video_calling_purchase_guide_show");
                        }
                        String time = String.valueOf(secondRemain);
                        String tip = getString(R.string.purchase_guide_tip, time);
                        SpannableString spannableString = new SpannableString(tip);
                        // The first occurrence of the number in the formatted tip is made bold. If
                        // the formatted text does not contain it, index is -1 and no span is set.
                        int index = tip.indexOf(time);
                        int end = index + time.length();
                        if(index >= 0) {
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        mBinding.titleMarquee.setText(spannableString);
                        // The bar's maximum is the guide time, so it shrinks toward empty as the
                        // seconds run out.
                        mBinding.secondProgress.setProgress(secondRemain);
                    } else {
                        if(chargePurchaseGuide) {
                            mBinding.bottomBar.setVisibility(View.GONE);
                            chargePurchaseGuide = false;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setUserInfo(IMLiveUserWrapper imLiveUserWrapper) {
        // imViewModel is obtained in onCreate, so this method relies on onCreate having run first.
        super.setUserInfo(imLiveUserWrapper);
        //清除消息提醒
        imViewModel.clearMediaCallCount(imLiveUserWrapper.getImUser().getUid());
    }

    @Override
    public void onLiveStart() {
        // The first user-info request is scheduled one second after live start;
        // mTimeTickerUpdateAsset then schedules the following ones.
        super.onLiveStart();
        //获取用户信息
        startAssetUpdateTimer(1000L);
    }

    /**
     * Sends token_get_user_info, then posts itself again 10 000 ms later, so the requests repeat
     * for as long as the post stays on mHandler.
     */
    public Runnable mTimeTickerUpdateAsset = new Runnable() {
        @Override
        public void run() {
            //获取用户信息
            EventBus.getDefault().sendNoMsg("token_get_user_info");
            startAssetUpdateTimer(10000L);
        }
    };

    /**
     * Each call adds another delayed post to mHandler; earlier posts are not removed.
     */
    private void startAssetUpdateTimer(long time) {
        mHandler.postDelayed(mTimeTickerUpdateAsset, time);
    }

    /**
     * Sends the video end-call message to the current live user with the live time cast to int,
     * the room id and the source, then shows a toast. It does nothing if END already closed the
     * page or no live user is set.
     */
    private void endCall() {
        if (mEndByUser) {
            return;
        }
        IMLiveUserWrapper cur = mViewModel.liveUser.getValue();
        if (cur == null) {
            return;
        }
        MessageSender.getInstance().endMediaCall(cur.getImUser().getUid(), cur.getImUser(),
                IMMediaCallType.VIDEO, (int) getLiveTime(), cur.getRoomId(), mViewModel.getSource().source);
        ToastUtils.showShort(VideoChatApp.get(), R.string.video_call_live_end);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The history entry is given the inverse of isUserCall.
        mViewModel.insertVideoCallHistory(!isUserCall);
        endCall();
        ChatSessionManager.getInstance().removeMediaCallHandler(mediaCallHandler);
        // One last user-info request is sent on every tear-down, separately from the timer.
        EventBus.getDefault().sendNoMsg("token_get_user_info");
        EventBus.getDefault().unregister(this);

        // Reasons 2 and 8 are set by the END handler above and reason 3 when playback completes;
        // each of these picks its own toast.
        if(pageCloseReason == 2 || pageCloseReason == 8) {
            ToastUtils.showShort(VideoChatApp.get(), R.string.video_call_live_hangup);
        }

        if(pageCloseReason == 3) {
            ToastUtils.showShort(VideoChatApp.get(), R.string.video_call_free_time);
        }

        IMLiveUserWrapper cur = null;
        // The whole report sits inside a try, so a missing live user or tracker, or any other
        // exception, is only logged and the tear-down still completes.
        try {
            cur = mViewModel.liveUser.getValue();
            IMUser user = cur.getImUser();
            long duration = getLiveTime();
            //打点埋点
            AnalyticsEvent event = new AnalyticsEvent(String.valueOf(user.getUid()),
                    String.valueOf(user.getUserType()), mViewModel.getGold(),
                    String.valueOf(videoCallTrackerInfo.from), String.valueOf(videoCallTrackerInfo.profileFrom),
                    videoCallTrackerInfo.callPrice, videoCallTrackerInfo.priceType);
            event.put("to_userType", String.valueOf(mViewModel.liveUser.getValue().getImUser().getUserType()));
            event.put("duration", duration);
            event.put("relation_create", String.valueOf(mViewModel.getLiveReportEvent().getRelation_create()));
            event.put("relation_status", String.valueOf(mViewModel.liveUser.getValue().getFriendStatus()));
            // reason_char carries the numeric close reason as a string, for example "6" after a
            // MEDIA_CALL_END error.
            event.put("reason_char", String.valueOf(pageCloseReason));
            event.put("diamond_cost", mViewModel.getLiveReportEvent().getGoldCost(mViewModel.getGold()));
            event.put("push_crash_time", mViewModel.getLiveReportEvent().getPublishFailureDuration(duration));
            event.put("play_crash_time", mViewModel.getLiveReportEvent().getPlayFailureDuration(duration));
            event.put("to_con_version", mViewModel.liveUser.getValue().getProtoVersion());
            // con_version is the constant "2" for this page.
            event.put("con_version", String.valueOf(2));
            event.put("relation_request", String.valueOf(mViewModel.getLiveReportEvent().getFriendRequestSend()));
            event.put("relation_receive", String.valueOf(mViewModel.getLiveReportEvent().getReceiveFriendRequest()));
            // The boolean is sent as the string "1" or "0".
            event.put("add_friend_show", String.valueOf(mViewModel.getLiveReportEvent().isAddFriendGuideShowed() ? 1 : 0));
            event.put("warning_show", String.valueOf(mViewModel.getLiveReportEvent().getWarning()));
            // call_type is "1" when isUserCall is set and "2" otherwise.
            event.put("call_type", isUserCall ? "1" : "2");
            event.put("price_type", String.valueOf(videoCallTrackerInfo.priceType));
            event.put("room_id", mViewModel.liveUser.getValue().getRoomId());
            // claim_gift_msg is "0" when no gift request was received. Otherwise it is the sent
            // request text, or "2" when that text is null or empty.
            if(mReceiveRequestGift) {
                event.put("claim_gift_msg", TextUtils.isEmpty(mSendRequestGift) ? String.valueOf(2) : mSendRequestGift);
            } else {
                event.put("claim_gift_msg", "0");
            }

            AnalyticsTracker2.getInstance().sendEvent("video_calling_info", event);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Runs the given action first, then shows the string resource as a short toast and logs its
     * numeric resource id.
     */
    private void exit(Runnable run, @StringRes int msg) {
        run.run();
        Toast.makeText(VideoChatApp.get(), msg, Toast.LENGTH_SHORT).show();
        Logger2.i(TAG, "exit msg = " + msg);
    }
}
