/*
 * Shows the signed-in user's profile screen: avatar, name, age with a gender icon, uid with copy,
 * diamond balance, VIP status, a VIP carousel, an optional server banner and a discount countdown.
 * The base activity's hooks build the views, register LiveData observers and attach click
 * listeners; each observer redraws only its own part of the screen when data arrives. Banner
 * autoplay follows resume and pause while the banner section is visible. The countdown listener is
 * registered and later removed under the key "ProfileActivity". Coming back from settings (request
 * 100) can open a rating dialog that leads either to the Play in-app review flow or to a feedback
 * dialog.
 */
package com.renvoria.live.module.profile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.response.BannerResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.ActivityMineProfileBinding;
import com.renvoria.live.module.common.dialog.EvaluationDialog;
import com.renvoria.live.module.common.dialog.RateDialog;
import com.renvoria.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.renvoria.live.module.main.CommonBannerAdapter;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.profile.edit.EditProfileActivity;
import com.renvoria.live.module.settings.SettingsActivity;
import com.renvoria.live.module.shop.ShopActivity;
import com.module.common.analytics.constant.TGAConstant;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AgeUtils;
import unnamed.AnalyticsTracker2;
import unnamed.AvatarTransform;
import unnamed.BannerDataManager;
import unnamed.ClickUtils;
import unnamed.CountdownManager;
import unnamed.DeepLinkHandler;
import unnamed.DisplayUtils;
import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.ProfileBannerItem;
import unnamed.ScreenUtils;
import unnamed.ShareUtils;
import unnamed.StatusBarHelper;
import unnamed.TimeFormatUtils;
import unnamed.ToastUtils;
import unnamed.ViewUtils;

/**
 * 个人中心
 */
public class ProfileActivity extends CommonMvvmActivity<ActivityMineProfileBinding, ProfileViewModel> {

    /**
     * This is taken from the app-level provider, so its discount data is the same instance other
     * screens observe.
     */
    public ShopPayViewModel mShopPayViewModel;
    public ImageTitleAdapter mImageTitleAdapter;

    @Override
    public int initContentView() {
        return 2131492902;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, 2130772034);
    }

    @Override
    public Class<ProfileViewModel> onBindViewModel() {
        return ProfileViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initView() {
        super.initView();

        // banner
        mImageTitleAdapter = new ImageTitleAdapter(ProfileBannerItem.getBannerData(this));
        // Carousel taps open the membership purchase only for non-VIP users, and only when
        // ClickUtils.isCanClick allows it; VIP users get no action.
        mImageTitleAdapter.setOnBannerListener((data1, position) -> {
            if (!mViewModel.isVipUser()) {
                if (ClickUtils.isCanClick()) {
                    MemberActivity.start(this, true, 0, TGAConstant.PayVipFrom.ME_ACTION);
                }
            }
        });
        mBinding.vipBanner.setAdapter(mImageTitleAdapter);
        mBinding.vipBanner.setIndicator(new CircleIndicator(this));

        // 进入个人中心埋点
        AnalyticsTracker2.getInstance().sendEvent("home_me_show");

        initBanner();
    }

    /**
     * 设置banner
     */
    private void initBanner() {
        // The list is used without a null check, so it is expected to be non-null even when empty.
        ArrayList<BannerResponse.Data> bannerData = BannerDataManager.getInstance().getBannerData(3);
        if (bannerData.size() > 0) {
            mBinding.bannerLayout.setVisibility(View.VISIBLE);
            // Auto-looping is only on with two or more banners; a single banner stays still.
            mBinding.banner.isAutoLoop(bannerData.size() > 1);
            CommonBannerAdapter adapter = new CommonBannerAdapter(bannerData);
            adapter.setOnBannerListener((data, position) -> {
                // banner点击埋点
                try {
                    JSONObject banner_click_params = new JSONObject();
                    banner_click_params.put("banner_id", String.valueOf(data.getId()));
                    banner_click_params.put("from", String.valueOf(data.getLocation()));
                    banner_click_params.put("h5_url", data.getJumpLink());
                    AnalyticsTracker2.getInstance().sendEvent("banner_click", banner_click_params);

                    // Navigation shares the try block with the analytics code, so an exception
                    // while building the event also skips the deep link.
                    DeepLinkHandler.get().handleMessage(this, data.getJumpLink(), data.getTitle());
                } catch (Exception e) {
                    LogUtils.e(AnalyticsTracker2.TAG, e);
                }
            });
            mBinding.banner.setIndicator(mBinding.bannerIndicator, false);
            mBinding.banner.setAdapter(adapter);

            // banner展示埋点
            try {
                ArrayList<String> banner_id_list = new ArrayList<>();
                for (int i = 0; i < bannerData.size(); i++) {
                    banner_id_list.add(String.valueOf(bannerData.get(i).getId()));
                }
                JSONObject banner_show_params = new JSONObject();
                banner_show_params.put("banner_id_list", banner_id_list);
                // The "from" value comes from the first banner only; size() > 0 above guarantees
                // that index 0 exists.
                banner_show_params.put("from", bannerData.get(0).getLocation());
                AnalyticsTracker2.getInstance().sendEvent("banner_show", banner_show_params);
            } catch (Exception e) {
                LogUtils.e(AnalyticsTracker2.TAG, e);
            }

            // Once the banner is shown, the back button is pushed 40dp down, the share button's
            // top margin is removed and the VIP entry gets a 20dp bottom margin. A params cast
            // that fails is only logged.
            try {
                ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) mBinding.backView.getLayoutParams();
                params1.topMargin = DisplayUtils.dp2px(40);
                mBinding.backView.setLayoutParams(params1);

                ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) mBinding.shareView.getLayoutParams();
                params2.topMargin = 0;
                mBinding.shareView.setLayoutParams(params2);

                ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) mBinding.vipEntryLayout.getLayoutParams();
                params3.bottomMargin = DisplayUtils.dp2px(20);
                mBinding.vipEntryLayout.setLayoutParams(params3);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        } else {
            // banner为空时，占位视图高度与标题栏一致
            mBinding.topSpaceView.post(() -> {
                try {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.topSpaceView.getLayoutParams();
                    // The title bar height is read inside post, after layout, because before the
                    // first layout pass getHeight returns 0 and the spacer would collapse.
                    params.height = mBinding.titleBarLayout.getHeight();
                    mBinding.topSpaceView.setLayoutParams(params);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            });
            // The section is hidden at once; the spacer resize above runs later on the view's
            // queue.
            mBinding.bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置折扣样式
     */
    private void setupDiscountView() {
        // This runs on every discount data emission and only looks at whether the countdown is
        // running. If it is, the layout shows and a tick listener is registered under the same key
        // that onDestroy unregisters.
        if (CountdownManager.get().isStart()) {
            mBinding.discountLayout.setVisibility(View.VISIBLE);
            CountdownManager.get().registerTickTimer("ProfileActivity", new CountdownManager.TickListener() {
                @Override
                public void onTick(long mills) {
                    // Each tick rewrites the remaining time, formatted from milliseconds by
                    // TimeFormatUtils.
                    String str = TimeFormatUtils.getCountTimeFromLong(mills);
                    mBinding.discountTimeText.setText(str);
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the layout hides again without waiting for new
                    // discount data.
                    mBinding.discountLayout.setVisibility(View.GONE);
                }
            });
        } else {
            mBinding.discountLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // 钻石
        mViewModel.getUserAsset().observe(this, aLong -> mBinding.diamondCountText.setText(String.valueOf(aLong)));

        // 用户信息
        mViewModel.getUserInfoEntity().observe(this, userInfoEntity -> {
            // A null value is ignored, so the previous user info stays on screen.
            if (userInfoEntity == null) {
                return;
            }

            updateUserInfo(userInfoEntity);
        });

        // vip
        mViewModel.getVipLiveData().observe(this, data -> {
            if (data == null) {
                return;
            }

            // Only a value of 1 counts as VIP; any other value shows the open-VIP state.
            if (data.getIsVip() == 1) {
                mBinding.vipProgressView.setVisibility(View.VISIBLE);
                // The expiry text and progress come from the view model, not from the emitted
                // data.
                mBinding.vipProgressView.setText(mViewModel.getVipExpireTime(this));
                mBinding.vipProgressView.setCurrentProgress(mViewModel.getVipExpireProgress());
                mBinding.openVipView.setVisibility(View.GONE);
                mBinding.vipTipView.setVisibility(View.GONE);
                mBinding.vipHeaderLayout.setBackgroundResource(2131231853);
                mBinding.avatarView.setAvatarFrameVisible(true);
            } else {
                mBinding.openVipView.setVisibility(View.VISIBLE);
                mBinding.vipTipView.setVisibility(View.VISIBLE);
                mBinding.vipProgressView.setVisibility(View.GONE);
                mBinding.vipHeaderLayout.setBackgroundResource(2131231854);
                mBinding.avatarView.setAvatarFrameVisible(false);
            }
        });

        // 折扣
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // The emitted value itself is ignored; each emission only re-checks the countdown state.
        // The activity is the lifecycle owner, so the observer stops with this screen.
        mShopPayViewModel.mDiscountProductData.observe(this, data -> setupDiscountView());
    }

    @Override
    public void initData() {
        super.initData();
        // 根据语言选择不同的动画资源文件
        mBinding.diamondAnimView.setAnimation(ViewUtils.isRtl() ? 2131755038 : 2131755037);
        mBinding.diamondAnimView.playAnimation();
    }

    @Override
    public void initListener() {
        super.initListener();
        // 编辑个人资料
        mBinding.nameText.setOnClickListener(v -> startEditProfileActivity());
        mBinding.avatarView.setOnClickListener(v -> startEditProfileActivity());

        // 返回
        mBinding.backView.setOnClickListener(v -> finishActivity());

        // 设置
        mBinding.settingsView.setOnClickListener(v -> {
            if (ClickUtils.isCanClick()) {
                // Request code 100 is matched in onActivityResult to decide on the rating dialog.
                startActivityForResult(SettingsActivity.class, 100);
                AnalyticsTracker2.getInstance().sendEvent("me_settings_click");
            }
        });


        // 钻石购买
        mBinding.diamondLayout.setOnClickListener(v -> {
            if (ClickUtils.isCanClick()) {
                ShopActivity.start(this, TGAConstant.PayDiamondFrom.ME_PROFILE_DIAMOND);
            }
        });

        // 邀请好友
        mBinding.shareView.setOnClickListener(v -> {
            // The shared text comes from a string resource; nothing else is passed.
            ShareUtils.share(this, getResources().getString(2131820640), null);
            AnalyticsTracker2.getInstance().sendEvent("me_share_click");
        });

        // vip卡片
        mBinding.vipCardLayout.setOnClickListener(view -> {
            // Same rule as the carousel: VIP users get no action here, and non-VIP taps are
            // throttled.
            if (!mViewModel.isVipUser()) {
                if (ClickUtils.isCanClick()) {
                    MemberActivity.start(this, true, 0, TGAConstant.PayVipFrom.ME_ACTION);
                }
            }
        });

        // vip
        mBinding.vipEntryLayout.setOnClickListener(v -> {
            // Same rule as the carousel, on the VIP entry view.
            if (!mViewModel.isVipUser()) {
                if (ClickUtils.isCanClick()) {
                    MemberActivity.start(this, true, 0, TGAConstant.PayVipFrom.ME_ACTION);
                }
            }
        });
    }

    /**
     * 设置用户信息
     */
    private void updateUserInfo(UserInfoEntity userInfoEntity) {
        // 头像
        ImageLoader.with(this)
                .load(userInfoEntity.getAvatar())
                .placeholder(2131231228)
                .error(2131231228)
                .transform(new AvatarTransform())
                .into(mBinding.avatarView.getAvatarView());

        // 昵称
        mBinding.nameText.setText(userInfoEntity.getName());

        // 年龄
        mBinding.ageText.setText(AgeUtils.getAge(userInfoEntity.getBirthday()));

        // uid
        mBinding.uidText.setText(String.valueOf(userInfoEntity.getUid()));

        // 年龄性别
        ViewUtils.setDrawableStart(mBinding.ageText, userInfoEntity.getGender() == 0 ? 2131231505 : 2131231452);

        // 复制内容
        mBinding.copyUidView.setOnClickListener(v -> {
            // The listener is replaced on each user info update, so it always copies the uid from
            // the latest entity.
            ClipData clipData = ClipData.newPlainText("", String.valueOf(userInfoEntity.getUid()));
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showShort(getResources().getString(2131821792));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is visible only if initBanner found data, so a hidden banner is never started
        // or stopped.
        if (mBinding.bannerLayout.getVisibility() == View.VISIBLE) {
            mBinding.banner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBinding.bannerLayout.getVisibility() == View.VISIBLE) {
            mBinding.banner.stop();
        }
    }

    @Override
    public void onDestroy() {
        // The animation is cleared and the countdown listener removed before the base teardown, so
        // ticks no longer reach this screen's views.
        mBinding.diamondAnimView.clearAnimation();
        // 倒计时任务
        CountdownManager.get().unRegisterTickTimer("ProfileActivity");
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; any return from settings is enough for the rating check.
        if (requestCode == 100) {
            // 去设置返回
            if (mViewModel.isShowRate()) {
                // 执行评价
                showRateDialog();
            }
        }
    }

    /**
     * 显示评分弹窗
     */
    private void showRateDialog() {
        RateDialog rateDialog = new RateDialog(pageNode);
        rateDialog.setTransparent(true);
        rateDialog.setAnimStyle(2131886320);
        // The dialog is 82% of the screen width, truncated to int; for example, 1080px gives
        // 885px.
        rateDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        rateDialog.setOnReviewListener(() -> {
            ReviewManager manager = ReviewManagerFactory.create(ProfileActivity.this);
            // The review request is asynchronous; if it fails, nothing is shown and no error is
            // reported. The completion listener of the launched flow does nothing.
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(ProfileActivity.this, reviewInfo);
                    flow.addOnCompleteListener(task1 -> {

                    });
                }
            });
        });
        // The rating dialog passes its chosen rating on, and the feedback dialog opens with it.
        rateDialog.setOnEvaluationShowListener(this::showFeedbackDialog);
        rateDialog.showDialog(ProfileActivity.this, getSupportFragmentManager());
    }

    /**
     * 显示反馈
     */
    private void showFeedbackDialog(int rateNum) {
        EvaluationDialog feedbackDialog = new EvaluationDialog(pageNode);
        feedbackDialog.setRateNum(rateNum);
        feedbackDialog.showDialog(ProfileActivity.this, getSupportFragmentManager());
    }


    /**
     * 编辑个人资料
     */
    private void startEditProfileActivity() {
        // Name and avatar clicks both come here, so one throttle check and one analytics event
        // cover both.
        if (ClickUtils.isCanClick()) {
            startActivity(EditProfileActivity.class);
            AnalyticsTracker2.getInstance().sendEvent("me_profile_edit_click");
        }
    }
}
