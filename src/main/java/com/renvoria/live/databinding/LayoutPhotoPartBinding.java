/*
 * Declares, for the data binding library, the typed fields of layout_photo_part: two fields of one
 * custom recycler view type from the profile edit avatar package. Inflation goes through
 * ViewDataBinding.inflateInternal and binding an existing view through ViewDataBinding.bind, both
 * keyed by that layout resource. DataBindingUtil.getDefaultComponent() is filled in when no
 * component is passed. The subclass chosen by the library supplies both views to the constructor,
 * which stores them in final fields.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;
import com.renvoria.live.module.profile.edit.avatarview.TinderRecyclerView;

public abstract class LayoutPhotoPartBinding extends ViewDataBinding {

  @NonNull
  public final com.renvoria.live.module.profile.edit.avatarview.TinderRecyclerView avatarRecycler;

  @NonNull
  public final TinderRecyclerView photoList;

  /**
   * photoList comes before avatarRecycler here, the reverse of the field order; since both have
   * the same type, swapped arguments would still compile.
   */
  public LayoutPhotoPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TinderRecyclerView photoList,
      com.renvoria.live.module.profile.edit.avatarview.TinderRecyclerView avatarRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarRecycler = avatarRecycler;
    this.photoList = photoList;
  }

  @NonNull
  public static LayoutPhotoPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPhotoPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPhotoPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here, with the layout resource selecting the generated subclass.
    return ViewDataBinding.<LayoutPhotoPartBinding>inflateInternal(inflater, R.layout.layout_photo_part, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPhotoPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPhotoPartBinding>inflateInternal(inflater, R.layout.layout_photo_part, null, false, component);
  }

  public static LayoutPhotoPartBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPhotoPartBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general binding result to this type.
    return (LayoutPhotoPartBinding)bind(component, view, R.layout.layout_photo_part);
  }
}
