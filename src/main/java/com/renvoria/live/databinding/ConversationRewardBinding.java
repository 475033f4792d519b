/*
 * Declares the abstract data-binding base for a layout with a ConstraintLayout root, a Lottie
 * animation view, a LinearLayout content area and three text views. The inflate overloads differ
 * only in whether a parent and component are given: the default component comes from
 * DataBindingUtil and the layout ID is fixed. bind hands an existing view to ViewDataBinding.bind
 * with that ID, and the library maps the ID to the concrete subclass.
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

import com.airbnb.lottie.LottieAnimationView;

public abstract class ConversationRewardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ConversationRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, LottieAnimationView animationView, TextView primaryText,
      TextView secondaryText, TextView tertiaryText, ConstraintLayout rootLayout) {
    // The base constructor keeps the component and root; _localFieldCount sizes the table of
    // observed fields, 0 in the shown subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.animationView = animationView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ConversationRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConversationRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The library inflates, attaches when attachToParent is true, and returns the generated
    // subclass typed as this base.
    return ViewDataBinding.<ConversationRewardBinding>inflateInternal(inflater, 2131492948, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ConversationRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConversationRewardBinding>inflateInternal(inflater, 2131492948, null, false, component);
  }

  public static ConversationRewardBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so callers need no component of their own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID must match the one the view was inflated from for the library to pick this
    // binding class.
    return (ConversationRewardBinding)bind(component, view, 2131492948);
  }
}
