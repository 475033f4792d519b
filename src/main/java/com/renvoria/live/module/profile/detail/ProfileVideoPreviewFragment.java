/*
 * Plays one user's preview video full screen with their avatar, name and country, and shows the
 * video-call price under it. The video, the user and the call source arrive as fragment arguments
 * from create, and initView reads them, fills the views, starts playback and asks the view model
 * for the call price. The view model publishes that price through priceEvent, which
 * initViewObservable turns into the description text. The player's prepare, start and pause
 * callbacks control the loading bar, the progress polling on mHandler and the keep-screen-on flag.
 * A tap on the action layout runs the price check and leads to a confirm dialog, a top-up dialog
 * or the call screen.
 */
package com.renvoria.live.module.profile.detail;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.RequestCallPriceDialog;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.FragmentProfileVideoPreviewBinding;
import com.renvoria.live.databinding.LayoutDreamLoverPreviewGuideBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.member.MemberData;
import com.renvoria.live.module.pay.OtherSceneCallConfirmDialog;
import com.renvoria.live.player.PlayStateEnum;
import com.makeramen.roundedimageview.RoundedImageView;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.constant.TGAConstant.PayDiamondFrom;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import java.io.Serializable;
import java.util.Locale;

import unnamed.BlurHelper;
import unnamed.CenteredImageSpan;
import unnamed.ClickListenerWrapper;
import unnamed.ImageLoader;
import unnamed.StatusBarHelper;
import unnamed.LogUtils;
import unnamed.ScreenUtils;
import unnamed.VideoPlayer;
import unnamed.VideoPlayer2;
import unnamed.AvatarTransform;
import unnamed.CountryUtils;
import unnamed.PriceSpan;

public class ProfileVideoPreviewFragment extends CommonMvvmFragment<FragmentProfileVideoPreviewBinding, ProfileVideoPreviewViewModel> implements VideoPlayer.OnPreparedListener, VideoPlayer.OnPauseListener, VideoPlayer.OnPlayStartListener {

    /**
     * Created on the thread that builds the fragment; it only runs the mVideoProgress polling
     * loop.
     */
    public Handler mHandler = new Handler();

    public VideoPlayer2 videoPlayer;
    public BlurHelper bitmapBlurHelper;

    /**
     * Cleared when the user pauses by tapping, so onResume does not restart playback that the user
     * stopped on purpose.
     */
    public boolean autoResume = true;
    public UserInfoEntity.Video mLoverResponse;
    public UserInfoEntity userInfoEntity;

    /**
     * Progress refresh interval in milliseconds.
     */
    public static final long TIME_UPDATE = 300L;

    public ProfileVideoPreviewFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * The three argument keys written here are the ones initView reads back, so renaming one on
     * either side leaves that field unset.
     */
    public static ProfileVideoPreviewFragment create(UserInfoEntity userInfoEntity, UserInfoEntity.Video video, String pageNode, ServerProtocol.LiveVideoType source) {
        ProfileVideoPreviewFragment fragment = new ProfileVideoPreviewFragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", userInfoEntity);
        bundle.putSerializable("bundle_data", video);
        bundle.putSerializable("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate and released in onDestroyView.
        bitmapBlurHelper = new BlurHelper(getContext());
    }

    @Override
    public void initView() {
        super.initView();

        StatusBarHelper.with(this)
                .statusBarView(mBinding.shadowView)
                .statusBarDarkFont(false)
                .init();

        // The player must exist before the arguments are read, because startVideo below starts
        // playback on it straight away.
        videoPlayer = new VideoPlayer2();
        videoPlayer.setOnPreparedListener(this);
        videoPlayer.setOnPauseListener(this);
        videoPlayer.setOnPlayStartListener(this);
        videoPlayer.setLooping(true);

        mBinding.coverImage.setOnClickListener(view -> {
            mActivity.onBackPressed();
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            mLoverResponse = (UserInfoEntity.Video) bundle.getSerializable("bundle_data");
            userInfoEntity = (UserInfoEntity) bundle.getSerializable("data");
            Serializable serializable = bundle.getSerializable("source");
            // The instanceof check keeps the MEDIA_CALL_NORMAL default when the argument is
            // missing or of another type.
            if (serializable instanceof ServerProtocol.LiveVideoType) {
                source = (ServerProtocol.LiveVideoType) serializable;
            }

            // Without a video nothing is filled in and setInfo never runs, so no price is
            // requested and the action layout gets no click handler.
            if (mLoverResponse != null) {
                setInfo(userInfoEntity);
                startVideo(mLoverResponse);
                mViewModel.setLoverResponse(userInfoEntity);
            }
        }

        showPlaceWithAnimator();

        // completeGuide runs as soon as the overlay is added, so the guide shows only once even if
        // the user leaves before dismissing it.
        if (mViewModel.isShowGuide()) {
            ViewGroup rootView = (ViewGroup) mBinding.getRoot();
            mGuideBinding = LayoutDreamLoverPreviewGuideBinding.inflate(getLayoutInflater(), rootView, false);
            rootView.addView(mGuideBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mGuideBinding.getRoot().setOnClickListener(view -> dismissGuide());

            mViewModel.completeGuide();

        }

        // playPause toggles first, and the state is read afterwards. PREPARING counts as playing,
        // so a tap during loading does not show the paused icon.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.playPause();

                PlayStateEnum playState = videoPlayer.getPlayState();
                if (playState != PlayStateEnum.STATE_PLAYING && playState != PlayStateEnum.STATE_PREPARING) {
                    mBinding.commentIcon.setVisibility(View.VISIBLE);
                    autoResume = false;
                } else {
                    mBinding.commentIcon.setVisibility(View.GONE);
                    autoResume = true;
                }

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        mViewModel.priceEvent.observe(this, price -> {

            // The literal token is passed as a format argument only so it can be found again and
            // covered by the coin image span.
            String descFormat = getString(R.string.kk_dream_lover_intro, price, "R.drawable.icon_dream_lover_price");
            int startIndex = descFormat.indexOf("R.drawable.icon_dream_lover_price");

            SpannableString spannableString = new SpannableString(descFormat);
            CenteredImageSpan span = new CenteredImageSpan(getContext(), R.drawable.icon_dream_lover_coin, 1);
            // If the localized string has no slot for the token, indexOf returns -1 and the text
            // is shown without the icon.
            if (startIndex >= 0) {
                int endIndex = startIndex + "R.drawable.icon_dream_lover_price".length();
                spannableString.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new PriceSpan(this), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mBinding.descriptionText.setText(spannableString);
            mBinding.descriptionText.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public Class<ProfileVideoPreviewViewModel> onBindViewModel() {
        return ProfileVideoPreviewViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }


    private void hidePlaceWithAnimator() {
    }

    private void showPlaceWithAnimator() {
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_profile_video_preview;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public boolean handleOnBackPressed() {
        // While the guide overlay is up, back only closes the overlay and does not leave the
        // screen.
        if (mGuideBinding != null) {
            dismissGuide();
            return true;
        }
        return super.handleOnBackPressed();
    }

    public LayoutDreamLoverPreviewGuideBinding mGuideBinding;

    /**
     * Callers check mGuideBinding first or call this from the overlay's own listener, so it is not
     * null here.
     */
    private void dismissGuide() {
        ((ViewGroup) mBinding.getRoot()).removeView(mGuideBinding.getRoot());
        mGuideBinding = null;
    }

    public ServerProtocol.LiveVideoType source = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL;

    /**
     * The first step is the VIP check, which may send the user to the membership screen. Otherwise
     * the price dialog fetches the call terms, and its success callback picks the next screen.
     */
    private void clickVideoCall(View view) {
        if (userInfoEntity == null) {
            return;
        }

        if (mViewModel.isVipIntercept()) {
            MemberActivity.start(getActivity(), true, MemberData.VIDEO_CALL.ordinal(), TGAConstant.PayVipFrom.DEFAULT);
            return;
        }

        {
            RequestCallPriceDialog dialog = RequestCallPriceDialog.create(pageNode, IMUserFactory.createIMUser(userInfoEntity), source, 14);
            dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
                @Override
                public void onPriceSuccess(int time, int price) {
                    // The first callback value, time, is compared against the balance and is also
                    // the value given to both dialogs. The price is only passed on to the call.
                    if (mViewModel.getGold() >= time) {
                        if (mViewModel.isDreamLoverCallConfirmPrice()) {
                            showVideoCallConfirmPrice(time, price);
                        } else {
                            startMediaCallDirect(time, price);
                        }
                    } else {
                        showVideoCallNotEnough(time);
                    }
                }

                @Override
                public void onPriceFailure() {

                }
            });
            dialog.show(getFragmentManager(), "RequestCallPriceDialog");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.activityPause();
        showPlaceWithAnimator();

        // A pause caused by leaving the screen hides the paused icon. After a user pause,
        // autoResume is false and the icon stays.
        if (autoResume) {
            mBinding.commentIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag tells the player whether to resume. It is false only after the user paused by
        // tapping.
        videoPlayer.activityResume(autoResume);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Polling stops before the player is released, so the runnable never queries a released
        // player.
        cancelVideoProgress();
        releaseMediaPlayer();

        if (bitmapBlurHelper != null) {
            bitmapBlurHelper.release();
        }
    }

    @Override
    public void onPrepared(VideoPlayer player) {
        // The loading bar is posted with a 500 ms delay, so removing the pending runnable here
        // means a fast prepare never shows the bar at all.
        videoPlayer.resume();
        timerVideoProgress();

        mBinding.loadingBar.removeCallbacks(mPendingLoading);
        mBinding.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPlayStart() {
        mBinding.commentIcon.setVisibility(View.GONE);
        hidePlaceWithAnimator();
        // The screen is kept on only while playing. onPlayPause and releaseMediaPlayer clear the
        // flag again.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPlayPause() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void startVideo(UserInfoEntity.Video videoInfo) {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        videoPlayer.startPlayVideo(mBinding.playerContainer, videoInfo.getVideoUrl());

        RoundedImageView avatarView = mBinding.avatarView.getAvatarView();
        avatarView.setBorderColor(Color.WHITE);
        avatarView.setBorderWidth(ScreenUtils.dip2px(1.0F));
        // The avatar frame is shown only when isVip is exactly 1.
        mBinding.avatarView.setAvatarFrameVisible(userInfoEntity.getIsVip() == 1);

        // An empty name falls back to the uid, for example uid 1024 gives "USER ID:1024".
        if (TextUtils.isEmpty(userInfoEntity.getName())) {
            mBinding.shareCountText.setText(String.format(Locale.US, "USER ID:%d", userInfoEntity.getUid()));
        } else {
            mBinding.shareCountText.setText(userInfoEntity.getName());
        }

        // This replaces the country text that setInfo wrote just before, because initView calls
        // setInfo before startVideo.
        String countryCode = userInfoEntity.getCountry();
        mBinding.commentCountText.setText(CountryUtils.getCountryNameSafety(getContext(), countryCode));
        mBinding.likeIcon.setImageBitmap(CountryUtils.getCountryBitmapSafety(getContext(), countryCode));

        mBinding.loadingBar.postDelayed(mPendingLoading, 500);

        final String coverImgUrl = videoInfo.getPreviewImageUrl();
        ImageLoader.with(mBinding.shareIcon).load(coverImgUrl).optionalTransform(new AvatarTransform()).transition(DrawableTransitionOptions.withCrossFade()).into(mBinding.shareIcon);

    }

    public Runnable mPendingLoading = () -> mBinding.loadingBar.setVisibility(View.VISIBLE);

    private void releaseMediaPlayer() {
        videoPlayer.release();

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The runnable reschedules itself every TIME_UPDATE ms until cancelVideoProgress removes it.
     * Position 4500 with duration 9000 gives progress 50.
     */
    public Runnable mVideoProgress = new Runnable() {
        @Override
        public void run() {
            try {
                mBinding.progressBar.setProgress(videoPlayer.getCurrentPosition() * 100 / videoPlayer.getDuration());
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
            mHandler.postDelayed(mVideoProgress, TIME_UPDATE);
        }
    };

    private void timerVideoProgress() {
        // Removing first keeps a second prepare from starting a second, parallel polling chain.
        mHandler.removeCallbacks(mVideoProgress);
        mHandler.postDelayed(mVideoProgress, TIME_UPDATE);
    }

    private void cancelVideoProgress() {
        mHandler.removeCallbacks(mVideoProgress);
    }

    private void setInfo(UserInfoEntity info) {
        mBinding.commentCountText.setText(String.format("国家：%s", info.getCountry()));

        ImageLoader.with(mBinding.avatarView.getAvatarView())
                .load(CountryUtils.getSmallAvatar(userInfoEntity.getAvatar()))
                .transform(new AvatarTransform())
                .placeholder(R.drawable.ic_avatar)
                .into(mBinding.avatarView.getAvatarView());

        // The answer comes back asynchronously through priceEvent, which initViewObservable
        // observes.
        mViewModel.requestCallPrice(source.source, info.getUid());
        // The click handler is installed only here, after the user data is known, so
        // clickVideoCall's null check guards against a missing user entity.
        mBinding.actionLayout.setOnClickListener(new ClickListenerWrapper(view -> clickVideoCall(view)));
    }

    private void showVideoCallNotEnough(int price) {
        BaseDialogFragment fragment = OtherSceneCallConfirmDialog.create(pageNode, PayDiamondFrom.STORY_CALL, source, IMUserFactory.createIMUser(userInfoEntity), price);
        fragment.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    private void showVideoCallConfirmPrice(int time, int price) {
        BaseDialogFragment fragment = OtherSceneCallConfirmDialog.create(pageNode, PayDiamondFrom.STORY_CALL, source, IMUserFactory.createIMUser(userInfoEntity), time);
        // The call starts only when the user confirms. Closing the dialog any other way starts
        // nothing.
        fragment.setDialogConfirmListener(dialog -> {
            startMediaCallDirect(time, price);
        });
        fragment.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    private void startMediaCallDirect(final int remain, final int videoPrice) {
        // The remaining-time and price values from the price dialog are carried to the call screen
        // in the tracker info.
        Bundle bundle = CallFragment.createBundle(IMUserFactory.createLiveWrapperUser(IMUserFactory.createIMUser(userInfoEntity), source), new VideoCallTrackerInfo(14, remain, videoPrice));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }
}
