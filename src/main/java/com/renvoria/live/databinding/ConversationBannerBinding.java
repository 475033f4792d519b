/*
 * Abstract data binding for the conversation banner layout, exposing its one
 * BannerAdLimitViewGroup view. The inflate and bind helpers without a component argument fill in
 * DataBindingUtil's default component. They then forward to the deprecated overloads, which call
 * ViewDataBinding with this layout's resource id and cast the result.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.module.message.BannerAdLimitViewGroup;

public abstract class ConversationBannerBinding extends ViewDataBinding {
  @NonNull
  public final BannerAdLimitViewGroup bannerAdLimit;

  /**
   * _localFieldCount goes straight to ViewDataBinding. ConversationBannerBindingImpl passes 0
   * because it observes no fields.
   */
  public ConversationBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdLimitViewGroup bannerAdLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdLimit = bannerAdLimit;
  }

  @NonNull
  public static ConversationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConversationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ConversationBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used in all three deprecated helpers, so each one works on the same
    // layout.
    return ViewDataBinding.<ConversationBannerBinding>inflateInternal(inflater, 2131492937, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ConversationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view comes back detached.
    return ViewDataBinding.<ConversationBannerBinding>inflateInternal(inflater, 2131492937, null, false, component);
  }

  @Deprecated
  public static ConversationBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding found for this view and layout id is a
    // ConversationBannerBinding.
    return (ConversationBannerBinding)ViewDataBinding.bind(component, view, 2131492937);
  }
}
