/*
 * Holds typed references to the registration screen's views and one RegisterViewModel variable,
 * and offers static entry points that either inflate the screen's layout or wrap a view that is
 * already inflated. The inflate and bind overloads that take no component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those
 * overloads call into ViewDataBinding with the same fixed layout resource id. A concrete subclass
 * implements setVm and fills every view field through the constructor, so the fields are set once
 * and only read afterwards.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.module.login.register.RegisterViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setVm has no body here; each view field is final and must be supplied by the
 * subclass constructor.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FrameLayout avatarContainer;

  /**
   * Typed as the de.hdodenhof CircleImageView rather than a plain ImageView, so the subclass casts
   * its slot to that class.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView signUpButton;

  @NonNull
  public final TextView loginLink;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * In the subclass this is the only view located through a named R.id constant, and it lands in
   * slot 1 of the bindings array.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Backing field for the vm variable; getVm reads it, the subclass's setVm writes it, and it
   * stays null until a model is set.
   */
  @Bindable
  public RegisterViewModel mVm;

  /**
   * Arguments are positional and are matched to fields by name, not by layout order; many share a
   * type, so swapping two of them compiles silently and wires the wrong view.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, View divider, TextView titleText, View headerDivider,
      ImageView logoImage, LinearLayout formLayout, TextView loginText, ImageView closeImage,
      FrameLayout avatarContainer, CircleImageView avatarImage, TextView nameText,
      View nameDivider, TextView emailText, TextView passwordText, TextView confirmText,
      TextView termsText, TextView signUpButton, TextView loginLink, View footerDivider,
      TextView hintText, ProgressBar progressBar, Toolbar toolbar) {
    // Runs before the fields are assigned; it records the root view and the number of observable
    // local fields, which the register subclass passes as zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.divider = divider;
    this.titleText = titleText;
    this.headerDivider = headerDivider;
    this.logoImage = logoImage;
    this.formLayout = formLayout;
    this.loginText = loginText;
    this.closeImage = closeImage;
    this.avatarContainer = avatarContainer;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.nameDivider = nameDivider;
    this.emailText = emailText;
    this.passwordText = passwordText;
    this.confirmText = confirmText;
    this.termsText = termsText;
    this.signUpButton = signUpButton;
    this.loginLink = loginLink;
    this.footerDivider = footerDivider;
    this.hintText = hintText;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * The subclass decides how the model is stored; getVm below only reads mVm back.
   */
  public abstract void setVm(@Nullable RegisterViewModel vm);

  @Nullable
  public RegisterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the shared default binding component; when attachToRoot is false, root only supplies
    // layout parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this forwards through the two-argument overload with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, and both pass the same layout
    // resource id.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, 2131492903, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, 2131492903, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere; that view must come from this same layout because the id
    // passed along is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the general ViewDataBinding type, so the cast narrows
    // it to this class.
    return (ActivityRegisterBinding)bind(component, view, 2131492903);
  }
}
