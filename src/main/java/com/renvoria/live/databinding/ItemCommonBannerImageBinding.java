/*
 * Declares a data-binding holder for a banner image item with two ImageViews and no bindable
 * variables. Each inflate overload ends in ViewDataBinding.inflateInternal with one layout
 * resource, and each bind overload casts the result of ViewDataBinding.bind for that same
 * resource. The overloads that take no component pass DataBindingUtil's default.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommonBannerImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView bannerOverlay;

  /**
   * Stores the two image views in the order given; the subclass decides which slot fills each
   * parameter.
   */
  public ItemCommonBannerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, ImageView bannerOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.bannerOverlay = bannerOverlay;
  }

  @NonNull
  public static ItemCommonBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then defers to the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommonBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keeps the same layout resource id as bind, so inflating and binding both produce this type.
    return ViewDataBinding.<ItemCommonBannerImageBinding>inflateInternal(inflater, 2131493105, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommonBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attaching, so the view is returned detached.
    return ViewDataBinding.<ItemCommonBannerImageBinding>inflateInternal(inflater, 2131493105, null, false, component);
  }

  public static ItemCommonBannerImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonBannerImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general ViewDataBinding returned for this layout id to this type.
    return (ItemCommonBannerImageBinding)bind(component, view, 2131493105);
  }
}
