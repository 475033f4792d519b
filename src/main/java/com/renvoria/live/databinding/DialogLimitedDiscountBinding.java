/*
 * Declares the typed holder for a discount dialog laid out with data binding: twelve views plus a
 * bindable view model field that subclasses fill through setVm. Each inflate or bind overload
 * without a component argument looks up the default binding component. It then forwards to the
 * deprecated overload that takes one. That overload calls the ViewDataBinding inflate or bind
 * helper with this layout's resource id, and the helper constructs the concrete subclass, which
 * maps the views into this constructor.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class DialogLimitedDiscountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final LottieAnimationView lottieBadge;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView footerText;

  /**
   * View model exposed to the layout. It stays null until setVm is called, and getVm returns it as
   * is.
   */
  @Bindable
  public LimitedDiscountViewModel mVm;

  /**
   * Stores the views handed in by the subclass constructor. Parameters are ordered differently
   * from the fields, so a subclass must match this signature position by position. Two same-typed
   * views swapped would be assigned silently to the wrong fields.
   */
  public DialogLimitedDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueText, ImageView badgeImage, LottieAnimationView lottieAnim, TextView labelText,
      LinearLayout infoLayout, TextView primaryText, LottieAnimationView lottieBadge,
      ImageView iconImage, ConstraintLayout containerLayout, TextView secondaryText,
      TextView tertiaryText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.badgeImage = badgeImage;
    this.lottieAnim = lottieAnim;
    this.labelText = labelText;
    this.infoLayout = infoLayout;
    this.primaryText = primaryText;
    this.lottieBadge = lottieBadge;
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.footerText = footerText;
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
  public static DialogLimitedDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLimitedDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLimitedDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLimitedDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same literal layout id appears in the other inflate overload and in bind, so all three
    // must change together.
    return ViewDataBinding.<DialogLimitedDiscountBinding>inflateInternal(inflater, 2131493008, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLimitedDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLimitedDiscountBinding>inflateInternal(inflater, 2131493008, null, false, component);
  }

  @Deprecated
  public static DialogLimitedDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this type.
    return (DialogLimitedDiscountBinding)bind(component, view, 2131493008);
  }
}
