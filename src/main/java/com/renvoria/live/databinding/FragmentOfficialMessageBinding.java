/*
 * Abstract binding for an official-message screen holding final references to a rounded image, a
 * RecyclerView and the surrounding text and layout views, with no bindable variables. The
 * factories add DataBindingUtil's default component and forward to deprecated overloads that pass
 * this layout's id to ViewDataBinding.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentOfficialMessageBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * FragmentOfficialMessageBindingImpl supplies these from its binding slots, such as bindings[4]
   * as roundedImage and bindings[6] as recyclerView; the root ConstraintLayout is not among them.
   */
  public FragmentOfficialMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView roundedImage, ImageView imageView,
      RecyclerView recyclerView, View view, LinearLayout linearLayout, TextView textOne,
      TextView textTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundedImage = roundedImage;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.view = view;
    this.linearLayout = linearLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @NonNull
  public static FragmentOfficialMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOfficialMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOfficialMessageBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfficialMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and types the result as FragmentOfficialMessageBinding.
    return ViewDataBinding.<FragmentOfficialMessageBinding>inflateInternal(inflater, 2131493068, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOfficialMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOfficialMessageBinding>inflateInternal(inflater, 2131493068, null, false, component);
  }

  @Deprecated
  public static FragmentOfficialMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view under the same layout id that inflate uses.
    return (FragmentOfficialMessageBinding)bind(component, view, 2131493068);
  }
}
