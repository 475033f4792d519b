/*
 * Declares the same five typed views as the gift layout binding, but for a layout with its own
 * constant, together with static factories that wrap an existing view or inflate a new tree. All
 * factories funnel into ViewDataBinding.bind or inflateInternal. The library then returns the
 * generated subclass that fills these fields.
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

public abstract class ImGiftLayoutBinding extends ViewDataBinding {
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
   * The subclass passes views in parameter order, which is not the order of its mapped slots; the
   * base only keeps them in public final fields.
   */
  public ImGiftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewSwitcher switcher, TextView titleText, ConstraintLayout contentLayout,
      ImageView iconImage, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switcher = switcher;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.countText = countText;
  }

  public static ImGiftLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImGiftLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImGiftLayoutBinding)bind(component, view, 2131493089);
  }

  @Deprecated
  @NonNull
  public static ImGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; a null root with false yields
    // a detached tree.
    return (ImGiftLayoutBinding)inflateInternal(inflater, 2131493089, root, attachToRoot, component);
  }

  @NonNull
  public static ImGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent or component, the call resolves to the default component and a detached
    // tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ImGiftLayoutBinding)inflateInternal(inflater, 2131493089, null, false, component);
  }
}
