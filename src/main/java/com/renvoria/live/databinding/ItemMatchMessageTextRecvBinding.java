/*
 * Holds the avatar and text views of a received message row, with factories that inflate the
 * layout or wrap an already inflated view of it. Each view is held under two names: avater and
 * avatar for the avatar, text and messageText for the text. The implementation in this package
 * passes the same object for both names, so either one reaches the same view. Every factory ends
 * in ViewDataBinding with one layout id, using the default component when none is given.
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

public abstract class ItemMatchMessageTextRecvBinding extends ViewDataBinding {

  @NonNull
  public final com.renvoria.live.ui.widget.AvatarWithFrame avater;

  @NonNull
  public final android.widget.TextView text;

  @NonNull
  public final AvatarWithFrame avatar;

  @NonNull
  public final TextView messageText;

  /**
   * Argument order matters here: avatar and messageText come first, then avater and text. This
   * matches the order in which the subclass passes the bindings slots.
   */
  public ItemMatchMessageTextRecvBinding(Object _bindingComponent, View _root,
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
  public static ItemMatchMessageTextRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchMessageTextRecvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchMessageTextRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMatchMessageTextRecvBinding>inflateInternal(inflater, 2131493121, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemMatchMessageTextRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchMessageTextRecvBinding>inflateInternal(inflater, 2131493121, root, attachToRoot, component);
  }

  public static ItemMatchMessageTextRecvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchMessageTextRecvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMatchMessageTextRecvBinding)bind(component, view, 2131493121);
  }
}
