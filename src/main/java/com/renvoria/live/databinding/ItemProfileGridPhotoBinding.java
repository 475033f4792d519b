/*
 * Abstract binding for a layout with four child views: two images, a progress bar and a plain
 * overlay View, which a concrete subclass sets once through the constructor. The static inflate
 * methods create the view hierarchy and its binding, and bind wraps an existing view. The
 * overloads without a component supply DataBindingUtil's default and forward to the deprecated
 * variants, which call ViewDataBinding with one shared constant.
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

public abstract class ItemProfileGridPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final View overlayView;

  /**
   * The subclass passes its casts of the mapped view array positionally, so this parameter order
   * decides which view each field receives.
   */
  public ItemProfileGridPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoImage, ImageView checkImage, ProgressBar uploadProgress, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImage = photoImage;
    this.checkImage = checkImage;
    this.uploadProgress = uploadProgress;
    this.overlayView = overlayView;
  }

  @NonNull
  public static ItemProfileGridPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProfileGridPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProfileGridPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProfileGridPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This constant is shared by every inflate and bind call here, and all of them must use the
    // same value.
    return ViewDataBinding.<ItemProfileGridPhotoBinding>inflateInternal(inflater, 2131493125, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemProfileGridPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemProfileGridPhotoBinding>inflateInternal(inflater, 2131493125, null, false, component);
  }

  @Deprecated
  public static ItemProfileGridPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // A cast is needed because ViewDataBinding.bind returns the base type.
    return (ItemProfileGridPhotoBinding)bind(component, view, 2131493125);
  }
}
