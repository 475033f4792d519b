/*
 * Extends the profile screen for an online user: it fetches user info and friend status, and when
 * the first friend relation arrives it reveals the chat and call controls. Both actions get the
 * user through getImUser, which prefers userLiveData and falls back to building an IMUser from
 * userInfoLiveData. Chat opens IMChatActivity. A call goes either to the member page or to a price
 * request dialog, and startMediaCallDirect opens CallFragment in a container activity. A
 * charge-chat success event resets the stored relation's type to 0.
 */
package com.renvoria.live.module.profile.detail;

import android.os.Bundle;
import android.view.View;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.RequestCallPriceDialog;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.member.MemberData;
import com.renvoria.live.module.pay.VideoCallConfirmDialog;
import com.renvoria.live.module.profile.ProfileMenuDialog;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import unnamed.AnalyticsTracker2;
import unnamed.EventBus;
import unnamed.EventParams;
import unnamed.LogUtils;
import unnamed.RequestCallPriceListener;
import unnamed.ClickListenerWrapper;

public class OnlineProfileFragment extends ProfileFragment {
    public OnlineProfileFragment(String pageNode) {
        super(pageNode);
    }


    /**
     * Returns null when neither live data holds a value yet, and callers then do nothing.
     */
    @Nullable
    private IMUser getImUser(){
        IMUser user = mViewModel.userLiveData.getValue();
        if(user == null){
            UserInfoEntity value = mViewModel.userInfoLiveData.getValue();
            if(value != null){
                user = IMUserFactory.createIMUser(value);
            }
        }
        return user;
    }


    @Override
    public void initListener() {
        super.initListener();
        // The relation object is changed in place without posting a new value, so its observers
        // are not called again.
        EventBus.getDefault().register(this, "token_charge_chat_success",() -> {
            if(mViewModel.friendRelationLiveData.getValue() == null){
                return;
            }
            mViewModel.friendRelationLiveData.getValue().setType(0);
        });
    }

    @Override
    public void initView() {
        super.initView();

        mBinding.genderIcon.setImageResource(2131231546);
    }

    @Override
    public void initData() {
        super.initData();
        // Both requests go out together; the relation observer shows the bottom controls when
        // status arrives.
        mViewModel.fetchUserInfo();
        mViewModel.checkFriendStatus();
    }

    private void showBottomView(){
        // Runs only the first time, while levelIcon is still gone and a relation exists, so later
        // relation updates do not bind the click handlers again.
        if(mBinding.levelIcon.getVisibility() == View.GONE && relation != null){
            mBinding.levelIcon.setVisibility(View.VISIBLE);
            mBinding.backButton.setVisibility(View.VISIBLE);
            mBinding.vipAnimation.setVisibility(View.VISIBLE);
            mBinding.levelIcon.setOnClickListener(v->{
                startChat();
            });

            mBinding.backButton.setOnClickListener(new ClickListenerWrapper(v -> {
                // When the VIP check intercepts, the member page opens on the video-call entry
                // with the profile-call source instead of the price dialog.
                if(!mViewModel.isVipIntercept()){
                    IMUser user = getImUser();
                    if(user != null){
                        RequestCallPriceDialog requestCallPriceDialog =
                                RequestCallPriceDialog.create(pageNode,user,source, 1);
                        requestCallPriceDialog.setPriceListener(new RequestCallPriceListener(this));
                        requestCallPriceDialog.show(getFragmentManager(),"RequestCallPriceDialog");
                    }
                }else{
                    MemberActivity.start(getActivity(),true,
                            MemberData.VIDEO_CALL.ordinal(), TGAConstant.PayVipFrom.PROFILE_CALL);
                }
            }));

            mBinding.headerDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        mViewModel.friendRelationLiveData.observe(this,friendRelation -> {
            if(friendRelation == null){
                return ;
            }
            relation = friendRelation;
            showBottomView();
        });


    }

    //呼起确认金币的弹窗
    public final void showVideoCallConfirmPrice(int price,int gold){
        // On confirm, the call starts directly with the same two values, passed through unchanged.
        BaseDialogFragment fragment = VideoCallConfirmDialog.create(
                pageNode, TGAConstant.PayDiamondFrom.PROFILE_CALL,source,mViewModel.userLiveData.getValue(),price);
        fragment.setDialogConfirmListener(dialogFragment -> {
            startMediaCallDirect(price, gold);
        });
        fragment.show(getFragmentManager(),"VideoCallNotEnoughDialog");
    }

    @Override
    public void setUserInfo(IMUser value) {
        super.setUserInfo(value);

    }

    @Override
    public void clickMenu(View v) {
        ProfileMenuDialog.create(mViewModel.userLiveData.getValue(),false,pageNode).show(getFragmentManager());
    }

    //进入私聊界面
    private void startChat(){
        // The chat opens first; the analytics event is sent afterwards, and any error while
        // building it is only logged, so it never stops navigation.
        IMUser imUser = getImUser();
        if(imUser != null){
            IMChatActivity.start(getContext(),imUser.getUid(),imUser, 1,pageNode);
            try{
                JSONObject paramsObject = new EventParams(String.valueOf(from),String.valueOf(mViewModel.getEventFriendRelation()));
                paramsObject.put("to_uid",String.valueOf(userId));
                paramsObject.put("gender",String.valueOf(entity.getGender()));

                AnalyticsTracker2.getInstance().sendEvent("profile_sms_click",paramsObject);
            }catch (Exception e){
                LogUtils.e(e);
            }
        }
    }

    public final void showVideoCallNotEnough(int gold){
        // Uses the same dialog and tag as the confirm flow, but with no confirm listener, so it
        // only informs the user.
        BaseDialogFragment fragment = VideoCallConfirmDialog.create(
                pageNode, TGAConstant.PayDiamondFrom.PROFILE_CALL,source,mViewModel.userLiveData.getValue(), gold);
        fragment.show(getFragmentManager(),"VideoCallNotEnoughDialog");
    }

    public final void startMediaCallDirect(int gold,int videoPrice){
        // Builds tracking info, wraps the user with the current source for the call screen, and
        // starts CallFragment in a container activity. It then reports profile_call_click with the
        // gold value from the view model, logging any failure.
        IMUser imUser = getImUser();
        if(imUser != null){
            VideoCallTrackerInfo trackerInfo = new VideoCallTrackerInfo(1,from,gold,videoPrice);

            Bundle bundle = CallFragment.createBundle(
                    IMUserFactory.createLiveWrapperUser(imUser,source),trackerInfo);
            startContainerActivity(CallFragment.class.getCanonicalName(),bundle);
            try{
                JSONObject paramsObject = new EventParams(String.valueOf(from),String.valueOf(mViewModel.getEventFriendRelation()));
                paramsObject.put("to_uid",String.valueOf(userId));
                paramsObject.put("gender",String.valueOf(entity.getGender()));
                paramsObject.put("diamond",mViewModel.getGold());

                AnalyticsTracker2.getInstance().sendEvent("profile_call_click",paramsObject);
            }catch (Exception e){
                LogUtils.e(e);
            }
        }
    }



}
