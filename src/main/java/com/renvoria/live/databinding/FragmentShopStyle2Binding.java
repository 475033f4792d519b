/*
 * Exposes typed references to the views with ids in a second shop layout, plus a bindable
 * ShopViewModel. It is built like FragmentShopBinding but has a footer LinearLayout, a third
 * ImageView and one FrameLayout where that class has a divider and four frames. All factories
 * route into ViewDataBinding.inflateInternal or bind with this layout's own id, and they default
 * the binding component through DataBindingUtil. A subclass passes the views into the constructor
 * and implements setVm, while getVm reads the mVm field.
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
 * Abstract for the same reason as the first shop binding: setVm needs an implementing subclass.
 */
public abstract class FragmentShopStyle2Binding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationTop;

  @NonNull
  public final LottieAnimationView animationBottom;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ObliqueProgressbar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @Bindable
  public ShopViewModel mVm;

  /**
   * Parameter order differs from FragmentShopBinding even for fields with the same names (here
   * rootLayout follows progressBar), so the two constructors cannot share an argument list. Seven
   * TextViews and three ImageViews make a misordering easy to miss.
   */
  public FragmentShopStyle2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationTop, LottieAnimationView animationBottom, TextView titleText,
      LinearLayout contentLayout, TextView textFirst, TextView textSecond, ImageView imageFirst,
      ImageView imageSecond, TextView textThird, RecyclerView recyclerView, ObliqueProgressbar progressBar,
      ConstraintLayout rootLayout, RelativeLayout relativeLayout, ImageView imageThird,
      LinearLayout footerLayout, StateView stateView, FrameLayout frameFirst, TextView textFourth,
      TextView textFifth, TextView textSixth) {
    // The base class must be initialized before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationTop = animationTop;
    this.animationBottom = animationBottom;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.textThird = textThird;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.relativeLayout = relativeLayout;
    this.imageThird = imageThird;
    this.footerLayout = footerLayout;
    this.stateView = stateView;
    this.frameFirst = frameFirst;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
  }

  /**
   * Left to the subclass; the annotation allows null, which clears the model only if the
   * implementation writes mVm.
   */
  public abstract void setVm(@Nullable ShopViewModel vm);

  @Nullable
  public ShopViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentShopStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated view is added to root
    // or whether root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both non-deprecated inflate overloads end here; the id must match the one in the other
    // inflate and in bind.
    return ViewDataBinding.<FragmentShopStyle2Binding>inflateInternal(inflater, 2131493079, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShopStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopStyle2Binding>inflateInternal(inflater, 2131493079, null, false, component);
  }

  public static FragmentShopStyle2Binding bind(@NonNull View view) {
    // Binds an existing root view of this layout rather than inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopStyle2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopStyle2Binding)bind(component, view, 2131493079);
  }
}
