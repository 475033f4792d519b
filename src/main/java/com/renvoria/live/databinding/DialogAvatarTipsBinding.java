/*
 * Declares the abstract data-binding base for a layout with five text views and five image views,
 * each passed in and stored as a final field. The inflate overloads choose the parent, the attach
 * flag and the component, defaulting the component to DataBindingUtil's, and all of them reach
 * ViewDataBinding.inflateInternal with a single layout ID. bind passes that ID to
 * ViewDataBinding.bind for a view that already exists, and the library builds the concrete
 * subclass for it.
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

public abstract class DialogAvatarTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final ImageView sixthIcon;

  @NonNull
  public final ImageView seventhIcon;

  @NonNull
  public final TextView eighthText;

  public DialogAvatarTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, ImageView firstIcon, TextView secondText, ImageView secondIcon,
      TextView thirdText, ImageView thirdIcon, TextView fourthText, TextView fifthText,
      ImageView sixthIcon, ImageView seventhIcon, TextView eighthText) {
    // The component, root and observed-field count go to ViewDataBinding; the view fields are then
    // assigned in the order the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.firstIcon = firstIcon;
    this.secondText = secondText;
    this.secondIcon = secondIcon;
    this.thirdText = thirdText;
    this.thirdIcon = thirdIcon;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthText = eighthText;
  }

  @NonNull
  public static DialogAvatarTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAvatarTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAvatarTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The library does the attaching when attachToParent is true, so no addView call is needed
    // here.
    return ViewDataBinding.<DialogAvatarTipsBinding>inflateInternal(inflater, 2131492984, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogAvatarTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAvatarTipsBinding>inflateInternal(inflater, 2131492984, null, false, component);
  }

  public static DialogAvatarTipsBinding bind(@NonNull View view) {
    // Uses the default component so callers can bind an already inflated view without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAvatarTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding class; the returned binding is cast to this base type.
    return (DialogAvatarTipsBinding)bind(component, view, 2131492984);
  }
}
