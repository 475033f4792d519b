/*
 * Holds the four views of a full profile layout and its FullProfileViewModel, with static ways to
 * inflate that layout or bind an existing view. Every inflate and bind overload ends in
 * ViewDataBinding with one fixed id, and the shorter overloads first fill in the default binding
 * component. Views reach the final fields only through the constructor, whose parameter order
 * (pager, content layout, background image, divider) differs from the field order and is what the
 * subclass relies on when passing them by position; setVm is left to that subclass.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.module.profile.detail.FullProfileViewModel;
import com.renvoria.live.ui.widget.StaticViewPager;

public abstract class FragmentProfileFullBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final StaticViewPager staticPager;

  @Bindable
  public FullProfileViewModel mVm;

  public FragmentProfileFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StaticViewPager staticPager, LinearLayout contentLayout, ImageView backgroundImage,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.staticPager = staticPager;
    this.contentLayout = contentLayout;
    this.backgroundImage = backgroundImage;
    this.dividerView = dividerView;
  }

  public abstract void setVm(@Nullable FullProfileViewModel vm);

  @Nullable
  public FullProfileViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentProfileFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same id appears in the other inflate and in bind below; all three factory paths must
    // agree on it.
    return ViewDataBinding.<FragmentProfileFullBinding>inflateInternal(inflater, 2131493071, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentProfileFullBinding>inflateInternal(inflater, 2131493071, null, false, component);
  }

  /**
   * Wraps an already inflated root instead of inflating a new one, using the default component.
   */
  public static FragmentProfileFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileFullBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileFullBinding)bind(component, view, 2131493071);
  }
}
