/*
 * Holds typed references to four views of an IM disconnect banner: a loading spinner, two images
 * and a marquee text. The static bind and inflate overloads each reach ViewDataBinding.bind or
 * inflateInternal with the same fixed constant, using DataBindingUtil's default component when
 * none is supplied. LayoutImDisconnectBindingImpl extends this class and fills the fields from its
 * mapped bindings array.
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

import com.renvoria.live.ui.widget.MarqueeTextView;

/**
 * Abstract, so each instance is a subclass such as LayoutImDisconnectBindingImpl. The factories
 * cast the library's result to this type.
 */
public abstract class LayoutImDisconnectBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final MarqueeTextView messageText;

  /**
   * The views are positional. iconImage and closeImage are both ImageViews, so swapping them
   * compiles but wires each field to the other view.
   */
  public LayoutImDisconnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingProgress, ImageView iconImage, ImageView closeImage,
      MarqueeTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgress = loadingProgress;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.messageText = messageText;
  }

  public static LayoutImDisconnectBinding bind(@NonNull View view) {
    // Uses the default component registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImDisconnectBinding bind(@NonNull View view, @Nullable Object component) {
    // This constant must match the one in both inflateInternal calls. The library uses it to
    // choose the binding class that the cast expects.
    return (LayoutImDisconnectBinding)bind(component, view, 2131493154);
  }

  @NonNull
  public static LayoutImDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives the inflated view its layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutImDisconnectBinding)inflateInternal(inflater, 2131493154, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutImDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout params.
    return (LayoutImDisconnectBinding)inflateInternal(inflater, 2131493154, null, false, component);
  }
}
