/*
 * Holds typed references to twenty-five views of a heart-matching screen: Lottie animations,
 * paired left and right avatars, frames, overlays, panels and progress bars, plus texts, a texture
 * view, guidelines and a content frame. Callers get an instance through the static bind and
 * inflate overloads. Each overload ends in ViewDataBinding.bind or inflateInternal with one fixed
 * constant, using DataBindingUtil's default component when none is given.
 * LayoutHeartMatchingBindingImpl extends this class and passes every view to the constructor from
 * its mapped bindings array.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.ui.widget.AppTextureView;

/**
 * Abstract, so each instance is a concrete subclass such as LayoutHeartMatchingBindingImpl. The
 * factory casts throw ClassCastException if the library builds another type for the constant.
 */
public abstract class LayoutHeartMatchingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView heartLottie;

  @NonNull
  public final LottieAnimationView matchLottie;

  @NonNull
  public final ImageView cornerImage;

  /**
   * Guideline is a ConstraintLayout helper that other views are positioned against. It takes part
   * in layout but draws nothing, so it is only useful for reading or moving the guide position.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final LottieAnimationView sparkleLottie;

  @NonNull
  public final ImageView leftAvatar;

  @NonNull
  public final ImageView rightAvatar;

  @NonNull
  public final ImageView leftFrame;

  @NonNull
  public final ImageView rightFrame;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final View leftOverlay;

  @NonNull
  public final View rightOverlay;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final ProgressBar leftProgress;

  @NonNull
  public final ProgressBar rightProgress;

  @NonNull
  public final AppTextureView textureView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The parameters are positional. Many share a type (six ImageViews, five TextViews, three
   * LottieAnimationViews, three ProgressBars), so an argument put in the wrong slot still compiles
   * and silently attaches a field to the wrong view.
   */
  public LayoutHeartMatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView heartLottie, LottieAnimationView matchLottie, ImageView cornerImage,
      Guideline centerGuideline, LottieAnimationView sparkleLottie, ImageView leftAvatar,
      ImageView rightAvatar, ImageView leftFrame, ImageView rightFrame, ImageView heartIcon,
      View leftOverlay, View rightOverlay, ConstraintLayout leftPanel, ConstraintLayout rightPanel,
      ProgressBar leftProgress, ProgressBar rightProgress, AppTextureView textureView,
      TextView titleText, TextView subtitleText, TextView statusText, TextView countdownText,
      TextView hintText, ProgressBar loadingProgress, Guideline bottomGuideline,
      FrameLayout contentFrame) {
    // ViewDataBinding must be constructed first, because it keeps the root and the count of
    // observed fields before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.heartLottie = heartLottie;
    this.matchLottie = matchLottie;
    this.cornerImage = cornerImage;
    this.centerGuideline = centerGuideline;
    this.sparkleLottie = sparkleLottie;
    this.leftAvatar = leftAvatar;
    this.rightAvatar = rightAvatar;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.heartIcon = heartIcon;
    this.leftOverlay = leftOverlay;
    this.rightOverlay = rightOverlay;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.leftProgress = leftProgress;
    this.rightProgress = rightProgress;
    this.textureView = textureView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.countdownText = countdownText;
    this.hintText = hintText;
    this.loadingProgress = loadingProgress;
    this.bottomGuideline = bottomGuideline;
    this.contentFrame = contentFrame;
  }

  public static LayoutHeartMatchingBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, for callers that never install a custom one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeartMatchingBinding bind(@NonNull View view, @Nullable Object component) {
    // The constant here must match the one in both inflateInternal calls below. The library uses
    // it to pick which binding class to build, and the cast relies on that choice.
    return (LayoutHeartMatchingBinding)bind(component, view, 2131493153);
  }

  @NonNull
  public static LayoutHeartMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHeartMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the inflated view its layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHeartMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutHeartMatchingBinding)inflateInternal(inflater, 2131493153, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutHeartMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view with no parent layout params.
    return (LayoutHeartMatchingBinding)inflateInternal(inflater, 2131493153, null, false, component);
  }
}
