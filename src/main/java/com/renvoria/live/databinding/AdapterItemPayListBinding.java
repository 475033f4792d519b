/*
 * Typed holder for the adapter_item_pay_list layout, with static inflate and bind factories that
 * go through DataBindingUtil's default component to the overloads naming the layout. The
 * constructor takes two groups of views: rootLayout, titleText, iconImage, priceText, countText
 * and descText, then rlPayItem, ivIcon, tvTitle, tvDesc and tvPrice. Each argument is stored in
 * the field of the same name, and no bindable variable is declared.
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

public abstract class AdapterItemPayListBinding extends ViewDataBinding {

  /**
   * These five fields are filled from the last five constructor parameters, separately from the
   * six fields below.
   */
  @NonNull
  public final android.widget.RelativeLayout rlPayItem;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvPrice;


  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView descText;

  /**
   * The first six views come in the order rootLayout, titleText, iconImage, priceText, countText,
   * descText, which differs from field order. A subclass must match each position, since seven
   * arguments are TextViews and a swap would compile.
   */
  public AdapterItemPayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView titleText, ImageView iconImage, TextView priceText,
      TextView countText, TextView descText,
      android.widget.RelativeLayout rlPayItem,
      android.widget.ImageView ivIcon,
      android.widget.TextView tvTitle,
      android.widget.TextView tvDesc,
      android.widget.TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlPayItem = rlPayItem;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.countText = countText;
    this.descText = descText;
  }

  /**
   * When attachToRoot is true, the new tree is added to root.
   */
  @NonNull
  public static AdapterItemPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemPayListBinding>inflateInternal(inflater, R.layout.adapter_item_pay_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static AdapterItemPayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterItemPayListBinding>inflateInternal(inflater, R.layout.adapter_item_pay_list, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout, using the default component.
   */
  public static AdapterItemPayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemPayListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding.bind result to this type, so the view must come from
    // adapter_item_pay_list.
    return (AdapterItemPayListBinding) ViewDataBinding.bind(component, view, R.layout.adapter_item_pay_list);
  }
}
