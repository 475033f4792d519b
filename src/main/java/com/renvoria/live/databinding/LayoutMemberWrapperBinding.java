/*
 * Base type for a data-binding layout whose root is a LinearLayout. That root is exposed as
 * rootView and supplied by the subclass constructor. All inflate and bind factories target one
 * layout id. The overloads without a component parameter pass DataBindingUtil's default component
 * to the deprecated overloads.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMemberWrapperBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutMemberWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set from the subclass constructor, which passes the root taken from the mapped bindings
    // array.
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutMemberWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMemberWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMemberWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, so root must be non-null in
    // that case.
    return ViewDataBinding.inflateInternal(inflater, 2131493165, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMemberWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131493165, null, false, component);
  }

  public static LayoutMemberWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMemberWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to this type.
    return (LayoutMemberWrapperBinding)bind(component, view, 2131493165);
  }
}
