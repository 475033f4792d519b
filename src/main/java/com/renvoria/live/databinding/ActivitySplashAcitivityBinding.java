/*
 * Typed holder for the activity_splash_acitivity layout: a splash image, a title text and a
 * bindable SplashViewModel, plus static inflate and bind factories over ViewDataBinding. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that name the layout. The subclass supplies setVm and the binding logic that uses the
 * model.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;
import com.renvoria.live.module.splash.SplashViewModel;

public abstract class ActivitySplashAcitivityBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView splashImage;

  @NonNull
  public final TextView titleText;

  /**
   * Read by getVm and, in the subclass, by executeBindings to fetch a click command. It is null
   * until setVm is called.
   */
  @Bindable
  public SplashViewModel vm;

  /**
   * splashImage comes before titleText; both are stored exactly as given.
   */
  public ActivitySplashAcitivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView splashImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashImage = splashImage;
    this.titleText = titleText;
  }

  /**
   * Abstract; the subclass implementation also flags and schedules a rebind.
   */
  public abstract void setVm(@Nullable SplashViewModel vm);

  @Nullable
  public SplashViewModel getVm() {
    return vm;
  }

  /**
   * When attachToRoot is true, the new tree is added to root.
   */
  @NonNull
  public static ActivitySplashAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashAcitivityBinding>inflateInternal(inflater, R.layout.activity_splash_acitivity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivitySplashAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashAcitivityBinding>inflateInternal(inflater, R.layout.activity_splash_acitivity, null, false, component);
  }

  /**
   * Wraps an already-inflated view of this layout, using the default component.
   */
  public static ActivitySplashAcitivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashAcitivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding.bind result to this type, so the view must come from this layout.
    return (ActivitySplashAcitivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_splash_acitivity);
  }
}
