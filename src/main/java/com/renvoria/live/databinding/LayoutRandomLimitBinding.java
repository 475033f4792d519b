/*
 * Exposes the views of the random limit layout as final fields, and provides static inflate and
 * bind factories tied to layout_random_limit. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the overloads that take one. Every path
 * therefore ends in the library's inflateInternal or bind. The constructor takes the views in a
 * different order from the field declarations, and LayoutRandomLimitBindingImpl passes the same
 * two slots for both alias pairs.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;

/**
 * Binding for the random limit layout with one image and five text views; tvLimitTips and tvUnlock
 * name the same views as textLimit and buttonUnlock.
 */
public abstract class LayoutRandomLimitBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView textLimit;

  @NonNull
  public final android.widget.TextView buttonUnlock;

  @NonNull
  public final android.widget.TextView tvLimitTips;

  @NonNull
  public final android.widget.TextView tvUnlock;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * The order is image, the three numbered texts, textLimit, buttonUnlock, then the two aliases.
   * Seven of these parameters share the TextView type, so a swapped argument still compiles and
   * binds the wrong widget.
   */
  public LayoutRandomLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView firstText, TextView secondText, TextView thirdText,
      android.widget.TextView textLimit,
      android.widget.TextView buttonUnlock,
      android.widget.TextView tvLimitTips,
      android.widget.TextView tvUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textLimit = textLimit;
    this.buttonUnlock = buttonUnlock;
    this.tvLimitTips = tvLimitTips;
    this.tvUnlock = tvUnlock;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public static LayoutRandomLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRandomLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root is added to root only when attachToRoot is true; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<LayoutRandomLimitBinding>inflateInternal(inflater, R.layout.layout_random_limit, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRandomLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRandomLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root receives no layout parameters from a container.
    return ViewDataBinding.<LayoutRandomLimitBinding>inflateInternal(inflater, R.layout.layout_random_limit, null, false, component);
  }

  public static LayoutRandomLimitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRandomLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's generic result, which only works for a view inflated from
    // layout_random_limit.
    return (LayoutRandomLimitBinding)bind(component, view, R.layout.layout_random_limit);
  }
}
