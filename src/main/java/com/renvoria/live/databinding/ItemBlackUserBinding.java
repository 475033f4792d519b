/*
 * Declares a data-binding holder for a blocked-user row: six child views plus a bindable user
 * entity. A concrete subclass must supply setBlockUserEntity, and getBlockUserEntity reads back
 * the shared field that subclass writes. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with one layout resource. Both bind overloads pass the same
 * resource to ViewDataBinding.bind. The overloads that take no component fill in DataBindingUtil's
 * default one.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.data.source.http.response.BaseUserInfoEntity;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemBlackUserBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and returned unchanged by the getter; it may be null.
   */
  @Bindable
  public BaseUserInfoEntity mBlockUserEntity;

  @NonNull
  public final RoundedImageView blockAvatar;

  @NonNull
  public final ImageView blockIconLeft;

  @NonNull
  public final ImageView blockIconRight;

  @NonNull
  public final TextView blockNameText;

  @NonNull
  public final TextView blockStatusText;

  @NonNull
  public final TextView blockActionText;

  /**
   * The constructor only stores the views it is given. Which view goes into which parameter is
   * decided by the caller, the subclass, from its slot array.
   */
  public ItemBlackUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView blockAvatar, ImageView blockIconLeft, ImageView blockIconRight,
      TextView blockNameText, TextView blockStatusText, TextView blockActionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockAvatar = blockAvatar;
    this.blockIconLeft = blockIconLeft;
    this.blockIconRight = blockIconRight;
    this.blockNameText = blockNameText;
    this.blockStatusText = blockStatusText;
    this.blockActionText = blockActionText;
  }

  /**
   * Any implementation must write mBlockUserEntity for getBlockUserEntity to return the new value.
   */
  public abstract void setBlockUserEntity(@Nullable BaseUserInfoEntity blockUserEntity);

  @Nullable
  public BaseUserInfoEntity getBlockUserEntity() {
    return mBlockUserEntity;
  }

  @NonNull
  public static ItemBlackUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that callers of this overload need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlackUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlackUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout resource id as both bind overloads, so inflating and binding lead to
    // the same layout.
    return ViewDataBinding.<ItemBlackUserBinding>inflateInternal(inflater, 2131493104, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBlackUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attach set to false, so the inflated view is returned detached.
    return ViewDataBinding.<ItemBlackUserBinding>inflateInternal(inflater, 2131493104, null, false, component);
  }

  public static ItemBlackUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlackUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding that ViewDataBinding.bind returns for this layout id to
    // this type.
    return (ItemBlackUserBinding)bind(component, view, 2131493104);
  }
}
