/*
 * Abstract binding that holds two ImageView children and a FrameLayout, which a subclass assigns
 * through the constructor. Callers create it with inflate, optionally into a parent, or attach it
 * to an inflated view with bind. The convenience overloads add DataBindingUtil's default component
 * and call the deprecated overloads, which reach ViewDataBinding with one shared constant.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProfileVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * videoContainer is passed last, and in the subclass it is the layout's root view, not a child.
   */
  public ItemProfileVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView playImage, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.playImage = playImage;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProfileVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind call in this class uses the same constant, and they must stay equal.
    return ViewDataBinding.<ItemProfileVideoBinding>inflateInternal(inflater, 2131493127, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemProfileVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached.
    return ViewDataBinding.<ItemProfileVideoBinding>inflateInternal(inflater, 2131493127, null, false, component);
  }

  @Deprecated
  public static ItemProfileVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast down to this type.
    return (ItemProfileVideoBinding)bind(component, view, 2131493127);
  }
}
