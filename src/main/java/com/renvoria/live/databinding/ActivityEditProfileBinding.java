/*
 * Holds typed references for a profile-editing screen layout, including two nested bindings for
 * included photo and other-details sections, along with the bindable view model. Static factories
 * inflate the layout or bind an existing root, using one layout id throughout. The concrete
 * subclass implements setVm and forwards its work to the nested bindings.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.module.profile.edit.EditProfileViewModel;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final LayoutOtherPartBinding otherPartBinding;

  @NonNull
  public final LayoutPhotoPartBinding photoPartBinding;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read through getVm and written by the subclass's setVm.
   */
  @Bindable
  public EditProfileViewModel viewModel;

  /**
   * _localFieldCount is 2 in the subclass, one slot per nested binding.
   */
  public ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOtherPartBinding otherPartBinding, LayoutPhotoPartBinding photoPartBinding,
      LinearLayout contentLayout, TextView saveText, TextView cancelText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otherPartBinding = otherPartBinding;
    // Links each nested binding to this one as its container, so the nested binding's rebind
    // requests are forwarded here.
    setContainedBinding(this.otherPartBinding);
    this.photoPartBinding = photoPartBinding;
    setContainedBinding(this.photoPartBinding);
    this.contentLayout = contentLayout;
    this.saveText = saveText;
    this.cancelText = cancelText;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable EditProfileViewModel vm);

  @Nullable
  public EditProfileViewModel getVm() {
    return viewModel;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant taking an explicit component. The three-argument form delegates here with
   * the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, 2131492893, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view.
   */
  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, 2131492893, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this same layout for the cast to hold.
   */
  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditProfileBinding)bind(component, view, 2131492893);
  }
}
