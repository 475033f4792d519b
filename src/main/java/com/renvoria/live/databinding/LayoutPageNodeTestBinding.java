/*
 * Typed holder for the one text view of layout_page_node_test, built on the data binding library.
 * The inflate overloads feed ViewDataBinding.inflateInternal with that layout resource and the
 * bind overloads feed ViewDataBinding.bind with it. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used. The class is abstract, so the instance comes from
 * the subclass the library selects, which supplies the text view to the constructor.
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

import com.renvoria.live.R;

public abstract class LayoutPageNodeTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  public LayoutPageNodeTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    // The base class receives the component, root and observed-field count before the view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static LayoutPageNodeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPageNodeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards, so the three-argument form behaves like the
    // deprecated four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPageNodeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; the layout resource decides which subclass
    // is built.
    return ViewDataBinding.<LayoutPageNodeTestBinding>inflateInternal(inflater, R.layout.layout_page_node_test, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPageNodeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached root with no layout parameters from a parent.
    return ViewDataBinding.<LayoutPageNodeTestBinding>inflateInternal(inflater, R.layout.layout_page_node_test, null, false, component);
  }

  public static LayoutPageNodeTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPageNodeTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the subclass from the layout resource; the cast narrows the general
    // binding type it returns.
    return (LayoutPageNodeTestBinding)bind(component, view, R.layout.layout_page_node_test);
  }
}
