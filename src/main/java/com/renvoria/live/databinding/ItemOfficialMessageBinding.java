/*
 * Abstract binding that exposes thirteen child views of a message item layout as final fields,
 * which a concrete subclass fills through the constructor. Callers get an instance from one of the
 * static inflate methods, which inflate the layout and build the binding, or from bind, which
 * attaches a binding to a view that is already inflated. The overloads without a component add
 * DataBindingUtil's default DataBindingComponent and forward to the deprecated overloads. Those
 * deprecated overloads pass one shared constant to ViewDataBinding.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemOfficialMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RoundedImageView senderAvatar;

  @NonNull
  public final RoundedImageView photoImage;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  /**
   * The subclass passes the views positionally, so they must arrive in exactly this order or
   * fields get the wrong views; _localFieldCount tells ViewDataBinding how many observable fields
   * it must track.
   */
  public ItemOfficialMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, FrameLayout mediaContainer, ConstraintLayout contentLayout,
      ImageView thumbnailImage, TextView titleText, TextView timeText, RoundedImageView senderAvatar,
      RoundedImageView photoImage, ConstraintLayout messageLayout, ProgressBar loadingBar,
      TextView nameText, TextView contentText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.mediaContainer = mediaContainer;
    this.contentLayout = contentLayout;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.timeText = timeText;
    this.senderAvatar = senderAvatar;
    this.photoImage = photoImage;
    this.messageLayout = messageLayout;
    this.loadingBar = loadingBar;
    this.nameText = nameText;
    this.contentText = contentText;
    this.dateText = dateText;
  }

  @NonNull
  public static ItemOfficialMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged; with a null root the inflated view is left
    // without a parent, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfficialMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // This reaches the overload below, which passes a null parent and false, so the result is
    // never attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOfficialMessageBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one, forwarding the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfficialMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same constant appears in every inflate and bind call of this class, and the calls must
    // keep it identical so that they yield the same binding type.
    return ViewDataBinding.<ItemOfficialMessageBinding>inflateInternal(inflater, 2131493124, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOfficialMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated on its own.
    return ViewDataBinding.<ItemOfficialMessageBinding>inflateInternal(inflater, 2131493124, null, false, component);
  }

  @Deprecated
  public static ItemOfficialMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns the base ViewDataBinding type, hence the cast.
    return (ItemOfficialMessageBinding)bind(component, view, 2131493124);
  }
}
