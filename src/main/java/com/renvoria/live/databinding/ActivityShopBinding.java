/*
 * Holds typed references to the views of the activity_shop layout and a bindable ShopViewModel
 * slot, and offers static factories that either inflate that layout or wrap an existing view
 * through ViewDataBinding. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. As a result, the layout
 * resource is named in only two inflateInternal calls and one ViewDataBinding.bind call. The
 * constructor receives views that a subclass has already located and only stores them. setVm is
 * abstract, so the subclass decides how a new model is recorded and whether a rebind follows.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.common.architecture.ui.widget.statelayout.StateView;
import com.renvoria.live.R;
import com.renvoria.live.module.shop.ShopViewModel;
import com.renvoria.live.ui.widget.ObliqueProgressbar;

/**
 * Abstract: inflate and bind return instances typed as this class, while a subclass supplies the
 * view lookup and setVm.
 */
public abstract class ActivityShopBinding extends ViewDataBinding {

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ObliqueProgressbar loadingBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LottieAnimationView lottieLeft;

  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final LottieAnimationView lottieRight;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout footerLayout;

  @Bindable
  public ShopViewModel vm;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order differs from the field declaration order. A subclass must pass each view
   * in exactly this position: seven arguments are TextViews, so a swap would still compile but
   * point a field at the wrong view.
   */
  public ActivityShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieLeft, LottieAnimationView lottieRight, TextView titleText,
      LinearLayout headerLayout, TextView priceText, TextView nameText, ImageView avatarImage,
      TextView countText, RecyclerView itemList, NestedScrollView scrollContainer,
      ObliqueProgressbar loadingBar, ConstraintLayout rootLayout, RelativeLayout bottomBar,
      ImageView cartImage, LinearLayout footerLayout, StateView stateView, Toolbar toolbar,
      TextView subtitleText, TextView balanceText, TextView emptyText) {
    // _localFieldCount tells the base class how many observable fields it tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieLeft = lottieLeft;
    this.lottieRight = lottieRight;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.priceText = priceText;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.countText = countText;
    this.itemList = itemList;
    this.scrollContainer = scrollContainer;
    this.loadingBar = loadingBar;
    this.rootLayout = rootLayout;
    this.bottomBar = bottomBar;
    this.cartImage = cartImage;
    this.footerLayout = footerLayout;
    this.stateView = stateView;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.balanceText = balanceText;
    this.emptyText = emptyText;
  }

  public abstract void setVm(@Nullable ShopViewModel vm);

  @Nullable
  public ShopViewModel getVm() {
    return vm;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. With a null root, no parent
   * layout params are applied.
   */
  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is forwarded as the binding component, and null is allowed by the annotation.
   */
  @NonNull
  @Deprecated
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopBinding>inflateInternal(inflater, R.layout.activity_shop, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the component overload below.
   */
  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShopBinding>inflateInternal(inflater, R.layout.activity_shop, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_shop, using the default component.
   */
  public static ActivityShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must come from the
    // activity_shop layout.
    return (ActivityShopBinding) ViewDataBinding.bind(component, view, R.layout.activity_shop);
  }
}
