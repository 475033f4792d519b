/*
 * Binding for a layout whose only named view is a ViewPager2, paired with a
 * ProfileVideoListViewModel. The inflate and bind overloads all route to ViewDataBinding with one
 * fixed id, adding the default component when none is given, and the concrete subclass implements
 * setVm.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvoria.live.module.profile.detail.ProfileVideoListViewModel;

public abstract class FragmentProfileVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 videoPager;

  @Bindable
  public ProfileVideoListViewModel mVm;

  public FragmentProfileVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 videoPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPager = videoPager;
  }

  public abstract void setVm(@Nullable ProfileVideoListViewModel vm);

  @Nullable
  public ProfileVideoListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentProfileVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same id is used by the other inflate and by bind; all three must stay equal.
    return ViewDataBinding.<FragmentProfileVideoListBinding>inflateInternal(inflater, 2131493072, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned pager itself.
    return ViewDataBinding.<FragmentProfileVideoListBinding>inflateInternal(inflater, 2131493072, null, false, component);
  }

  public static FragmentProfileVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileVideoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProfileVideoListBinding)bind(component, view, 2131493072);
  }
}
