/*
 * Declares the data-binding holder for a live charge dialog that embeds an included charge gift
 * binding and a plain top view. The constructor registers the included binding as contained, so
 * rebind requests from it reach this binding. Every inflate or bind overload ends in the
 * ViewDataBinding helpers with one layout id.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLiveChargeBinding extends ViewDataBinding {
  @NonNull
  public final ChargeGiftLayoutBinding chargeGiftLayout;

  @NonNull
  public final View topView;

  /**
   * The parameter imLiveGiftDialogTop is stored as chargeGiftLayout and top as topView. Subclasses
   * pass them in that order.
   */
  public DialogLiveChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChargeGiftLayoutBinding imLiveGiftDialogTop, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeGiftLayout = imLiveGiftDialogTop;
    // Must follow the assignment because it links the field just set. It makes this binding the
    // container of the included one.
    setContainedBinding(this.chargeGiftLayout);
    this.topView = top;
  }

  @NonNull
  public static DialogLiveChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLiveChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLiveChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveChargeBinding>inflateInternal(inflater, 2131493011, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLiveChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLiveChargeBinding>inflateInternal(inflater, 2131493011, null, false, component);
  }

  @Deprecated
  public static DialogLiveChargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLiveChargeBinding)bind(component, view, 2131493011);
  }
}
