/*
 * A ring page for a simulated call. initView reads the call info, finds the views and arms
 * ringTimeout for the view model's ring time. The caller comes from the view model through
 * setUserInfo and matchUserLive. Answering opens CallFragment in a container activity and finishes
 * this page, while hanging up or timing out cancels the call. Each exit removes ringTimeout from
 * mHandler so a late timeout cannot fire.
 */
package com.renvoria.live.module.match.analog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.match.connect.BaseCallConnectFragment;
import com.renvoria.live.module.match.connect.CallConnectViewModel;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.member.MemberData;
import com.renvoria.live.module.shop.ShopActivity;

import unnamed.AgeUtils;
import unnamed.CountryUtils;
import unnamed.EventBus;
import unnamed.ImageLoader;

/**
 * Full-screen page of a simulated incoming call (IM call style 1, call type 1): the caller's avatar,
 * name, age and country with answer and hang-up buttons. Answering places a real video call to
 * that user through CallFragment; hanging up declines, and the call is cancelled when the ring
 * time runs out.
 */
public class FriendAnalogCallFragment extends BaseCallConnectFragment<ViewDataBinding, CallConnectViewModel> {

    /**
     * Null when the arguments lack it; both getVideoCallTrackerInfo and the balance check handle
     * that case.
     */
    public IMMediaCallConnectInfo mConnectInfo;
    /**
     * Built on first use and then reused, so a later change to mConnectInfo does not change it.
     */
    public VideoCallTrackerInfo videoCallTrackerInfo;
    public ImageView avatarImage;
    public TextView nicknameText;
    public TextView infoText;
    public ImageView acceptButton;
    public ImageView hangUpButton;

    /**
     * Kept in a field so the same instance can be posted and removed. A timeout passes true and a
     * hang-up passes false.
     */
    public Runnable ringTimeout = () -> cancelSimulationCall(true);

    public FriendAnalogCallFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_call_abalog_friend;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public Class<CallConnectViewModel> onBindViewModel() {
        return CallConnectViewModel.class;
    }

    @Override
    public boolean isUserCall() {
        return false;
    }

    @NonNull
    @Override
    public VideoCallTrackerInfo getVideoCallTrackerInfo() {
        if (videoCallTrackerInfo == null) {
            // Without call info the tracker gets -1 for gold and 1 for call type. With call info,
            // gold is narrowed to int and the call type comes from the info.
            videoCallTrackerInfo = mConnectInfo == null ? new VideoCallTrackerInfo(12, -1, 1)
                    : new VideoCallTrackerInfo(12, (int) mConnectInfo.gold, mConnectInfo.callType);
        }
        return videoCallTrackerInfo;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mConnectInfo = (IMMediaCallConnectInfo) arguments.getSerializable("bundle_media_call_info");
        }
        // bindViews runs before super.initView, so the view fields are already set during the base
        // setup and in initListener.
        bindViews();
        super.initView();
        // The timer starts only after setup; the delay is the view model's ring time in
        // milliseconds.
        mHandler.postDelayed(ringTimeout, mViewModel.getRingTime());
    }

    /**
     * Finds the page's views in its layout; the friend and super layouts give them the same ids.
     */
    public void bindViews() {
        View root = mBinding.getRoot();
        avatarImage = root.findViewById(R.id.avatar_image);
        nicknameText = root.findViewById(R.id.nickname_text);
        infoText = root.findViewById(R.id.info_text);
        acceptButton = root.findViewById(R.id.accept_button);
        hangUpButton = root.findViewById(R.id.hang_up_button);
    }

    @Override
    public void initListener() {
        super.initListener();
        hangUpButton.setOnClickListener(v -> {
            // The timer is removed first so a pending timeout cannot cancel a second time.
            // closeReason and lockBack are set before cancelSimulationCall(false) runs.
            mHandler.removeCallbacks(ringTimeout);
            closeReason = 5;
            lockBack = false;
            cancelSimulationCall(false);
        });
        acceptButton.setOnClickListener(v -> onAcceptClick());
    }

    public void onAcceptClick() {
        // Does nothing until matchUserLive holds a user, so a tap before the caller has loaded is
        // ignored.
        IMLiveUserWrapper userWrapper = mViewModel.matchUserLive.getValue();
        if (userWrapper != null) {
            startMediaCall(userWrapper);
        }
    }

    @Override
    public void setUserInfo(IMLiveUserWrapper user) {
        super.setUserInfo(user);
        IMUser imUser = user.getImUser();
        ImageLoader.with(avatarImage)
                .load_4(imUser.getAvatar())
                .apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.default_photo))
                .into(avatarImage);
        nicknameText.setText(imUser.getNickname());
        String country = getString(CountryUtils.getCountryNameSafety(getContext(), imUser.getCountry()));
        // The age and the country name are joined by two spaces; the country goes through
        // CountryUtils before getString turns it into text.
        infoText.setText(AgeUtils.getAge(imUser.getAge()) + "  " + country);
    }

    /**
     * Answers the simulated call by calling that user: VIP interception and the balance check come
     * first, as for any answered call.
     */
    public void startMediaCall(IMLiveUserWrapper userWrapper) {
        // Both early returns happen before the timer is removed, so the page keeps ringing and can
        // still time out while the member or shop page is open.
        if (LocalDataSourceImpl.getInstance().isVipIntercept()) {
            MemberActivity.start(getActivity(), true, MemberData.VIDEO_CALL.ordinal(), TGAConstant.PayVipFrom.STRATEGY_CALL);
            return;
        }
        // Without call info the balance check is skipped. With it, a balance below gold opens the
        // shop; for example, 20 against a gold of 30.
        if (mConnectInfo != null && mViewModel.getUserAsset() < mConnectInfo.gold) {
            ShopActivity.start(getActivity(), TGAConstant.PayDiamondFrom.ANALOG_BIG_FLOAT_CALL);
            return;
        }
        // Past both checks the call goes ahead: the timer is removed and the bus token is sent
        // before the call screen starts.
        mHandler.removeCallbacks(ringTimeout);
        EventBus.getDefault().sendNoMsg("token_finish_random_by_media_call");
        Bundle bundle = CallFragment.createBundle(userWrapper, getVideoCallTrackerInfo());
        // The call info is passed on under the same key this page read it from.
        bundle.putSerializable("bundle_media_call_info", mConnectInfo);
        Intent intent = new Intent(mActivity, CommonContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, CallFragment.class.getCanonicalName());
        intent.putExtra(ContainerActivity.BUNDLE, bundle);
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        startActivity(intent);
        // lockBack is cleared before finish, as on hang-up.
        lockBack = false;
        mActivity.finish();
    }

    @Override
    public void onDestroyView() {
        // Removed before the base teardown so a pending timeout cannot run against a destroyed
        // view.
        mHandler.removeCallbacks(ringTimeout);
        super.onDestroyView();
    }
}
