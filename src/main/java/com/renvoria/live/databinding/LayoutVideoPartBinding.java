/*
 * Declares the data-binding type for the video part layout: six public view fields set once by the
 * constructor, plus static factories. The factories that take no component fill in
 * DataBindingUtil's default component and pass on to the deprecated overloads. Those hand this
 * layout's id to ViewDataBinding's inflateInternal or bind, which return the concrete subclass
 * built for this layout.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;

public abstract class LayoutVideoPartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView thumbImage;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl subclass
   * passes 0. It goes to the ViewDataBinding base together with the component and root.
   */
  public LayoutVideoPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView coverImage, RelativeLayout rootLayout,
      TextView titleText, ProgressBar loadingProgress, ImageView thumbImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.loadingProgress = loadingProgress;
    this.thumbImage = thumbImage;
  }

  @NonNull
  public static LayoutVideoPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVideoPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root comes back unattached and takes no layout
    // params from any parent.
    return ViewDataBinding.<LayoutVideoPartBinding>inflateInternal(inflater, R.layout.layout_video_part, null, false, component);
  }

  @NonNull
  public static LayoutVideoPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVideoPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVideoPartBinding>inflateInternal(inflater, R.layout.layout_video_part, root, attachToRoot, component);
  }

  public static LayoutVideoPartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoPartBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding chosen by the layout id. The cast relies on
    // the view having been inflated from this same layout; otherwise a ClassCastException follows.
    return (LayoutVideoPartBinding)bind(component, view, R.layout.layout_video_part);
  }
}
