/*
 * Holds typed references to the views of an image row with a loading indicator, along with static
 * factories that inflate that layout or wrap an already inflated view of it. Every overload ends
 * in ViewDataBinding with the same layout resource id, uses DataBindingUtil's default component
 * when none is passed, and casts the result to this type.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMatchImageBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.ProgressBar loadingView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  /**
   * The subclass passes the same two views for both pairs of parameters, so image and imageView
   * name one view, and so do progress and loadingView.
   */
  public ItemMatchImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ProgressBar progress,
      android.widget.ImageView imageView,
      android.widget.ProgressBar loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.image = image;
    this.progress = progress;
  }

  @NonNull
  public static ItemMatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params. With true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout params until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMatchImageBinding>inflateInternal(inflater, 2131493118, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemMatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchImageBinding>inflateInternal(inflater, 2131493118, root, attachToRoot, component);
  }

  public static ItemMatchImageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMatchImageBinding)bind(component, view, 2131493118);
  }
}
