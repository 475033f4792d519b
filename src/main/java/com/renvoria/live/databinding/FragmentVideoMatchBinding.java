/*
 * Declares typed references for a layout whose views include a root ConstraintLayout, an
 * ImageView, a ShimmerFrameLayout, a title, a FrameLayout, a tips TextView and an included layout
 * exposed as a LayoutRandomLimitBinding. It also holds a bindable RandomMatchViewModel. The
 * included binding is stored in two fields, limitLayout and layoutRandomLimit, and only
 * limitLayout is registered with setContainedBinding in the constructor.
 * FragmentVideoMatchBindingImpl fills the constructor from its mapped bindings array and
 * implements setVm. The static factories pass one shared layout id to ViewDataBinding's inflate
 * and bind.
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

import com.renvoria.live.module.live.random.RandomMatchViewModel;
import com.renvoria.live.ui.widget.shimmer.fb.ShimmerFrameLayout;

public abstract class FragmentVideoMatchBinding extends ViewDataBinding {

  @NonNull
  public final com.renvoria.live.databinding.LayoutRandomLimitBinding layoutRandomLimit;

  @NonNull
  public final android.widget.FrameLayout layoutMatching;

  @NonNull
  public final android.widget.TextView tvTips;

  @NonNull
  public final ImageView imageView;

  /**
   * A child binding rather than a View; its own views are reached through it.
   */
  @NonNull
  public final LayoutRandomLimitBinding limitLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public RandomMatchViewModel mVm;

  /**
   * Parameter order does not follow field order: layoutRandomLimit, layoutMatching and tvTips come
   * last, after titleText.
   */
  public FragmentVideoMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LayoutRandomLimitBinding limitLayout, ConstraintLayout rootLayout,
      ShimmerFrameLayout shimmerLayout, TextView titleText,
      com.renvoria.live.databinding.LayoutRandomLimitBinding layoutRandomLimit,
      android.widget.FrameLayout layoutMatching,
      android.widget.TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRandomLimit = layoutRandomLimit;
    this.layoutMatching = layoutMatching;
    this.tvTips = tvTips;
    this.imageView = imageView;
    this.limitLayout = limitLayout;
    // Registers the included binding as contained in this one, so its rebinds run through this
    // parent; it reads limitLayout, so it must follow that assignment.
    setContainedBinding(this.limitLayout);
    this.rootLayout = rootLayout;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
  }

  /**
   * Implemented in FragmentVideoMatchBindingImpl, where it only stores the model in mVm.
   */
  public abstract void setVm(@Nullable RandomMatchViewModel vm);

  @Nullable
  public RandomMatchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentVideoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared inflation path; the id must match the one in the other inflate and in bind.
    return ViewDataBinding.<FragmentVideoMatchBinding>inflateInternal(inflater, 2131493082, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoMatchBinding>inflateInternal(inflater, 2131493082, null, false, component);
  }

  public static FragmentVideoMatchBinding bind(@NonNull View view) {
    // Wraps an existing root view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoMatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoMatchBinding)bind(component, view, 2131493082);
  }
}
