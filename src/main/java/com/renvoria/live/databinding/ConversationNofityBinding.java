/*
 * Declares the abstract data-binding base for a layout with a ConstraintLayout root, a Lottie
 * animation view, a LinearLayout content area, two text views and an icon. Each inflate overload
 * passes a binding component, DataBindingUtil's default unless one is given, to
 * ViewDataBinding.inflateInternal with one shared layout ID. bind forwards that same ID to
 * ViewDataBinding.bind, and the library maps the ID to the concrete subclass that fills these
 * fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ConversationNofityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ConversationNofityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, LottieAnimationView animationView, TextView primaryText,
      TextView secondaryText, ImageView iconImage, ConstraintLayout rootLayout) {
    // _localFieldCount is how many observable fields the subclass tracks; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.animationView = animationView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ConversationNofityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConversationNofityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationNofityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent goes straight to the library, which does the attaching itself, unlike the
    // view-binding classes that call addView.
    return ViewDataBinding.<ConversationNofityBinding>inflateInternal(inflater, 2131492947, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ConversationNofityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attaching.
    return ViewDataBinding.<ConversationNofityBinding>inflateInternal(inflater, 2131492947, null, false, component);
  }

  public static ConversationNofityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationNofityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding class to build for this view; the result is
    // cast back to this base type.
    return (ConversationNofityBinding)bind(component, view, 2131492947);
  }
}
