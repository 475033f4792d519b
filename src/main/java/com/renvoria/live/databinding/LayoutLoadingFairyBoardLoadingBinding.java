/*
 * Base type for a data-binding layout that exposes no views or variables of its own. Every factory
 * here inflates or binds the same layout id through ViewDataBinding's static helpers. The
 * overloads without a component parameter pass DataBindingUtil's default component to the
 * deprecated overloads, which take it explicitly.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLoadingFairyBoardLoadingBinding extends ViewDataBinding {
  public LayoutLoadingFairyBoardLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutLoadingFairyBoardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoadingFairyBoardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoadingFairyBoardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be the parent that receives the inflated layout. The
    // concrete instance returned is the one the data-binding runtime creates for this layout id.
    return ViewDataBinding.inflateInternal(inflater, 2131493158, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutLoadingFairyBoardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131493158, null, false, component);
  }

  public static LayoutLoadingFairyBoardLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadingFairyBoardLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this type; the
    // default-component overload above forwards here.
    return (LayoutLoadingFairyBoardLoadingBinding)bind(component, view, 2131493158);
  }
}
