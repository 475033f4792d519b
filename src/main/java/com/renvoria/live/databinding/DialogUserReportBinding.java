/*
 * Declares the data-binding base for a dialog layout: typed view fields plus a bindable
 * UserReportViewModel, with the view-model setter left to a concrete subclass. Every static
 * factory ends in ViewDataBinding's bind or inflateInternal with the same layout resource id. When
 * the caller gives no component, DataBindingUtil's default component is passed. Each result is
 * cast to this type. Subclasses fill the fields through the constructor, whose parameter order
 * differs from the field order.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.module.report.UserReportViewModel;

public abstract class DialogUserReportBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView tvPorn;

  @NonNull
  public final android.widget.TextView tvSpamAdvertising;

  @NonNull
  public final android.widget.TextView tvFalsePersonalInfo;

  @NonNull
  public final android.widget.TextView tvExposureToBody;

  @NonNull
  public final android.widget.TextView tvIllegalFraud;

  @NonNull
  public final android.widget.TextView tvCancelAction;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the last value given to the subclass setVm; getVm returns it as is and it is null until
   * set.
   */
  @Bindable
  public UserReportViewModel mVm;

  /**
   * Arguments are stored by name, not in field order. A subclass must pass logoImage first among
   * the views, then contentText, cancelButton, confirmButton, titleText and messageText, and
   * finally the six tv fields in declaration order.
   */
  public DialogUserReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, TextView contentText, TextView cancelButton, TextView confirmButton,
      TextView titleText, TextView messageText,
      android.widget.TextView tvPorn,
      android.widget.TextView tvSpamAdvertising,
      android.widget.TextView tvFalsePersonalInfo,
      android.widget.TextView tvExposureToBody,
      android.widget.TextView tvIllegalFraud,
      android.widget.TextView tvCancelAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPorn = tvPorn;
    this.tvSpamAdvertising = tvSpamAdvertising;
    this.tvFalsePersonalInfo = tvFalsePersonalInfo;
    this.tvExposureToBody = tvExposureToBody;
    this.tvIllegalFraud = tvIllegalFraud;
    this.tvCancelAction = tvCancelAction;
    this.logoImage = logoImage;
    this.contentText = contentText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * DialogUserReportBindingImpl implements this by storing the value in mVm.
   */
  public abstract void setVm(@Nullable UserReportViewModel vm);

  @Nullable
  public UserReportViewModel getVm() {
    return mVm;
  }

  public static DialogUserReportBinding bind(@NonNull View view) {
    // The component is read from DataBindingUtil at call time, so a later change to the default
    // affects later binds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding by this layout resource id; the cast assumes that id maps
    // to this binding type and throws ClassCastException otherwise.
    return (DialogUserReportBinding)bind(component, view, 2131493031);
  }

  @NonNull
  public static DialogUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same arguments as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, so the view is inflated without a parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as bind; root is null and attachToRoot is false, so the caller places the
    // root itself.
    return (DialogUserReportBinding) inflateInternal(inflater, 2131493031, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Target of the three-argument inflate; root and attachToRoot pass through to the library
    // unchanged.
    return (DialogUserReportBinding) inflateInternal(inflater, 2131493031, root, attachToRoot, component);
  }
}
