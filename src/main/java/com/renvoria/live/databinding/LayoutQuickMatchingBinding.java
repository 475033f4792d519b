/*
 * Holds typed references to the seven views of the quick matching layout, and offers static
 * factories that either inflate that layout or wrap a view that was already inflated. Each inflate
 * and bind overload without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload that takes one. Every path therefore ends in the library's
 * inflateInternal or bind, using the same layout id. The fields are final and set once by the
 * constructor, which LayoutQuickMatchingBindingImpl calls after mapBindings has located the views.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;
import com.renvoria.live.module.match.random.NativeAdLimitViewGroup;
import com.renvoria.live.ui.widget.AvatarWithFrame;

public abstract class LayoutQuickMatchingBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdLimitViewGroup adLimitLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AvatarWithFrame avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  public LayoutQuickMatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdLimitViewGroup adLimitLayout, ImageView image, AvatarWithFrame avatar, View divider,
      TextView nameText, TextView priceText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLimitLayout = adLimitLayout;
    this.image = image;
    this.avatar = avatar;
    this.divider = divider;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusText = statusText;
  }

  @NonNull
  public static LayoutQuickMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflater still gives the new view the
    // root's layout parameters but leaves it unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuickMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutQuickMatchingBinding>inflateInternal(inflater, R.layout.layout_quick_matching, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuickMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuickMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<LayoutQuickMatchingBinding>inflateInternal(inflater, R.layout.layout_quick_matching, null, false, component);
  }

  public static LayoutQuickMatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuickMatchingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a plain ViewDataBinding, so the cast only holds when the view was
    // inflated from layout_quick_matching.
    return (LayoutQuickMatchingBinding)bind(component, view, R.layout.layout_quick_matching);
  }
}
