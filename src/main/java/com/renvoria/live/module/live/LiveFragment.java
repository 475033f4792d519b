/*
 * Hosts the home matching screen: a two-page ViewPager, with the random-match page at index 0 and
 * the heartbeat-match page at index 1, laid over a shared camera preview. Page-scroll callbacks
 * fade the heartbeat overlays. Once a swipe passes 10% or page 1 is shown, they attach a
 * SurfaceTexture listener that copies downscaled preview frames, blurs them by the scroll offset
 * and shows the result over the preview. EventBus tokens and LiveViewModel LiveData drive page
 * switches, controller visibility, avatar, asset, discount and reward display. The camera preview
 * starts only with CAMERA permission and an initialized ZGBaseHelper; otherwise a pending flag
 * defers it until the SDK-init token arrives.
 */
package com.renvoria.live.module.live;

import com.ogaclejapan.smarttablayout.SmartTabIndicationInterpolator.SmartIndicationInterpolator;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.CustomTarget;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.renvoria.live.R;
import com.renvoria.live.module.reward.FreeDiamondDialog;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.eventbus.RandomMatchEvent;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.FragmentLiveBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.fairyboard.FairyBoardFragment;
import com.renvoria.live.module.live.filter.GenderFilterDialog;
import com.renvoria.live.module.live.heart.HeartbeatFragment;
import com.renvoria.live.module.live.random.RandomMatchFragment;
import com.renvoria.live.module.match.history.MatchHistoryActivity;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.member.MemberData;
import com.renvoria.live.module.profile.ProfileActivity;
import com.renvoria.live.module.shop.ShopActivity;
import com.renvoria.live.ui.base.adapter.BaseFragmentAdapter;
import com.renvoria.live.ui.widget.SmartTabLayoutScrollHelper;
import com.renvoria.live.ui.widget.guide.NoviceGuide;
import com.module.common.analytics.constant.TGAConstant;
import com.zego.helper.ZGBaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BlurHelper;
import unnamed.BitmapPool;
import unnamed.CacheKeyUtils;
import unnamed.ClickUtils;
import unnamed.AnalyticsTracker2;
import unnamed.AvatarTransform;
import unnamed.CountdownManager;
import unnamed.WindowQueue;
import unnamed.PriorityWindowConfig;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.FloatMediaCallManager;
import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.ScreenUtils;
import unnamed.StatusBarHelper;
import unnamed.TaskExecutor;
import unnamed.TimeFormatUtils;
import unnamed.ViewUtils;

public class LiveFragment extends CommonMvvmFragment<FragmentLiveBinding, LiveViewModel>
        implements ViewPager.OnPageChangeListener, TextureView.SurfaceTextureListener {

    public static final String TAG = LiveFragment.class.getSimpleName();

    /**
     * Child pages created in initView, in adapter order; randomMatchFragment is null-checked
     * wherever its tips are updated.
     */
    public HeartbeatFragment heartbeatFragment;
    public RandomMatchFragment randomMatchFragment;
    /**
     * Strength shared by the heartbeat fades and the frame blur, in the range 0 to 1. It follows
     * the swipe offset on page 0 and is forced to 1 on page 1.
     */
    public float positionOffset;
    /**
     * Current blur mode; onPageScrolled compares it with the new value so the frame listener is
     * added or removed only on a change, not on every scroll callback.
     */
    public boolean blur;
    public BlurHelper mBitmapBlurHelper;
    /**
     * Main-thread handler used for setCurrentPage retries; its callbacks are cleared in
     * onDestroyView.
     */
    public final Handler mHandler = new Handler();
    /**
     * Set when a preview is requested before the SDK reports InitSuccessState; the
     * "token_zg_sdk_init" handler consumes it. onPause clears it so a late init event cannot start
     * the preview while the fragment is paused.
     */
    public boolean mPendingPreviewCamera;
    public BeautyControlDialog beautyControlDialog;
    public GenderFilterDialog mGenderFilterDialog;
    /**
     * Blocks a second gender dialog while one is open; the dialog's dismiss listener resets it.
     */
    public boolean isDialogShowing = false;
    public ShopPayViewModel mShopPayViewModel;
    /**
     * Whether the heartbeat page has been visited; reloaded from the view model on each resume and
     * persisted through setPermissionGuide(true) on the first visit.
     */
    public boolean hasHeartMatch;
    /**
     * Guide overlay and its looping icon animator; the guide's dismiss callback cancels the
     * animator and nulls the guide.
     */
    public NoviceGuide mHistoryGuide;
    public ObjectAnimator mHistoryGuideAnimator;
    // 位 1: 随机匹配页引导, 位 2: 心动匹配页引导
    public int mHistoryGuideType;

    public LiveFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Registered with observeForever on an app-scoped view model, so it is not bound to this
     * fragment's lifecycle and is removed by hand in onDestroyView.
     */
    public Observer<ShopProductInfo> shopProductInfoObserver = shopProductInfo -> setupDiscountView();

    public static LiveFragment create(String pageNode) {
        return new LiveFragment(pageNode);
    }

    @Override
    public Class<LiveViewModel> onBindViewModel() {
        return LiveViewModel.class;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_live;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // Uses the application-wide factory, so LiveViewModel is built from the Application rather
        // than the fragment.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * Reached through the "token_check_permission" event. It asks for storage, audio and camera
     * together; a grant starts the preview, and 800 ms later it resumes the window queue unless
     * the float-call manager holds a priority page.
     */
    private void checkPermission() {
        PermissionHelper.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.RECORD_AUDIO)
                .permission(Manifest.permission.CAMERA)
                .request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> deniedPermissionList, boolean askAgain) {
                        // When the callback's askAgain flag is set, the denied list goes to
                        // startPermissionActivity; otherwise a denial does nothing here.
                        if (askAgain) {
                            PermissionHelper.startPermissionActivity(getActivity(), deniedPermissionList);
                        }
                    }

                    @Override
                    public void onGranted(List<String> undeniedPermissionList, boolean Forever) {
                        startCameraPreview();
                        // The queued windows resume on the UI thread only after the delay, and are
                        // skipped while a priority dialog page is active, so they do not cover it.
                        TaskExecutor.runOnUIThread(() -> {
                            if (FloatMediaCallManager.getInstance().hasDialogPriorityPage()) {
                                return;
                            }
                            WindowQueue.getInstance().continueShow(getActivity(), getFragmentManager());
                        }, 800);
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        // Created per view setup; onSurfaceTextureUpdated uses it for every blurred frame, and
        // onDestroyView releases it.
        mBitmapBlurHelper = new BlurHelper(getContext());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each button below runs its action only when ClickUtils.isCanClick() allows it, which
        // gates repeated taps.
        mBinding.avatarLayout.setOnClickListener(view -> {
            if (ClickUtils.isCanClick()) {
                startActivity(ProfileActivity.class);
                mActivity.overridePendingTransition(R.anim.dialog_slide_up, android.R.anim.fade_out);
            }
        });
        mBinding.historyButton.setOnClickListener(v -> {
            if (ClickUtils.isCanClick()) {
                Intent intent = new Intent(getActivity(), MatchHistoryActivity.class);
                // Passes the current page index, 0 for random and 1 for heartbeat, to the history
                // screen.
                intent.putExtra("index", mBinding.viewPager.getCurrentItem());
                startActivity(intent);
            }
        });

        mBinding.beautyButton.setOnClickListener(view -> showBeautyView());
        mBinding.cameraSwitchButton.setOnClickListener(view -> {
            if (ClickUtils.isCanClick()) {
                // Switching cameras is allowed for VIP users only; other users are sent to the
                // member purchase page instead.
                if (mViewModel.isVipUser()) {
                    ZGBaseHelper.sharedInstance().switchFrontCam();
                } else {
                    MemberActivity.start(getActivity(), true, MemberData.GENDER.ordinal(), TGAConstant.PayVipFrom.DEFAULT);
                }
                AnalyticsTracker2.getInstance().sendEvent("home_camera_click");
            }
        });
        mBinding.vipButton.setOnClickListener(v -> {
            if (ClickUtils.isCanClick()) {
                MemberActivity.start(getActivity(), true, 0, TGAConstant.PayVipFrom.DEFAULT);
            }
        });
        mBinding.shopButton.setOnClickListener(view -> {
            if (ClickUtils.isCanClick()) {
                ShopActivity.start(getContext(), TGAConstant.PayDiamondFrom.UNKNOWN);
            }
        });
        mBinding.genderFilterButton.setOnClickListener(view -> {
            if (ClickUtils.isCanClick()) {
                // The same button has two roles: on page 0 it opens the gender filter, and on the
                // heartbeat page it opens the shop.
                if (mBinding.viewPager.getCurrentItem() == 0) {
                    showGenderFilterDialog();
                } else {
                    ShopActivity.start(getContext(), TGAConstant.PayDiamondFrom.UNKNOWN);
                }
            }
        });

        mBinding.discountLayout.setOnClickListener(view -> {
            if (ClickUtils.isCanClick()) {
                ShopActivity.start(getContext(), TGAConstant.PayDiamondFrom.UNKNOWN);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarHelper.setStatusBarView(mActivity, mBinding.statusBarView);
        // Titles and fragments must stay in the same order, because the rest of this class
        // hardcodes index 0 as random match and index 1 as heartbeat.
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getResources().getString(R.string.title_tab_random_match));
        tabTitles.add(getResources().getString(R.string.title_tab_heartbeat_match));

        List<Fragment> fragmentList = new ArrayList<>();
        randomMatchFragment = RandomMatchFragment.create(pageNode);
        heartbeatFragment = HeartbeatFragment.create(pageNode);
        fragmentList.add(randomMatchFragment);
        fragmentList.add(heartbeatFragment);
        FragmentManager fragmentManager = getChildFragmentManager();
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(fragmentManager, fragmentList, tabTitles);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.tabLayout.setViewPager(mBinding.viewPager);
        // Registers this fragment for the scroll and selection callbacks that drive the blur, the
        // fades and the control visibility.
        mBinding.viewPager.addOnPageChangeListener(this);

        updateGenderFilterSelect();

        mBinding.avatarLayout.getAvatarView().setBorderColor(Color.WHITE);
        mBinding.avatarLayout.getAvatarView().setBorderWidth(ScreenUtils.dip2px(1f));
        mBinding.tabLayout.setIndicationInterpolator(new SmartIndicationInterpolator());
        // The helper's transformPage moves the tab title row only while the random page
        // transforms. The offset is evaluate(position, 0, -w/2) with integer halving; for w = 80
        // px, position -1 gives 40 px, position 0 gives 0 and position 0.5 gives -20 px. The
        // measured-width check skips the case before layout.
        new SmartTabLayoutScrollHelper(mBinding.viewPager, mBinding.tabLayout) {

            private final FloatEvaluator evaluator = new FloatEvaluator();

            @Override
            public void transformPage(@NonNull View page, float position) {
                if (TextUtils.equals((String) page.getTag(), RandomMatchFragment.class.getSimpleName())) {
                    if (mBinding.genderFilterButton.getMeasuredWidth() > 0) {
                        mBinding.tabTitleLayout.setTranslationX(evaluator.evaluate(position, 0, -mBinding.genderFilterButton.getMeasuredWidth() / 2));
                    }
                }
            }
        };

        mBinding.fairyBoardImage.setOnClickListener(v -> {
            startContainerActivity(FairyBoardFragment.class.getCanonicalName());
        });

        setFairyBoard();
    }

    /**
     * Shows the fairy-board entry when the config location is "1" or "2"; "2" hides the VIP button
     * and pins the image with vertical bias 1. Any other value hides nothing but leaves the image
     * at its layout visibility.
     */
    private void setFairyBoard() {
        UserConfigResponse config = mViewModel.getUserConfig();
        boolean showLeft = TextUtils.equals(config.getFairyBoardLocation(), "1");
        boolean showRight = TextUtils.equals(config.getFairyBoardLocation(), "2");
        boolean visible = showLeft || showRight;

        if (visible && showRight) {
            mBinding.vipButton.setVisibility(View.GONE);
        } else {
            mBinding.vipButton.setVisibility(View.VISIBLE);
        }
        if (visible) {
            mBinding.fairyBoardImage.setVisibility(View.VISIBLE);
            // The same show event is sent again from onResume whenever the image is visible.
            AnalyticsTracker2.getInstance().sendEvent("home_fairy_board_show");
            ViewGroup.LayoutParams params = mBinding.fairyBoardImage.getLayoutParams();
            if (params instanceof ConstraintLayout.LayoutParams) {
                if (showRight) {
                    ((ConstraintLayout.LayoutParams) params).verticalBias = 1f;
                    mBinding.fairyBoardImage.setLayoutParams(params);
                }
            }
            // Falls back to the bundled drawable when there is no cover URL or no cached cover
            // file yet.
            Object model = R.drawable.discover_live_default;
            if (!TextUtils.isEmpty(config.getFairyBoardCover())) {
                File file = new File(VideoChatApp.get().getFilesDir(), "fairyBoard");
                // The cache file name is derived from the cover URL, so a new URL misses the cache
                // and triggers a fresh download.
                String key = CacheKeyUtils.encodeKey(config.getFairyBoardCover());
                File cache = new File(file, key);
                if (!cache.exists()) {
                    // Downloads to a file asynchronously. The directory is emptied before the
                    // rename, so it holds at most the latest cover and files[0] below picks that
                    // one.
                    ImageLoader.with(VideoChatApp.get()).asFile().load(config.getFairyBoardCover()).into(new CustomTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            try {
                                if (file.exists()) {
                                    File[] files = file.listFiles();
                                    if (files != null && files.length > 0) {
                                        for (File f : files) {
                                            boolean result = f.delete();
                                            LogUtils.d(TAG, "delete:" + result);
                                        }
                                    }
                                } else {
                                    file.mkdirs();
                                }
                                resource.renameTo(cache);
                            } catch (Exception e) {
                                LogUtils.e(e);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }

                // Runs before the async download above finishes, so it shows whatever is cached
                // now: the previous cover, or on first run the default drawable. The new cover
                // appears on a later call.
                if (file.exists()) {
                    File[] files = file.listFiles();
                    if (files != null && files.length > 0) {
                        model = files[0];
                    }
                }
            }

            ImageLoader.with(mBinding.fairyBoardImage).load(model)
                    .into(mBinding.fairyBoardImage);
       }
    }

    /**
     * Driven by the shop discount observer. While the shared countdown runs, it shows the banner
     * and registers a tick listener under TAG that formats the remaining millis and hides the
     * banner on finish; onDestroyView unregisters that listener.
     */
    private void setupDiscountView() {
        if (CountdownManager.get().isStart()) {
            mBinding.discountLayout.setVisibility(View.VISIBLE);
            CountdownManager.get().registerTickTimer(TAG, new CountdownManager.TickListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = TimeFormatUtils.getCountTimeFromLong(millisUntilFinished);
                    mBinding.discountCountdownText.setText(time);
                }

                @Override
                public void onFinish() {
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
        // Replays a preview that was deferred because the SDK was not initialized yet, and clears
        // the flag first so it runs once.
        EventBus.getDefault().register(this, "token_zg_sdk_init", () -> {
            if (mPendingPreviewCamera) {
                mPendingPreviewCamera = false;
                startCameraPreview();
            }
        });

        // Both match triggers jump to their page without animation before the child page handles
        // the event; startMatchOnTapClick sends these same events.
        EventBus.getDefault().register(mViewModel, RandomMatchEvent.class, RandomMatchEvent.class, event -> {
            if (mBinding.viewPager.getCurrentItem() != 0) {
                mBinding.viewPager.setCurrentItem(0, false);
            }
        });

        EventBus.getDefault().register(mViewModel, "token_start_heart_match", () -> {
            if (mBinding.viewPager.getCurrentItem() != 1) {
                mBinding.viewPager.setCurrentItem(1, false);
            }
        });

        EventBus.getDefault().register(this, "token_zg_preload_publish_stop", () -> startCameraPreview());
        EventBus.getDefault().register(this, "token_reward_diamond", () -> showSelectAnim());
        EventBus.getDefault().register(this, "token_check_permission", () -> checkPermission());
        EventBus.getDefault().register(this, "token_check_gender_select_changed", () -> updateGenderFilterSelect());
        EventBus.getDefault().register(this, "TOKEN_SHOW_HISTORY_MATCH", () -> {
            checkVisibleHistoryGuide();
        });

        // 1 shows the controls and 0 hides them; other values are ignored.
        mViewModel.matchPageEvent.observe(this, event -> {
            if (event == 1) {
                showController();
            } else if (event == 0) {
                hideController();
            }
        });

        mViewModel.getVipLiveData().observe(this, vipStatusResponse -> {
            if (vipStatusResponse != null) {
                // The avatar frame shows only when getIsVip() equals 1; a null response leaves it
                // unchanged.
                mBinding.avatarLayout.setAvatarFrameVisible(vipStatusResponse.getIsVip() == 1);
            }
        });

        mViewModel.getUserInfoEntity().observe(this, data -> {
            if (data != null) {
                ImageLoader.with(mBinding.avatarLayout.getAvatarView())
                        .load(data.getAvatar())
                        .placeholder(R.drawable.default_portrait_female)
                        .error(R.drawable.default_portrait_female)
                        .transform(new AvatarTransform())
                        .into(mBinding.avatarLayout.getAvatarView());
            } else {
                mBinding.avatarLayout.getAvatarView().setImageResource(R.drawable.default_portrait_female);
            }
        });

        // App-level provider, so this view model and its discount LiveData outlive the fragment;
        // hence observeForever and the explicit removal.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider()
                .get(ShopPayViewModel.class);
        mShopPayViewModel.mDiscountProductData.observeForever(shopProductInfoObserver);

        mViewModel.getLiveAsset().observe(this, integer -> {
            mBinding.assetText.setText(String.valueOf(integer));
        });

        // The server's free-diamond award waits in the dialog queue (RandomMatchController enables its window).
        mViewModel.awardEvent.observe(this, award -> WindowQueue.getInstance().showWindow(getActivity(), getFragmentManager(),
                new PriorityWindowConfig.Builder().window(FreeDiamondDialog.getInstance(pageNode, award))
                        .setAutoShowNext(true).setWindowName(FreeDiamondDialog.class.getName()).build()));
        mViewModel.getAward();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mShopPayViewModel.mDiscountProductData.removeObserver(shopProductInfoObserver);
        if (mBitmapBlurHelper != null) {
            mBitmapBlurHelper.release();
        }
        mBinding.heartbeatAnimView.cancelAnimation();
        CountdownManager.get().unRegisterTickTimer(TAG);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Unlocks paging in both directions, asks for a user-info refresh and re-checks the guide,
     * which is visible only while this layout is visible.
     */
    private void showController() {
        mBinding.controllerLayout.setVisibility(View.VISIBLE);
        mBinding.viewPager.setCanScrollVertically(true);
        mBinding.viewPager.setCanScrollHorizontally(true);
        EventBus.getDefault().sendNoMsg("token_get_user_info");
        checkShowHistoryGuide();
    }

    /**
     * Locks the pager so pages cannot be swiped while the controls are hidden, and hides the guide
     * without dismissing it.
     */
    private void hideController() {
        mBinding.controllerLayout.setVisibility(View.GONE);
        mBinding.viewPager.setCanScrollVertically(false);
        mBinding.viewPager.setCanScrollHorizontally(false);
        hideHistoryGuide();
    }

    /**
     * position is the page on the left of the swipe. On page 0 with offset 0.05 the blur stays off
     * and the heartbeat background alpha is 0.05. At 0.2 blur turns on. On page 1 the offset is
     * forced to 1, which gives a full background and a hidden heartbeat animation and guide.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 滑向心动匹配页时对预览画面做模糊
        boolean preBlur = blur;
        // The 0.1 threshold keeps tiny drags from starting frame capture.
        blur = position == 1 || positionOffset > 0.1f;
        if (preBlur != blur) {
            if (blur) {
                startBlur();
            } else {
                stopBlur();
            }
        }

        if (position == 1) {
            this.positionOffset = 1f;
        } else {
            this.positionOffset = positionOffset;
        }

        mBinding.heartbeatBackground.setAlpha(this.positionOffset);
        mBinding.heartbeatAnimView.setAlpha(1f - this.positionOffset);
        mBinding.heartbeatGuideLayout.setAlpha(1f - this.positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // On the heartbeat page the camera controls and random-only views are hidden. The first
        // visit persists the visited flag, swaps the random page's tip and plays the normal
        // heartbeat animation in place of the unlock guide.
        if (position == 1) {
            mBinding.beautyButton.setVisibility(View.GONE);
            mBinding.cameraSwitchButton.setVisibility(View.GONE);
            mBinding.randomOnlyView.setVisibility(View.GONE);
            mBinding.randomOnlyLayout.setVisibility(View.GONE);
            if (!hasHeartMatch) {
                mViewModel.setPermissionGuide(true);
                hasHeartMatch = true;
                if (randomMatchFragment != null) {
                    randomMatchFragment.updateTips(R.string.heartbeat_match_tip);
                }
                mBinding.heartbeatGuideLayout.setVisibility(View.GONE);
                mBinding.heartbeatAnimView.setAnimation(R.raw.discover_lottie_heartbeat);
                mBinding.heartbeatAnimView.playAnimation();
            }
        } else {
            mBinding.beautyButton.setVisibility(View.VISIBLE);
            mBinding.cameraSwitchButton.setVisibility(View.VISIBLE);
            mBinding.randomOnlyView.setVisibility(View.VISIBLE);
            mBinding.randomOnlyLayout.setVisibility(View.VISIBLE);
        }
        // The guide bits are per page, so each page change re-decides its visibility.
        checkShowHistoryGuide();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 启动预览
     */
    private void startCameraPreview() {
        // Any SDK exception is logged so a preview failure does not crash the fragment.
        try {
            if (PermissionHelper.isGrantedPermission(getActivity(), Manifest.permission.CAMERA)) {
                if (ZGBaseHelper.sharedInstance().getZGBaseState() == ZGBaseHelper.ZGBaseState.InitSuccessState) {
                    ZGBaseHelper.sharedInstance().startPreview(mBinding.previewTextureView);
                    ZGBaseHelper.sharedInstance().setFrontCam(true);
                } else {
                    // Only deferred when permission is already granted; without CAMERA permission
                    // nothing is started or queued.
                    mPendingPreviewCamera = true;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * With the listener attached, every new preview frame calls onSurfaceTextureUpdated, which
     * produces the blurred overlay.
     */
    private void startBlur() {
        mBinding.previewTextureView.addSurfaceTextureListener(this);
        mBinding.blurImage.setVisibility(View.VISIBLE);
    }

    /**
     * The listener is removed before the image is cleared, so no further frame repaints the
     * overlay after it is hidden.
     */
    private void stopBlur() {
        mBinding.previewTextureView.removeSurfaceTextureListener(this);
        mBinding.blurImage.setImageBitmap(null);
        mBinding.blurImage.setVisibility(View.GONE);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false leaves releasing the SurfaceTexture to its owner instead of the
        // TextureView.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Copies the frame at one sixth of the view size into a pooled bitmap; a 1080×1920 view
        // yields 180×320, which keeps per-frame blurring cheap. The blur strength is the current
        // positionOffset.
        Bitmap bitmap = mBinding.previewTextureView.getBitmap(BitmapPool.getBitmap(mBinding.previewTextureView.getWidth() / 6, mBinding.previewTextureView.getHeight() / 6, Bitmap.Config.ARGB_8888));
        if (bitmap != null) {
            Bitmap result = mBitmapBlurHelper.blur(bitmap, positionOffset);
            mBinding.blurImage.setImageBitmap(result);
            if (result == bitmap) {
                return;
            }
        }
        // The copied frame goes back to the pool after each update so the next frame can reuse it,
        // unless the view shows it unblurred.
        BitmapPool.putBitmap(bitmap);
    }

    @Override
    public void onResume() {
        // The preview and heartbeat state are rebuilt on every resume, because onPause and other
        // screens may have changed them.
        super.onResume();
        StatusBarHelper.with(this).statusBarDarkFont(true).init();
        startCameraPreview();
        mBinding.backgroundAnimView.resumeAnimation();
        hasHeartMatch = mViewModel.isPermissionGuide();
        // The unlock guide shows only when the random-match count has reached the server's count
        // and the heartbeat page has never been visited. For example, with both counts at 3 and no
        // visit, the guide and the unlock tip appear, mirrored for RTL.
        if (mViewModel.getRandomMatchCount() >= mViewModel.getServerMatchCount() && !hasHeartMatch) {
            mBinding.heartbeatAnimView.setAnimation(ViewUtils.isRtl() ? R.raw.discover_heartbeat_guide_rtl : R.raw.discover_heartbeat_guide);
            mBinding.heartbeatGuideLayout.setVisibility(View.VISIBLE);
            if (randomMatchFragment != null) {
                randomMatchFragment.updateTips(R.string.heartbeat_unlock_match_tip);
            }
        } else {
            mBinding.heartbeatAnimView.setAnimation(R.raw.discover_lottie_heartbeat);
            mBinding.heartbeatGuideLayout.setVisibility(View.GONE);
            if (randomMatchFragment != null) {
                randomMatchFragment.updateTips(R.string.heartbeat_match_tip);
            }
        }
        mBinding.heartbeatAnimView.playAnimation();
        checkVisibleHistoryGuide();
        checkShowHistoryGuide();
        if (mBinding.fairyBoardImage.getVisibility() == View.VISIBLE) {
            AnalyticsTracker2.getInstance().sendEvent("home_fairy_board_show");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops any deferred preview; onResume calls startCameraPreview again and can set the flag
        // anew.
        mPendingPreviewCamera = false;
        hideBeautyView();
        mBinding.backgroundAnimView.pauseAnimation();
        hideHistoryGuide();
    }

    public void startPlayVipAnim() {
        mBinding.vipAnimView.playAnimation();
    }

    /**
     * Retries every 200 ms through mHandler until the fragment is added; onDestroyView clears
     * pending retries.
     */
    public void setCurrentPage(int page) {
        try {
            if (isAdded()) {
                mBinding.viewPager.setCurrentItem(page);
            } else {
                mHandler.postDelayed(() -> setCurrentPage(page), 200);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Sends the start event for the current page; the page-switch handlers in initViewObservable
     * receive it too. It does nothing when the fragment is not added.
     */
    public void startMatchOnTapClick() {
        try {
            if (isAdded()) {
                if (mBinding.viewPager.getCurrentItem() == 0) {
                    EventBus.getDefault().send(new RandomMatchEvent("home_random"), RandomMatchEvent.class);
                } else {
                    EventBus.getDefault().sendNoMsg("token_start_heart_match");
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void showGenderFilterDialog() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The click is reported with the current gold value even when a dialog is already open
            // and nothing else happens.
            jsonObject.put("diamond", mViewModel.getGold());
            AnalyticsTracker2.getInstance().sendEvent("home_gender_click", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isDialogShowing) {
            return;
        }
        // Removes any earlier dialog instance before creating a new one, so at most one stays
        // attached.
        try {
            if (mGenderFilterDialog != null) {
                getFragmentManager().beginTransaction()
                        .remove(mGenderFilterDialog).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }

        mGenderFilterDialog = new GenderFilterDialog(pageNode);
        mGenderFilterDialog.setOnDisMissListener(dialog -> {
            VideoChatApp.get().setShowShopDialog(false);
            isDialogShowing = false;
            updateGenderFilterSelect();
        });
        mGenderFilterDialog.show(getFragmentManager());
        // The app-wide shop-dialog flag stays true until the dismiss listener clears it.
        VideoChatApp.get().setShowShopDialog(true);
        isDialogShowing = true;
    }

    private void hideGenderFilterDialog() {
        if (mGenderFilterDialog != null) {
            mGenderFilterDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Maps the stored filter position to its label: 2 is both, 1 is male, and any other value is
     * female.
     */
    private void updateGenderFilterSelect() {
        final int genderSelect = mViewModel.getGenderSelectPosition();

        if (genderSelect == 2) {
            mBinding.genderFilterText.setText(R.string.both);
        } else if (genderSelect == 1) {
            mBinding.genderFilterText.setText(R.string.male);
        } else {
            mBinding.genderFilterText.setText(R.string.female);
        }
    }

    /**
     * Triggered by the reward-diamond token. It runs only when the fragment is visible, user info
     * exists, and the filter is either the user's own gender or both (2). It then switches the
     * filter to the other gender; for example, gender 0 with select 2 becomes select 1 and the
     * label "male".
     */
    public void showSelectAnim() {
        if (!this.isVisible()) {
            return;
        }
        UserInfoEntity entity = mViewModel.getUserInfo();
        if (entity == null) {
            return;
        }
        final int gender = entity.getGender();
        final int genderSelect = mViewModel.getGenderSelectPosition();
        if (gender != genderSelect && genderSelect != 2) {
            return;
        }

        if (gender == 0) {
            mViewModel.setSelectPosition(1);
        } else if (gender == 1) {
            mViewModel.setSelectPosition(0);
        }

        // Width is read before any animation starts; the icon is moved right by exactly this width
        // and then slid back.
        final int width = mBinding.genderFilterIcon.getWidth();
        AnimatorSet animatorSet = new AnimatorSet();
        // Phase one fades the icon and label out over 350 ms; at its end the icon is shifted, the
        // label and reward animation are chosen by gender, and the reward animation plays.
        ObjectAnimator objectAnimator0 = ObjectAnimator.ofFloat(mBinding.genderFilterIcon, "alpha", 1f, 0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBinding.genderFilterText, "alpha", 1f, 0f);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mBinding.genderFilterText, "alpha", 1f, 0f);
        animatorSet.setDuration(350L);
        animatorSet.playTogether(objectAnimator1, objectAnimator0, objectAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBinding.rewardAnimView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                mBinding.genderFilterIcon.setTranslationX(width);

                if (gender == 0) {
                    mBinding.rewardAnimView.setAnimation(R.raw.diamond_reward_woman);
                    mBinding.genderFilterText.setText(R.string.male);
                } else if (gender == 1) {
                    mBinding.rewardAnimView.setAnimation(R.raw.diamond_reward_man);
                    mBinding.genderFilterText.setText(R.string.female);
                }
                mBinding.rewardAnimView.setAlpha(1f);
                mBinding.rewardAnimView.playAnimation();
                // When the reward animation ends, it fades out over 350 ms and is hidden, while
                // the icon slides back and the icon and label fade in over 1000 ms.
                mBinding.rewardAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mBinding.rewardAnimView.animate().alpha(0f).setDuration(350L)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        mBinding.rewardAnimView.setVisibility(View.GONE);
                                    }
                                }).start();

                        AnimatorSet animatorSet = new AnimatorSet();
                        ObjectAnimator objectAnimator0 = ObjectAnimator.ofFloat(mBinding.genderFilterIcon, "translationX", width, 0f);
                        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mBinding.genderFilterIcon, "alpha", 0f, 1f);
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBinding.genderFilterText, "alpha", 0f, 1f);

                        animatorSet.setDuration(1000L);
                        animatorSet.playTogether(objectAnimator0, objectAnimator1, objectAnimator);
                        animatorSet.start();
                    }
                });
            }
        });
        animatorSet.start();
    }

    /**
     * The dialog is created once and reused, but its dismiss listener is set again on each show.
     * The bottom controls and main tab are hidden while it is open and restored on dismiss.
     */
    private void showBeautyView() {
        if (beautyControlDialog == null) {
            beautyControlDialog = new BeautyControlDialog(pageNode).setFuRenderer(ZGBaseHelper.sharedInstance().getFURenderer());
        }
        beautyControlDialog.setOnDisMissListener(dialog -> {
            EventBus.getDefault().sendNoMsg("token_main_tab_show");
            showBottomController();
        });
        hideBottomController();
        EventBus.getDefault().sendNoMsg("token_main_tab_hide");
        beautyControlDialog.show(getChildFragmentManager());
        AnalyticsTracker2.getInstance().sendEvent("home_beauty_click");
    }

    private void hideBeautyView() {
        if (beautyControlDialog != null) {
            beautyControlDialog.dismissAllowingStateLoss();
        }
    }

    // 隐藏底部美颜、切换摄像头等按钮
    private void hideBottomController() {
        mBinding.bottomLayout.setVisibility(View.GONE);
        mBinding.cameraSwitchButton.setVisibility(View.GONE);
        mBinding.vipButton.setVisibility(View.GONE);
        mBinding.beautyButton.setVisibility(View.GONE);
        mBinding.discountLayout.setVisibility(View.GONE);
    }

    // 显示底部美颜、切换摄像头等按钮
    private void showBottomController() {
        mBinding.bottomLayout.setVisibility(View.VISIBLE);
        mBinding.cameraSwitchButton.setVisibility(View.VISIBLE);
        mBinding.vipButton.setVisibility(View.VISIBLE);
        mBinding.beautyButton.setVisibility(View.VISIBLE);
        // The discount banner returns only while the countdown is running, the same rule
        // setupDiscountView uses.
        if (CountdownManager.get().isStart()) {
            mBinding.discountLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bit 1 allows the guide on page 0 and bit 2 on page 1, and either needs the controller layout
     * visible. For example, type 1 on page 0 with the controls shown is visible, and on page 1 it
     * is gone; type 3 shows it on both pages.
     */
    private void checkShowHistoryGuide() {
        if (mHistoryGuide != null) {
            boolean historyGuide = (mHistoryGuideType & 1) == 1;
            boolean heartbeatGuide = (mHistoryGuideType & 2) == 2;
            int index = mBinding.viewPager.getCurrentItem();
            if ((index == 0 && historyGuide) || (index == 1 && heartbeatGuide)) {
                if (mBinding.controllerLayout.getVisibility() == View.VISIBLE) {
                    mHistoryGuide.setVisibility(View.VISIBLE);
                } else {
                    mHistoryGuide.setVisibility(View.GONE);
                }
            } else {
                mHistoryGuide.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the history entry whenever either bit is set. The guide itself appears once: the view
     * model must allow it, and completeHistoryGuide records it before it is shown. With neither
     * bit set, any open guide is dismissed.
     */
    private void checkVisibleHistoryGuide() {
        int type = mViewModel.getHistoryGuide();
        boolean historyGuide = (type & 1) == 1;
        boolean heartbeatGuide = (type & 2) == 2;
        if (historyGuide || heartbeatGuide) {
            mBinding.historyLayout.setVisibility(View.VISIBLE);
            if (!mViewModel.showHistoryGuide()) {
                return;
            }
            mHistoryGuideType = type;
            mViewModel.completeHistoryGuide();
            showHistoryGuide();
        } else {
            mBinding.historyLayout.setVisibility(View.GONE);
            if (mHistoryGuide != null) {
                mHistoryGuide.dismiss();
            }
        }
    }

    private void showHistoryGuide() {
        // Overlay attached to the activity's fl_main container and focused on the history button,
        // with a transparent background and no click-through.
        mHistoryGuide = new NoviceGuide.Builder(getActivity())
                .focusView(mBinding.historyButton)
                .setRadius(1000)
                .setRelyActivity(getActivity(), R.id.fl_main)
                .setBgColor(Color.TRANSPARENT)
                .setClickable(false)
                .setLayout(R.layout.discover_history_guide_view, (guide, view) -> {
                    // The icon bobs 8 dp down and back every 600 ms without end until the dismiss
                    // callback cancels it.
                    View icon = view.findViewById(R.id.guide_icon);
                    mHistoryGuideAnimator = ObjectAnimator.ofFloat(icon, View.TRANSLATION_Y, 0f, DisplayUtils.dp2px(8));
                    mHistoryGuideAnimator.setDuration(600);
                    mHistoryGuideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    mHistoryGuideAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    mHistoryGuideAnimator.setRepeatCount(ValueAnimator.INFINITE);

                    // Places the dummy view over the history button using the button's top in
                    // window-global coordinates and its size, so tapping it or the icon dismisses
                    // the guide and forwards the click to the real button.
                    View dummyView = view.findViewById(R.id.guide_dummy_view);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) dummyView.getLayoutParams();
                    Rect rect = new Rect();
                    mBinding.historyButton.getGlobalVisibleRect(rect);
                    params.topMargin = rect.top;
                    params.width = mBinding.historyButton.getWidth();
                    params.height = mBinding.historyButton.getHeight();

                    View.OnClickListener clickListener = v -> {
                        guide.dismiss();
                        mBinding.historyButton.performClick();
                    };
                    dummyView.setOnClickListener(clickListener);
                    icon.setOnClickListener(clickListener);

                    mHistoryGuideAnimator.start();
                    // Applies the page and controller rules once the layout is inflated, since the
                    // guide may belong to the other page.
                    checkShowHistoryGuide();
                })
                .setDismissCallBack(() -> {
                    if (mHistoryGuideAnimator != null) {
                        mHistoryGuideAnimator.cancel();
                    }
                    mHistoryGuide = null;
                    mHistoryGuideType = 0;
                })
                .build();
        mHistoryGuide.show();
    }

    /**
     * Only hides the guide, keeping it alive so checkShowHistoryGuide can show it again after
     * resume or on a page change.
     */
    private void hideHistoryGuide() {
        if (mHistoryGuide != null) {
            mHistoryGuide.setVisibility(View.GONE);
        }
    }
}
