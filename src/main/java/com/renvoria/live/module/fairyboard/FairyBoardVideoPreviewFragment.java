/*
 * Full-screen preview of one fairy-board user's looping video, with their name, country, price and
 * an online-status call button. create packs the response and language into arguments, and
 * initView reads them back to fill the views, start playback and hand the data to the view model.
 * Status updates reach the call button through the view model's typeEvent. Player callbacks drive
 * the progress loop, the loading bar and the keep-screen-on flag. A tap on the video card goes to
 * a price dialog, a gold check and then a call or top-up dialog.
 */
package com.renvoria.live.module.fairyboard;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.RequestCallPriceDialog;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.FairyBoardResponseData;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.databinding.FragmentFairyBoardVideoPreviewBinding;
import com.renvoria.live.databinding.LayoutDreamLoverPreviewGuideBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.member.MemberData;
import com.renvoria.live.module.pay.OtherSceneCallConfirmDialog;
import com.renvoria.live.module.profile.detail.OnlineProfileFragment;
import com.renvoria.live.module.profile.detail.ProfileFragment;
import com.renvoria.live.player.PlayStateEnum;
import com.makeramen.roundedimageview.RoundedImageView;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import java.util.Locale;

import unnamed.AvatarTransform;
import unnamed.CenteredImageSpan;
import unnamed.ClickListenerWrapper;
import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.ScreenUtils;
import unnamed.StatusBarHelper;
import unnamed.CountryUtils;
import unnamed.VideoPlayer;
import unnamed.VideoPlayer2;

public class FairyBoardVideoPreviewFragment extends CommonMvvmFragment<FragmentFairyBoardVideoPreviewBinding, FairyBoardVideoPreviewViewModel>
        implements VideoPlayer.OnPreparedListener, VideoPlayer.OnPauseListener, VideoPlayer.OnPlayStartListener {

    /**
     * Period in milliseconds between progress-bar refreshes.
     */
    public static final long TIME_UPDATE = 300L;

    public Handler mHandler = new Handler();

    public FairyBoardResponseData.FairyBoardResponse mLoverResponse;
    public String language;

    // 记录自己是否可以自动恢复播放视屏
    public boolean autoResume = true;

    /* 播放视频进度相关 */
    public Runnable mVideoProgress = new Runnable() {
        @Override
        public void run() {
            try {
                // Progress is a percentage in integer arithmetic: 1500 ms played of 6000 ms gives
                // 1500*100/6000 = 25.
                mBinding.bottomProgress.setProgress(videoPlayer.getCurrentPosition() * 100 / videoPlayer.getDuration());
            } catch (Exception e) {
                // Any exception is only logged, so the loop below still reschedules itself.
                LogUtils.e(TAG, e);
            }
            // Reposts itself, so the loop runs until cancelVideoProgress removes it.
            mHandler.postDelayed(this, TIME_UPDATE);
        }
    };

    /**
     * Posted 500 ms after playback starts and removed in onPrepared, so the loading bar appears
     * only when preparing takes longer than that.
     */
    public Runnable mPendingLoading = () -> mBinding.topProgress.setVisibility(View.VISIBLE);

    public VideoPlayer2 videoPlayer;

    public LayoutDreamLoverPreviewGuideBinding mGuideBinding;


    /**
     * The two argument keys must match the ones initView reads back.
     */
    public static FairyBoardVideoPreviewFragment create(FairyBoardResponseData.FairyBoardResponse loverResponse, String pageName, String language) {

        FairyBoardVideoPreviewFragment fragment = new FairyBoardVideoPreviewFragment(pageName);

        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", loverResponse);
        bundle.putString("bundle_language", language);
        fragment.setArguments(bundle);

        return fragment;
    }

    public FairyBoardVideoPreviewFragment(String pageName) {
        super(pageName);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_fairy_board_video_preview;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public Class<FairyBoardVideoPreviewViewModel> onBindViewModel() {
        return FairyBoardVideoPreviewViewModel.class;
    }

    @Override
    public void initView() {
        super.initView();

        StatusBarHelper.with(this)
                        .statusBarView(mBinding.dividerView)
                        .statusBarDarkFont(false)
                        .init();

        // The player must exist before the arguments are read, because startVideo and the
        // lifecycle callbacks use it.
        videoPlayer = new VideoPlayer2();
        videoPlayer.setOnPreparedListener(this);
        videoPlayer.setOnPauseListener(this);
        videoPlayer.setOnPlayStartListener(this);

        // Looping keeps the preview replaying, so the progress loop never has an end to stop at.
        videoPlayer.setLooping(true);

        mBinding.thumbnailView.setOnClickListener(v -> mActivity.onBackPressed());

        Bundle bundle = getArguments();

        if (bundle != null) {
            // A missing response skips all info setup and playback, leaving the view model without
            // a response.
            mLoverResponse = (FairyBoardResponseData.FairyBoardResponse) bundle.getSerializable("bundle_data");
            language = bundle.getString("bundle_language");

            if (mLoverResponse != null) {
                setInfo(mLoverResponse);

                startVideo(mLoverResponse);

                mViewModel.setLoverResponse(mLoverResponse);
            }
            mViewModel.setLanguage(language);
        }

        showPlaceWithAnimator();

        // The guide is marked done as soon as it is shown, not when dismissed, so it appears at
        // most once even if the page closes while it is up.
        if (mViewModel.isShowGuide()) {
            ViewGroup rootView = (ViewGroup) mBinding.getRoot();
            mGuideBinding = LayoutDreamLoverPreviewGuideBinding.inflate(getLayoutInflater(), rootView, false);
            // Added last so it covers the whole page and catches taps until dismissGuide removes
            // it.
            rootView.addView(mGuideBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mGuideBinding.getRoot().setOnClickListener(v -> dismissGuide());
            mViewModel.completeGuide();
        }

        mBinding.getRoot().setOnClickListener(v -> {
            // playPause toggles, so the state read afterwards is the new one: playing or preparing
            // means the user resumed, anything else means they paused.
            videoPlayer.playPause();
            PlayStateEnum state = videoPlayer.getPlayState();
            if (state == PlayStateEnum.STATE_PLAYING|| state == PlayStateEnum.STATE_PREPARING) {
                autoResume = true;
                mBinding.shareIcon.setVisibility(View.GONE);
            } else {
                // Remembers a manual pause so onResume does not restart the video after the app
                // returns.
                autoResume = false;
                mBinding.shareIcon.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.typeEvent.observe(this, onlineStatus -> {
            // -1 means no status yet, so the current button is left as it is.
            if (onlineStatus == -1) {
                return;
            }
            // 0 hides the call button, 1 shows it in the busy style, and every other value shows
            // the normal call style.
            if (onlineStatus == 0) {
                mBinding.actionsLayout.setVisibility(View.GONE);
            } else if (onlineStatus == 1) {
                // 忙碌
                mBinding.countText.setText(R.string.single_list_call_busy);
                mBinding.muteIcon.setImageResource(R.drawable.ic_dream_lover_busy);
                mBinding.actionsLayout.setBackgroundResource(R.drawable.border_dream_lover_busy);
                mBinding.actionsLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.countText.setText(R.string.single_list_call_me);
                mBinding.muteIcon.setImageResource(R.drawable.ic_dream_lover_call);
                mBinding.actionsLayout.setBackgroundResource(R.drawable.border_gradient_primary);
                mBinding.actionsLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the remembered choice, so a video the user paused stays paused.
        videoPlayer.activityResume(autoResume);
    }

    @Override
    public void onPause() {
        super.onPause();

        videoPlayer.activityPause();
        showPlaceWithAnimator();

        // Only when playback was running is the share icon kept hidden; after a manual pause it
        // stays visible.
        if (autoResume) {
            mBinding.shareIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The progress loop is stopped before release so it does not query a released player.
        cancelVideoProgress();
        releaseMediaPlayer();

    }

    @Override
    public boolean handleOnBackPressed() {
        // While the guide is showing, back only closes it and the page stays open.
        if (mGuideBinding != null) {
            dismissGuide();
            return true;
        }
        return super.handleOnBackPressed();
    }

    @Override
    public void onPlayPause() {
        // Keep-screen-on is held only while the video plays; it is added in onPlayStart and
        // startVideo.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPlayStart() {
        mBinding.shareIcon.setVisibility(View.GONE);
        hidePlaceWithAnimator();
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPrepared(VideoPlayer player) {
        // Starts playback as soon as the source is ready, then starts the progress loop and
        // cancels or hides the delayed loading bar.
        videoPlayer.resume();
        timerVideoProgress();
        mBinding.topProgress.removeCallbacks(mPendingLoading);
        mBinding.topProgress.setVisibility(View.GONE);
    }

    private void timerVideoProgress() {
        // Removing first keeps repeated prepare callbacks from stacking several loops on the
        // handler.
        mHandler.removeCallbacks(mVideoProgress);
        mHandler.postDelayed(mVideoProgress, TIME_UPDATE);
    }

    private void cancelVideoProgress() {
        mHandler.removeCallbacks(mVideoProgress);
    }

    private void releaseMediaPlayer() {
        videoPlayer.release();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void setInfo(FairyBoardResponseData.FairyBoardResponse loverResponse) {
        // This text is replaced by the localized country name when startVideo runs after this in
        // initView.
        mBinding.descriptionText.setText(String.format("国家：%s", loverResponse.getCountry()));

        // Shows a still image in likeIcon: an animated WebP is stopped and its first frame used,
        // and a plain bitmap is used as is. Any other drawable type is ignored.
        CustomTarget<Drawable> like = new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                try {
                    Bitmap bitmap = null;
                    if (resource instanceof WebpDrawable) {
                        WebpDrawable webpDrawable = (WebpDrawable) resource;
                        webpDrawable.stop();
                        bitmap = webpDrawable.getFirstFrame();
                    } else if (resource instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                        bitmap = bitmapDrawable.getBitmap();
                    }

                    if (bitmap == null) {
                        return;
                    }
                    Bitmap finalBitmap = bitmap;
                    // The bitmap is set in a handler post, not inside the load callback.
                    mHandler.post(() -> mBinding.likeIcon.setImageBitmap(finalBitmap));
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };
        if (!TextUtils.isEmpty(loverResponse.getVideoCoverUrl())) {
            ImageLoader.with(mBinding.likeIcon)
                    .load(loverResponse.getVideoCoverUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new AvatarTransform())
                    .into(like);
        }

        // The placeholder text is passed as a format argument so its position in the localized
        // string can be found and swapped for the price icon.
        String price = getString(R.string.dream_lover_fee, loverResponse.getPrice(), "R.drawable.icon_dream_lover_price");
        int iconIndex = price.indexOf("R.drawable.icon_dream_lover_price");

        SpannableString spannableString = new SpannableString(price);
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(getContext(), R.drawable.icon_dream_lover_price, 1);
        if (iconIndex >= 0) {
            // 33 is the length of the placeholder text, so the icon span covers it exactly. If the
            // localized string has no placeholder (index -1), the plain text is shown.
            spannableString.setSpan(centeredImageSpan, iconIndex, iconIndex + 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                }
            }, iconIndex, iconIndex + 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mBinding.nameText.setText(spannableString);
    }

    private void setUserUnlocked() {

        ImageLoader.with(mBinding.avatarView.getAvatarView())
                .load(CountryUtils.getSmallAvatar(mLoverResponse.getAvatar()))
                .transform(new AvatarTransform())
                .placeholder(R.drawable.bg_gray)
                .into(mBinding.avatarView.getAvatarView());

        mBinding.nameText.setVisibility(View.VISIBLE);

        mBinding.titleText.setText(R.string.back_dream_lover_hint);

        UserConfigResponse config = mViewModel.getUserConfig();
        // When this config value is 1, the name, avatar and country do nothing on tap and the
        // bottom progress bar is hidden; otherwise each opens the profile. A null config takes the
        // profile branch.
        if (config != null && config.getAbTestVideoProfile() == 1) {
            mBinding.avatarView.setOnClickListener((View.OnClickListener) v ->{});
            mBinding.timeText.setOnClickListener((View.OnClickListener) v ->{});
            mBinding.descriptionText.setOnClickListener((View.OnClickListener) v ->{});

            mBinding.bottomProgress.setVisibility(View.GONE);
        } else {
            mBinding.avatarView.setOnClickListener((View.OnClickListener) v -> startProfile(v));

            mBinding.timeText.setOnClickListener((View.OnClickListener) v -> startProfile(v));
            mBinding.descriptionText.setOnClickListener((View.OnClickListener) v -> startProfile(v));
        }
        // The card's call tap goes through ClickListenerWrapper.
        mBinding.infoLayout.setOnClickListener(new ClickListenerWrapper((View.OnClickListener) v -> clickVideoCall(v)));
    }

    private void startVideo(FairyBoardResponseData.FairyBoardResponse loverResponse) {
        videoPlayer.startPlayVideo(mBinding.coverFrame, loverResponse.getVideoUrl());

        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setUserUnlocked();
        RoundedImageView imageView = mBinding.avatarView.getAvatarView();
        imageView.setBorderColor(Color.WHITE);
        imageView.setBorderWidth(ScreenUtils.dip2px(1f));

        if (TextUtils.isEmpty(loverResponse.getUsername())) {
            // Locale.US keeps the ID in ASCII digits whatever the device language is.
            mBinding.timeText.setText(String.format(Locale.US, "USER ID:%d", loverResponse.getUid()));
        } else {
            mBinding.timeText.setText(loverResponse.getUsername());
        }

        String country = loverResponse.getCountry();
        mBinding.descriptionText.setText(CountryUtils.getCountryNameSafety(getContext(), country));

        // The country flag goes into playIcon, next to the country name set just above.
        mBinding.playIcon.setImageBitmap(CountryUtils.getCountryBitmapSafety(getContext(), country));
        mBinding.topProgress.postDelayed(mPendingLoading, 500);
    }

    private void showPlaceWithAnimator() {
    }

    private void hidePlaceWithAnimator() {
    }

    private void clickVideoCall(View v) {
        // Without a response there is no user to call.
        if (mLoverResponse == null) {
            return;
        }

        // The membership page replaces the call flow completely when the view model intercepts.
        if (mViewModel.isVipIntercept()) {
            MemberActivity.start(getActivity(), true, MemberData.GENDER.ordinal(), TGAConstant.PayVipFrom.DEFAULT);
            return;
        }

        RequestCallPriceDialog callPriceDialog = RequestCallPriceDialog.create(pageNode,
                IMUserFactory.createIMUser(mLoverResponse),
                ServerProtocol.LiveVideoType.MEDIA_CALL_FAIRY_BOARD,
                18);
        callPriceDialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceSuccess(int price, int durationSeconds) {
                // Compares gold to the returned price: with 100 gold and a price of 60 the call
                // goes ahead, with a confirmation first if that setting is on; with 40 gold the
                // top-up dialog opens. A failed price lookup does nothing.
                if (mViewModel.getGold() >= price) {
                    if (mViewModel.isDreamLoverCallConfirmPrice()) {
                        showVideoCallConfirmPrice(price, durationSeconds);
                    } else {
                        startMediaCallDirect(durationSeconds);
                    }
                } else {
                    showVideoCallNotEnough(price);
                }
            }

            @Override
            public void onPriceFailure() {
            }
        });
        callPriceDialog.show(getFragmentManager(), "RequestCallPriceDialog");
    }

    private void startProfile(View v) {
        startContainerActivity(OnlineProfileFragment.class.getCanonicalName(),
                ProfileFragment.createBundle(
                        IMUserFactory.createIMUser(mLoverResponse),
                        16, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_FAIRY_BOARD));
    }

    private void showVideoCallConfirmPrice(int price, int durationSeconds) {
        // The last flag is true when the shop style is 0. This dialog matches the one in
        // showVideoCallNotEnough except that confirming starts the call.
        BaseDialogFragment dialog = OtherSceneCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.FAIRY_BOARD_DETAIL_CALL, ServerProtocol.LiveVideoType.MEDIA_CALL_FAIRY_BOARD, IMUserFactory.createIMUser(mLoverResponse), mViewModel.getUserConfig().getFairyBoardShopStyle() == 0, price);
        dialog.setDialogConfirmListener(d -> startMediaCallDirect(durationSeconds));
        dialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    private void showVideoCallNotEnough(int price) {
        BaseDialogFragment dialog = OtherSceneCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.FAIRY_BOARD_DETAIL_CALL, ServerProtocol.LiveVideoType.MEDIA_CALL_FAIRY_BOARD, IMUserFactory.createIMUser(mLoverResponse), mViewModel.getUserConfig().getFairyBoardShopStyle() == 0, price);
        dialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    private void startMediaCallDirect(int durationSeconds) {
        // The tracker records the response's own price with the duration from the price dialog.
        Bundle bundle = CallFragment.createBundle(IMUserFactory.createLiveWrapperUser(IMUserFactory.createIMUser(mLoverResponse), ServerProtocol.LiveVideoType.MEDIA_CALL_FAIRY_BOARD), new VideoCallTrackerInfo(18, mLoverResponse.getPrice(), durationSeconds));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }


    /**
     * Precondition: mGuideBinding is non-null. Both callers meet it, and clearing it here returns
     * back-press handling to the default.
     */
    private void dismissGuide() {
        ViewGroup rootView = (ViewGroup) mBinding.getRoot();
        rootView.removeView(mGuideBinding.getRoot());
        mGuideBinding = null;
    }

}
