/*
 * Declares, for the data binding library, a rounded thumbnail image and a play icon image for
 * layout_profile_video. The inflate overloads call ViewDataBinding.inflateInternal and the bind
 * overloads call ViewDataBinding.bind, both keyed by that layout resource.
 * DataBindingUtil.getDefaultComponent() is supplied wherever no component is passed. The subclass
 * the library selects for the resource passes both views to the constructor, which stores them in
 * final fields.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LayoutProfileVideoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView thumbnailView;

  @NonNull
  public final ImageView playIconView;

  /**
   * The two views are passed in slot order: the subclass gives slot 1 as thumbnailView and slot 2
   * as playIconView.
   */
  public LayoutProfileVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView thumbnailView, ImageView playIconView) {
    // The base class takes the component, root and observed-field count before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailView = thumbnailView;
    this.playIconView = playIconView;
  }

  @NonNull
  public static LayoutProfileVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutProfileVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProfileVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here; the layout resource selects the subclass, and root is attached to
    // only when attachToRoot is true.
    return ViewDataBinding.<LayoutProfileVideoBinding>inflateInternal(inflater, R.layout.layout_profile_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutProfileVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached root.
    return ViewDataBinding.<LayoutProfileVideoBinding>inflateInternal(inflater, R.layout.layout_profile_video, null, false, component);
  }

  public static LayoutProfileVideoBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProfileVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding result to this type.
    return (LayoutProfileVideoBinding)bind(component, view, R.layout.layout_profile_video);
  }
}
