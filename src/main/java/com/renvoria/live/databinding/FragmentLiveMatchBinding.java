/*
 * Holds ten views of the fragment_live_match layout plus one bindable HeartMatchViewModel. The
 * views are container and start-match layouts, a Lottie animation, a rounded avatar, an image, two
 * more layouts, a shimmer layout and two texts. A subclass resolves the views, passes them to the
 * constructor and implements setVm. The static inflate and bind overloads reach ViewDataBinding
 * with this layout's id, using the default component when none is given.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.R;
import com.renvoria.live.module.live.heart.HeartMatchViewModel;
import com.renvoria.live.ui.widget.shimmer.fb.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentLiveMatchBinding extends ViewDataBinding {

  /**
   * Declared first but passed as the second-to-last constructor argument.
   */
  @NonNull
  public final android.widget.FrameLayout layoutContainer;

  /**
   * Passed last to the constructor, after layoutContainer.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutStartMatch;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Model stored by the subclass's setVm. getVm returns it, and it is null before any set.
   */
  @Bindable
  public HeartMatchViewModel vm;

  /**
   * The order runs from animationView through secondText, then layoutContainer and
   * layoutStartMatch at the end. Three ConstraintLayout and two TextView arguments share types, so
   * a shifted argument still compiles but misassigns views.
   */
  public FragmentLiveMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ConstraintLayout firstLayout, RoundedImageView avatarImage,
      ImageView imageView, ConstraintLayout secondLayout, ShimmerFrameLayout shimmerLayout, TextView firstText,
      TextView secondText,
      android.widget.FrameLayout layoutContainer,
      androidx.constraintlayout.widget.ConstraintLayout layoutStartMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.layoutStartMatch = layoutStartMatch;
    this.animationView = animationView;
    this.firstLayout = firstLayout;
    this.avatarImage = avatarImage;
    this.imageView = imageView;
    this.secondLayout = secondLayout;
    this.shimmerLayout = shimmerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Implemented by the subclass, which keeps vm current and schedules the rebind.
   */
  public abstract void setVm(@Nullable HeartMatchViewModel vm);

  @Nullable
  public HeartMatchViewModel getVm() {
    return vm;
  }

  @NonNull
  public static FragmentLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and ends in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with a null parent; the caller attaches the returned root.
    return ViewDataBinding.<FragmentLiveMatchBinding>inflateInternal(inflater, R.layout.fragment_live_match, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLiveMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fragment_live_match layout id.
    return ViewDataBinding.<FragmentLiveMatchBinding>inflateInternal(inflater, R.layout.fragment_live_match, root, attachToRoot, component);
  }

  public static FragmentLiveMatchBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_live_match, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_live_match.
    return (FragmentLiveMatchBinding)bind(component, view, R.layout.fragment_live_match);
  }
}
