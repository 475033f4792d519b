/*
 * Binds a layout that has no views held in fields: only the root view is kept by the base class.
 * The static factories inflate the layout or wrap an existing view of it. The inflate and bind
 * overloads all pass one layout resource id, use DataBindingUtil's default component when none is
 * given, and cast the result to this type.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMatchMessageUnknownBinding extends ViewDataBinding {
  public ItemMatchMessageUnknownBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The base class receives the observable slot count chosen by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMatchMessageUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchMessageUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchMessageUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached root view.
    return ViewDataBinding.<ItemMatchMessageUnknownBinding>inflateInternal(inflater, 2131493123, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemMatchMessageUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchMessageUnknownBinding>inflateInternal(inflater, 2131493123, root, attachToRoot, component);
  }

  public static ItemMatchMessageUnknownBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchMessageUnknownBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMatchMessageUnknownBinding)bind(component, view, 2131493123);
  }
}
