/*
 * Shows the chat conversation list, or the greeting list when greetList is set. It adds header
 * views above the list, handles edit mode and multi-select, and opens chats, profiles and paid
 * video calls. Taps go to the view model, and its LiveData streams drive navigation, VIP state and
 * the diamond reward flow. A diamond result above zero preloads a reward ad; once the ad is
 * cached, a header appears, and tapping it shows the ad and reports the reward. Ad work that
 * arrives before the ad SDK is ready is saved in the two pending runnables and replayed by the
 * SDK-init broadcast receiver.
 */
package com.renvoria.live.module.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionManager;

import com.android.im.model.IMUser;
import com.android.im.model.message.ConvType;
import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.RequestCallPriceDialog;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.AdRewardResponse;
import com.renvoria.live.data.source.http.response.BannerResponse;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.CommonBannerBinding;
import com.renvoria.live.databinding.ConversationBannerBinding;
import com.renvoria.live.databinding.ConversationNofityBinding;
import com.renvoria.live.databinding.ConversationRewardBinding;
import com.renvoria.live.databinding.FragmentMessageBinding;
import com.renvoria.live.databinding.LayoutImDisconnectBinding;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.friend.FriendsFragment;
import com.renvoria.live.module.main.CommonBannerAdapter;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.member.MemberData;
import com.renvoria.live.module.pay.DialogRewardDiamondDialog;
import com.renvoria.live.module.pay.TransparentDialogActivity;
import com.renvoria.live.module.pay.VideoCallConfirmDialog;
import com.renvoria.live.module.profile.detail.OnlineProfileFragment;
import com.renvoria.live.module.profile.detail.ProfileFragment;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.ActivityTracker;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AdSdkHelper;
import unnamed.AnalyticsTracker2;
import unnamed.BackgroundTask;
import unnamed.BadgeManager;
import unnamed.BannerDataManager;
import unnamed.ChatSessionManager;
import unnamed.ConversationItem;
import unnamed.ConversationListListener;
import unnamed.ConversationSelectCallback;
import unnamed.DeepLinkHandler;
import unnamed.EventBus;
import unnamed.FloatMediaCallManager;
import unnamed.IMUserCache;
import unnamed.Logger2;
import unnamed.LogUtils;
import unnamed.MessageDeleteActionListener;
import unnamed.NotificationBuilder2;
import unnamed.NotificationClickListener;
import unnamed.NotificationHelper;
import unnamed.StatusBarHelper;
import unnamed.TaskExecutor;
import unnamed.ToastUtils;

/**
 * Acts as the conversation list's listener and select callback, and as the refresh listener of the
 * banner ad container.
 */
public class MessageFragment extends CommonMvvmFragment<FragmentMessageBinding, MessageViewModel>
        implements ConversationListListener, ConversationSelectCallback,
        BannerAdLimitViewGroup.RefreshListener {
    public static final String TAG = MessageFragment.class.getSimpleName();

    /**
     * When true, this instance shows the greeting list: no disconnect or common banner headers, no
     * banner ad and no reward ad. Set before initView runs, because initView chooses the headers
     * from it.
     */
    public boolean             greetList;
    /**
     * Written only by onVipStatusChanged. loadBannerAds reads it and does nothing for VIP users.
     */
    public boolean             isVip;
    public ConversationBannerBinding mBannerBinding;
    public CommonBannerBinding mCommonBannerBinding;
    public ConversationRewardBinding mRewardBinding;
    public ConversationNofityBinding mNotifyBinding;
    /**
     * Set when the notification guide is tapped. The next refreshNotifyGuide reads it to tell
     * whether the user came back from the settings screen, then clears it.
     */
    public boolean             mOpenNotifyGuide;
    /**
     * Deferred loadBannerAds call, saved while the ad SDK is not initialized. sdkInitReceiver runs
     * it and then clears it.
     */
    public Runnable            mPendingBannerAds;
    /**
     * Deferred preloadDiamondRewardAd call, handled the same way as mPendingBannerAds.
     */
    public Runnable            mPendingDiamondReward;
    public final BannerAdStatus mBannerAdStatus = new BannerAdStatus();

    // 横幅广告请求状态：点击后需刷新、是否加载中、上次请求时间（一分钟内不重复请求）
    public static class BannerAdStatus {
        public boolean needsRefresh;
        public boolean loading;
        public long lastFetchTime;

        /**
         * Returns true and marks a request as started only when more than 60000 ms have passed
         * since the last start and no request is loading. Example: lastFetchTime 1,000,000 and now
         * 1,030,000 gives a difference of 30,000, so the call returns false. The time is recorded
         * when a request starts, not when it finishes, so a failed load still blocks retries for a
         * minute. The loading flag is cleared by the AdListener callbacks in loadBannerAds.
         */
        public boolean fetchAd() {
            long now = System.currentTimeMillis();
            if (now - lastFetchTime <= 60000L) {
                return false;
            }
            if (loading) {
                return false;
            }
            loading = true;
            lastFetchTime = now;
            return true;
        }

        /**
         * Sets lastFetchTime to 0, so the next fetchAd passes the time check at once. Callers use
         * this to force a reload.
         */
        public void reset() {
            needsRefresh = false;
            lastFetchTime = 0;
            loading = false;
        }
    }

    /**
     * Replays the ad work that was deferred while the SDK was starting. Each runnable is cleared
     * after it runs, so a second broadcast does not repeat the work.
     */
    public final BroadcastReceiver sdkInitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mPendingBannerAds != null) {
                mPendingBannerAds.run();
                mPendingBannerAds = null;
            }
            if (mPendingDiamondReward != null) {
                mPendingDiamondReward.run();
                mPendingDiamondReward = null;
            }
        }
    };
    /**
     * Registered with observeForever in initViewObservable, so it is not tied to the view
     * lifecycle. onDestroyView removes it. It shows the reward result over whichever activity is
     * on top. A FragmentActivity gets a transparent dialog; any other activity gets
     * TransparentDialogActivity with fixed arguments.
     */
    public final Observer<AdRewardResponse> mDiamondRewardObserver = rewardResponse -> {
        if (rewardResponse == null) {
            return;
        }
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity instanceof FragmentActivity) {
            BaseDialogFragment dialog = DialogRewardDiamondDialog.create(rewardResponse, pageNode);
            dialog.setTransparent(true);
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "DialogRewardDiamondDialog");
        } else {
            TransparentDialogActivity.start(activity, 2, TGAConstant.PayDiamondFrom.UNKNOWN.from, "-1", pageNode);
        }
    };

    public static MessageFragment create(String pageNode) {
        return new MessageFragment(pageNode);
    }

    /**
     * pageNode goes to the base class and is passed on to dialogs, profile bundles and calls as
     * their page source.
     */
    public MessageFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_message;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<MessageViewModel> onBindViewModel() {
        return MessageViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * While the list is in edit mode, the first back press only leaves edit mode and consumes the
     * event. Otherwise the base class handles it.
     */
    @Override
    public boolean handleOnBackPressed() {
        if (resetNormalMode()) {
            return true;
        }
        return super.handleOnBackPressed();
    }

    @Override
    public void initListener() {
        super.initListener();
        // A GREET row opens the greeting list page. Other rows go through
        // mViewModel.startConversation, which delivers a payload to the conversationPayload
        // observer in initViewObservable; that observer does the navigation.
        mBinding.conversationList.setItemClickCallback((view, action, item, position) -> {
            if ("ACTION_CLICK_ITEM".equals(action)) {
                if (item.convType == ConvType.GREET) {
                    startContainerActivity(GreetFragment.class.getCanonicalName());
                    AnalyticsTracker2.getInstance().sendEvent("im_stranger_show");
                } else {
                    mViewModel.startConversation(item);
                    if (greetList) {
                        try {
                            JSONObject params = new JSONObject();
                            // The status is 1 only when the item is a greeting and greetPending is
                            // true, otherwise 0. Example: isGreet true with greetPending false
                            // gives 0.
                            params.put("status",
                                    item.isGreet() ? item.greetPending ? 1 : 0 : 0);
                            AnalyticsTracker2.getInstance().sendEvent("im_stranger_item_click", params);
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                    }
                }
            } else if ("ACTION_CLICK_AVATAR".equals(action) && item.convType == ConvType.SINGLE) {
                startContainerActivity(OnlineProfileFragment.class.getCanonicalName(),
                        ProfileFragment.createBundle(item.userId,
                                greetList ? 9 : 10, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL));
            }
        });
        // A long press on any row switches the whole list into edit mode, and the list reports the
        // change through onViewModeChanged.
        mBinding.conversationList.setItemLongClickCallback((view, action, item, position) -> {
            mBinding.conversationList.setEditMode(true);
        });
        mBinding.conversationList.setConversationSelectCallback(this);
        mBinding.conversationList.setViewModeCallback(this);

        mBinding.imageThree.setOnClickListener(view -> {
            startFriendPage();
        });
        mBinding.imageFour.setOnClickListener(view -> {
            mBinding.conversationList.clearAllSelectUnread();
        });
        // The delete dialog opens only when at least one row is selected. The action listener gets
        // this fragment so it can act on the selection.
        mBinding.imageTwo.setOnClickListener(view -> {
            if (mBinding.conversationList.hasSelectItem()) {
                MessageDeleteDialog deleteDialog = MessageDeleteDialog.create(pageNode);
                deleteDialog.setDialogActionListener(new MessageDeleteActionListener(this));
                deleteDialog.show(getChildFragmentManager());
            }
        });
        mBinding.imageFive.setOnClickListener(view -> {
            mBinding.conversationList.selectAllOrNot();
        });
        // Each IMUser posted on the event bus refreshes the rows that belong to that user.
        EventBus.getDefault().register(this, IMUser.class, IMUser.class, user -> {
            mBinding.conversationList.updateByUser(user);
        });
    }

    /**
     * setNotifyGuideView must run before the header list is built, because mNotifyBinding is only
     * included if it exists at that moment. The header order in the normal list is disconnect,
     * common banner, notification guide, banner ad, reward. The greeting list drops the first two.
     */
    @Override
    public void initView() {
        super.initView();
        StatusBarHelper.setStatusBarView(mActivity, mBinding.view);
        setNotifyGuideView();
        mBannerBinding = ConversationBannerBinding.inflate(getLayoutInflater());
        mRewardBinding = ConversationRewardBinding.inflate(getLayoutInflater());
        mCommonBannerBinding = CommonBannerBinding.inflate(getLayoutInflater());
        LayoutImDisconnectBinding disconnectBinding = LayoutImDisconnectBinding.inflate(getLayoutInflater());

        // Showing the ad is posted to the root view, so it runs after the current click event
        // finishes.
        mRewardBinding.getRoot().setOnClickListener(view -> {
            mBinding.getRoot().post(this::showDiamondRewardAd);
        });
        mBannerBinding.bannerAdLimit.setLimitListener(this);
        // The click limit and show rate for the banner ad container come from the view model. The
        // container calls refreshBannerAd through the RefreshListener.
        mBannerBinding.bannerAdLimit.setLimitAction(mViewModel.getImAdBannerClickLimit());
        mBannerBinding.bannerAdLimit.setShowRate(mViewModel.getImAdBannerClickShowRate());
        ArrayList<View> headViews = new ArrayList<>();
        if (!greetList) {
            headViews.add(disconnectBinding.getRoot());
            headViews.add(mCommonBannerBinding.getRoot());
        }
        if (mNotifyBinding != null) {
            headViews.add(mNotifyBinding.getRoot());
        }
        headViews.add(mBannerBinding.getRoot());
        headViews.add(mRewardBinding.getRoot());
        mBinding.conversationList.setHeaderViews(headViews);
        // Called after setHeaderViews, so the reward header already has a parent when its
        // transition starts. It stays hidden unless a reward ad is already cached.
        showRewardHeader();
        mBinding.conversationList.startLoad(greetList);
        registerBroadcast();
        mBinding.getRoot().setOnClickListener(view -> {
            resetNormalMode();
        });
        checkLocalBannerData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // OFFICIAL conversations open OfficialMessageActivity, with the user id under
        // "bundle_data". Every other type opens IMChatActivity with source 4 in the greeting list
        // and 3 otherwise, then logs the peer's uid and user type.
        mViewModel.conversationPayload.observe(getViewLifecycleOwner(), payload -> {
            if (payload != null) {
                if (payload.conversation.convType == ConvType.OFFICIAL) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("bundle_data", payload.conversation.userId);
                    Intent intent = new Intent(getContext(), OfficialMessageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    //跳转帐户聊天界面。
                    IMChatActivity.start(getActivity(), payload.conversation.userId, payload.user, greetList ? 4 : 3, pageNode);
                    try {
                        JSONObject params = new JSONObject();
                        params.put("to_uid", String.valueOf(payload.conversation.userId));
                        params.put("to_userType", String.valueOf(payload.user.getUserType()));
                        AnalyticsTracker2.getInstance().sendEvent("im_item_click", params);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }

            }
        });
        mViewModel.deletedFriendUid.observe(getViewLifecycleOwner(), uid -> {
            mBinding.conversationList.delete(uid);
        });
        // A null response counts as non-VIP. Only getIsVip() == 1 counts as VIP.
        mViewModel.getVipLiveResult().observe(getViewLifecycleOwner(), response -> {
            boolean isVip = (response != null && response.getIsVip() == 1);
            onVipStatusChanged(isVip);
        });

        // A negative value is ignored. Zero shows a "not got" toast. A positive value starts the
        // reward ad preload, which can later show the reward header.
        mViewModel.diamondRewardResult.observe(getViewLifecycleOwner(), diamond -> {
           if (diamond < 0) {
               return;
           } else if (diamond == 0) {
               ToastUtils.showShort(VideoChatApp.get(), R.string.message_diamond_reward_not_got);
           } else {
               preloadDiamondRewardAd();
           }
        });
        mViewModel.rewardAdResult.observeForever(mDiamondRewardObserver);
    }

    /**
     * Registered in initView and unregistered in onDestroyView, so each view creation registers
     * the receiver once.
     */
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.common.ads.SDK_INIT");
        getContext().registerReceiver(sdkInitReceiver, intentFilter);
    }

    private void unRegisterBroadcast() {
        getContext().unregisterReceiver(sdkInitReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewModel.getVipLiveResult().removeObservers(getViewLifecycleOwner());
        mViewModel.rewardAdResult.removeObserver(mDiamondRewardObserver);
        unRegisterBroadcast();
    }

    /**
     * Leaves edit mode so the list is back to normal when the user returns. Stops online-status
     * updates. Stops the banner carousel only when it is shown, which happens only in the normal
     * list.
     */
    @Override
    public void onPause() {
        super.onPause();
        resetNormalMode();
        mBinding.conversationList.unSubscribeOnlineStatus();
        if (!greetList && mCommonBannerBinding.contentLayout.getVisibility() == View.VISIBLE) {
            mCommonBannerBinding.banner.stop();
        }
    }

    /**
     * Runs the order reversed in onPause: online status resubscribes and a visible banner carousel
     * restarts. The status-bar styling is posted and skipped if the fragment has already lost its
     * activity. Resume is also where a clicked banner ad is reloaded, where the notification guide
     * notices a permission change made in settings, and where an expired reward header is hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        BadgeManager.removeCount(getContext());
        mBinding.getRoot().post(() -> {
            if (getActivity() != null) {
                StatusBarHelper.with(MessageFragment.this).statusBarDarkFont(true).init();
            }
        });
        mBinding.conversationList.notifyGreet();
        // Sets the current chatting id to -1.
        ChatSessionManager.getInstance().setCurrentChattingId(-1L);
        checkRefreshAd();
        mBinding.conversationList.subscribeOnlineStatus();
        refreshNotifyGuide();
        checkDiamondExpire();
        if (!greetList) {
            AnalyticsTracker2.getInstance().sendEvent("home_chat_show");
            if (mCommonBannerBinding.contentLayout.getVisibility() == View.VISIBLE) {
                mCommonBannerBinding.banner.start();
            }
        }
    }

    /**
     * Shows a floating notice about a ready reward ad only when the app is in the foreground, this
     * fragment is not resumed, and no high-priority call page is showing.
     */
    private void checkShowFloatNotify() {
        if (!ActivityTracker.getInstance().isAppForeground() || isResumed()
                || FloatMediaCallManager.getInstance().hasHighPriorityPage()) {
            return;
        }

        Activity activity = ActivityTracker.getInstance().getTopActivity();
        NotificationClickListener onNotificationClickListener = () -> {
            // With a rewarded click limit of 0, a tap on the notice acts like a tap on the reward
            // header and shows the ad at once. Otherwise it brings MainActivity forward with
            // first_page set to message_page, using SINGLE_TOP and CLEAR_TOP so the existing
            // instance is reused. Both paths log the click to both analytics trackers.
            if (mViewModel.getImAdRewardedClickLimit() == 0) {
                mRewardBinding.getRoot().performClick();
            } else {
                try {
                    Intent launchIntent = new Intent(activity, MainActivity.class);
                    String firstPage = "message_page";
                    launchIntent.putExtra("first_page", firstPage);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    launchIntent.setPackage(activity.getPackageName());
                    activity.startActivity(launchIntent);
                } catch (Throwable e) {
                    LogUtils.e(e);
                }
            }
            AnalyticsTracker2.getInstance().sendEvent("im_ad_rewarded_toast_click");
            MobclickAgent.onEvent(VideoChatApp.get(), "im_ad_rewarded_toast_click");
        };
        NotificationBuilder2.build(activity)
                .setOnNotificationClickListener(onNotificationClickListener)
                .showNotification();
    }

    @Override
    public boolean isConversationListResume() {
        return isResumed();
    }

    /**
     * Uses INVISIBLE rather than GONE, so both toolbars keep their layout space and the swap does
     * not move the list.
     */
    @Override
    public void onViewModeChanged(boolean viewMode) {
        if (viewMode) {
            mBinding.linearOne.setVisibility(View.INVISIBLE);
            mBinding.linearTwo.setVisibility(View.VISIBLE);
        } else {
            mBinding.linearOne.setVisibility(View.VISIBLE);
            mBinding.linearTwo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 退出编辑模式，重置为普通模式
     * @return true 表示当前为编辑模式， false未编辑模式
     */
    private boolean resetNormalMode() {
        if (mBinding.conversationList.isEditMode()) {
            mBinding.conversationList.setEditMode(false);
            return true;
        }
        return false;
    }

    /**
     * Keeps the select-all button's activated state in step with the list's select-all state.
     */
    @Override
    public void onSelectAllOrNot(boolean selectAll) {
        mBinding.imageFive.setActivated(selectAll);
    }

    /**
     * Looks up the user in IMUserCache on a background task. If a user is found, it calls the
     * private IMUser overload below. If no user is found, or the lookup fails, it only logs and no
     * call starts.
     */
    public void startMediaCall(ConversationItem item) {
        TaskExecutor.execute(new BackgroundTask<IMUser>() {
            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                Logger2.w(TAG, "query user fail:" + t);
            }

            @Override
            public IMUser doInBackground() {
                return IMUserCache.getInstance().queryUser(item.userId);
            }

            @Override
            public void onSuccess(IMUser imUser) {
                if (imUser != null) {
                    startMediaCall(imUser);
                } else {
                    EventBus.getDefault().sendNoMsg("REFRESH_LANGUAGE_EVENT");
                    Logger2.w(TAG, "invalid user(user is null)");
                }
            }
        });
    }
    /**
     * Wraps the user as a MEDIA_CALL_NORMAL live user. It passes tracker info built from source 2,
     * the price and the minutes, then opens CallFragment in a container activity.
     */
    public void startMediaCallDirect(IMUser imUser, int price, int min) {
        Bundle bundle = CallFragment.createBundle(IMUserFactory.createLiveWrapperUser(imUser, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL),
                new VideoCallTrackerInfo(2, price, min));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }

    private void startMediaCall(IMUser imUser) {
        // When the view model intercepts non-VIP calls, it opens the membership page and no price
        // request is made.
        if (mViewModel.isVipIntercept()) {
            MemberActivity.start(getActivity(), true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.IM_CALL);
            return;
        }
        RequestCallPriceDialog requestCallPriceDialog = RequestCallPriceDialog.create(pageNode, imUser, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL,
                2);
        requestCallPriceDialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceSuccess(int price, int videoChatMinute) {
                // Example: with 100 gold and a price of 60, the call goes ahead, through a confirm
                // dialog if the view model asks for price confirmation. With 50 gold, the same
                // dialog class opens without a confirm listener, as a prompt to buy diamonds.
                if (mViewModel.getGold() >= price) {
                    if (mViewModel.isVideoCallConfirmPrice()) {
                        //提示视频通话所需的价格。
                        BaseDialogFragment friendDetailDialog  = VideoCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.CONVERSATION_CALL, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, imUser, price);
                        friendDetailDialog.setDialogConfirmListener(ok -> {
                            startMediaCallDirect(imUser, price, videoChatMinute);
                        });
                        friendDetailDialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
                    }  else {
                        startMediaCallDirect(imUser, price , videoChatMinute);
                    }
                } else {
                    //钻石不足提示购买
                    BaseDialogFragment videoCallConfirmDialog  = VideoCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.CONVERSATION_CALL, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, imUser, price);
                    videoCallConfirmDialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
                }
            }

            @Override
            public void onPriceFailure() {

            }
        });
        requestCallPriceDialog.show(getFragmentManager(), "RequestCallPriceDialog");
    }

    private void startFriendPage() {
        startContainerActivity(FriendsFragment.class.getCanonicalName());
    }

    /**
     * Triggered by the banner ad container. The reset clears the one-minute gate, so loadBannerAds
     * fetches right away unless a load is still in progress.
     */
    @Override
    public void refreshBannerAd() {
        mBannerAdStatus.reset();
        loadBannerAds();
    }

    /**
     * Order of checks: first the VIP and greeting-list exclusions, then deferral until the SDK is
     * ready, then the BannerAdStatus gate, so only one request runs per minute. The listener
     * clears loading on success or failure. A click sets needsRefresh, which checkRefreshAd
     * handles on the next resume.
     */
    private void loadBannerAds() {
        if (isVip || greetList) {
            return;
        }
        if (!AdSdkHelper.isSdkInitialized()) {
            mPendingBannerAds = this::loadBannerAds;
            return;
        }

        if (!mBannerAdStatus.fetchAd()) {
            return;
        }
        AdManager.getInstance().showNativeBannerAd("YOUR_IM_BANNER_AD_ID", 0,
                mBannerBinding.bannerAdLimit, new AdListener() {
            @Override
            public void onLoaded() {
                mBannerAdStatus.loading = false;
            }

            @Override
            public void onFailed(boolean sdkNoFill) {
                mBannerAdStatus.loading = false;
            }

            @Override
            public void onClick() {
                mBannerAdStatus.needsRefresh = true;
            }
        });

    }

    /**
     * After a banner click, it clears the gate and the cached ad so the next resume shows a fresh
     * ad. Without a click, it loads only when the container is empty, and that load is still
     * subject to the one-minute gate.
     */
    private void checkRefreshAd() {
        if (mBannerAdStatus.needsRefresh) {
            mBannerAdStatus.reset();
            AdManager.getInstance().removeNativeBannerAdCache("YOUR_IM_BANNER_AD_ID");
            loadBannerAds();
        } else if (mBannerBinding.bannerAdLimit.getChildCount() <= 0) {
            loadBannerAds();
        }
    }

    /**
     * this.isVip is assigned first because loadBannerAds reads it. For a non-VIP user, an ad that
     * is already shown is left alone; the container is shown and loaded only when it is empty.
     */
    private void onVipStatusChanged(boolean isVip) {
        this.isVip = isVip;
        if (isVip) {
            mBannerBinding.bannerAdLimit.setVisibility(View.GONE);
        } else {
            if (mBannerBinding.bannerAdLimit.getChildCount() <= 0) {
                mBannerBinding.bannerAdLimit.setVisibility(View.VISIBLE);
                loadBannerAds();
            }
        }
    }

    /**
     * Does nothing in the greeting list or when a reward ad is already cached. Otherwise it caches
     * one; once loaded, the reward header appears and the floating notice is checked for the case
     * where the user is on another page.
     */
    private void preloadDiamondRewardAd() {
        if (greetList) {
            return;
        }

        if (!AdSdkHelper.isSdkInitialized()) {
            mPendingDiamondReward = this::preloadDiamondRewardAd;
            return;
        }
        if (AdManager.getInstance().hasReadyRewardAd("YOUR_IM_REWARD_AD_ID")) {
            return;
        }

        AdManager.getInstance().cacheRewardAd("YOUR_IM_REWARD_AD_ID", new AdListener() {
            @Override
            public void onLoaded() {
                super.onLoaded();
                showRewardHeader();
                checkShowFloatNotify();
            }
        });
    }

    /**
     * If no banner data is stored locally yet, it waits for the "token_banner_update" event and
     * builds the banner then.
     */
    private void checkLocalBannerData() {
        if (LocalDataSourceImpl.getInstance().getBannerData() != null) {
            initBannerData();
        } else {
            EventBus.getDefault().register(this, "token_banner_update", ()-> {
                initBannerData();
            });
        }
    }


    /**
     * Uses banner data for type 1. An empty list leaves the common banner header as it is. A
     * non-empty list fills it, makes it visible, and animates the change when it is attached.
     */
    private void initBannerData() {
        ArrayList<BannerResponse.Data> bannerDatas = BannerDataManager.getInstance().getBannerData(1);
        if (bannerDatas.size() > 0) {
            initBanner(bannerDatas);
            mCommonBannerBinding.getRoot().setVisibility(View.VISIBLE);
            if (mCommonBannerBinding.getRoot().getParent() != null) {
                TransitionManager.beginDelayedTransition((ViewGroup) mCommonBannerBinding.getRoot().getParent());
            }
        }
    }

    /**
     * The carousel loops automatically only with two or more items. A click is logged and then
     * handled as a deep link; an exception from either step is logged. The show event lists every
     * banner id and takes the location from the first item, which exists because initBannerData
     * only calls this with a non-empty list.
     */
    private void initBanner(ArrayList<BannerResponse.Data> datas) {
        mCommonBannerBinding.banner.isAutoLoop(datas.size() > 1);
        CommonBannerAdapter bannerAdapter = new CommonBannerAdapter(datas);
        bannerAdapter .setOnBannerListener((data, position) -> {
            try {
                JSONObject params = new JSONObject();
                params.put("banner_id", String.valueOf(data.getId()));
                params.put("from", String.valueOf(data.getLocation()));
                params.put("h5_url", data.getJumpLink());
                AnalyticsTracker2.getInstance().sendEvent("banner_click", params);
                DeepLinkHandler.get().handleMessage(mActivity, data.getJumpLink(), data.getTitle());
            } catch (Exception e) {
                LogUtils.e(AnalyticsTracker2.TAG, e);
            }

        });
        mCommonBannerBinding.banner.setIndicator(mCommonBannerBinding.indicator, false);
        mCommonBannerBinding.banner.setAdapter(bannerAdapter);
        try {
            ArrayList<String> bannerIdList = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                bannerIdList.add(String.valueOf(datas.get(i).getId()));
            }
            JSONObject params = new JSONObject();
            params.put("banner_id_list", bannerIdList);
            params.put("from", datas.get(0).getLocation());
            AnalyticsTracker2.getInstance().sendEvent("banner_show", params);
        } catch (Exception e) {
            LogUtils.e(AnalyticsTracker2.TAG, e);
        }
    }

    /**
     * Needs a live activity. onShow marks the ad as shown and hides the header. onClosed reports
     * the reward to the view model.
     */
    private void showDiamondRewardAd() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        AdManager.getInstance().showRewardAd("YOUR_IM_REWARD_AD_ID", new AdListener() {
            @Override
            public void onShow() {
                super.onShow();
                mViewModel.setRewardAdShowed();
                hideRewardHeader();
            }

            @Override
            public void onClosed() {
                mViewModel.sendDiamondRewardSuccess();
            }
        }, false);

        // About 500 ms after the show request, it hides the header if it is still visible, so the
        // header does not stay up when onShow is late or never comes.
        mBinding.getRoot().postDelayed(() -> {
            if (mRewardBinding.getRoot().getVisibility() == View.VISIBLE) {
                hideRewardHeader();
            }
        }, 500);
    }

    /**
     * Shows the header only outside the greeting list and only while a reward ad is cached. The
     * transition is started only once the header is attached.
     */
    private void showRewardHeader() {
        if (greetList) {
            return;
        }
        if (!AdManager.getInstance().hasReadyRewardAd("YOUR_IM_REWARD_AD_ID")) {
            return;
        }
        mRewardBinding.getRoot().setVisibility(View.VISIBLE);
        if (mRewardBinding.getRoot().getParent() != null) {
            TransitionManager.beginDelayedTransition((ViewGroup) mRewardBinding.getRoot().getParent());
        }
    }

    private void hideRewardHeader() {
        mRewardBinding.getRoot().setVisibility(View.GONE);
        if (mRewardBinding.getRoot().getParent() != null) {
            TransitionManager.beginDelayedTransition((ViewGroup) mRewardBinding.getRoot().getParent());
        }
    }

    /**
     * A header that is still visible while its cached ad is gone counts as expired. The header is
     * hidden and the view model is asked to check the reward preload again.
     */
    private void checkDiamondExpire() {
        if (greetList) {
            return;
        }
        if (mRewardBinding.getRoot().getVisibility() == View.VISIBLE && !AdManager.getInstance().hasReadyRewardAd("YOUR_IM_REWARD_AD_ID")) {
            mRewardBinding.getRoot().setVisibility(View.GONE);
            mViewModel.checkPreloadRewardDiamond();
        }
    }

    /**
     * Creates the guide only when the view model says it is needed. Closing it removes the header
     * and sets mNotifyBinding to null, so refreshNotifyGuide skips it from then on. Tapping it
     * sets mOpenNotifyGuide and opens the system push settings.
     */
    private void setNotifyGuideView() {
        if (!mViewModel.checkNotifyGuide()) {
          return;
        }
        mNotifyBinding = ConversationNofityBinding.inflate(getLayoutInflater());
        mNotifyBinding.iconImage.setOnClickListener(view -> {
            mBinding.conversationList.removeHeaderView(mNotifyBinding.getRoot());
            mNotifyBinding = null;
            MobclickAgent.onEvent(VideoChatApp.get(), "notification_open_guide_close");
        });

        mNotifyBinding.getRoot().setOnClickListener(view -> {
            mOpenNotifyGuide = true;
            NotificationHelper.openPush(getActivity());
            MobclickAgent.onEvent(VideoChatApp.get(), "notification_open_guide_click");
        });
        MobclickAgent.onEvent(VideoChatApp.get(), "notification_open_guide_show");
    }
    /**
     * Runs on resume. Enabled notifications hide the guide, and the success event is logged only
     * when the user arrived from a guide tap. The flag is cleared on every call, so each tap is
     * counted at most once.
     */
    private void refreshNotifyGuide() {
        if (mNotifyBinding == null) {
            return;
        }

        if (NotificationHelper.isNotificationEnabled(getActivity())) {
            mNotifyBinding.getRoot().setVisibility(View.GONE);
            if (mOpenNotifyGuide) {
                MobclickAgent.onEvent(VideoChatApp.get(), "notification_open_guide_seeting_succ");
            }
        } else {
            mNotifyBinding.getRoot().setVisibility(View.VISIBLE);
        }
        mOpenNotifyGuide = false;
    }

}
