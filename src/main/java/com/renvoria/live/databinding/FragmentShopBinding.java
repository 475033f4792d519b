/*
 * Keeps typed, final references to each view with an id in one shop layout, together with a
 * bindable ShopViewModel, so callers reach views as fields instead of looking them up. Every
 * static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id. The short overloads supply DataBindingUtil's default component. Views reach the
 * fields only through the constructor, which a concrete subclass calls; that subclass also
 * supplies setVm, while getVm just reads mVm.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.common.architecture.ui.widget.statelayout.StateView;
import com.renvoria.live.module.shop.ShopViewModel;
import com.renvoria.live.ui.widget.ObliqueProgressbar;

/**
 * Abstract because setVm has no body here, so it cannot be instantiated directly; callers obtain
 * one from the static inflate and bind methods.
 */
public abstract class FragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationTop;

  @NonNull
  public final LottieAnimationView animationBottom;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ObliqueProgressbar progressBar;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final FrameLayout frameFourth;

  @NonNull
  public final TextView textSixth;

  @Bindable
  public ShopViewModel mVm;

  /**
   * Arguments are positional and many share a type (seven TextViews, four FrameLayouts, two
   * LottieAnimationViews), so swapping two of them still compiles but wires the wrong view to a
   * field.
   */
  public FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationTop, LottieAnimationView animationBottom, TextView titleText,
      LinearLayout contentLayout, FrameLayout frameFirst, TextView textFirst,
      FrameLayout frameSecond, TextView textSecond, ConstraintLayout rootLayout,
      ImageView imageFirst, ImageView imageSecond, RelativeLayout relativeLayout,
      TextView textThird, RecyclerView recyclerView, View dividerView, ObliqueProgressbar progressBar,
      TextView textFourth, FrameLayout frameThird, TextView textFifth, StateView stateView,
      FrameLayout frameFourth, TextView textSixth) {
    // Must come before the assignments; _localFieldCount sizes the base class's tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationTop = animationTop;
    this.animationBottom = animationBottom;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.frameFirst = frameFirst;
    this.textFirst = textFirst;
    this.frameSecond = frameSecond;
    this.textSecond = textSecond;
    this.rootLayout = rootLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.relativeLayout = relativeLayout;
    this.textThird = textThird;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
    this.progressBar = progressBar;
    this.textFourth = textFourth;
    this.frameThird = frameThird;
    this.textFifth = textFifth;
    this.stateView = stateView;
    this.frameFourth = frameFourth;
    this.textSixth = textSixth;
  }

  /**
   * Implemented by the subclass; getVm only sees the model if that implementation writes it into
   * mVm.
   */
  public abstract void setVm(@Nullable ShopViewModel vm);

  @Nullable
  public ShopViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards; with attachToRoot true the inflated view is
    // added to root, with false root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Does the inflation for both non-deprecated overloads; the id here is repeated in the other
    // inflate and in bind and must stay identical in all three.
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, 2131493078, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, 2131493078, null, false, component);
  }

  public static FragmentShopBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one; the view must be the root of
    // this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type, using the same id as the inflate methods.
    return (FragmentShopBinding)bind(component, view, 2131493078);
  }
}
