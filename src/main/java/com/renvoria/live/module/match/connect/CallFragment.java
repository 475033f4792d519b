/*
 * Drives the calling side of a video call. On initView it hides the accept button, reads tracking
 * data from its arguments and reports a "video_connecting" analytics event. Once the peer is set,
 * it sends the call request and schedules an automatic hang-up 60 seconds later. Opening the page
 * also broadcasts "token_enter_call_page". Arguments are expected in the shape createBundle
 * builds.
 */
package com.renvoria.live.module.match.connect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallType;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsTracker2;
import unnamed.EventBus;
import unnamed.LogUtils;
import unnamed.MessageSender;

/**
 * @description 拨打电话
 */
public class CallFragment extends CallConnectFragment {

    public VideoCallTrackerInfo videoCallTrackerInfo;

    @Override
    @NonNull
    public VideoCallTrackerInfo getVideoCallTrackerInfo() {
        return videoCallTrackerInfo;
    }

    public CallFragment(String className) {
        super(className);
    }

    /**
     * Puts the peer under "bundle_data" and puts the tracker under "bundle_video_call_tracker"
     * only when one is given. initView reads the tracker back with that same key.
     */
    public static Bundle createBundle(IMLiveUserWrapper user, VideoCallTrackerInfo info){
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", user);
        if(info != null){
            bundle.putSerializable("bundle_video_call_tracker", info);
        }
        return bundle;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if(bundle != null){
            videoCallTrackerInfo = (VideoCallTrackerInfo) bundle.getSerializable("bundle_video_call_tracker");
        }

        //隐藏接听按钮
        hideAcceptButton();

        // A missing peer wrapper throws at getImUser. The catch logs the error and drops the
        // analytics event, so initView still completes.
        try {
            IMLiveUserWrapper userWrapper = mViewModel.matchUserLive.getValue();
            IMUser imUser = userWrapper.getImUser();
            // When no tracker came in the arguments, the defaults (0, -1, 1) are used. This
            // assignment sits inside the try block, so it is skipped if reading the peer above
            // throws.
            if(videoCallTrackerInfo == null){
                videoCallTrackerInfo = new VideoCallTrackerInfo(0, -1, 1);
            }
            AnalyticsEvent videoConnecting = new AnalyticsEvent(
                    String.valueOf(imUser.getUid()),
                    String.valueOf(imUser.getUserType()),
                    mViewModel.getGold(),
                    String.valueOf(videoCallTrackerInfo.from),
                    String.valueOf(videoCallTrackerInfo.profileFrom),
                    videoCallTrackerInfo.callPrice,
                    videoCallTrackerInfo.priceType);
            AnalyticsTracker2.getInstance().sendEvent("video_connecting", videoConnecting);
        }catch (Exception e){
            LogUtils.d(AnalyticsTracker2.TAG, e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().sendNoMsg("token_enter_call_page");
    }

    @Override
    public void setUserInfo(IMLiveUserWrapper userInfo) {
        super.setUserInfo(userInfo);
        // The auto hang-up is posted before the call request is sent, so the 60000 ms timer starts
        // even if sending fails. autoHung and mHandler are inherited.
        mHandler.postDelayed(autoHung, 60000L);

        IMUser imUser = userInfo.getImUser();
        // Sends the call with the peer's uid, room id, the VIDEO type and the code of the
        // inherited source.
        MessageSender.getInstance().startMediaCall(imUser.getUid(), imUser, userInfo.getRoomId(), IMMediaCallType.VIDEO, source.source);
    }

    @Override
    public boolean isUserCall() {
        return true;
    }

}
