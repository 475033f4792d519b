/*
 * Declares the data-binding type for the VIP item layout: seven public view fields and static
 * factories. The constructor stores the fields after passing component, root and local field count
 * to ViewDataBinding. Overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated ones. Those give this layout's id to inflateInternal or to the base
 * bind, which produce the concrete subclass for this layout.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;

public abstract class LayoutVipItemWrapperBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final TextView tagText;

  /**
   * The fields are final and assigned only here, so each binding keeps the same view references
   * for its whole lifetime.
   */
  public LayoutVipItemWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView priceText, LinearLayout priceLayout,
      TextView originalPriceText, TextView durationText, LinearLayout badgeLayout,
      TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.priceText = priceText;
    this.priceLayout = priceLayout;
    this.originalPriceText = originalPriceText;
    this.durationText = durationText;
    this.badgeLayout = badgeLayout;
    this.tagText = tagText;
  }

  @NonNull
  public static LayoutVipItemWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Amounts to inflating with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVipItemWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root is returned detached and its layout params are not taken from any
    // container.
    return ViewDataBinding.<LayoutVipItemWrapperBinding>inflateInternal(inflater, R.layout.layout_vip_item_wrapper, null, false, component);
  }

  @NonNull
  public static LayoutVipItemWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVipItemWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVipItemWrapperBinding>inflateInternal(inflater, R.layout.layout_vip_item_wrapper, root, attachToRoot, component);
  }

  public static LayoutVipItemWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipItemWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class by the layout id. The cast relies on the view coming
    // from this layout.
    return (LayoutVipItemWrapperBinding)bind(component, view, R.layout.layout_vip_item_wrapper);
  }
}
