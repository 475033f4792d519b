/*
 * Declares the data binding class for the item_account_setting layout and exposes its seven views
 * as final fields. Every inflate and bind overload ends in ViewDataBinding's internal inflate or
 * bind, called with this layout's id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead. ItemAccountSettingBindingImpl extends this class
 * and supplies the views to the constructor.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;

public abstract class ItemAccountSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The view parameters come in a different order from the fields, ending in valueText, titleText,
   * badgeText, so a subclass must pass them in this order; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ItemAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accountIcon, ImageView arrowIcon, TextView descriptionText,
      RelativeLayout rootLayout, TextView valueText, TextView titleText, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountIcon = accountIcon;
    this.arrowIcon = arrowIcon;
    this.badgeText = badgeText;
    this.descriptionText = descriptionText;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static ItemAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and lets the component-taking overload do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to item_account_setting, and the type argument fixes the result
    // as this binding type.
    return ViewDataBinding.<ItemAccountSettingBinding>inflateInternal(inflater, R.layout.item_account_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation as the three-argument form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the root gets no parent-derived layout params and
    // is not added to any view.
    return ViewDataBinding.<ItemAccountSettingBinding>inflateInternal(inflater, R.layout.item_account_setting, null, false, component);
  }

  public static ItemAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id with the view so ViewDataBinding's bind can build the binding for this
    // layout, then casts the result to this type.
    return (ItemAccountSettingBinding)bind(component, view, R.layout.item_account_setting);
  }
}
