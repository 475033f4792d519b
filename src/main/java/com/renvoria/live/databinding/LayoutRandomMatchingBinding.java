/*
 * Holds final references to the views of the random matching layout, plus static factories that
 * inflate layout_random_matching or bind an existing view. LayoutRandomMatchingBindingImpl fills
 * actionButton, matchingView, leftView and rightView from the same views as adLimitLayout,
 * lottieView, avatar and secondAvatar, so each pair names one widget. Overloads without a
 * component use DataBindingUtil's default component and forward to the overloads that call the
 * library's inflateInternal or bind.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.R;
import com.renvoria.live.module.match.random.NativeAdLimitViewGroup;
import com.renvoria.live.ui.widget.AvatarWithFrame;

public abstract class LayoutRandomMatchingBinding extends ViewDataBinding {

  @NonNull
  public final com.renvoria.live.module.match.random.NativeAdLimitViewGroup actionButton;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView matchingView;

  @NonNull
  public final com.renvoria.live.ui.widget.AvatarWithFrame leftView;

  @NonNull
  public final com.renvoria.live.ui.widget.AvatarWithFrame rightView;

  @NonNull
  public final NativeAdLimitViewGroup adLimitLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AvatarWithFrame avatar;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AvatarWithFrame secondAvatar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  /**
   * Thirteen views follow the three base arguments, with the four alias parameters last after
   * statusText. Each alias shares its type with an earlier parameter, so a positional swap
   * compiles and silently binds the wrong widget.
   */
  public LayoutRandomMatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdLimitViewGroup adLimitLayout, ImageView image, AvatarWithFrame avatar,
      LottieAnimationView lottieView, AvatarWithFrame secondAvatar, View divider, TextView nameText,
      TextView priceText, TextView statusText,
      com.renvoria.live.module.match.random.NativeAdLimitViewGroup actionButton,
      com.airbnb.lottie.LottieAnimationView matchingView,
      com.renvoria.live.ui.widget.AvatarWithFrame leftView,
      com.renvoria.live.ui.widget.AvatarWithFrame rightView) {
    super(_bindingComponent, _root, _localFieldCount);
    // All fields are final and assigned exactly once here, so the alias-first order has no effect
    // on the result.
    this.actionButton = actionButton;
    this.matchingView = matchingView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.adLimitLayout = adLimitLayout;
    this.image = image;
    this.avatar = avatar;
    this.lottieView = lottieView;
    this.secondAvatar = secondAvatar;
    this.divider = divider;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusText = statusText;
  }

  @NonNull
  public static LayoutRandomMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRandomMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters but the view is not added to
    // it.
    return ViewDataBinding.<LayoutRandomMatchingBinding>inflateInternal(inflater, R.layout.layout_random_matching, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRandomMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRandomMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root has no container layout parameters.
    return ViewDataBinding.<LayoutRandomMatchingBinding>inflateInternal(inflater, R.layout.layout_random_matching, null, false, component);
  }

  public static LayoutRandomMatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRandomMatchingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_random_matching.
    return (LayoutRandomMatchingBinding)bind(component, view, R.layout.layout_random_matching);
  }
}
