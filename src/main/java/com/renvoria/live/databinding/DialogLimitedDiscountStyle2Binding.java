/*
 * Declares the typed holder for the second style of discount dialog, with 25 views and a bindable
 * view model field. The fields fall into two groups: fifteen come from the leading constructor
 * parameters and ten fully qualified widget fields come from the trailing ones. All are final, so
 * the set of views is fixed once constructed. Overloads without a component fetch the default
 * binding component and forward to deprecated overloads. Those call the ViewDataBinding helpers
 * with this layout's resource id and let them create the concrete subclass.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.module.shop.discount.LimitedDiscountViewModel;
import com.renvoria.live.ui.widget.round.RoundFrameLayout;

public abstract class DialogLimitedDiscountStyle2Binding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final android.widget.FrameLayout videoContainer;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView goldText;

  @NonNull
  public final android.widget.TextView discountText;

  @NonNull
  public final android.widget.LinearLayout llCountdownTime;

  @NonNull
  public final android.widget.TextView countdownText;

  @NonNull
  public final android.widget.TextView price;

  @NonNull
  public final android.widget.TextView originalPrice;

  @NonNull
  public final android.widget.TextView payButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RoundFrameLayout roundLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Holds the view model given to setVm; null until set.
   */
  @Bindable
  public LimitedDiscountViewModel mVm;

  /**
   * Parameter order matters because the subclass passes views by position. The fifteen leading
   * views come first in their own order and the ten widget views come last. Swapping two
   * same-typed parameters would silently assign the wrong view.
   */
  public DialogLimitedDiscountStyle2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView priceText, ImageView iconImage,
      LinearLayout contentLayout, ConstraintLayout headerLayout, LottieAnimationView animView,
      TextView descText, LinearLayout infoLayout, TextView labelText, ConstraintLayout footerLayout,
      TextView countText, TextView titleText, TextView stateText, RoundFrameLayout roundLayout,
      ImageView closeImage, FrameLayout overlayLayout,
      android.widget.ImageView backgroundImage,
      android.widget.FrameLayout videoContainer,
      android.widget.ImageView closeButton,
      android.widget.TextView goldText,
      android.widget.TextView discountText,
      android.widget.LinearLayout llCountdownTime,
      android.widget.TextView countdownText,
      android.widget.TextView price,
      android.widget.TextView originalPrice,
      android.widget.TextView payButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.videoContainer = videoContainer;
    this.closeButton = closeButton;
    this.goldText = goldText;
    this.discountText = discountText;
    this.llCountdownTime = llCountdownTime;
    this.countdownText = countdownText;
    this.price = price;
    this.originalPrice = originalPrice;
    this.payButton = payButton;
    this.priceText = priceText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.animView = animView;
    this.descText = descText;
    this.infoLayout = infoLayout;
    this.labelText = labelText;
    this.footerLayout = footerLayout;
    this.countText = countText;
    this.titleText = titleText;
    this.stateText = stateText;
    this.roundLayout = roundLayout;
    this.closeImage = closeImage;
    this.overlayLayout = overlayLayout;
  }

  /**
   * The concrete binding stores the model in mVm, which getVm then returns.
   */
  public abstract void setVm(@Nullable LimitedDiscountViewModel vm);

  @Nullable
  public LimitedDiscountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogLimitedDiscountStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one. It returns the binding itself, not
    // the parent, whatever attachToRoot is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLimitedDiscountStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLimitedDiscountStyle2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLimitedDiscountStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same literal layout id appears in the other inflate overload and in bind, so all three
    // must change together.
    return ViewDataBinding.<DialogLimitedDiscountStyle2Binding>inflateInternal(inflater, 2131493009, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLimitedDiscountStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLimitedDiscountStyle2Binding>inflateInternal(inflater, 2131493009, null, false, component);
  }

  @Deprecated
  public static DialogLimitedDiscountStyle2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so its binding is of this type.
    return (DialogLimitedDiscountStyle2Binding)bind(component, view, 2131493009);
  }
}
