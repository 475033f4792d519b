/*
 * Declares the typed view holder for the item_diamond_shop_style3 layout: nine non-null child
 * views as public final fields and one bindable ShopProductInfo. Its static inflate and bind
 * factories all pass that layout id to ViewDataBinding, which builds the concrete subclass and
 * returns it cast to this type. Subclasses implement setCoinProductInfo. getCoinProductInfo only
 * reads the field, so writing the public field directly skips the subclass's dirty flag and rebind
 * request.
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
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.ui.widget.ObliqueProgressbar;

/**
 * Same field names and types as ItemDiamondShopBinding, but a separate class and layout. The two
 * cannot be cast into each other.
 */
public abstract class ItemDiamondShopStyle3Binding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ObliqueProgressbar progressBar;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView bonusText;

  /**
   * Written through setCoinProductInfo, and may be null.
   */
  @Bindable
  public ShopProductInfo mCoinProductInfo;

  /**
   * Parameter order fixes which cast view lands in each field. A subclass must pass them in
   * exactly this order.
   */
  public ItemDiamondShopStyle3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView labelText, ImageView iconView,
      ObliqueProgressbar progressBar, ConstraintLayout containerLayout, ImageView badgeIcon,
      LinearLayout rowLayout, TextView priceText, TextView bonusText) {
    // _localFieldCount is the number of observable fields the subclass watches. The subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.labelText = labelText;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.containerLayout = containerLayout;
    this.badgeIcon = badgeIcon;
    this.rowLayout = rowLayout;
    this.priceText = priceText;
    this.bonusText = bonusText;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind. Null is accepted.
   */
  public abstract void setCoinProductInfo(@Nullable ShopProductInfo coinProductInfo);

  @Nullable
  public ShopProductInfo getCoinProductInfo() {
    return mCoinProductInfo;
  }

  @NonNull
  public static ItemDiamondShopStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiamondShopStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, so the caller must add the returned root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiamondShopStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id differs from ItemDiamondShopBinding's, and every inflate path uses it.
    return ViewDataBinding.<ItemDiamondShopStyle3Binding>inflateInternal(inflater, com.renvoria.live.R.layout.item_diamond_shop_style3, root, attachToRoot, component);
  }

  /**
   * The component is passed through to the new binding, and the non-deprecated overloads supply
   * DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static ItemDiamondShopStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root's layout params are not resolved against a container.
    return ViewDataBinding.<ItemDiamondShopStyle3Binding>inflateInternal(inflater, com.renvoria.live.R.layout.item_diamond_shop_style3, null, false, component);
  }

  public static ItemDiamondShopStyle3Binding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The shared bind looks up the binding for item_diamond_shop_style3, and the cast narrows that
   * result to this abstract type.
   */
  @Deprecated
  public static ItemDiamondShopStyle3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the style 2 layout, not the plain diamond shop
    // one.
    return (ItemDiamondShopStyle3Binding)bind(component, view, com.renvoria.live.R.layout.item_diamond_shop_style3);
  }
}
