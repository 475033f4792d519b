/*
 * Exposes the views of an item layout, including two nested layouts held as their own bindings,
 * along with static factories that inflate the layout or wrap an existing view. The factories end
 * in ViewDataBinding.bind or inflateInternal with one layout constant. The library supplies the
 * concrete subclass, which maps the views and calls this constructor.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HeartMatchItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout heartMatchRoot;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final View overlayView;

  /**
   * The nested layouts are their own generated bindings rather than plain views, so their views
   * are reached through these objects.
   */
  @NonNull
  public final LayoutHeartMatchSuccessBinding successBinding;

  @NonNull
  public final LayoutHeartMatchingBinding matchingBinding;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SwitchCompat switchControl;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Takes views and nested bindings already created by the subclass; nothing is looked up here.
   */
  public HeartMatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout heartMatchRoot, ImageView leftImage, ImageView rightImage,
      ImageView centerImage, View overlayView, LayoutHeartMatchSuccessBinding successBinding,
      LayoutHeartMatchingBinding matchingBinding, View dividerView, SwitchCompat switchControl,
      TextView statusText, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heartMatchRoot = heartMatchRoot;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.centerImage = centerImage;
    this.overlayView = overlayView;
    this.successBinding = successBinding;
    // Registers the nested binding as contained by this one, so its pending bindings run as part
    // of this binding's rebind instead of on their own schedule; the matching binding below is
    // registered the same way.
    setContainedBinding(this.successBinding);
    this.matchingBinding = matchingBinding;
    setContainedBinding(this.matchingBinding);
    this.dividerView = dividerView;
    this.switchControl = switchControl;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
  }

  public static HeartMatchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeartMatchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the library's generic binding narrowed to this type; the constant is shared with
    // both inflateInternal calls below.
    return (HeartMatchItemBinding)bind(component, view, 2131493087);
  }

  @Deprecated
  @NonNull
  public static HeartMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeartMatchItemBinding)inflateInternal(inflater, 2131493087, root, attachToRoot, component);
  }

  @NonNull
  public static HeartMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeartMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeartMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree without a parent, so it is neither attached nor given a parent's layout
    // parameters.
    return (HeartMatchItemBinding)inflateInternal(inflater, 2131493087, null, false, component);
  }
}
