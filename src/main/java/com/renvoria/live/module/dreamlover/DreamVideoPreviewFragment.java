/*
 * Shows a full-screen looping video preview of one dream-lover profile, locked behind a blur until
 * the viewer unlocks it or is a VIP, and then lets them open the profile or start a paid video
 * call. initView reads the profile from the arguments, fills the price hint and cover, starts
 * playback and wires the unlock handlers; the view model then reports unlocks, limits, VIP status
 * and online state through observed events. While locked, every video frame copied from the
 * TextureView is shrunk and blurred into blurImage, and the avatar is blurred too. The lock flag,
 * autoResume and the shared Handler tie the playback callbacks, lifecycle methods and click
 * handlers together.
 */
package com.renvoria.live.module.dreamlover;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.RequestCallPriceDialog;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.DreamLoverResponseData;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.databinding.FragmentDreamVideoPreviewBinding;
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

import unnamed.BitmapPool;
import unnamed.BlurHelper;
import unnamed.AvatarTransform;
import unnamed.CenteredImageSpan;
import unnamed.ClickListenerWrapper;
import unnamed.CountryUtils;
import unnamed.DisplayUtils;
import unnamed.ImageLoader;
import unnamed.GenderGuideConfig;
import unnamed.LogUtils;
import unnamed.ScreenUtils;
import unnamed.StatusBarHelper;
import unnamed.VideoPlayer;
import unnamed.VideoPlayer2;

/**
 * Acts as the player's prepared, pause and play-start listener and, only while the preview is
 * locked, as the TextureView surface listener that drives the frame blur.
 */
public class DreamVideoPreviewFragment extends CommonMvvmFragment<FragmentDreamVideoPreviewBinding, DreamVideoPreviewViewModel>
        implements VideoPlayer.OnPreparedListener, VideoPlayer.OnPauseListener,
        VideoPlayer.OnPlayStartListener, TextureView.SurfaceTextureListener {

    /**
     * Interval in milliseconds between progress bar refreshes.
     */
    public static final long TIME_UPDATE = 300L;

    public VideoPlayer2 videoPlayer;
    public Handler mHandler = new Handler();
    /**
     * True while the profile is still locked; it is set in startVideo when the response is not
     * shown and cleared only by a matching unlock event.
     */
    public boolean lock = false;

    /**
     * Created in onCreate and released in onDestroyView; used both for the blurred avatar and for
     * each blurred video frame.
     */
    public BlurHelper bitmapBlurHelper;
    public DreamLoverResponseData.DreamLoverResponse mLoverResponse;
    /**
     * Non-null only while the first-run guide overlay is attached; handleOnBackPressed and
     * dismissGuide rely on this.
     */
    public LayoutDreamLoverPreviewGuideBinding mGuideBinding;
    /**
     * Remembers whether the user left the video playing, so onResume restarts playback only if it
     * was not paused by a tap.
     */
    public boolean autoResume = true;
    /**
     * Origin code from the arguments; getFrom and startProfile map it to tracking and source
     * values.
     */
    public int fromDreamType;

    /**
     * Self-rescheduling tick that updates the progress bar as a percentage, for example 1500 ms
     * played of 6000 ms gives 1500 * 100 / 6000 = 25.
     */
    public Runnable mVideoProgress = new Runnable() {
        @Override
        public void run() {
            // Any failure here, such as a zero duration, is only logged, and the tick is still
            // rescheduled below so the loop keeps running.
            try {
                int current = videoPlayer.getCurrentPosition();
                int total = videoPlayer.getDuration();
                mBinding.progressBar.setProgress(current * 100 / total);
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
            // Reposts itself, so the loop runs until cancelVideoProgress removes it.
            mHandler.postDelayed(mVideoProgress, TIME_UPDATE);
        }
    };

    /**
     * Posted with a 500 ms delay in startVideo so the spinner appears only when preparing is slow;
     * onPrepared removes it first when preparing is quick.
     */
    public Runnable mPendingLoading = () -> {
        mBinding.loadingView.setVisibility(View.VISIBLE);
    };

    public DreamVideoPreviewFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Packs the profile as a Serializable and the origin type into the arguments that initView
     * reads back under the same keys.
     */
    public static DreamVideoPreviewFragment create(DreamLoverResponseData.DreamLoverResponse loverResponse, int fromDreamType, String pageName) {
        DreamVideoPreviewFragment previewFragment = new DreamVideoPreviewFragment(pageName);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", loverResponse);
        bundle.putInt("bundle_from", fromDreamType);
        previewFragment.setArguments(bundle);
        return previewFragment;
    }

    @Override
    public boolean handleOnBackPressed() {
        // While the guide overlay is up, the first back press only closes it and is consumed.
        if (mGuideBinding != null) {
            dismissGuide();
            return true;
        }
        return super.handleOnBackPressed();
    }

    /**
     * Detaches the overlay and clears the reference, so a later back press falls through to the
     * default handling.
     */
    private void dismissGuide() {
        ((ViewGroup) mBinding.getRoot()).removeView(mGuideBinding.getRoot());
        mGuideBinding = null;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_dream_video_preview;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarHelper.with(this)
                .statusBarView(mBinding.statusBarView)
                .statusBarDarkFont(false).init();

        // Looping is turned on so the short clip repeats; onPrepared starts playback itself.
        videoPlayer = new VideoPlayer2();
        videoPlayer.setOnPreparedListener(this);
        videoPlayer.setOnPauseListener(this);
        videoPlayer.setOnPlayStartListener(this);
        videoPlayer.setLooping(true);

        mBinding.backButton.setOnClickListener((view) -> {
            mActivity.onBackPressed();
        });

        // setInfo must run before startVideo: startVideo sets the lock flag that the cover
        // callback reads, and its country line replaces the one setInfo writes.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mLoverResponse = (DreamLoverResponseData.DreamLoverResponse) bundle.getSerializable("bundle_data");
            if (mLoverResponse != null) {
                setInfo(mLoverResponse);
                startVideo(mLoverResponse);
                // Hands the profile to the view model so the later unlock and status events can
                // refer to it.
                mViewModel.setLoverResponse(mLoverResponse);
            }
            // Read even when the profile is missing; without arguments the field keeps its default
            // of 0.
            fromDreamType = bundle.getInt("bundle_from");
        }

        mBinding.unlockLayout.setOnClickListener(this::clickLock);

        showPlaceWithAnimator();

        // The guide is shown at most once because completeGuide is recorded as soon as it is
        // shown.
        if (mViewModel.isShowGuide()) {
            ViewGroup parent = (ViewGroup) mBinding.getRoot();
            mGuideBinding = LayoutDreamLoverPreviewGuideBinding.inflate(getLayoutInflater(), parent, false);
            parent.addView(mGuideBinding.getRoot(), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ));
            mGuideBinding.getRoot().setOnClickListener(v -> {
                dismissGuide();
            });
            mViewModel.completeGuide();
        }

        // A tap anywhere on the page toggles play and pause, then reads the new state: playing or
        // preparing hides the paused hint and allows resuming after onPause; any other state shows
        // the hint and keeps the video paused on return.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.playPause();
                PlayStateEnum state = videoPlayer.getPlayState();
                if (state == PlayStateEnum.STATE_PLAYING || state == PlayStateEnum.STATE_PREPARING) {
                    mBinding.guideLayout.setVisibility(View.GONE);
                    autoResume = true;
                } else {
                    mBinding.guideLayout.setVisibility(View.VISIBLE);
                    autoResume = false;
                }
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The full unlock runs only when the event's uid matches this profile; any positive uid
        // still refreshes the remaining-unlock counter, because that count is shared by every
        // profile.
        mViewModel.unlockedUidEvent.observe(this, uid -> {
            if (uid > 0 && mLoverResponse != null && mLoverResponse.getUid() == uid) {
                // Clearing lock before stopBlur ends the frame blurring and makes later cover
                // loads go to coverImage.
                lock = false;
                stopBlur();
                hidePlaceWithAnimator();
                mBinding.unlockLayout.setVisibility(View.GONE);
                mLoverResponse.setShow(true);
                setUserUnlocked();
            }
            if (uid > 0) {
                updateLockCount();
            }
        });

        // When the view model reports the limit, clickLock is run again so its non-VIP limit
        // branch shows the toast and opens the member page.
        mViewModel.limitReachedEvent.observe(this, event -> {
            if (event) {
                clickLock(mBinding.lockLayout);
            }
        });

        mViewModel.getVipLiveResult().observe(this, response -> {
            // Membership only marks the profile as shown and hides the unlock button; it does not
            // change the lock flag or the blur.
            if (response != null && response.getIsVip() == 1 && mLoverResponse != null) {
                mLoverResponse.setShow(true);
                mBinding.unlockLayout.setVisibility(View.GONE);
            }
        });

        // -1 leaves the call button untouched, 0 hides it, 1 shows it in the order-call style, and
        // any other value shows it in the plain call style.
        mViewModel.onlineStatusEvent.observe(this, configResult -> {
            if (configResult == -1) {
                return;
            }
            if (configResult == 0) {
                mBinding.callLayout.setVisibility(View.GONE);
                return;
            }
            if (configResult == 1) {
                mBinding.callText.setText(R.string.text_order_call);
                mBinding.callIcon.setImageResource(R.drawable.icon_call_high_match);
                mBinding.callLayout.setBackgroundResource(R.drawable.bg_order_send_gradient);
            } else {
                mBinding.callText.setText(R.string.text_call);
                mBinding.callIcon.setImageResource(R.drawable.icon_user_detail_call);
                mBinding.callLayout.setBackgroundResource(R.drawable.bg_user_detail_call_button);
            }
            mBinding.callLayout.setVisibility(View.VISIBLE);

        });

    }

    private void startVideo(DreamLoverResponseData.DreamLoverResponse loverResponse) {
        videoPlayer.startPlayVideo(mBinding.videoContainer, loverResponse.getVideo());
        // Keeps the screen on during the preview; onPlayPause and releaseMediaPlayer clear the
        // flag again.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // VIPs and already shown profiles get the unlocked controls at once; everyone else gets
        // unlock handlers on the call area, avatar, name and country.
        if (mViewModel.isVipUser() || loverResponse.isShow()) {
            setUserUnlocked();
        } else {
            mBinding.hintText.setVisibility(View.GONE);
            updateLockCount();
            mBinding.callClickArea.setOnClickListener(new ClickListenerWrapper(this::clickLock));
            mBinding.avatarView.setOnClickListener(this::clickLock);
            mBinding.nameText.setOnClickListener(this::clickLock);
            mBinding.countryText.setOnClickListener(this::clickLock);
            // submit() loads into no view, so the listener blurs the 20 dp avatar at 0.5 and posts
            // it to the avatar view itself; returning false lets Glide finish the request
            // normally.
            ImageLoader.with(mBinding.avatarView.getAvatarView())
                    .asBitmap()
                    .load(CountryUtils.getSmallAvatar(loverResponse.getAvatar()))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                Bitmap bitmap = bitmapBlurHelper.blur(resource, 0.5f);
                                mHandler.post(() -> mBinding.avatarView.getAvatarView().setImageBitmap(bitmap));
                            } catch (Exception e) {
                                LogUtils.e(e);
                            }
                            return false;
                        }
                    })
                    .transform(new AvatarTransform())
                    .placeholder(R.drawable.ic_def_avatar)
                    .submit(DisplayUtils.dp2px(20f), DisplayUtils.dp2px(20f));
        }

        RoundedImageView imageView = mBinding.avatarView.getAvatarView();
        // Opaque white one-dp border drawn around the avatar in both branches.
        imageView.setBorderColor(0xffffffff);
        imageView.setBorderWidth(ScreenUtils.dip2px(1f));
        mBinding.avatarView.setAvatarFrameVisible(loverResponse.getIsVip() == 1);
        // Without a name, the uid is shown instead, for example uid 1024 gives "USER ID:1024";
        // Locale.US keeps the digits in Western form.
        if (TextUtils.isEmpty(loverResponse.getName())) {
            mBinding.nameText.setText(String.format(Locale.US, "USER ID:%d", loverResponse.getUid()));
        } else {
            mBinding.nameText.setText(loverResponse.getName());
        }
        String country = loverResponse.getCountry();
        mBinding.countryText.setText(CountryUtils.getCountryNameSafety(getContext(), country));
        mBinding.countryFlag.setImageBitmap(CountryUtils.getCountryBitmapSafety(getContext(), country));

        // Locked profiles attach the surface listener so each rendered frame is blurred; shown
        // profiles just hide the unlock button.
        if (!loverResponse.isShow()) {
            lock = true;
            startBlur();
        } else {
            mBinding.unlockLayout.setVisibility(View.GONE);
        }
        // Hidden here; onPrepared or onStart show it again once the video is past preparing.
        mBinding.lockLayout.setVisibility(View.GONE);

        mBinding.loadingView.postDelayed(mPendingLoading, 500L);
    }

    /**
     * Swaps the blurred avatar for the plain one and replaces every lock click handler with
     * profile and call handlers.
     */
    private void setUserUnlocked() {
        ImageLoader.with(mBinding.avatarView.getAvatarView())
                .load(CountryUtils.getSmallAvatar(mLoverResponse.getAvatar()))
                .transform(new AvatarTransform())
                .placeholder(R.drawable.ic_def_avatar)
                .into(mBinding.avatarView.getAvatarView());
        mBinding.hintText.setVisibility(View.VISIBLE);
        mBinding.unlockText.setText(2131820851);
        UserConfigResponse userConfig = mViewModel.getUserConfig();
        // When the A/B value is 1, the avatar, name and country get empty listeners so taps no
        // longer open the profile, and the progress bar is hidden.
        if (userConfig != null && userConfig.getAbTestVideoProfile() == 1) {
            mBinding.avatarView.setOnClickListener(v -> {
            });
            mBinding.nameText.setOnClickListener(v -> {
            });
            mBinding.countryText.setOnClickListener(v -> {
            });
            mBinding.progressBar.setVisibility(View.GONE);
        } else {
            mBinding.avatarView.setOnClickListener(this::startProfile);
            mBinding.nameText.setOnClickListener(this::startProfile);
            mBinding.countryText.setOnClickListener(this::startProfile);
        }
        // The call area now starts the call flow instead of the unlock flow.
        mBinding.callClickArea.setOnClickListener(new ClickListenerWrapper(this::clickVideoCall));
    }

    private void setInfo(DreamLoverResponseData.DreamLoverResponse loverResponse) {
        // A first country line; startVideo later overwrites this text with the localized country
        // name.
        mBinding.countryText.setText(String.format("国家：%s", loverResponse.getCountry()));

        // Receives the cover image, whether a still avatar or an animated WebP, and turns it into
        // one bitmap for either the blur layer or the cover layer.
        CustomTarget<Drawable> dr = new CustomTarget<Drawable>() {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                try {
                    Bitmap bitmap = null;
                    // Animated WebP is stopped and only its first frame is used; other drawable
                    // types that are not bitmaps produce no image.
                    if (resource instanceof WebpDrawable) {
                        WebpDrawable webpDrawable = (WebpDrawable) resource;
                        webpDrawable.stop();
                        bitmap = webpDrawable.getFirstFrame();
                    } else if (resource instanceof BitmapDrawable) {
                        bitmap = ((BitmapDrawable) resource).getBitmap();
                    }
                    if (bitmap == null) {
                        return;
                    }
                    // lock is read when the image arrives, not when the load starts, and read
                    // again on the main thread to pick the target view.
                    if (lock) {
                        bitmap = bitmapBlurHelper.scaleAndBlur(bitmap, 1f);
                    }
                    final Bitmap result = bitmap;
                    mHandler.post(() -> {
                        if (lock) {
                            mBinding.blurImage.setImageBitmap(result);
                        } else {
                            mBinding.coverImage.setImageBitmap(result);
                        }
                    });
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };
        // Without a GIF URL the large avatar feeds the cover and the medium avatar fills the
        // preview image; with one, the animated WebP feeds the cover through the same target.
        if (TextUtils.isEmpty(loverResponse.getGif())) {
            ImageLoader.with(mBinding.coverImage)
                    .load(CountryUtils.getLargeAvatar(loverResponse.getAvatar()))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new AvatarTransform())
                    .into(dr);
            ImageLoader.with(mBinding.previewImage)
                    .load(CountryUtils.getMediumAvatar(loverResponse.getAvatar()))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new AvatarTransform())
                    .into(mBinding.previewImage);
        } else {
            ImageLoader.with(mBinding.coverImage)
                    .load(loverResponse.getGif())
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new AvatarTransform()))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(dr);
        }

        // The marker text is passed as a format argument so the finished string can be searched
        // for it and the icon placed over it.
        String priceString = getString(R.string.text_price_video_match_dream_lover, loverResponse.getPrice(), "R.drawable.icon_dream_lover_price");

        int drawableIndex = priceString.indexOf("R.drawable.icon_dream_lover_price");

        SpannableString spannableString = new SpannableString(priceString);
        CenteredImageSpan imageSpan = new CenteredImageSpan(getContext(), R.drawable.icon_dream_lover_price_small, DynamicDrawableSpan.ALIGN_BASELINE);
        // If the localized string does not contain the marker, the hint is shown as plain text
        // without the icon.
        if (drawableIndex >= 0) {
            // 33 is the length of the placeholder text replaced by the icon
            spannableString.setSpan(imageSpan, drawableIndex, drawableIndex + 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // An empty ClickableSpan over the same range as the icon; taps on it do nothing.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }
            }, drawableIndex, drawableIndex + 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mBinding.hintText.setText(spannableString);
    }

    private void clickLock(View v) {
        // Non-VIP users who already used three or more unlocks get a toast and the member page
        // instead of another unlock request.
        if (!mViewModel.isVipUser() && GenderGuideConfig.get().getDreamLoverUnlockCount() >= 3) {
            Toast.makeText(VideoChatApp.get(), R.string.text_unlock_limit, Toast.LENGTH_SHORT).show();
            MemberActivity.start(getActivity(), true, MemberData.VIDEO_CALL.ordinal(), TGAConstant.PayVipFrom.DREAM_LOVER_LOCK);
            return;
        }
        mViewModel.unlockDreamUser(mLoverResponse.getUid());
    }

    /**
     * Remaining unlocks are 3 minus the used count, for example 1 used shows 2 left; at 3 or more
     * the limit text is shown instead.
     */
    private void updateLockCount() {
        int unlockCount = GenderGuideConfig.get().getDreamLoverUnlockCount();
        int usable = 3 - unlockCount;
        if (unlockCount >= 3) {
            mBinding.unlockText.setText(R.string.text_dream_lover_unlock_limit);
        } else {
            mBinding.unlockText.setText(getString(R.string.text_dream_lover_unlock, usable));
        }
    }

    private void hidePlaceWithAnimator() {

    }

    private void showPlaceWithAnimator() {

    }

    /**
     * Attaching the fragment as listener starts the per-frame blur in onSurfaceTextureUpdated.
     */
    private void startBlur() {
        videoPlayer.setSurfaceTextureListener(this);
    }

    /**
     * Detaching the listener stops new blurred frames, and clearing the image removes the last
     * one.
     */
    private void stopBlur() {
        videoPlayer.setSurfaceTextureListener(null);
        mBinding.blurImage.setImageBitmap(null);
    }

    @Override
    public Class<DreamVideoPreviewViewModel> onBindViewModel() {
        return DreamVideoPreviewViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The blur helper exists from creation on, so the image callbacks and the frame listener
        // can use it once the view is built.
        bitmapBlurHelper = new BlurHelper(getContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The lock overlay is hidden while stopped; onStart decides whether to show it again.
        mBinding.lockLayout.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The lock overlay is shown again only for a locked video that has moved past idle and
        // preparing, matching what onPrepared does.
        if (lock && videoPlayer.getPlayState() != PlayStateEnum.STATE_PREPARING && videoPlayer.getPlayState() != PlayStateEnum.STATE_IDLE) {
            mBinding.lockLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stop the frame blur and the progress tick before releasing the player, so no callback
        // reaches the released player or the old views.
        stopBlur();
        mViewModel.getVipLiveResult().removeObservers(this);
        cancelVideoProgress();
        releaseMediaPlayer();
        if (bitmapBlurHelper != null) {
            bitmapBlurHelper.release();
        }
    }

    /**
     * Removing first keeps only one progress loop alive when onPrepared fires again.
     */
    private void timerVideoProgress() {
        mHandler.removeCallbacks(mVideoProgress);
        mHandler.postDelayed(mVideoProgress, TIME_UPDATE);
    }

    private void cancelVideoProgress() {
        mHandler.removeCallbacks(mVideoProgress);
    }

    /**
     * Releases the player and clears the keep-screen-on flag that startVideo and onPlayStart set.
     */
    private void releaseMediaPlayer() {
        videoPlayer.release();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    /**
     * Runs for each new video frame while locked: it copies the frame into a pooled bitmap at 1/16
     * of the view size, for example 1080x1920 gives 67x120, blurs it, and shows it over the video.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        try {
            TextureView textureView = videoPlayer.getTextureView();
            int width = textureView.getWidth();
            int height = textureView.getHeight();
            Bitmap bitmap = BitmapPool.getBitmap(width / 16, height / 16, Bitmap.Config.ARGB_8888);
            bitmap = textureView.getBitmap(bitmap);
            if (bitmap != null) {
                Bitmap blurred = bitmapBlurHelper.blur(bitmap, 0.5f);
                mBinding.blurImage.setImageBitmap(blurred);
                // When the blur returns the same bitmap it is now on screen, so it must not go
                // back to the pool; otherwise the copy is returned for reuse.
                if (blurred == bitmap) {
                    return;
                }
            }
            BitmapPool.putBitmap(bitmap);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Starts playback as soon as the player is ready, restarts the progress loop and cancels or
     * hides the delayed spinner.
     */
    @Override
    public void onPrepared(VideoPlayer player) {
        videoPlayer.resume();
        timerVideoProgress();
        mBinding.loadingView.removeCallbacks(mPendingLoading);
        mBinding.loadingView.setVisibility(View.GONE);
        // Locked videos get the unlock overlay only now that a first frame can be shown.
        if (lock) {
            mBinding.lockLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayPause() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPlayStart() {
        mBinding.guideLayout.setVisibility(View.GONE);
        hidePlaceWithAnimator();
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The player is paused with the page; if the user had not paused it, the paused hint stays
     * hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.activityPause();
        showPlaceWithAnimator();
        if (autoResume) {
            mBinding.guideLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoResume decides whether playback restarts or stays paused after the page returns.
        videoPlayer.activityResume(autoResume);
    }

    /**
     * Opens the online profile with a source code mapped from fromDreamType: 1 gives 3, 0 gives 1,
     * any other value gives 2.
     */
    private void startProfile(View v) {
        startContainerActivity(OnlineProfileFragment.class.getCanonicalName(), ProfileFragment
                .createBundle(IMUserFactory.createIMUser(mLoverResponse), fromDreamType == 1 ? 3 : fromDreamType == 0 ? 1 : 2, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL));
    }

    /**
     * Call origin used for pricing and tracking: 1 gives 10, 0 gives 8, any other value gives 9.
     */
    private int getFrom() {
        return (fromDreamType == 1 ? 10 : (fromDreamType != 0 ? 9 : 8));
    }

    private void clickVideoCall(View v) {
        if (mLoverResponse == null) {
            return;
        }
        // Only an unlocked profile can be called; a member-page intercept comes first, then a
        // price request whose result decides the next dialog.
        if (!lock) {
            if (mViewModel.isVipIntercept()) {
                MemberActivity.start(getActivity(), true, MemberData.VIDEO_CALL.ordinal(), TGAConstant.PayVipFrom.DREAM_LOVER_LOCK);
                return;
            }
            DialogFragment dialogFragment = RequestCallPriceDialog.create(pageNode, IMUserFactory.createIMUser(mLoverResponse), ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL, getFrom());
            ((RequestCallPriceDialog) dialogFragment).setPriceListener(new RequestCallPriceDialog.PriceListener() {
                @Override
                public void onPriceSuccess(int callPrice, int callTime) {
                    // With enough gold the call starts either after a confirm dialog or directly,
                    // as the view model decides; otherwise the not-enough dialog is shown with the
                    // quoted price.
                    if (mViewModel.getGold() >= callPrice) {
                        boolean needConfirmDirectDialog = mViewModel.isDreamLoverCallConfirmPrice();
                        if (needConfirmDirectDialog) {
                            showVideoCallConfirmPrice(callPrice, callTime);
                        } else {
                            startMediaCallDirect(callPrice, callTime);
                        }
                    } else {
                        showVideoCallNotEnough(callPrice);
                    }
                }

                @Override
                public void onPriceFailure() {

                }
            });
            dialogFragment.show(getFragmentManager(), "RequestCallPriceDialog");
        } else {
            // A locked profile only gets a toast and no price request.
            Toast.makeText(VideoChatApp.get(), "Unlock or Vip can use", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same dialog as the not-enough case, but with a confirm listener that starts the call at the
     * quoted price and time.
     */
    private void showVideoCallConfirmPrice(int price, int time) {
        BaseDialogFragment confirmDialog = OtherSceneCallConfirmDialog
                .create(pageNode, TGAConstant.PayDiamondFrom.UNKNOWN, ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL, IMUserFactory.createIMUser(mLoverResponse), price);
        confirmDialog.setDialogConfirmListener(callDialog -> {
            startMediaCallDirect(price, time);
        });
        confirmDialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    private void showVideoCallNotEnough(int price) {
        OtherSceneCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.UNKNOWN, ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL, IMUserFactory.createIMUser(mLoverResponse), price)
                .show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    /**
     * Wraps the profile as a live-call user and passes the origin, price and time for tracking to
     * the call screen.
     */
    private void startMediaCallDirect(int callPrice, int callTime) {
        Bundle bundle = CallFragment.createBundle(IMUserFactory.createLiveWrapperUser(IMUserFactory.createIMUser(mLoverResponse), ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL),
                new VideoCallTrackerInfo(getFrom(), callPrice, callTime));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }
}
