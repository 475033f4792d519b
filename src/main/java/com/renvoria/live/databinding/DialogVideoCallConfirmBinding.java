/*
 * Declares the data-binding base for a dialog layout, holding two LinearLayouts, three text views
 * and an image view as final fields without any bindable variable. Every static factory passes the
 * same layout resource id to ViewDataBinding's bind or inflateInternal and casts the result to
 * this type. The non-deprecated overloads fill in DataBindingUtil's default component. A generated
 * subclass supplies the views through the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogVideoCallConfirmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView subtitle;

  /**
   * Positional order is actionContainer, btnCancel, btnConfirm, icon, buttonRow, tvContent,
   * subtitle; a subclass must follow it when unpacking its bindings array.
   */
  public DialogVideoCallConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionContainer, TextView btnCancel, TextView btnConfirm, ImageView icon,
      LinearLayout buttonRow, TextView tvContent, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.icon = icon;
    this.buttonRow = buttonRow;
    this.tvContent = tvContent;
    this.subtitle = subtitle;
  }

  public static DialogVideoCallConfirmBinding bind(@NonNull View view) {
    // The default component is read from DataBindingUtil at call time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVideoCallConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoCallConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by this layout resource id; the cast throws
    // ClassCastException if that id maps to another binding type.
    return (DialogVideoCallConfirmBinding)bind(component, view, 2131493034);
  }

  @Deprecated
  @NonNull
  public static DialogVideoCallConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged; the three-argument inflate reaches the library
    // through this overload.
    return (DialogVideoCallConfirmBinding) inflateInternal(inflater, 2131493034, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVideoCallConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so the view is inflated with no parent
    // and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVideoCallConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot false, so the caller places the returned root itself.
    return (DialogVideoCallConfirmBinding) inflateInternal(inflater, 2131493034, null, false, component);
  }
}
