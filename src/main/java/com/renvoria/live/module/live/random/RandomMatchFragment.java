/*
 * Runs the random video-match page. When the view model signals a start, the page checks camera
 * permission and diamond balance, lazily builds a RandomMatchController over the matching layout
 * and starts automatic matching, possibly after a one-time heart-warning dialog. The controller
 * reports a connected match through onConnected, which opens MatchConnectFragment and records a
 * call history row only while the page is resumed and no passive floating call is showing.
 * RandomMatchLimit events from EventBus drive a limit banner whose text is refreshed once a second
 * by a self-reposting Handler message until the expiry passes or the limit is unlocked or cleared.
 * Back presses during matching either show a keep dialog or leave the match directly.
 */
package com.renvoria.live.module.live.random;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.db.entity.VideoCallHistory;
import com.renvoria.live.data.eventbus.RandomMatchEvent;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.http.response.RandomMatchLimit;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.FragmentVideoMatchBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.match.heart.HeartWarningDialog;
import com.renvoria.live.module.match.random.RandomMatchKeepDialog;
import com.renvoria.live.module.match.videocall.MatchConnectFragment;
import com.renvoria.live.module.pay.TransparentDialogActivity;
import com.renvoria.live.module.shop.ShopDialog;
import com.module.common.analytics.constant.TGAConstant;

import org.json.JSONObject;

import unnamed.TimeFormatter;
import unnamed.PermissionHelper;
import unnamed.FloatMediaCallManager;
import unnamed.EventBus;
import unnamed.RandomMatchView;
import unnamed.Clock;
import unnamed.StatusBarHelper;
import unnamed.RandomMatchController;
import unnamed.GenderGuideConfig;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.NotificationHelper2;
import unnamed.ScreenUtils;
import unnamed.ClickListenerWrapper;
import unnamed.CenteredImageSpan;
import unnamed.ToastUtils;

/**
 * 快速匹配
 */
public class RandomMatchFragment extends CommonMvvmFragment<FragmentVideoMatchBinding, RandomMatchViewModel> implements RandomMatchView.OnConnectedListener {
    public static final String TAG = RandomMatchFragment.class.getName();
    /**
     * Message code for the countdown ticks; every tick message carries the current
     * RandomMatchLimit in obj.
     */
    public static final int RANDOM_LIMIT = 0;
    /**
     * Set to true in onViewCreated; updateTips does nothing until then.
     */
    public boolean isInitData;
    /**
     * Null until the first successful startMatch and again after onDestroyView, so most callers
     * check for null first.
     */
    public RandomMatchController mMatchingViewHolder;
    public RandomMatchKeepDialog mRandomMatchKeepDialog;
    /**
     * Last limit passed to checkStartRandomLimitCountDown; null means no limit is active, and the
     * unlock analytics omit diamond_needed in that case.
     */
    public RandomMatchLimit randomMatchLimit;
    public ShopPayViewModel mShopPayViewModel;

    /**
     * Each tick redraws the banner and queues a fresh message with the same limit one second
     * later, so the countdown keeps going only while updateRandomTimeCountDown returns true.
     */
    public final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == RANDOM_LIMIT) {
                RandomMatchLimit limit = (RandomMatchLimit) msg.obj;
                Message message = Message.obtain();
                message.what = RANDOM_LIMIT;
                message.obj = limit;
                if (updateRandomTimeCountDown(limit)) {
                    mHandler.sendMessageDelayed(message, 1000L);
                }
            }
        }
    };

    public RandomMatchFragment(String pageNode) {
        super(pageNode);
    }


    private void checkPermission() {
        PermissionHelper.checkPermission(getActivity());
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_video_match;
    }

    public static RandomMatchFragment create(String pageNode) {
        return new RandomMatchFragment(pageNode);
    }


    @Override
    public void initListener() {
        super.initListener();
        // A tap anywhere on the page root posts a match request tagged home_random instead of
        // starting the match here; the request returns through matchStartEvent.
        mBinding.getRoot().setOnClickListener(new ClickListenerWrapper(v -> EventBus.getDefault().send(new RandomMatchEvent("home_random"), RandomMatchEvent.class)));
        mBinding.layoutRandomLimit.tvUnlock.setOnClickListener(v -> {
            // The unlock request is sent before the analytics event, so a JSON error can only
            // affect the event and never the unlock itself.
            mViewModel.unlockRandomMatch();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("diamond", mViewModel.getGold());
                if (randomMatchLimit != null) {
                    jsonObject.put("diamond_needed", randomMatchLimit.getGold());
                }
                AnalyticsTracker2.getInstance().sendEvent("home_limited_use_unlock_click", jsonObject);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        });
        // A token-check stop leaves the match through the controller's own back handling, the same
        // path a user back press takes.
        EventBus.getDefault().register(this, "token_check_stop_match", () -> {
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.handleOnBackPressed();
            }
        });

        // The limit is posted onto mHandler so it is handled in order with the pending countdown
        // ticks on that handler's thread.
        EventBus.getDefault().register(this, RandomMatchLimit.class, RandomMatchLimit.class, randomMatchLimit -> mHandler.post(() -> checkStartRandomLimitCountDown(randomMatchLimit)));
        EventBus.getDefault().register(this, "token_random_pay_failure", () -> {
            // 随机匹配支付失败，退出匹配
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.handleOnBackPressed();
            }
        });
        EventBus.getDefault().register(this, "token_float_passive_dismiss", () -> {
            // 如果快速匹配中有来电浮窗消失，相当于需要继续匹配
            if (isResumed() && mMatchingViewHolder != null && mMatchingViewHolder.isShow()) {
                // The 2000 delay is handed to the view model, so matching resumes after a pause
                // rather than at once.
                mViewModel.startMatch(2000L);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Taken from the application-wide provider, so this instance is shared beyond this
        // fragment; it is used only to ask for a first-time discount when the user leaves a match.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        mViewModel.matchStartEvent.observe(this, start -> {
            if (start) {
                startMatch();
            }
        });

        mViewModel.matchResultEvent.observe(this, randomMatchEntity -> {
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.setMatchedUser(randomMatchEntity);
            }
        });

        mViewModel.matchStatus.observe(this, matchStatus -> {
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.setMatchStatus(matchStatus);
            }
        });

        mViewModel.autoMatchEnabled.observe(this, enable -> {
            // The tips text and the controller animation swap with the flag: enabled hides tips
            // and animates, disabled shows tips and stops the animation.
            if (enable) {
                mBinding.tvTips.setVisibility(View.GONE);
                if (mMatchingViewHolder != null) {
                    mMatchingViewHolder.startMatchAnimator();
                }
            } else {
                mBinding.tvTips.setVisibility(View.VISIBLE);
                if (mMatchingViewHolder != null) {
                    mMatchingViewHolder.stopMatchAnimator();
                }
            }
        });

        mViewModel.gateEvent.observe(this, goGate -> {
            if (goGate) {
                // Opens the transparent pay activity in mode 3 with an unknown diamond source and
                // an id of -1.
                TransparentDialogActivity.start(getActivity(), 3, TGAConstant.PayDiamondFrom.UNKNOWN.from, "-1", pageNode);
            }
        });
        mViewModel.unlockStatusEvent.observe(this, status -> {
            if (status == LoadStatus.SUCCESS) {
                // A successful unlock removes the banner and cancels any queued tick before the
                // success notice is shown.
                stopRandomLimitCountDown();
                NotificationHelper2.showCommonRequestNotification(R.string.shop_diamond_random_limit_unlock_success, R.drawable.shape_snackbar_bg);
                try {
                    JSONObject jsonObject = new JSONObject();
                    if (randomMatchLimit != null) {
                        jsonObject.put("diamond_needed", randomMatchLimit.getGold());
                    }
                    AnalyticsTracker2.getInstance().sendEvent("home_limited_use_unlock_succ", jsonObject);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            } else if (status == LoadStatus.FAILURE) {
                ToastUtils.showShort(VideoChatApp.get(), R.string.common_network_error);
            }
        });
        mViewModel.gemShortageEvent.observe(this, shortage -> {
            ToastUtils.showShort(VideoChatApp.get(), R.string.shop_diamond_not_enough);
            // The node gets the -LayoutRandomLimit suffix, which tags the purchase as coming from
            // the limit banner rather than the quick-match shortage below.
            BaseBottomDialogFragment shopDialog = ShopDialog.create(TGAConstant.PayDiamondFrom.RANDOM_MATCH_LIMIT_UNLOCK, 2, pageNode + "-LayoutRandomLimit");
            shopDialog.show(getChildFragmentManager());
        });
    }

    @Override
    public boolean handleOnBackPressed() {
        // Returns true and consumes the back press whenever the matching view is showing;
        // otherwise the base fragment decides.
        if (mMatchingViewHolder != null && mMatchingViewHolder.isShow()) {
            // With the keep dialog, the match stops only when the user confirms; closing the
            // dialog another way leaves matching running.
            if (mViewModel.isRandomGuideKeepShow()) {
                mRandomMatchKeepDialog = new RandomMatchKeepDialog(pageNode);
                mRandomMatchKeepDialog.setTransparent(true);
                mRandomMatchKeepDialog.setAnimStyle(R.style.DialogSideFadeAnimation);
                // The dialog takes 82% of the screen width, for example 885 px on a 1080 px
                // screen.
                mRandomMatchKeepDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
                mRandomMatchKeepDialog.setIsCancelable(false);
                mRandomMatchKeepDialog.setIsCanceledOnTouchOutside(false);
                mRandomMatchKeepDialog.setDialogConfirmListener(fragment -> {
                    mMatchingViewHolder.stopMatch();
                    if (mViewModel.requestFirstDiscount()) {
                        mShopPayViewModel.requestDiscountDiamond("1");
                    }
                });
                mRandomMatchKeepDialog.show(getFragmentManager(), "RandomMatchKeepDialog");
            } else {
                // Without the keep dialog, the discount request goes out first and then the
                // controller exits the match.
                if (mViewModel.requestFirstDiscount()) {
                    mShopPayViewModel.requestDiscountDiamond("1");
                }
                mMatchingViewHolder.handleOnBackPressed();
            }

            return true;
        }
        return super.handleOnBackPressed();
    }

    private void startMatch() {
        // Without camera permission nothing starts; the permission helper is asked instead and the
        // user must trigger matching again.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // 检查星钻余额
            if (mViewModel.isMatchGoldEnough()) {
                if (mMatchingViewHolder == null) {
                    // Created once and reused on later matches; its back listener routes to
                    // handleOnBackPressed so the keep-dialog logic also applies to in-controller
                    // back presses.
                    mMatchingViewHolder = new RandomMatchController(mBinding.layoutMatching);
                    mMatchingViewHolder.setOnBackPressListener(this::handleOnBackPressed);
                    mMatchingViewHolder.setConnectedListener(this);
                }

                mMatchingViewHolder.startMatch();

                // Both gender guide counters go back to zero at each match start.
                GenderGuideConfig.get().setNeedGanderGuide(0);
                GenderGuideConfig.get().setGenderBothMaleCount(0);

                // Only one heart-warning dialog appears, because completeHeartWarning is called
                // right after show; here auto matching waits until the dialog is dismissed, while
                // without it auto matching starts at once.
                if (LocalDataSourceImpl.getInstance().isHeartWarning()) {
                    HeartWarningDialog heartFragment = new HeartWarningDialog(pageNode);
                    heartFragment.setTransparent(true);
                    heartFragment.setIsCancelable(false);
                    heartFragment.setAnimStyle(R.style.DialogSideFadeAnimation);
                    heartFragment.setIsCanceledOnTouchOutside(false);
                    heartFragment.setWidth((int) (ScreenUtils.getScreenWidth() * 0.87));
                    heartFragment.setDialogDismissListener(fragment -> mViewModel.startAutoMatch());
                    heartFragment.show(getFragmentManager(), "HeartWarningDialog");
                    LocalDataSourceImpl.getInstance().completeHeartWarning();
                } else {
                    mViewModel.startAutoMatch();
                }
            } else {
                ToastUtils.showShort(VideoChatApp.get(), R.string.shop_diamond_not_enough);
                BaseBottomDialogFragment shopDialog = ShopDialog.create(TGAConstant.PayDiamondFrom.QUICK_MATCH_NOT_ENOUGH, 2, pageNode);
                // The app-level shop flag is set true when the dialog opens and cleared by its
                // dismiss listener.
                shopDialog.setOnDisMissListener(f -> VideoChatApp.get().setShowShopDialog(false));
                shopDialog.show(getChildFragmentManager());
                VideoChatApp.get().setShowShopDialog(true);
            }
        } else {
            checkPermission();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The controller is destroyed and dropped with the view, so the next startMatch builds a
        // new one over the new binding.
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.onDestroy();
            mMatchingViewHolder = null;
        }
        // Removes queued ticks so no countdown message reaches a released view, and unregisters
        // every EventBus handler added in initListener.
        stopRandomLimitCountDown();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shimmer and the match animator pause in onPause and come back in onResume.
        mBinding.shimmerLayout.hideShimmer();
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.stopMatchAnimator();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.with(this).statusBarDarkFont(false).init();
        mBinding.shimmerLayout.showShimmer(true);
        AnalyticsTracker2.getInstance().sendEvent("home_random_show");
        // The animator restarts only if auto matching is still enabled, which matches the
        // autoMatchEnabled observer.
        if (mViewModel.autoMatchEnabled.getValue()) {
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.startMatchAnimator();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop are passed on to the controller only once it exists.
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

    private void startVideoChat(RandomMatchEntity randomMatchEntity) {
        Bundle bundle = new Bundle();
        IMLiveUserWrapper wrapper = IMUserFactory.createLiveWrapperUser(randomMatchEntity, false, ServerProtocol.LiveVideoType.MEDIA_CALL_MATCH);
        // The controller's resource load time is stored as the connect time on the wrapper sent to
        // the call screen.
        if (null != mMatchingViewHolder) {
            wrapper.setConnectTime(mMatchingViewHolder.getResourceLoadTime());
        }
        bundle.putSerializable("bundle_data", wrapper);
        startContainerActivity(MatchConnectFragment.class.getCanonicalName(), bundle);
        // The history row is written on the database executor, so the screen change does not wait
        // for the insert.
        AppRoomDatabase.databaseWriteExecutor.execute(() -> AppRoomDatabase.getDatabase().videoCallHistoryDao().insert(VideoCallHistory.createRandomHistory(randomMatchEntity)));
        mViewModel.addHistoryGuide();
    }


    @Override
    public Class<RandomMatchViewModel> onBindViewModel() {
        return RandomMatchViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onConnected(RandomMatchEntity entity, long time) {
        // A match found while the page is not resumed, or while a passive floating call is up,
        // does not open the call; the controller only stops publishing if its view is showing.
        if (!isResumed()) {
            LogUtils.d(TAG, "\u5339\u914d\u5230\u4eba\uff0c\u5728\u540e\u53f0\uff0c\u9650\u5236\u8fdb\u5165");
            if (mMatchingViewHolder.isShow()) {
                mMatchingViewHolder.stopPublish();
            }
        } else if (FloatMediaCallManager.getInstance().isFloatMediaCallPassive()) {
            LogUtils.d(TAG, "\u5339\u914d\u5230\u4eba\uff0c\u5f53\u524d\u6709\u6765\u7535\u6d6e\u7a97\uff0c\u9650\u5236\u8fdb\u5165");
            if (mMatchingViewHolder.isShow()) {
                mMatchingViewHolder.stopPublish();
            }
        } else {
            startVideoChat(entity);
            // Once the call screen starts, a keep dialog that is still attached is dismissed with
            // state loss allowed and the reference cleared.
            if (mRandomMatchKeepDialog != null && mRandomMatchKeepDialog.isAdded()) {
                mRandomMatchKeepDialog.dismissAllowingStateLoss();
                mRandomMatchKeepDialog = null;
            }
        }
    }

    public void updateTips(int tips) {
        if (mBinding != null) {
            // Calls made before onViewCreated are ignored, even when a binding exists.
            if (isInitData) {

                mBinding.tvTips.setText(tips);
            }
        }
    }

    private void stopRandomLimitCountDown() {
        // Clears queued ticks and hides both the banner and its unlock button.
        mHandler.removeMessages(RANDOM_LIMIT);
        mBinding.layoutRandomLimit.getRoot().setVisibility(View.GONE);
        mBinding.layoutRandomLimit.tvUnlock.setVisibility(View.GONE);
    }

    private void checkStartRandomLimitCountDown(RandomMatchLimit randomMatchLimit) {
        this.randomMatchLimit = randomMatchLimit;
        // A null limit means the limit has ended: the banner is hidden and the countdown stops.
        if (randomMatchLimit == null) {
            stopRandomLimitCountDown();
        } else {
            mBinding.layoutRandomLimit.getRoot().setVisibility(View.VISIBLE);
            if (randomMatchLimit.isUnblock()) {
                // The unlock button shows only for limits that can be unblocked; the banner itself
                // always shows.
                mBinding.layoutRandomLimit.tvUnlock.setVisibility(View.VISIBLE);
            } else {
                mBinding.layoutRandomLimit.tvUnlock.setVisibility(View.GONE);
            }

            if (mMatchingViewHolder != null) {
                // Any active match is ended through the controller's back handling when a limit
                // arrives.
                mMatchingViewHolder.handleOnBackPressed();
            }
            // Pending ticks are removed before the first tick is sent right away, so one countdown
            // chain runs even when limits arrive back to back.
            mHandler.removeMessages(RANDOM_LIMIT);
            Message message = Message.obtain();
            message.what = RANDOM_LIMIT;
            message.obj = randomMatchLimit;
            mHandler.sendMessage(message);
            try {
                JSONObject jsonObject = new JSONObject();
                // Type is 1 for a limit that can be unblocked and 0 otherwise, sent as a string.
                jsonObject.put("type", String.valueOf(randomMatchLimit.isUnblock() ? 1 : 0));
                jsonObject.put("diamond_needed", randomMatchLimit.getGold());
                AnalyticsTracker2.getInstance().sendEvent("home_limited_use_show", jsonObject);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    /**
     * Returns false only when a positive expiry has passed, after hiding the banner; every other
     * path redraws the text and returns true so the handler ticks again.
     */
    private boolean updateRandomTimeCountDown(RandomMatchLimit randomMatchLimit) {
        if (randomMatchLimit.isUnblock()) {
            // Time left is the expiry minus Clock's real time; at zero or below the banner hides.
            long time = randomMatchLimit.getExpire() - Clock.get().getRealTime();
            if (time <= 0) {
                mBinding.layoutRandomLimit.getRoot().setVisibility(View.GONE);
                return false;
            }
            String t = TimeFormatter.formatTime(time);
            String gold = String.valueOf(randomMatchLimit.getGold());
            // The icon placeholder and the gold amount are passed together as one format argument,
            // so the gold value follows the placeholder text directly.
            String first = getString(R.string.random_limit_unlock, t, "R.drawable.ic_shop_toolbar_diamond" + gold);

            // the placeholder text is replaced by the diamond icon span
            int indexOfDrawable = first.indexOf("R.drawable.ic_shop_toolbar_diamond");
            int indexOfDiamond = first.indexOf(gold);
            int indexOfTime = first.indexOf(t);
            if (indexOfTime >= 0) {
                SpannableString spannableString = new SpannableString(first);
                // 34 is the length of the placeholder text R.drawable.ic_shop_toolbar_diamond, so
                // the image span covers exactly that text and draws the diamond icon in its place.
                spannableString.setSpan(new CenteredImageSpan(getContext(), R.drawable.ic_shop_toolbar_diamond, 1), indexOfDrawable, indexOfDrawable + 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The time gets the #A900FF color and a fixed 18 dp size; the gold amount gets
                // only the color.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A900FF")), indexOfTime, indexOfTime + t.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(18, true), indexOfTime, indexOfTime + t.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A900FF")), indexOfDiamond, indexOfDiamond + gold.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mBinding.layoutRandomLimit.tvLimitTips.setText(spannableString);
            } else {
                mBinding.layoutRandomLimit.tvLimitTips.setText(first);
            }
        } else {

            // An expiry of zero or less shows the time-end text and still returns true, so ticks
            // keep redrawing that same text every second.
            if (randomMatchLimit.getExpire() <= 0) {
                mBinding.layoutRandomLimit.tvLimitTips.setText(R.string.time_end);
            } else {
                long time = randomMatchLimit.getExpire() - Clock.get().getRealTime();
                if (time <= 0) {
                    mBinding.layoutRandomLimit.getRoot().setVisibility(View.GONE);
                    return false;
                }
                String t = TimeFormatter.formatTime(time);
                // Only the time is passed to this format; its first match in the string is colored
                // #A900FF and sized 18 dp.
                String first = getString(R.string.random_match_limit, t);
                int indexOf = first.indexOf(t);
                if (indexOf >= 0) {
                    SpannableString spannableString = new SpannableString(first);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A900FF")), indexOf, indexOf + t.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(18, true), indexOf, indexOf + t.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBinding.layoutRandomLimit.tvLimitTips.setText(spannableString);
                } else {
                    mBinding.layoutRandomLimit.tvLimitTips.setText(first);
                }
            }
        }
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tags the root view with this class's simple name, and only then marks the data as ready
        // for updateTips.
        view.setTag(RandomMatchFragment.class.getSimpleName());

        isInitData = true;
    }

}
