/*
 * Holds typed references to fifteen views of a match-success screen and gives callers the static
 * ways to get an instance. Every bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with one fixed integer constant. Where the caller gives no binding component,
 * DataBindingUtil's default component is filled in. The constructor only copies the supplied views
 * into public final fields, which callers then read directly.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.ui.widget.StarAnimView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract, so each instance is a concrete subclass returned by the data binding library. The
 * casts in the factories below throw ClassCastException if the library hands back a different
 * binding type.
 */
public abstract class LayoutHeartMatchSuccessBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RoundedImageView partnerAvatar;

  @NonNull
  public final ImageView glowImage;

  @NonNull
  public final StarAnimView starAnimView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView actionText;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   * The view arguments are positional and map one-to-one, in this order, onto the fields assigned
   * below, so a caller that swaps two arguments of the same type gets wrong references with no
   * error.
   */
  public LayoutHeartMatchSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView, LottieAnimationView lottieView, ImageView badgeImage,
      RoundedImageView avatarImage, RoundedImageView partnerAvatar, ImageView glowImage,
      StarAnimView starAnimView, ConstraintLayout contentLayout, ConstraintLayout bottomLayout,
      TextView titleText, TextView nameText, TextView messageText, TextView ageText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.lottieView = lottieView;
    this.badgeImage = badgeImage;
    this.avatarImage = avatarImage;
    this.partnerAvatar = partnerAvatar;
    this.glowImage = glowImage;
    this.starAnimView = starAnimView;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.nameText = nameText;
    this.messageText = messageText;
    this.ageText = ageText;
    this.actionText = actionText;
  }

  public static LayoutHeartMatchSuccessBinding bind(@NonNull View view) {
    // Same as the two-argument overload with the default component, for callers that never set a
    // custom one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeartMatchSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The same integer constant appears in all three factory calls of this class. bind and
    // inflateInternal both use it to choose which binding to build, so the three must stay equal
    // or the casts fail.
    return (LayoutHeartMatchSuccessBinding)bind(component, view, 2131493152);
  }

  @NonNull
  public static LayoutHeartMatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the component overload, which inflates with a null parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHeartMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Even when attachToRoot is false, a non-null root still gives the inflated view its layout
    // params, so passing the real parent keeps the XML sizes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHeartMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutHeartMatchSuccessBinding)inflateInternal(inflater, 2131493152, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutHeartMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned view has no parent layout params and is not
    // attached anywhere.
    return (LayoutHeartMatchSuccessBinding)inflateInternal(inflater, 2131493152, null, false, component);
  }
}
