/*
 * Holds the avatar and text views of a sent message row, plus factories that inflate its layout or
 * wrap an existing view of it. The avatar is reachable as both avater and avatar, and the text as
 * both text and messageText, because the implementation in this package fills each pair from one
 * bindings slot. All overloads end in ViewDataBinding with a single layout id and fall back to
 * DataBindingUtil's default component.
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

import com.renvoria.live.ui.widget.AvatarWithFrame;

public abstract class ItemMatchMessageTextSendBinding extends ViewDataBinding {

  @NonNull
  public final com.renvoria.live.ui.widget.AvatarWithFrame avater;

  @NonNull
  public final android.widget.TextView text;

  @NonNull
  public final AvatarWithFrame avatar;

  @NonNull
  public final TextView messageText;

  /**
   * The first two view arguments fill avatar and messageText, and the last two fill avater and
   * text. The subclass relies on this order.
   */
  public ItemMatchMessageTextSendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarWithFrame avatar, TextView messageText,
      com.renvoria.live.ui.widget.AvatarWithFrame avater,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avater = avater;
    this.text = text;
    this.avatar = avatar;
    this.messageText = messageText;
  }

  @NonNull
  public static ItemMatchMessageTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or root only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchMessageTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchMessageTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMatchMessageTextSendBinding>inflateInternal(inflater, 2131493122, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemMatchMessageTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchMessageTextSendBinding>inflateInternal(inflater, 2131493122, root, attachToRoot, component);
  }

  public static ItemMatchMessageTextSendBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchMessageTextSendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMatchMessageTextSendBinding)bind(component, view, 2131493122);
  }
}
