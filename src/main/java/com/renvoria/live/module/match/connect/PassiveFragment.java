/*
 * Drives the answering side of a video call. initView reads the tracker, the connect info and an
 * auto-connect flag from the arguments, shows the call price, and then either answers at once or
 * waits for the accept button. Answering first checks the VIP gate and the coin balance against
 * the call price. It then sends the answer, sets waitingPublishAutoEnter so that later answers are
 * ignored, releases the back lock and animates the buttons.
 */
package com.renvoria.live.module.match.connect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.member.MemberData;
import com.renvoria.live.module.shop.ShopActivity;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.MessageSender;
import unnamed.ScreenUtils;

/**
 * @description 接收电话
 */
public class PassiveFragment extends CallConnectFragment {
    public VideoCallTrackerInfo videoCallTrackerInfo;
    public boolean isAutoConnect = false; // 自动连接，立即进入视频通话
    public IMMediaCallConnectInfo mConnectInfo;
    /**
     * Set once answerMediaCall gets past its checks. It blocks a second answer from the accept
     * button and from the auto-connect branch in initView.
     */
    public boolean waitingPublishAutoEnter;

    public PassiveFragment(String className) {
        super(className);
    }

    @Override
    @NonNull
    public VideoCallTrackerInfo getVideoCallTrackerInfo() {
        // Creates the default tracker (12, -1, 1) lazily, so the @NonNull contract holds even when
        // the arguments carried no tracker.
        if (videoCallTrackerInfo == null) {
            videoCallTrackerInfo = new VideoCallTrackerInfo(12, -1, 1);
        }
        return videoCallTrackerInfo;
    }

    @Override
    public void initView() {
        super.initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            videoCallTrackerInfo = (VideoCallTrackerInfo) arguments.getSerializable("bundle_video_call_tracker");
            mConnectInfo = (IMMediaCallConnectInfo) arguments.getSerializable("bundle_media_call_info");
            isAutoConnect = arguments.getBoolean("bundle_auto_connect");

            // Only a positive price is passed on; the price is cast to int for setSpendCoin.
            if (mConnectInfo != null && mConnectInfo.gold > 0) {
                setSpendCoin((int) mConnectInfo.gold);
            }

            // Auto-connect hides both buttons and answers with no tap. The source is replaced only
            // after this call, but answerMediaCall reads mConnectInfo.source directly whenever
            // connect info exists.
            if (isAutoConnect && !waitingPublishAutoEnter) {
                hideAcceptButton();
                mBinding.hangUpButton.setVisibility(View.INVISIBLE);

                answerMediaCall();
            }

            if (mConnectInfo != null) {
                // Replaces the inherited source with the type derived from the connect info's
                // source, for later use by the parent class.
                source = ServerProtocol.LiveVideoType.valueOf(mConnectInfo.source);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        mBinding.acceptButton.setOnClickListener(v -> {
            if (waitingPublishAutoEnter) {
                return;
            }

            answerMediaCall();
        });

    }

    private void answerAnim() {

        // Nothing animates when the accept button is already hidden, so an answer made while the
        // button is not visible plays no animation.
        if (mBinding.acceptButton.getVisibility() != View.VISIBLE) {
            return;
        }

        // Disabling the button stops further taps while the 500 ms animation runs.
        mBinding.acceptButton.setEnabled(false);

        // 暂停播放动画
        mBinding.acceptButton.pauseAnimation();

        //屏幕尺寸
        int screenWidth = ScreenUtils.getScreenWidth();
        // 照片x位置
        int avatarX = (int) mBinding.hangUpButton.getX();
        // 照片到屏幕中心位移
        int xMoveToScreenMidle = screenWidth / 2 - avatarX - mBinding.hangUpButton.getWidth() / 2;

        AnimatorSet set = new AnimatorSet();

        ObjectAnimator avatarAnim = ObjectAnimator.ofFloat(mBinding.hangUpButton, "translationX", mBinding.hangUpButton.getTranslationX(), mBinding.hangUpButton.getTranslationX() + xMoveToScreenMidle);

        // The accept button moves the opposite way by the same offset, minus 6 dp, and becomes
        // invisible when its animation ends.
        ObjectAnimator buttonAnim = ObjectAnimator.ofFloat(mBinding.acceptButton, "translationX", mBinding.acceptButton.getTranslationX(), mBinding.acceptButton.getTranslationX() - xMoveToScreenMidle + DisplayUtils.dp2px(6.0F));
        buttonAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.acceptButton.setVisibility(View.INVISIBLE);
            }
        });

        set.setDuration(500);
        set.playTogether(avatarAnim, buttonAnim);
        set.start();
    }

    /**
     * 接听电话
     */
    private void answerMediaCall() {
        // Both the VIP gate and the balance check return before anything is sent.
        // waitingPublishAutoEnter therefore stays false, and the user can tap accept again after
        // coming back from the purchase screen.
        if (mViewModel.isVipIntercept()) {
            // 拦截vip
            MemberActivity.start(getActivity(), true, MemberData.VIDEO_CALL.ordinal(), TGAConstant.PayVipFrom.VIDEO_CALL);
            return;
        }

        if (mConnectInfo != null && mViewModel.getGold() < mConnectInfo.gold) {
            // 余额不足
            ShopActivity.start(getActivity(), TGAConstant.PayDiamondFrom.FULL_ACCEPT_CALL);
            return;
        }

        EventBus.getDefault().sendNoMsg("token_finish_random_by_media_call");

        IMLiveUserWrapper userWrapper = mViewModel.matchUserLive.getValue();
        if (userWrapper != null) {
            // 发送消息
            MessageSender.getInstance().answerMediaCall(userWrapper.getImUser().getUid(), userWrapper.getRoomId(), IMMediaCallType.VIDEO, mConnectInfo != null ? mConnectInfo.source : source.source);
        }


        // These flags are set even when no peer wrapper was available and no answer was sent.
        waitingPublishAutoEnter = true;
        lockBack = false;

        // 播放动画
        answerAnim();
    }

    @Override
    public boolean isUserCall() {
        return false;
    }

}
