/*
 * Abstract binding for a message screen: besides final references to the layout's views, it
 * carries one bindable variable, a MessageViewModel, read through getVm and written through the
 * abstract setVm that FragmentMessageBindingImpl provides. The static inflate and bind factories
 * forward to deprecated overloads that pass this layout's id to ViewDataBinding.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.module.im.widget.conversion.ConversationList;
import com.renvoria.live.module.message.MessageViewModel;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConversationList conversationList;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final TextView text;

  @Bindable
  public MessageViewModel vm;

  /**
   * Order must match the casts in FragmentMessageBindingImpl, which for instance passes
   * bindings[10] as conversationList and bindings[0] as layout.
   */
  public FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConversationList conversationList, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
      ImageView imageFour, ImageView imageFive, ConstraintLayout layout, View view,
      LinearLayout linearOne, LinearLayout linearTwo, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationList = conversationList;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.layout = layout;
    this.view = view;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.text = text;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    // Expects the root view of this layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns it typed as FragmentMessageBinding.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, 2131493067, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, 2131493067, null, false, component);
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageBinding)bind(component, view, 2131493067);
  }

  /**
   * Returns whatever setVm last stored, or null before the first call.
   */
  @Nullable
  public MessageViewModel getVm() {
    return vm;
  }

  /**
   * Implementations decide whether a new model triggers a rebind; FragmentMessageBindingImpl only
   * stores it.
   */
  public abstract void setVm(@Nullable MessageViewModel vm);
}
