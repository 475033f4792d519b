/*
 * Gives typed access to the single text view of one message layout, plus factories to create it.
 * The inflate overloads inflate the layout resource and return its binding, and the bind overloads
 * wrap a view already inflated from it. Overloads without a component fill in DataBindingUtil's
 * default component, so each path reaches the base class with the same layout id.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMatchMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  public ItemMatchMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    // _localFieldCount tells the base class how many observable slots to reserve for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  @NonNull
  public static ItemMatchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false yields a detached root that gets no layout params
    // from a container.
    return ViewDataBinding.<ItemMatchMessageBinding>inflateInternal(inflater, 2131493119, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemMatchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchMessageBinding>inflateInternal(inflater, 2131493119, root, attachToRoot, component);
  }

  public static ItemMatchMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMatchMessageBinding)bind(component, view, 2131493119);
  }
}
