/*
 * Shows one matched user as a pager page. It reads its HeartMatchEntity from the arguments on the
 * first resume and hands it to HeartPageViewModel. It then reacts to that view model's LiveData by
 * filling the avatar and the matching view, updating likes and unlock state, and opening the
 * recharge screen. Two view holders share the binding: HeartMatchView for the matching state and
 * HeartMatchedView for the result state. startSuccessPage moves from the first to the second, and
 * back press or onMediaCallFinish moves back and asks the host for the next match through a
 * HeartMatchEvent. Analytics events combine the view model's startTime with the current match
 * entity.
 */
package com.renvoria.live.module.match.heart;

import com.bumptech.glide.request.RequestOptions;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.eventbus.HeartMatchEvent;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.response.HeartMatchEntity;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.HeartMatchItemBinding;
import com.renvoria.live.manager.UserOnlineStatusManager;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.match.videocall.VideoCallFragment;
import com.renvoria.live.module.pay.TransparentDialogActivity;
import com.renvoria.live.module.report.UserReportDialog;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import org.json.JSONObject;

import unnamed.AnalyticsTracker2;
import unnamed.CountryUtils;
import unnamed.EventBus;
import unnamed.GenderGuideConfig;
import unnamed.HeartMatchView;
import unnamed.HeartMatchedView;
import unnamed.ImageLoader;
import unnamed.Clock;
import unnamed.LogUtils;
import unnamed.ReportDialogListener;
import unnamed.ScreenUtils;
import unnamed.StatusBarHelper;

public class HeartConnectFragment extends CommonMvvmFragment<HeartMatchItemBinding, HeartPageViewModel> {
    public HeartMatchView mHeartMatchingViewHolder;
    public HeartMatchedView mHeartMatchedViewHolder;
    /**
     * Guards the one-time argument load in onResume, and is cleared only inside the posted block,
     * once that block has run.
     */
    public boolean firstResume = true;

    public HeartConnectFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * The entity is stored as a Serializable under "bundle_data", the same key onResume reads
     * back.
     */
    public static HeartConnectFragment create(HeartMatchEntity entity, String pageNode) {
        HeartConnectFragment fragment = new HeartConnectFragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.heart_match_item;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Null values are ignored, so clearing the entity leaves the last user shown.
        mViewModel.matchEntity.observe(this, matchEntity -> {
            if (matchEntity != null) {
                setUserInfo(matchEntity);
            }
        });

        mViewModel.likeCount.observe(this, integer -> {
            mHeartMatchingViewHolder.setLike(integer);
        });

        // The current entity is passed with the status and may be null if no entity has been set
        // yet.
        mViewModel.loadStatus.observe(this, loadStatus -> {
            mHeartMatchingViewHolder.setUnLockStatus(loadStatus, mViewModel.matchEntity.getValue());
        });

        // Only true opens the recharge screen; false is ignored.
        mViewModel.needRecharge.observe(this, aBoolean -> {
            if (aBoolean) {
                showGoldEnoughDialog();
            }
        });
    }

    /**
     * The large avatar uses ic_hearts as both placeholder and error image. A locked entity is
     * unlocked at once when the stored auto-unlock preference is on. Otherwise the tips dialog is
     * offered, and only while its show flag is set; showUnlockTipsDialog clears that flag, so
     * later locked users skip the dialog.
     */
    private void setUserInfo(HeartMatchEntity matchEntity) {
        ImageLoader.with(mBinding.rightImage)
                .load(CountryUtils.getLargeAvatar(matchEntity.getAvatar()))
                .apply(new RequestOptions().error(R.drawable.ic_hearts)
                        .placeholder(R.drawable.ic_hearts))
                .into(mBinding.rightImage);

        mHeartMatchingViewHolder.setUserInfo(matchEntity);

        if (matchEntity.isLock()) {
            if (LocalDataSourceImpl.getInstance().isAutoUnlockHeartbeatUser()) {
                mViewModel.unLockUser(matchEntity);
            } else {
                if (GenderGuideConfig.get().isShowHeartUnlockTips()) {
                    showUnlockTipsDialog();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            // Posting defers the entity load and switch update to the view's message queue, so
            // they run after onResume returns and the holders have resumed.
            mBinding.getRoot().post(() -> {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    HeartMatchEntity entity =
                            (HeartMatchEntity) bundle.getSerializable("bundle_data");
                    if (entity != null) {
                        mViewModel.setMatchUserInfoEntity(entity);
                    }
                }

                // Syncs the switch with the stored setting; the listener from initListener writes
                // the same value back through setAutoUnlock.
                mBinding.switchControl.setChecked(mViewModel.isAutoUnlock());
                firstResume = false;
            });
        }

        // The holder's lifecycle mirrors the fragment's in every callback, and all of them use the
        // holders created in initView.
        mHeartMatchingViewHolder.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mHeartMatchingViewHolder.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        mHeartMatchingViewHolder.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mHeartMatchingViewHolder.onStop();
    }

    @Override
    public void initView() {
        super.initView();
        mHeartMatchingViewHolder = new HeartMatchView(this, mBinding.matchingBinding);
        mHeartMatchedViewHolder = new HeartMatchedView(this, mBinding.successBinding);
        // Makes the divider as tall as the status bar, so the content below starts under it.
        mBinding.dividerView.getLayoutParams().height =
                StatusBarHelper.getStatusBarHeight(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.leftImage.setOnClickListener(v -> {
            mActivity.onBackPressed();
        });

        // The report dialog opens only while a match entity is present.
        mBinding.centerImage.setOnClickListener(v -> {
            HeartMatchEntity matchEntity = mViewModel.matchEntity.getValue();
            if(matchEntity != null) {
                UserReportDialog.create(IMUserFactory.createIMUser(matchEntity)
                        , 2, pageNode)
                        .setDialogActionListener(new ReportDialogListener(this))
                        .show(getFragmentManager());
            }

        });

        mBinding.switchControl.setOnCheckedChangeListener(
                (buttonView, isChecked) -> mViewModel.setAutoUnlock(isChecked));

        // Evaluated once when the listeners are set up; startSuccessPage later hides the footer
        // regardless.
        mBinding.footerLayout.setVisibility(mViewModel.isHeartDailyLimit() ? View.VISIBLE :
                View.GONE);
    }

    /**
     * While the result view is showing, back records the action "return", restores the matching
     * view, requests the next match with reason 4 and consumes the press. Otherwise the default
     * handling applies.
     */
    @Override
    public boolean handleOnBackPressed() {
        if (mHeartMatchedViewHolder.isShowing()) {
            mHeartMatchedViewHolder.setAction("return");
            onMediaCallFinish();
            mHeartMatchedViewHolder.hide();
            return true;
        }
        return super.handleOnBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHeartMatchingViewHolder.onDestroy();
        // Must run before clearAction, because sendTGAHeartMatchInfoEvent reads the recorded
        // action and sends nothing when it is null.
        sendTGAHeartMatchInfoEvent();
        mHeartMatchedViewHolder.clearAction(null);
    }

    @Override
    public Class<HeartPageViewModel> onBindViewModel() {
        return HeartPageViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * Sends only when the result view recorded an action. duration is the real-time clock minus
     * the view model's startTime, and is_real_person is true when userType equals 2. load_time is
     * added only when the holder reports a non-negative value. Any exception, including a null
     * entity, is logged instead of thrown.
     */
    public void sendTGAHeartMatchInfoEvent() {
        try {
            String action = mHeartMatchedViewHolder.getAction();
            if (action == null) {
                return;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("duration", Clock.get().getRealTime() - mViewModel.startTime);
            jsonObject.put("to_uid", String.valueOf(mViewModel.matchEntity.getValue().getMatchedUid()));
            jsonObject.put("action", action);
            jsonObject.put("match_index", LocalDataSourceImpl.getInstance().getHeartMatchIndex());
            jsonObject.put("is_real_person", mViewModel.matchEntity.getValue().getUserType() == 2);
            long loadTime = mHeartMatchingViewHolder.getLoadTime();
            if (loadTime >= 0) {
                jsonObject.put("load_time", String.valueOf(loadTime));
            }
            jsonObject.put("online_status", String.valueOf(UserOnlineStatusManager.get().getUserStatus(mViewModel.matchEntity.getValue().getMatchedUid())));
            AnalyticsTracker2.getInstance().sendEvent("heartbeart_match_info", jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Same duration, uid and match-index fields as the match-info event, sent under
     * "heartbeat_like".
     */
    public void sendTGALikeEvent() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("duration", Clock.get().getRealTime() - mViewModel.startTime);
            jsonObject.put("to_uid", String.valueOf(mViewModel.matchEntity.getValue().getMatchedUid()));
            jsonObject.put("match_index", LocalDataSourceImpl.getInstance().getHeartMatchIndex());
            AnalyticsTracker2.getInstance().sendEvent("heartbeat_like", jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * These three methods pass calls from the view holders straight to the page view model.
     */
    public void calculateLike() {
        mViewModel.calculateLike();
    }

    public void setLike(int like) {
        mViewModel.setLike(like);
    }

    public void unLockUser(HeartMatchEntity matchEntity) {
        mViewModel.unLockUser(matchEntity);
    }

    public void showGoldEnoughDialog() {
        TransparentDialogActivity.start(getActivity(), 0,
                TGAConstant.PayDiamondFrom.UNKNOWN.from, "-1", pageNode);
    }

    /**
     * Width is 82% of the screen, truncated to int; a 1080 px screen gives 885. Confirming unlocks
     * the entity current at confirm time, not the one current when the dialog opened.
     */
    public void showUnlockTipsDialog() {
        HeartAutoUnlockTipsDialog dialog = new HeartAutoUnlockTipsDialog(pageNode);
        dialog.setTransparent(true);
        dialog.setAnimStyle(R.style.AnimTopFade);
        int width = (int) (ScreenUtils.getScreenWidth() * 0.82);
        dialog.setWidth(width);
        dialog.setDialogConfirmListener(view -> {
            mViewModel.unLockUser(mViewModel.matchEntity.getValue());
        });
        // the match timer is paused while the tips dialog is visible
        dialog.setDialogDismissListener(view -> {
            mHeartMatchingViewHolder.resumeTimer();
        });
        dialog.setOnShowListener(dialogInterface -> mHeartMatchingViewHolder.pauseTimer());
        dialog.show(getFragmentManager(), "HeartAutoUnlockTipsDialog");
        // Cleared right after show, so setUserInfo won't offer the tips again while the flag stays
        // false.
        GenderGuideConfig.get().setShowHeartUnlockTips(false);
    }


    /**
     * Does nothing without a current entity. Otherwise it hides the report icon, footer and
     * matching view and shows the result view with the view model's initialLike. type is 0 for
     * success and 1 otherwise. Analytics failures are caught separately, so the screen has already
     * switched when one happens.
     */
    public void startSuccessPage(boolean success) {
        try {
            final HeartMatchEntity matchEntity = mViewModel.matchEntity.getValue();
            if (matchEntity == null) {
                return;
            }
            mBinding.centerImage.setVisibility(View.GONE);
            mBinding.footerLayout.setVisibility(View.GONE);
            mHeartMatchingViewHolder.hide();
            mHeartMatchedViewHolder.showMatched(matchEntity, mViewModel.initialLike, success);
            int type = success ? 0 : 1;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("duration", Clock.get().getRealTime() - mViewModel.startTime);
                jsonObject.put("to_uid", String.valueOf(mViewModel.matchEntity.getValue().getMatchedUid()));
                jsonObject.put("match_index", LocalDataSourceImpl.getInstance().getHeartMatchIndex());
                jsonObject.put("is_real_person", matchEntity.getUserType() == 2);
                jsonObject.put("type", String.valueOf(type));
                jsonObject.put("online_status", String.valueOf(UserOnlineStatusManager.get().getUserStatus(mViewModel.matchEntity.getValue().getMatchedUid())));
                AnalyticsTracker2.getInstance().sendEvent("heartbeart_match_succ", jsonObject);
            } catch (Exception e) {
                LogUtils.e(e);
            }

        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Sends the friend request, opens the chat with the matched user and then finishes the host
     * activity, which ends the whole match flow.
     */
    public void sayHello() {
        mViewModel.postFriendRequest();
        RandomMatchEntity entity = mViewModel.matchEntity.getValue();
        IMChatActivity.start(getContext(), entity.getMatchedUid(), IMUserFactory.createIMUser(entity),
                8, pageNode);
        mActivity.finish();
    }

    /**
     * Opens VideoCallFragment in a container activity, with tracking info built from the given
     * time and request id.
     */
    public void startVideoLiving(IMLiveUserWrapper wrapper, int time, int requestId) {
        Bundle bundle = VideoCallFragment.createBundle(wrapper, false,
                new VideoCallTrackerInfo(7, time, requestId));
        startContainerActivity(VideoCallFragment.class.getCanonicalName(), bundle);
    }

    /**
     * HeartMatchViewModel listens for this event and advances its queue. The flag is true when the
     * holder's load time is still negative, which the view model reports as video status "2".
     */
    public void next(int reason) {
        EventBus.getDefault().send(new HeartMatchEvent(reason, mHeartMatchingViewHolder.getLoadTime() < 0), HeartMatchEvent.class);
    }

    /**
     * Restores the matching view, clears the result view and requests the next match with reason
     * 4.
     */
    public void onMediaCallFinish() {
        mHeartMatchingViewHolder.show();
        mHeartMatchedViewHolder.reset();
        next(4);
    }
}
