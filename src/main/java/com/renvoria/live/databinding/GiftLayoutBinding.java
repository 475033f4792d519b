/*
 * Declares typed references to five views of a data-binding layout, along with static factories
 * that produce them. A factory either wraps an already-inflated view or inflates the layout. Each
 * factory ends in ViewDataBinding.bind or inflateInternal with one shared layout constant. The
 * library then returns the generated concrete subclass, which maps the views and passes them to
 * the constructor here.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GiftLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView countText;

  /**
   * Stores the views handed over by the concrete subclass once it has mapped the layout. The super
   * call records the binding component, the root and the number of observed fields, which the
   * subclass passes as zero.
   */
  public GiftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewSwitcher switcher, TextView titleText, ConstraintLayout contentLayout,
      ImageView iconImage, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switcher = switcher;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.countText = countText;
  }

  /**
   * Uses the default component registered with DataBindingUtil, as every overload without a
   * component argument does.
   */
  public static GiftLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library's bind with the same constant the inflate overloads use, then
    // narrows the generic binding it returns.
    return (GiftLayoutBinding)bind(component, view, 2131493084);
  }

  @Deprecated
  @NonNull
  public static GiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GiftLayoutBinding)inflateInternal(inflater, 2131493084, root, attachToRoot, component);
  }

  @NonNull
  public static GiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: a null parent and false mean the caller must add the root view to a
    // container itself.
    return (GiftLayoutBinding)inflateInternal(inflater, 2131493084, null, false, component);
  }
}
