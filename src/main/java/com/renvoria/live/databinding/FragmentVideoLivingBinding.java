/*
 * Gives typed access to the 37 views with ids in one layout, plus a bindable VideoLivingViewModel.
 * These include a remote AppTextureView and a local TextureView, top and bottom bars, eight
 * ImageView buttons, two Lottie animations, two marquee texts and a LiveVideoList. Construction is
 * positional: a subclass hands every view to the constructor, which stores each in a final field.
 * That subclass also implements setVm, while getVm returns mVm. The static factories route into
 * ViewDataBinding.inflateInternal or bind with one shared layout id, using DataBindingUtil's
 * default component when none is given.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.module.im.widget.liveinput.LiveInputView;
import com.renvoria.live.module.im.widget.livevideo.LiveVideoList;
import com.renvoria.live.module.match.videocall.VideoLivingViewModel;
import com.renvoria.live.ui.widget.AppTextureView;
import com.renvoria.live.ui.widget.AvatarWithFrame;
import com.renvoria.live.ui.widget.MarqueeTextView;

/**
 * Abstract: setVm and ViewDataBinding's binding methods are left to a subclass.
 */
public abstract class FragmentVideoLivingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final ConstraintLayout chatContainer;

  @NonNull
  public final LiveInputView inputView;

  @NonNull
  public final ImageView giftButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final AvatarWithFrame avatarView;

  @NonNull
  public final ImageView flipButton;

  @NonNull
  public final LottieAnimationView effectAnimation;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final ImageView beautyButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView backButton;

  /**
   * firstProgress and secondProgress share the ProgressBar type, so only their constructor
   * position tells them apart.
   */
  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final LiveVideoList videoList;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final View dimView;

  /**
   * Typed as AppTextureView, unlike localVideoView, which is a plain TextureView; members specific
   * to AppTextureView are reachable only through this field.
   */
  @NonNull
  public final AppTextureView remoteVideoView;

  @NonNull
  public final TextureView localVideoView;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final MarqueeTextView titleMarquee;

  @NonNull
  public final MarqueeTextView subtitleMarquee;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tipText;

  /**
   * Declared as AppCompatTextView, a TextView subclass, so it also works wherever a TextView is
   * expected.
   */
  @NonNull
  public final AppCompatTextView noticeText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout overlayContainer;

  @Bindable
  public VideoLivingViewModel mVm;

  /**
   * Takes thirty-seven views in a fixed order. Among them are eight ImageViews, seven TextViews
   * and six ConstraintLayouts, so a misplaced argument still compiles and silently binds the wrong
   * view.
   */
  public FragmentVideoLivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LottieAnimationView loadingAnimation, View overlayView,
      ConstraintLayout videoContainer, ImageView closeButton, ConstraintLayout bottomBar,
      FrameLayout giftContainer, ConstraintLayout chatContainer, LiveInputView inputView,
      ImageView giftButton, ImageView shareButton, AvatarWithFrame avatarView, ImageView flipButton,
      LottieAnimationView effectAnimation, ImageView muteButton, ImageView beautyButton,
      ImageView moreButton, ImageView backButton, ProgressBar firstProgress,
      LiveVideoList videoList, ConstraintLayout topBar, ProgressBar secondProgress, View dimView,
      AppTextureView remoteVideoView, TextureView localVideoView, TextView nicknameText,
      TextView ageText, MarqueeTextView titleMarquee, MarqueeTextView subtitleMarquee,
      TextView countdownText, TextView coinText, TextView timeText, TextView priceText,
      TextView tipText, AppCompatTextView noticeText, ConstraintLayout footerLayout,
      FrameLayout overlayContainer) {
    // _localFieldCount comes from the caller and sizes the base class's tracking of observed
    // fields; this call must come before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.loadingAnimation = loadingAnimation;
    this.overlayView = overlayView;
    this.videoContainer = videoContainer;
    this.closeButton = closeButton;
    this.bottomBar = bottomBar;
    this.giftContainer = giftContainer;
    this.chatContainer = chatContainer;
    this.inputView = inputView;
    this.giftButton = giftButton;
    this.shareButton = shareButton;
    this.avatarView = avatarView;
    this.flipButton = flipButton;
    this.effectAnimation = effectAnimation;
    this.muteButton = muteButton;
    this.beautyButton = beautyButton;
    this.moreButton = moreButton;
    this.backButton = backButton;
    this.firstProgress = firstProgress;
    this.videoList = videoList;
    this.topBar = topBar;
    this.secondProgress = secondProgress;
    this.dimView = dimView;
    this.remoteVideoView = remoteVideoView;
    this.localVideoView = localVideoView;
    this.nicknameText = nicknameText;
    this.ageText = ageText;
    this.titleMarquee = titleMarquee;
    this.subtitleMarquee = subtitleMarquee;
    this.countdownText = countdownText;
    this.coinText = coinText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.tipText = tipText;
    this.noticeText = noticeText;
    this.footerLayout = footerLayout;
    this.overlayContainer = overlayContainer;
  }

  /**
   * Implemented by the subclass; getVm reflects the model only once that implementation writes
   * mVm.
   */
  public abstract void setVm(@Nullable VideoLivingViewModel vm);

  @Nullable
  public VideoLivingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentVideoLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; attachToRoot true adds the result to
    // root, while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must add getRoot() to the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single inflation path for this binding; the same id appears in the other inflate and in bind
    // and must be kept identical.
    return ViewDataBinding.<FragmentVideoLivingBinding>inflateInternal(inflater, 2131493081, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoLivingBinding>inflateInternal(inflater, 2131493081, null, false, component);
  }

  public static FragmentVideoLivingBinding bind(@NonNull View view) {
    // Wraps an existing root view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoLivingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type.
    return (FragmentVideoLivingBinding)bind(component, view, 2131493081);
  }
}
