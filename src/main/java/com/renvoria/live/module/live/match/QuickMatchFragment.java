/*
 * Runs the quick random-match home screen, which switches between an idle layout and a matching
 * layout. The idle layout shows the avatar, balance, gender filter, banners and a match-limit
 * panel. Most input arrives as QuickMatchViewModel LiveData and as string-keyed EventBus tokens
 * registered in initViewObservable. A start event goes through startMatch, which checks camera
 * permission and balance, runs hideController and lazily builds a RandomMatchController; when that
 * controller reports a connection, onConnected can open MatchConnectFragment. One Handler drives
 * two self-rescheduling loops: a one-second limit countdown and a three-second matching-people
 * refresh. Back presses, pay failures and stop tokens lead back to showController, and
 * onDestroyView releases the controller, handler messages, bus registrations and the forever
 * observer.
 */
package com.renvoria.live.module.live.match;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.eventbus.RandomMatchEvent;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.BannerResponse;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.http.response.RandomMatchLimit;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.FragmentQuickMatchBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.live.filter.GenderFilterDialog;
import com.renvoria.live.module.main.CommonBannerAdapter;
import com.renvoria.live.module.match.heart.HeartWarningDialog;
import com.renvoria.live.module.match.history.QuickMatchHistoryFragment;
import com.renvoria.live.module.match.random.RandomMatchKeepDialog;
import com.renvoria.live.module.match.videocall.MatchConnectFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.pay.FemaleGenderBGuideDialog;
import com.renvoria.live.module.pay.FemaleGenderCGuideDialog;
import com.renvoria.live.module.pay.GenderGuideMatchDialog;
import com.renvoria.live.module.pay.TransparentDialogActivity;
import com.renvoria.live.module.profile.ProfileActivity;
import com.renvoria.live.module.shop.ShopActivity;
import com.renvoria.live.module.shop.ShopDialog;
import com.renvoria.live.ui.widget.guide.NoviceGuide;
import com.module.common.analytics.constant.TGAConstant;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsTracker2;
import unnamed.AvatarAnimationController;
import unnamed.AvatarTransform;
import unnamed.BannerDataManager;
import unnamed.CenteredImageSpan;
import unnamed.ClickListenerWrapper;
import unnamed.ClickUtils;
import unnamed.CountdownManager;
import unnamed.DeepLinkHandler;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.FloatMediaCallManager;
import unnamed.GenderGuideConfig;
import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.RandomMatchView;
import unnamed.RandomMatchController;
import unnamed.NotificationHelper2;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.PriorityWindowConfig;
import unnamed.ScreenUtils;
import unnamed.StatusBarHelper;
import unnamed.TaskExecutor;
import unnamed.TimeFormatUtils;
import unnamed.TimeFormatter;
import unnamed.ToastUtils;
import unnamed.ViewUtils;
import unnamed.WindowQueue;
import unnamed.AppContextHolder;
import unnamed.Clock;

/**
 * Implements OnConnectedListener so the RandomMatchController created in startMatch can report a
 * found partner back through onConnected.
 */
public class QuickMatchFragment extends CommonMvvmFragment<FragmentQuickMatchBinding, QuickMatchViewModel> implements RandomMatchView.OnConnectedListener {

    /**
     * Also used as the key for this fragment's CountdownManager tick timer, registered in
     * setupDiscountView and unregistered in onDestroyView.
     */
    public static final String TAG = QuickMatchFragment.class.getName();

    /**
     * pageNode reaches the base class and is later passed to every dialog and pay entry this
     * screen opens, so it tags where those flows came from.
     */
    public static QuickMatchFragment create(String pageNode) {
        return new QuickMatchFragment(pageNode);
    }

    public QuickMatchFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Created lazily on the first successful startMatch and reused for later matches. It is null
     * before that and after onDestroyView, so observers and bus handlers check it before
     * forwarding.
     */
    public RandomMatchController mMatchingViewHolder;
    /**
     * Holds the latest limit received from the bus, or null once it is cleared. The unlock click
     * and the unlock-success analytics read its gold value.
     */
    public RandomMatchLimit randomMatchLimit;
    /**
     * True from hideController until showController. Animation-end listeners test it so a
     * transition that finishes late does not change the layout of the state that replaced it.
     */
    public boolean isMatchingUI;
    /**
     * Handler what-code for the per-second limit countdown. handleMessage compares against the
     * literal 0, so this value and that branch must stay in step.
     */
    public static final int RANDOM_LIMIT = 0x00;
    /**
     * Non-null only while the cover is spinning; startBallAnimator returns early when it is set,
     * so repeated calls never stack rotations.
     */
    public ObjectAnimator ballAnimator;
    /**
     * Handler what-code for the matching-people refresh. It matches the literal 1 tested in
     * handleMessage and reschedules itself every 3000 ms.
     */
    public static final int RANDOM_PEOPLE = 0x01;
    public ObjectAnimator matchAnimator;
    /**
     * Set when the gender filter dialog opens and cleared by its dismiss listener;
     * showGenderFilterDialog returns early while it is true, so a double tap opens only one
     * dialog.
     */
    public boolean isDialogShowing = false;
    /**
     * Remembers the last shop dialog so startMatch and needRechargeEvent do not stack a second one
     * while isDialogShowing() reports the first is still up.
     */
    public ShopDialog shopDialog;

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_quick_match;
    }

    @Override
    public void initView() {
        // The base class must run first because the steps below use mBinding and mViewModel.
        super.initView();
        StatusBarHelper.setStatusBarView(mActivity, mBinding.layoutTimer);

        mBinding.avatar.getAvatarView().setBorderColor(Color.WHITE);
        mBinding.avatar.getAvatarView().setBorderWidth(ScreenUtils.dip2px(1));

        // Shows a count right away, and the delayed RANDOM_PEOPLE message starts the handler loop
        // that replaces it every 3000 ms while mBinding exists.
        mBinding.textName.setText(String.valueOf(mViewModel.getMatchingPeopleCount()));
        mHandler.sendEmptyMessageDelayed(RANDOM_PEOPLE, 3000);

        // These are the cached local prices. The getGenderPrice request below refreshes them later
        // through the genderPriceReady observer, which rewrites the same two texts.
        mBinding.textAge.setText(String.valueOf(LocalDataSourceImpl.getInstance().getNormalGenderPrice()));
        mBinding.textAction.setText(String.valueOf(LocalDataSourceImpl.getInstance().getVipGenderPrice()));

        setAvatar();

        // The method body is empty, so this call changes nothing at present.
        startMatchAnimator();

        mBinding.imageFlag.setOnClickListener(new ClickListenerWrapper(v -> startContainerActivity(QuickMatchHistoryFragment.class.getCanonicalName())));

        // Wide screens have a height/width ratio below 1.75, so the animation is raised and the
        // matching block is offset further down.
        if (isWideScreen()) {
            ((ConstraintLayout.LayoutParams) mBinding.svgaImage.getLayoutParams()).verticalBias = 0.2f;
            // Places layoutMatching at the 215 dp resting offset that hideController starts from
            // and showController returns to on wide screens, so the first transition begins
            // without a jump.
            mBinding.layoutMatching.setTranslationY(DisplayUtils.dp2px(isWideScreen() ? 215 : 195));
        }

        // Asks for fresh prices; the result reaches this screen only through the genderPriceReady
        // LiveData.
        mViewModel.getGenderPrice();
        // Must run after the view model is bound because it reads the stored selection and the
        // user info.
        initGenderSelect();
        checkLocalBannerData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each of these taps does its work only when ClickUtils.isCanClick() returns true, so
        // quick repeats are filtered by that shared gate.
        mBinding.avatar.setOnClickListener(v -> {
            if (ClickUtils.isCanClick()) {
                startActivity(ProfileActivity.class);
                mActivity.overridePendingTransition(R.anim.activity_exit, android.R.anim.fade_out);
            }
        });
        mBinding.frameContent.setOnClickListener(v -> {
            if (ClickUtils.isCanClick()) {
                MemberActivity.start(getActivity(), true, 0, TGAConstant.PayVipFrom.HOME_ACTION);
            }
        });
        mBinding.layoutBottom.setOnClickListener(v -> {
            if (ClickUtils.isCanClick()) {
                ShopActivity.start(getContext(), TGAConstant.PayDiamondFrom.HOME_DIAMOND);
            }
        });
        // An isVip of 1 shows the avatar frame and hides the upsell entry, its details, dot and
        // badge; a null response or any other value shows them. initViewObservable observes the
        // same LiveData again for the frame alone.
        mViewModel.getVipLiveData().observe(this, response -> {
            if (response != null && response.getIsVip() == 1) {
                mBinding.avatar.setAvatarFrameVisible(true);
                mBinding.frameContent.setVisibility(View.GONE);
                mBinding.layoutDetails.setVisibility(View.GONE);
                mBinding.viewDot.setVisibility(View.GONE);
                mBinding.imageAvatarBadge.setVisibility(View.GONE);
            } else {
                mBinding.avatar.setAvatarFrameVisible(false);
                mBinding.frameContent.setVisibility(View.VISIBLE);
                mBinding.layoutDetails.setVisibility(View.VISIBLE);
                mBinding.viewDot.setVisibility(View.VISIBLE);
                mBinding.imageAvatarBadge.setVisibility(View.VISIBLE);
            }
        });

        // A tap on the overlay does not start matching here: it posts a RandomMatchEvent tagged
        // home_random on the bus and leaves the rest to whoever handles that event.
        mBinding.viewOverlay.setOnClickListener(new ClickListenerWrapper(v -> EventBus.getDefault().send(new RandomMatchEvent("home_random"), RandomMatchEvent.class)));
        // Only sends the unlock request; its outcome comes back through the unlockStatus observer.
        // The analytics event records the current balance and, when a limit is known, the diamonds
        // needed.
        mBinding.randomLimitLayout.buttonUnlock.setOnClickListener(v -> {
            mViewModel.unlockRandomMatch();
            try {
                JSONObject json = new JSONObject();
                json.put("diamond", mViewModel.getGold());
                if (randomMatchLimit != null) {
                    json.put("diamond_needed", randomMatchLimit.getGold());
                }
                AnalyticsTracker2.getInstance().sendEvent("home_limited_use_unlock_click", json);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        });

        // Installs the shared countdown's default listener. The first tick reveals the footer,
        // icon and progress circle, so they appear only while a countdown runs.
        CountdownManager.get().setTimeTickListener(new CountdownManager.TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mBinding.layoutFooter.getVisibility() == View.GONE) {
                    mBinding.layoutFooter.setVisibility(View.VISIBLE);
                }

                if (mBinding.imageIcon.getVisibility() == View.GONE) {
                    mBinding.imageIcon.setVisibility(View.VISIBLE);
                }

                if (mBinding.progressCircle.getVisibility() == View.GONE) {
                    mBinding.progressCircle.setVisibility(View.VISIBLE);
                }

                String formatTime = TimeFormatUtils.getAutoCountTime(millisUntilFinished);
                mBinding.textCount.setText(formatTime);

                // Progress counts up as time runs out. For example, 30000 left of a 120000 expire
                // time gives 0.25, so (1 - 0.25) * 100 rounds to 75.
                float timePercent = CountdownManager.get().getLeftTime() / (float) mViewModel.getDiamondExpireTime();
                int progress = Math.round((1 - timePercent) * 100);
                mBinding.progressCircle.setProgress(progress);
            }

            @Override
            public void onFinish() {
                // Hides what onTick revealed, then waits 600 ms before asking by bus token for a
                // new discount offer.
                mBinding.layoutFooter.setVisibility(View.GONE);
                mBinding.imageIcon.setVisibility(View.GONE);
                mBinding.progressCircle.setVisibility(View.GONE);

                TaskExecutor.runOnUIThread(() -> EventBus.getDefault().sendNoMsg("token_request_discount_diamond"),
                        600L);
            }
        });

        // While a countdown runs, taps on the footer and icon only show a toast and do not
        // navigate.
        mBinding.layoutFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(getString(R.string.toast_in_match));
            }
        });

        mBinding.imageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(getString(R.string.toast_in_match));
            }
        });

        mBinding.viewTopDivider.setOnClickListener(v -> {
            if (ClickUtils.isCanClick()) {
                ShopActivity.start(getContext(), TGAConstant.PayDiamondFrom.UNKNOWN);
            }
        });

        // Needs both the click gate and the view model's permission before the filter dialog
        // opens.
        mBinding.viewBottomDivider.setOnClickListener(v -> {
            if (ClickUtils.isCanClick()) {
                if (mViewModel.canClickGenderDialog()) {
                    showGenderFilterDialog();
                }
            }
        });

        // The discount waiting badge shown by setupDiscountView opens the shop with an unknown
        // origin.
        mBinding.layoutWaiting.setOnClickListener((v) -> {
            if (ClickUtils.isCanClick()) {
                ShopActivity.start(getContext(), TGAConstant.PayDiamondFrom.UNKNOWN);
            }
        });
    }


    /**
     * Every bus token registered with this fragment as owner is removed in one call,
     * unregister(this), in onDestroyView.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.getVipLiveData().observe(this, response -> {
            if (response != null) {
                mBinding.avatar.setAvatarFrameVisible(response.getIsVip() == 1);
            }
        });
        // An external stop request backs out of a running match by passing the back press to the
        // controller.
        EventBus.getDefault().register(this, "token_check_stop_match", () -> {
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.handleOnBackPressed();
            }
        });
        // The limit is posted through mHandler so the panel update and countdown start run on the
        // handler's looper and not on the thread that delivered the bus event.
        EventBus.getDefault().register(this, RandomMatchLimit.class, RandomMatchLimit.class,
                limit -> mHandler.post(() -> checkStartRandomLimitCountDown(limit)));
        // A failed payment clears the guide-match flag before the controller backs out.
        EventBus.getDefault().register(this, "token_random_pay_failure", () -> {
            if (mMatchingViewHolder != null) {
                mViewModel.setHasGuideMatch(false);
                mMatchingViewHolder.handleOnBackPressed();
            }
        });
        // When a passive call float closes, matching restarts only if this screen is resumed and
        // the matching layout is showing, passing 2000 to startMatch.
        EventBus.getDefault().register(this, "token_float_passive_dismiss", () -> {
            if (isResumed() && mMatchingViewHolder != null && mMatchingViewHolder.isShow()) {
                mViewModel.startMatch(2000);
            }
        });
        EventBus.getDefault().register(this, "token_check_permission", this::checkPermission);
        // Reached from the showDialogEvent observer and from other senders; it returns the screen
        // to the idle layout.
        EventBus.getDefault().register(this, "token_stop_quick_match", this::showController);

        // A null user falls back to the same placeholder that the loader uses while loading and on
        // error.
        mViewModel.getUserInfoEntity().observe(this, (userInfoEntity) -> {
            if (userInfoEntity != null) {
                ImageLoader.with(mBinding.avatar.getAvatarView())
                        .load(userInfoEntity.getAvatar())
                        .placeholder(R.drawable.place_holder_3_4)
                        .error(R.drawable.place_holder_3_4)
                        .transform(new AvatarTransform())
                        .into(mBinding.avatar.getAvatarView());
            } else {
                mBinding.avatar.getAvatarView().setImageResource(R.drawable.place_holder_3_4);
            }
        });

        // Both balance texts show the same asset value. The hint turns red (#FF4D4D) whenever
        // isBalanceEnoughFor4 reports the balance is too low, and white otherwise.
        mViewModel.getLiveAsset().observe(this, asset -> {
            mBinding.textHint.setText(String.valueOf(asset));
            mBinding.textCancel.setText(String.valueOf(asset));
            if (mViewModel.isBalanceEnoughFor4()) {
                mBinding.textHint.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                mBinding.textHint.setTextColor(Color.parseColor("#FF4D4D"));
            }
        });

        mViewModel.genderPriceReady.observe(this, isRefresh -> {
            if (isRefresh) {
                mBinding.textAge.setText(String.valueOf(LocalDataSourceImpl.getInstance().getNormalGenderPrice()));
                mBinding.textAction.setText(String.valueOf(LocalDataSourceImpl.getInstance().getVipGenderPrice()));
            }
        });

        // Comes from the app-wide provider, so it outlives this fragment. Its observer is attached
        // with observeForever and must be removed in onDestroyView, which this class does.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);

        // A true value begins a match and starts the view model's timeout task; false values are
        // ignored.
        mViewModel.matchStartEvent.observe(this, isAutoStart -> {
            if (isAutoStart) {
                startMatch();
                mViewModel.startOverTimeTask();
            }
        });

        // Results and status reach the controller only once it exists, and values emitted before
        // the first startMatch are dropped.
        mViewModel.matchResult.observe(this, userInfo -> {
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.setMatchedUser(userInfo);
            }
        });

        mViewModel.matchStatus.observe(this, matchStatus -> {
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.setMatchStatus(matchStatus);
            }
        });

        mViewModel.autoMatching.observe(this, visible -> {
            if (visible) {
                mBinding.textSubtitle.setVisibility(View.GONE);
            } else {
                mBinding.textSubtitle.setVisibility(View.VISIBLE);
            }
        });

        // Opens the transparent pay activity in mode 3 with the not-enough-diamonds origin, then
        // sends token_stop_quick_match, which this fragment handles with showController.
        mViewModel.showDialogEvent.observe(this, isShow -> {
            if (isShow) {
                TransparentDialogActivity.start(getActivity(), 3, TGAConstant.PayDiamondFrom.QUICK_MATCH_NOT_ENOUGH.from, "-1", pageNode);
                EventBus.getDefault().sendNoMsg("token_stop_quick_match");
            }
        });

        // On success the limit panel and its ticking are removed before the notification and
        // analytics; on failure only a toast is shown, and other statuses do nothing.
        mViewModel.unlockStatus.observe(this, status -> {
            if (status == LoadStatus.SUCCESS) {
                stopRandomLimitCountDown();
                NotificationHelper2.showCommonRequestNotification(R.string.toast_unlock_success, R.drawable.ic_unlock_heart);

                try {
                    JSONObject json = new JSONObject();
                    if (randomMatchLimit != null) {
                        json.put("diamond_needed", randomMatchLimit.getGold());
                    }
                    AnalyticsTracker2.getInstance().sendEvent("home_limited_use_unlock_succ", json);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            } else if (status == LoadStatus.FAILURE) {
                ToastUtils.showShort(VideoChatApp.get(), R.string.toast_unlock_fail);
            }
        });

        // Shows the recharge shop dialog unless one is already showing. The origin tag ends in
        // -LayoutRandomLimit to separate it from the not-enough dialog in startMatch.
        mViewModel.needRechargeEvent.observe(this, aBoolean -> {
            if (shopDialog == null || !shopDialog.isDialogShowing()) {
                ToastUtils.showShort(VideoChatApp.get(), R.string.toast_not_enough_gold);
                shopDialog = ShopDialog.create(TGAConstant.PayDiamondFrom.RANDOM_MATCH_LIMIT_UNLOCK, 2, pageNode + "-LayoutRandomLimit");
                shopDialog.show(getChildFragmentManager());
            }
        });
        EventBus.getDefault().register(this, "TOKEN_SHOW_HISTORY_MATCH", this::checkVisibleHistoryGuide);
        EventBus.getDefault().register(this, "token_reward_diamond", this::showSelectAnim);
        EventBus.getDefault().register(this, "token_check_gender_select_changed", this::updateGenderFilterSelect);
        // A forever observer is not tied to this fragment's lifecycle, so the matching
        // removeObserver in onDestroyView is what stops setupDiscountView from being called later.
        mShopPayViewModel.mDiscountProductData.observeForever(shopProductInfoObserver);

        // The guide dialog is queued in WindowQueue with priority 99 and auto-show-next instead of
        // being shown directly, so it takes its turn among other queued windows.
        mViewModel.genderGuideEvent.observe(this, show -> {
            if (show) {
                BaseDialogFragment dialog = getDialog();
                PriorityWindowConfig config = new PriorityWindowConfig.Builder()
                        .priority(99)
                        .window(dialog)
                        .setAutoShowNext(true)
                        .setCanShow(true)
                        .setWindowName(dialog.getClassName())
                        .build();
                WindowQueue.getInstance().showWindow(getActivity(), getFragmentManager(), config);
            }
        });
    }

    @Override
    public Class<QuickMatchViewModel> onBindViewModel() {
        return QuickMatchViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * A found partner is acted on only when the fragment is resumed and no passive call float is
     * present. In either blocked case the controller stops publishing if its layout is showing.
     */
    @Override
    public void onConnected(RandomMatchEntity result, long resourceLoadTime) {
        if (!isResumed()) {
            LogUtils.d(TAG, "匹配到人，在后台，限制进入");
            if (mMatchingViewHolder.isShow()) {
                mMatchingViewHolder.stopPublish();
            }
        } else if (FloatMediaCallManager.getInstance().isFloatMediaCallPassive()) {
            LogUtils.d(TAG, "匹配到人，当前有来电浮窗，限制进入");
            if (mMatchingViewHolder.isShow()) {
                mMatchingViewHolder.stopPublish();
            }
        } else {
            // Navigation also needs the matching layout to be active. The keep dialog is dismissed
            // because there is nothing left to keep, and the view model then checks the
            // gender-switch guide.
            if (isMatchingUI) {
                startVideoChat(result);
            }
            if (mRandomMatchKeepDialog != null && mRandomMatchKeepDialog.isAdded()) {
                mRandomMatchKeepDialog.dismissAllowingStateLoss();
                mRandomMatchKeepDialog = null;
            }
            mViewModel.checkGenderSwitchGuide();
        }
    }


    /**
     * Wraps the match as a media-call user, stamps it with the controller's resource load time
     * when available, and passes both the wrapper and the raw entity to MatchConnectFragment.
     */
    private void startVideoChat(RandomMatchEntity result) {
        Bundle bundle = new Bundle();
        IMLiveUserWrapper liveUserInfo = IMUserFactory.createLiveWrapperUser(result, false, ServerProtocol.LiveVideoType.MEDIA_CALL_MATCH);
        if (mMatchingViewHolder != null) {
            liveUserInfo.setConnectTime(mMatchingViewHolder.getResourceLoadTime());
        }
        bundle.putSerializable("bundle_data", liveUserInfo);
        bundle.putSerializable("bundle_entity", result);
        startContainerActivity(MatchConnectFragment.class.getCanonicalName(), bundle);
    }

    /**
     * The handler is created on the fragment's construction thread and serves two codes: 0 for the
     * limit countdown and 1 for the people count.
     */
    @SuppressLint("HandlerLeak")
    public final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A fresh Message is built for the next tick because the Looper recycles the delivered
            // one after handleMessage returns. The tick repeats every 1000 ms until
            // updateRandomTimeCountDown returns false.
            if (msg.what == 0) {
                RandomMatchLimit randomMatchLimit = (RandomMatchLimit) msg.obj;
                Message socketMsg = Message.obtain();
                socketMsg.what = 0;
                socketMsg.obj = randomMatchLimit;
                if (updateRandomTimeCountDown(randomMatchLimit)) {
                    mHandler.sendMessageDelayed(socketMsg, 1000L);
                }
            } else if (msg.what == 1) {
                // The loop ends quietly once the binding is gone, so no message is queued after
                // the view is torn down.
                if (mBinding != null) {
                    mBinding.textName.setText(String.valueOf(mViewModel.getMatchingPeopleCount()));
                    mHandler.sendEmptyMessageDelayed(RANDOM_PEOPLE, 3000);
                }
            }
        }
    };

    /**
     * A null limit clears the panel. A non-null limit shows the panel, shows the unlock button
     * only if it can be unlocked, backs out of any running match, and restarts the countdown from
     * an immediate first tick.
     */
    private void checkStartRandomLimitCountDown(RandomMatchLimit randomMatchLimit) {
        this.randomMatchLimit = randomMatchLimit;
        if (randomMatchLimit == null) {
            stopRandomLimitCountDown();
        } else {
            mBinding.randomLimitLayout.getRoot().setVisibility(View.VISIBLE);
            if (randomMatchLimit.isUnblock()) {
                mBinding.randomLimitLayout.buttonUnlock.setVisibility(View.VISIBLE);
            } else {
                mBinding.randomLimitLayout.buttonUnlock.setVisibility(View.GONE);
            }

            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.handleOnBackPressed();
            }

            // 取消定时
            mHandler.removeMessages(RANDOM_LIMIT);
            // The first tick runs right away so the text is filled before the first one-second
            // wait.
            Message msg = Message.obtain();
            msg.what = RANDOM_LIMIT;
            msg.obj = randomMatchLimit;
            mHandler.sendMessage(msg);
            try {
                JSONObject json = new JSONObject();
                // type is "1" for an unlockable limit and "0" otherwise.
                json.put("type", String.valueOf(randomMatchLimit.isUnblock() ? 1 : 0));
                json.put("diamond_needed", randomMatchLimit.getGold());
                AnalyticsTracker2.getInstance().sendEvent("home_limited_use_show", json);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    /**
     * Called on a null limit, on unlock success and on destroy. Removing RANDOM_LIMIT messages
     * ends the loop because each tick queues the next.
     */
    private void stopRandomLimitCountDown() {
        mHandler.removeMessages(RANDOM_LIMIT);
        mBinding.randomLimitLayout.getRoot().setVisibility(View.GONE);
        mBinding.randomLimitLayout.buttonUnlock.setVisibility(View.GONE);
    }

    @SuppressLint("DefaultLocale")
    private boolean updateRandomTimeCountDown(RandomMatchLimit randomMatchLimit) {
        if (randomMatchLimit.isUnblock()) {
            // The remaining time is the expiry minus the current real time, in the same units both
            // use; for example, expire 5000 and clock 2000 leave 3000 to format.
            long countDown = randomMatchLimit.getExpire() - Clock.get().getRealTime();
            if (countDown > 0) {
                String time = TimeFormatter.formatTime(countDown);
                String gold = String.valueOf(randomMatchLimit.getGold());
                // the placeholder text is replaced by the diamond icon span below
                String message = getString(R.string.limiting_random_mode_hint_3, time, "R.drawable.ic_shop_toolbar_diamond" + gold);
                // The icon position is found by the literal placeholder passed into the format
                // arguments, and the gold digits follow it directly.
                int diamondIndex = message.indexOf("R.drawable.ic_shop_toolbar_diamond");
                int goldIndex = message.indexOf(gold);
                int timeIndex = message.indexOf(time);
                // Spans are applied only when the formatted time is found in the message;
                // otherwise the plain message is shown.
                if (timeIndex >= 0) {
                    SpannableString spannableString = new SpannableString(message);
                    // 34 is the length of the placeholder text R.drawable.ic_shop_toolbar_diamond,
                    // so the image span covers exactly that text and leaves the gold digits after
                    // it visible.
                    spannableString.setSpan(new CenteredImageSpan(getContext(), R.drawable.ic_shop_toolbar_diamond, 1), diamondIndex, diamondIndex + 34,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The time is tinted #A900FF and set to 18 dp, since AbsoluteSizeSpan's second
                    // argument marks the size as dip; the gold digits get the same tint.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A900FF")), timeIndex, timeIndex + time.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(18, true), timeIndex, timeIndex + time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A900FF")), goldIndex, goldIndex + gold.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    mBinding.randomLimitLayout.textLimit.setText(spannableString);
                } else {
                    mBinding.randomLimitLayout.textLimit.setText(message);
                }
            } else {
                // Once the expiry has passed, the panel is hidden and false stops the handler from
                // queuing another tick.
                mBinding.randomLimitLayout.getRoot().setVisibility(View.GONE);
                return false;
            }
        } else {
            // With no expiry the fixed hint is shown, and the method still returns true, so the
            // handler keeps re-rendering it every second.
            if (randomMatchLimit.getExpire() <= 0) {
                mBinding.randomLimitLayout.textLimit.setText(R.string.limiting_random_mode_hint_1);
            } else {
                long countDown = randomMatchLimit.getExpire() - Clock.get().getRealTime();
                if (countDown > 0) {
                    String time = TimeFormatter.formatTime(countDown);
                    String message = getString(R.string.limiting_random_mode_hint_2, time);
                    int timeIndex = message.indexOf(time);
                    if (timeIndex >= 0) {
                        SpannableString spannableString = new SpannableString(message);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A900FF")), timeIndex, timeIndex + time.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan(18, true), timeIndex, timeIndex + time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mBinding.randomLimitLayout.textLimit.setText(spannableString);
                    } else {
                        mBinding.randomLimitLayout.textLimit.setText(message);
                    }
                } else {
                    mBinding.randomLimitLayout.getRoot().setVisibility(View.GONE);
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Asks for storage, audio and camera together. When granted, it waits 800 ms and lets
     * WindowQueue continue unless a float call priority page is present. A permanent denial opens
     * the permission settings flow, and a one-time denial does nothing.
     */
    private void checkPermission() {
        PermissionHelper.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.RECORD_AUDIO)
                .permission(Manifest.permission.CAMERA)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        TaskExecutor.runOnUIThread(() -> {
                            if (FloatMediaCallManager.getInstance().hasDialogPriorityPage()) {
                                return;
                            }
                            WindowQueue.getInstance().continueShow(getActivity(), getFragmentManager());
                        }, 800L);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            PermissionHelper.startPermissionActivity(getActivity(), permissions);
                        }
                    }
                });
    }

    /**
     * A stored position of -1 means no choice has been made yet, so the label is derived from the
     * user's own gender; when the dialog is not allowed, that derivation is used regardless of any
     * stored value.
     */
    private void initGenderSelect() {
        if (mViewModel.canClickGenderDialog()) {
            if (mViewModel.getGenderSelectPosition() == -1) {
                setGenderFromUserInfo();
            } else {
                updateGenderFilterSelect();
            }
        } else {
            setGenderFromUserInfo();
        }
    }

    private void startMatchAnimator() {
    }

    /**
     * Compares height to width. For example, 1920x1080 gives about 1.78, which is not wide, while
     * 2048x1536 gives about 1.33, which is wide. Unknown sizes of 0 count as not wide.
     */
    private boolean isWideScreen() {
        if (ViewUtils.getScreenHeight() > 0 && ViewUtils.getScreenWidth() > 0) {
            return (ViewUtils.getScreenHeight() * 1.0f / ViewUtils.getScreenWidth() < 1.75f);
        }
        return false;
    }

    /**
     * Decodes the asset without blocking the caller and hands the result to the
     * AvatarAnimationController singleton, which is released in onDestroyView; a decode error
     * leaves the view empty.
     */
    private void setAvatar() {
        final SVGAParser parser = new SVGAParser(AppContextHolder.getInstance().getContext());
        parser.decodeFromAssets("natch_avatar.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                AvatarAnimationController.getInstance().setImageView(mBinding.svgaImage);
                AvatarAnimationController.getInstance().setAvatar(videoItem);
            }

            @Override
            public void onError() {
                return;
            }
        });
    }

    public GenderFilterDialog mGenderFilterDialog;

    /**
     * The click analytics are sent before the isDialogShowing guard, so taps made while the dialog
     * is open are still counted.
     */
    private void showGenderFilterDialog() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("diamond", mViewModel.getGold());
            AnalyticsTracker2.getInstance().sendEvent("home_gender_click", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isDialogShowing) {
            return;
        }
        try {
            // Any earlier instance is removed from the fragment manager before a new one is
            // created, so an old dialog cannot linger beside the new one.
            if (mGenderFilterDialog != null) {
                getFragmentManager().beginTransaction().remove(mGenderFilterDialog).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        mGenderFilterDialog = new GenderFilterDialog(pageNode);
        // On dismiss the shop-dialog flag and the local guard are cleared, and the label is
        // refreshed from whatever position the dialog saved.
        mGenderFilterDialog.setOnDisMissListener(dialog -> {
            VideoChatApp.get().setShowShopDialog(false);
            isDialogShowing = false;
            updateGenderFilterSelect();
        });
        mGenderFilterDialog.show(getFragmentManager());
        VideoChatApp.get().setShowShopDialog(true);
        isDialogShowing = true;
    }

    /**
     * Position 2 means all and 1 means men; every other value, including 0 and -1, falls to the
     * women label.
     */
    private void updateGenderFilterSelect() {
        int genderSelectPosition = mViewModel.getGenderSelectPosition();
        if (genderSelectPosition == 2) {
            mBinding.textTimer.setText(R.string.quick_filtrate_all);
            mBinding.imageClose.setImageResource(R.drawable.ic_quick_ordianry);
        } else if (genderSelectPosition == 1) {
            mBinding.textTimer.setText(R.string.quick_filtrate_men);
            mBinding.imageClose.setImageResource(R.drawable.ic_quick_man);
        } else {
            mBinding.textTimer.setText(R.string.quick_filtrate_women);
            mBinding.imageClose.setImageResource(R.drawable.ic_quick_female);
        }
    }

    /**
     * Camera permission is checked first and balance second. Only when both pass does the screen
     * switch to the matching layout and start the controller; otherwise it opens the shop or the
     * permission request.
     */
    private void startMatch() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (mViewModel.isMatchGoldEnough()) {
                hideController();
                // The controller is bound to layoutMatchHolder once and keeps this fragment as
                // both its back-press handler and its connected listener.
                if (mMatchingViewHolder == null) {
                    mMatchingViewHolder = new RandomMatchController(mBinding.layoutMatchHolder);
                    mMatchingViewHolder.setOnBackPressListener(this::handleOnBackPressed);
                    mMatchingViewHolder.setConnectedListener(this);
                }
                mMatchingViewHolder.startMatch();
                // Each match start resets the gender guide's pending flag and its male count to 0.
                GenderGuideConfig.get().setNeedGanderGuide(0);
                GenderGuideConfig.get().setGenderBothMaleCount(0);
                // 第一次随机聊天弹窗
                if (LocalDataSourceImpl.getInstance().isHeartWarning()) {
                    // The warning dialog is shown once: completeHeartWarning is recorded right
                    // after it is shown, and auto matching starts only when the dialog is
                    // dismissed. Without the warning, auto matching starts at once.
                    BaseDialogFragment dialog = new HeartWarningDialog(pageNode);
                    dialog.setTransparent(true);
                    dialog.setIsCancelable(false);
                    dialog.setAnimStyle(R.style.DialogBottomAnimation);
                    dialog.setIsCanceledOnTouchOutside(false);
                    dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.87));
                    dialog.setDialogDismissListener(dialog1 -> mViewModel.startAutoMatch());
                    dialog.show(getFragmentManager(), "HeartWarningDialog");
                    LocalDataSourceImpl.getInstance().completeHeartWarning();
                } else {
                    mViewModel.startAutoMatch();
                }
            } else {
                // Without enough gold, a shop dialog is opened if none is showing, and the
                // app-wide shop flag is held until that dialog is dismissed.
                if (shopDialog == null || !shopDialog.isDialogShowing()) {
                    ToastUtils.showShort(VideoChatApp.get(), R.string.toast_not_enough_gold);
                    shopDialog = ShopDialog.create(TGAConstant.PayDiamondFrom.QUICK_MATCH_NOT_ENOUGH, 2, pageNode);
                    shopDialog.setOnDisMissListener(dialog -> VideoChatApp.get().setShowShopDialog(false));
                    shopDialog.show(getChildFragmentManager());
                    VideoChatApp.get().setShowShopDialog(true);
                }
            }
        } else {
            // Only the permission request runs here; startMatch is not retried from this method
            // after a grant.
            checkPermission();
        }
    }

    /**
     * Set by handleOnBackPressed; onConnected dismisses it and clears the reference when a partner
     * is found.
     */
    public RandomMatchKeepDialog mRandomMatchKeepDialog;


    @Override
    public boolean handleOnBackPressed() {
        if (mMatchingViewHolder != null && mMatchingViewHolder.isShow()) {
            // When the keep guide applies, matching continues until the dialog is confirmed.
            // Confirming stops the match, may request the first discount, and returns to the idle
            // layout.
            if (mViewModel.isRandomGuideKeepShow()) {
                mRandomMatchKeepDialog = new RandomMatchKeepDialog(pageNode);
                mRandomMatchKeepDialog.setTransparent(true);
                mRandomMatchKeepDialog.setAnimStyle(R.style.DialogBottomAnimation);
                mRandomMatchKeepDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
                mRandomMatchKeepDialog.setIsCancelable(false);
                mRandomMatchKeepDialog.setIsCanceledOnTouchOutside(false);
                mRandomMatchKeepDialog.setDialogConfirmListener(v -> {
                    mViewModel.setHasGuideMatch(false);
                    mMatchingViewHolder.stopMatch();
                    if (mViewModel.requestFirstDiscount()) {
                        mShopPayViewModel.requestDiscountDiamond("1");
                    }
                    showController();
                });
                mRandomMatchKeepDialog.show(getFragmentManager(), "RandomMatchKeepDialog");
            } else {
                if (mViewModel.requestFirstDiscount()) {
                    mShopPayViewModel.requestDiscountDiamond("1");
                }
                mMatchingViewHolder.handleOnBackPressed();
                mViewModel.setHasGuideMatch(false);
                showController();
            }
            return true;
        }
        return super.handleOnBackPressed();
    }

    /**
     * Moves to the matching layout. The card fades out over 200 ms, layoutEmpty slides up 120 dp
     * while layoutInfo slides down 260 dp, and layoutMatching travels up while shrinking from 2.0
     * to 0.6 over 1000 ms.
     */
    private void hideController() {
        isMatchingUI = true;
        // The overlay is made invisible so taps cannot post another random-match event while
        // matching.
        mBinding.viewOverlay.setVisibility(View.INVISIBLE);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mBinding.layoutMatchCard, "alpha", 1.0f, 0.0f);
        anim1.setDuration(200);
        anim1.start();

        AnimatorSet animatorSet0 = new AnimatorSet();
        ObjectAnimator anim00 = ObjectAnimator.ofFloat(mBinding.layoutEmpty, "translationY", 0.0f, -DisplayUtils.dp2px(120));
        ObjectAnimator anim01 = ObjectAnimator.ofFloat(mBinding.layoutInfo, "translationY", 0.0f, DisplayUtils.dp2px(260));
        animatorSet0.setDuration(200);
        animatorSet0.playTogether(anim00, anim01);
        animatorSet0.start();


        int startY = DisplayUtils.dp2px(isWideScreen() ? 215 : 195);
        // The end point is a fraction of the screen height above the origin; for example, a 2000
        // px tall non-wide screen gives 0.4 * 2000, so it ends at -800.
        int endY = -(isWideScreen() ? (int) (ScreenUtils.getScreenHeight() * 0.3f) : (int) (ScreenUtils.getScreenHeight() * 0.4f));

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator anim10 = ObjectAnimator.ofFloat(mBinding.layoutMatching, "translationY", startY, endY);
        ObjectAnimator anim11 = ObjectAnimator.ofFloat(mBinding.layoutMatching, "scaleX", 2.0f, 0.6f);
        ObjectAnimator anim12 = ObjectAnimator.ofFloat(mBinding.layoutMatching, "scaleY", 2.0f, 0.6f);

        anim10.setInterpolator(new AccelerateDecelerateInterpolator());
        anim11.setInterpolator(new DecelerateInterpolator());
        anim12.setInterpolator(new DecelerateInterpolator());

        animatorSet.setDuration(1000);
        animatorSet.playTogether(anim10, anim11, anim12);
        animatorSet.start();
        // If showController runs before this set ends, isMatchingUI is already false and the ball
        // animation is not started.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isMatchingUI) {
                    mBinding.lottieAnimation.setVisibility(View.VISIBLE);
                    startBallAnimator();
                }
            }
        });

        hideHistoryGuide();
    }


    /**
     * Returns to the idle layout. layoutMatching moves back and grows over 1000 ms, and the card,
     * layoutEmpty and layoutInfo wait 800 ms before their 200 ms return.
     */
    private void showController() {
        isMatchingUI = false;

        mBinding.lottieAnimation.setVisibility(View.INVISIBLE);
        // Stopping the ball also resets the cover's rotation to 0, so the next match starts
        // upright.
        stopBallAnimator();

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mBinding.layoutMatchCard, "alpha", 0.0f, 1.0f);
        anim1.setStartDelay(800L);
        anim1.setDuration(200);
        anim1.start();


        AnimatorSet animatorSet0 = new AnimatorSet();
        ObjectAnimator anim00 = ObjectAnimator.ofFloat(mBinding.layoutEmpty, "translationY", -DisplayUtils.dp2px(120), 0.0f);
        ObjectAnimator anim01 = ObjectAnimator.ofFloat(mBinding.layoutInfo, "translationY", DisplayUtils.dp2px(260), 0.0f);
        animatorSet0.setStartDelay(800L);
        animatorSet0.setDuration(200);
        animatorSet0.playTogether(anim00, anim01);
        animatorSet0.start();


        int startY = -(isWideScreen() ? (int) (ScreenUtils.getScreenHeight() * 0.3f) : (int) (ScreenUtils.getScreenHeight() * 0.4f));
        int endY = DisplayUtils.dp2px(isWideScreen() ? 215 : 195);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator anim10 = ObjectAnimator.ofFloat(mBinding.layoutMatching, "translationY", startY, endY);
        ObjectAnimator anim11 = ObjectAnimator.ofFloat(mBinding.layoutMatching, "scaleX", 0.6f, 2.0f);
        ObjectAnimator anim12 = ObjectAnimator.ofFloat(mBinding.layoutMatching, "scaleY", 0.6f, 2.0f);

        anim10.setInterpolator(new AccelerateDecelerateInterpolator());
        anim11.setInterpolator(new AccelerateInterpolator());
        anim12.setInterpolator(new AccelerateInterpolator());

        animatorSet.setDuration(1000);
        animatorSet.playTogether(anim10, anim11, anim12);
        animatorSet.start();

        // The overlay and the history guide come back only if the screen is still idle when the
        // move ends.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isMatchingUI) {
                    mBinding.viewOverlay.setVisibility(View.VISIBLE);
                    checkVisibleHistoryGuide();
                }
            }
        });
        // This runs before the delayed fade-in, while the card alpha left by hideController is
        // still below 1, so an existing guide stays hidden until the card is fully shown again.
        checkShowHistoryGuide();
    }

    /**
     * Gender 0 selects the men label and position 1, and gender 1 selects the women label and
     * position 0. A null user or any other gender leaves the label and position unchanged.
     */
    private void setGenderFromUserInfo() {
        UserInfoEntity userInfo = mViewModel.getUserInfo();
        if (null != userInfo) {
            int gender = userInfo.getGender();
            if (gender == 0) {
                mBinding.textTimer.setText(R.string.quick_filtrate_men);
                mBinding.imageClose.setImageResource(R.drawable.ic_quick_man);
                mViewModel.setSelectPosition(1);
            } else if (gender == 1) {
                mBinding.textTimer.setText(R.string.quick_filtrate_women);
                mBinding.imageClose.setImageResource(R.drawable.ic_quick_female);
                mViewModel.setSelectPosition(0);
            }
        }
    }

    @SuppressLint({"WrongConstant", "ResourceAsColor"})
    public void showSelectAnim() {
        if (!isVisible()) {
            return;
        }
        UserInfoEntity userInfo = mViewModel.getUserInfo();
        if (null == userInfo) {
            return;
        }
        int gender = userInfo.getGender();
        int selectPosition = mViewModel.getGenderSelectPosition();
        // Continues when the raw gender equals the stored position, or when position 2 (all) is
        // selected. For example, gender 0 with position 1 returns early, while gender 0 with
        // position 0 or 2 plays the animation.
        if (gender != selectPosition && selectPosition != 2) {
            // 如果来信性别和选中的性别一样或者选择了全部，允许播放动画
            return;
        }
        // The stored position is then switched to the mapping used by setGenderFromUserInfo, for
        // example gender 0 to position 1.
        if (gender == 0) {
            mViewModel.setSelectPosition(1);
        } else if (gender == 1) {
            mViewModel.setSelectPosition(0);
        }

        // The width is read before anything moves and is used to push the icon right by its own
        // width and later slide it back.
        int width = mBinding.imageClose.getWidth();

        // The first stage fades the icon and label out over 350 ms; the search Lottie is shown
        // when this stage starts.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator anim0 = ObjectAnimator.ofFloat(mBinding.imageClose, "alpha", 1.0f, 0.0f);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mBinding.textTimer, "alpha", 1.0f, 0.0f);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mBinding.textTimer, "alpha", 1.0f, 0.0f);
        animatorSet.setDuration(350);
        animatorSet.playTogether(anim2, anim0, anim1);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.lottieSearch.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the fade, the icon is parked one width to the right, and the Lottie clip
                // and label text are chosen by gender before playback.
                mBinding.imageClose.setTranslationX(width);

                if (gender == 0) {
                    mBinding.lottieSearch.setAnimation(R.raw.quick_man_search);
                    mBinding.textTimer.setText(R.string.quick_filtrate_men);
                } else if (gender == 1) {
                    mBinding.lottieSearch.setAnimation(R.raw.quick_female_search);
                    mBinding.textTimer.setText(R.string.quick_filtrate_women);
                }
                mBinding.lottieSearch.setAlpha(1);
                mBinding.lottieSearch.playAnimation();
                mBinding.lottieSearch.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // When the Lottie finishes it fades over 350 ms and is then set to gone,
                        // while the icon slides back from its offset and both icon and label fade
                        // in over 1000 ms.
                        mBinding.lottieSearch.animate().alpha(0).setDuration(350).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mBinding.lottieSearch.setVisibility(View.GONE);
                            }
                        }).start();
                        AnimatorSet animatorSet = new AnimatorSet();
                        ObjectAnimator anim0 = ObjectAnimator.ofFloat(mBinding.imageClose, "translationX", width, 0);
                        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mBinding.imageClose, "alpha", 0.0f, 1.0f);
                        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mBinding.textTimer, "alpha", 0.0f, 1.0f);

                        animatorSet.setDuration(1000);
                        animatorSet.playTogether(anim0, anim1, anim2);
                        animatorSet.start();
                    }

                });
            }
        });
        animatorSet.start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.onDestroy();
            mMatchingViewHolder = null;
        }
        stopMatchAnimator();
        stopRandomLimitCountDown();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        AvatarAnimationController.getInstance().release();
        mShopPayViewModel.mDiscountProductData.removeObserver(shopProductInfoObserver);
        CountdownManager.get().unRegisterTickTimer(TAG);
        // The default key clears the tick listener installed in initListener, and TAG clears the
        // one from setupDiscountView.
        CountdownManager.get().unRegisterTickTimer(CountdownManager.DEFAULT_KEY);
    }

    /**
     * Cancels the match animator if one has been assigned; it is otherwise a no-op.
     */
    public void stopMatchAnimator() {
        if (matchAnimator != null) {
            matchAnimator.cancel();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        mBinding.shimmerLoading.hideShimmer();
        hideHistoryGuide();
        mBinding.lottieEffect.pauseAnimation();
        if (mBinding.layoutPager.getVisibility() == View.VISIBLE) {
            mBinding.banner.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.with(this).statusBarDarkFont(false).init();
        mBinding.shimmerLoading.showShimmer(true);
        AnalyticsTracker2.getInstance().sendEvent("home_random_show");
        // A card alpha of exactly 1 means the idle layout is fully shown, so only then is the
        // history guide re-evaluated.
        if (mBinding.layoutMatchCard.getAlpha() == 1) {
            checkVisibleHistoryGuide();
        }
        checkShowHistoryGuide();
        // Asks by token for a user info refresh each time the screen returns.
        EventBus.getDefault().sendNoMsg("token_get_user_info");
        mBinding.lottieEffect.resumeAnimation();
        if (mBinding.layoutPager.getVisibility() == View.VISIBLE) {
            mBinding.banner.start();
        }

    }

    /**
     * When no banner data is cached locally, the banner waits for token_banner_update and is
     * filled then.
     */
    private void checkLocalBannerData() {
        if (LocalDataSourceImpl.getInstance().getBannerData() != null) {
            initBannerData();
        } else {
            EventBus.getDefault().register(this, "token_banner_update", () -> initBannerData());
        }
    }

    private void initBannerData() {
        // Index 0 selects this screen's banner set from the manager. An empty list makes the pager
        // invisible, which keeps its space in the layout.
        ArrayList<BannerResponse.Data> bannerListData = BannerDataManager.getInstance().getBannerData(0);
        if (bannerListData.size() > 0) {
            mBinding.layoutPager.setVisibility(View.VISIBLE);
            initBanner(bannerListData);
        } else {
            mBinding.layoutPager.setVisibility(View.INVISIBLE);
        }
    }

    private void initBanner(ArrayList<BannerResponse.Data> dataList) {
        // Auto-looping is enabled only when there is more than one banner.
        mBinding.banner.isAutoLoop(dataList.size() > 1);
        BannerAdapter mAdapter;
        mAdapter = new CommonBannerAdapter(dataList);
        // A click sends analytics and then hands the jump link and title to DeepLinkHandler. An
        // exception from either step is caught and logged, so it does not crash the screen.
        mAdapter.setOnBannerListener((OnBannerListener<BannerResponse.Data>) (data, position) -> {
            try {
                JSONObject json0 = new JSONObject();
                json0.put("banner_id", String.valueOf(data.getId()));
                json0.put("from", String.valueOf(data.getLocation()));
                json0.put("h5_url", data.getJumpLink());
                AnalyticsTracker2.getInstance().sendEvent("banner_click", json0);
                DeepLinkHandler.get().handleMessage(mActivity, data.getJumpLink(), data.getTitle());
            } catch (Exception e) {
                LogUtils.e(AnalyticsTracker2.TAG, e);
            }
        });
        mBinding.banner.setIndicator(mBinding.indicator, false);
        mBinding.banner.setAdapter(mAdapter);
        // The show event lists every banner id and takes its origin from the first item;
        // initBannerData calls this only with a non-empty list.
        try {
            ArrayList<String> idList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                idList.add(String.valueOf(dataList.get(i).getId()));
            }
            JSONObject jo = new JSONObject();
            jo.put("banner_id_list", idList);
            jo.put("from", dataList.get(0).getLocation());
            AnalyticsTracker2.getInstance().sendEvent("banner_show", jo);
        } catch (Exception e) {
            LogUtils.e(AnalyticsTracker2.TAG, e);
        }

    }


    public ShopPayViewModel mShopPayViewModel;
    /**
     * Any change to the discount product reruns setupDiscountView; the value itself is not read.
     */
    public Observer<ShopProductInfo> shopProductInfoObserver = shopProductInfo -> {
        setupDiscountView();
    };

    /**
     * While the shared countdown runs, the waiting badge shows the remaining time under this
     * fragment's TAG key and hides itself on finish. With no countdown, the badge is hidden at
     * once.
     */
    private void setupDiscountView() {
        if (CountdownManager.get().isStart()) {
            mBinding.layoutWaiting.setVisibility(View.VISIBLE);
            CountdownManager.get().registerTickTimer(TAG, new CountdownManager.TickListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    String txt = TimeFormatUtils.getCountTimeFromLong(millisUntilFinished);
                    mBinding.textStatus.setText(txt);
                }


                @Override
                public void onFinish() {
                    mBinding.layoutWaiting.setVisibility(View.GONE);
                }
            });
        } else {
            mBinding.layoutWaiting.setVisibility(View.GONE);
        }
    }

    /**
     * Spins imageCover through 360 degrees every 5000 ms, linearly and without end, until
     * stopBallAnimator cancels it.
     */
    private void startBallAnimator() {
        if (ballAnimator != null) {
            return;
        }
        ballAnimator = ObjectAnimator.ofFloat(mBinding.imageCover, "Rotation", 0, 360);
        ballAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ballAnimator.setRepeatMode(ValueAnimator.RESTART);
        ballAnimator.setDuration(5000);
        ballAnimator.setInterpolator(new LinearInterpolator());
        ballAnimator.start();
    }

    public void stopBallAnimator() {
        if (ballAnimator != null) {
            ballAnimator.cancel();
            ballAnimator = null;
        }
        mBinding.imageCover.setRotation(0);
    }

    /**
     * onStart and onStop are passed on to the controller when it exists, so its own start and stop
     * follow this fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.onStop();
        }
    }

    /**
     * Ignored until onViewCreated sets isInitData, so an early call cannot change the subtitle.
     */
    public void updateTips(@StringRes int resId) {
        if (mBinding != null && isInitData) {
            mBinding.textSubtitle.setText(resId);
        }

    }


    /**
     * 新手引导
     */
    public NoviceGuide mHistoryGuide;
    /**
     * Bit flags copied from the view model when a guide is built. Bit 0 marks the history guide,
     * and the field is reset to 0 when the guide is dismissed.
     */
    public int mHistoryGuideType;
    public ObjectAnimator mHistoryGuideAnimator;

    /**
     * Shows an existing guide only if bit 0 is set and the card is fully opaque; otherwise it
     * hides the guide without dismissing it.
     */
    private void checkShowHistoryGuide() {
        if (mHistoryGuide != null) {
            boolean isHistoryGuideShow = (mHistoryGuideType & 0x00000001) == 0x00000001;
            if (isHistoryGuideShow && mBinding.layoutMatchCard.getAlpha() == 1f) {
                mHistoryGuide.setVisibility(View.VISIBLE);
            } else {
                mHistoryGuide.setVisibility(View.GONE);
            }
        }
    }

    private void hideHistoryGuide() {
        if (mHistoryGuide != null) {
            mHistoryGuide.setVisibility(View.GONE);
        }
    }

    /**
     * With bit 0 set, the separator is shown, and a new guide is built only when the view model
     * still allows it. Without bit 0, the separator is hidden and any current guide is dismissed.
     */
    private void checkVisibleHistoryGuide() {
        int s = mViewModel.getHistoryGuide();
        boolean isHistoryGuideShow = (s & 0x00000001) == 0x00000001;
        if (isHistoryGuideShow) {
            mBinding.viewSeparator.setVisibility(View.VISIBLE);
            if (!mViewModel.showHistoryGuide()) {
                return;
            }
            mHistoryGuideType = s;
            // The guide is marked completed before it is shown, so the view model records it even
            // if the user never interacts with it.
            mViewModel.completeHistoryGuide();
            mHistoryGuide = new NoviceGuide.Builder(getActivity())
                    .focusView(mBinding.imageFlag)
                    .setRadius(1000)
                    .setRelyActivity(getActivity(), 2131297382)
                    .setBgColor(Color.TRANSPARENT)
                    .setClickable(false)
                    .setLayout(R.layout.item_history_guide, (guide, guideView) -> {
                        // The hint icon bobs 8 dp up and down every 600 ms, and the hint container
                        // is sized and placed to match imageFlag's on-screen rectangle.
                        final View hintIcon = guideView.findViewById(R.id.hint_icon);
                        mHistoryGuideAnimator = ObjectAnimator.ofFloat(hintIcon, "translationY", 0f, DisplayUtils.dp2px(8f));
                        mHistoryGuideAnimator.setDuration(600);
                        mHistoryGuideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        mHistoryGuideAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                        mHistoryGuideAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                        View hintContainer = guideView.findViewById(R.id.hint_container);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) hintContainer.getLayoutParams();
                        Rect rect = new Rect();
                        mBinding.imageFlag.getGlobalVisibleRect(rect);
                        layoutParams.topMargin = rect.top;
                        layoutParams.width = mBinding.imageFlag.getWidth();
                        layoutParams.height = mBinding.imageFlag.getHeight();
                        // Tapping the hint dismisses the guide and forwards the tap to imageFlag,
                        // which opens the match history.
                        final View.OnClickListener listener = v -> {
                            guide.dismiss();
                            mBinding.imageFlag.performClick();
                        };
                        hintContainer.setOnClickListener(listener);
                        hintIcon.setOnClickListener(listener);
                        mHistoryGuideAnimator.start();
                        // The visibility check runs after the layout is attached, so a guide built
                        // while the card is hidden starts hidden.
                        checkShowHistoryGuide();
                    }).setDismissCallBack(() -> {
                        if (mHistoryGuideAnimator != null) {
                            mHistoryGuideAnimator.cancel();
                        }
                        mHistoryGuide = null;
                        mHistoryGuideType = 0;
                    }).build();
            mHistoryGuide.show();
        } else {
            mBinding.viewSeparator.setVisibility(View.GONE);
            if (mHistoryGuide != null) {
                mHistoryGuide.dismiss();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(QuickMatchFragment.class.getSimpleName());
        // Marks the view as ready for updateTips; this flag is set here and not reset in this
        // class.
        isInitData = true;
    }

    public boolean isInitData;

    /**
     * Picks the gender guide by getAbTestGenderGuide: 1 gives FemaleGenderBGuideDialog, 2 gives
     * FemaleGenderCGuideDialog, and any other value or a null config gives GenderGuideMatchDialog
     * at 82% of screen width. Each dialog cancels auto matching when shown and restarts it on
     * dismiss.
     */
    private BaseDialogFragment getDialog() {
        UserConfigResponse userConfig = mViewModel.getUserConfig();
        BaseDialogFragment dialog;
        if (userConfig != null) {
            if (userConfig.getAbTestGenderGuide() == 1) {
                FemaleGenderBGuideDialog guideDialog = new FemaleGenderBGuideDialog(pageNode);
                dialog = guideDialog;
                dialog.setTransparent(true);
                dialog.setIsCancelable(false);
                dialog.setIsCanceledOnTouchOutside(false);
                dialog.setAnimStyle(R.style.DialogBottomAnimation);
                dialog.setDialogDismissListener(v -> mViewModel.startAutoMatch());
                guideDialog.setOnShowListener(v -> mViewModel.cancelAutoMatch());
            } else if (userConfig.getAbTestGenderGuide() == 2) {
                FemaleGenderCGuideDialog guideDialog = new FemaleGenderCGuideDialog(pageNode);
                dialog = guideDialog;
                dialog.setTransparent(true);
                dialog.setIsCancelable(false);
                dialog.setIsCanceledOnTouchOutside(false);
                dialog.setAnimStyle(R.style.DialogBottomAnimation);
                dialog.setDialogDismissListener(v -> mViewModel.startAutoMatch());
                guideDialog.setOnShowListener(v -> mViewModel.cancelAutoMatch());
            } else {
                GenderGuideMatchDialog guideDialog = new GenderGuideMatchDialog(pageNode);
                dialog = guideDialog;
                dialog.setTransparent(true);
                dialog.setIsCancelable(false);
                dialog.setIsCanceledOnTouchOutside(false);
                dialog.setAnimStyle(R.style.DialogBottomAnimation);
                dialog.setDialogDismissListener(v -> mViewModel.startAutoMatch());
                guideDialog.setOnShowListener(v -> mViewModel.cancelAutoMatch());
                dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
            }

        } else {
            GenderGuideMatchDialog guideDialog = new GenderGuideMatchDialog(pageNode);
            dialog = guideDialog;
            dialog.setTransparent(true);
            dialog.setIsCancelable(false);
            dialog.setIsCanceledOnTouchOutside(false);
            dialog.setAnimStyle(R.style.DialogBottomAnimation);
            dialog.setDialogDismissListener(v -> mViewModel.startAutoMatch());
            guideDialog.setOnShowListener(v -> mViewModel.cancelAutoMatch());
            dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        }
        return dialog;
    }
}
