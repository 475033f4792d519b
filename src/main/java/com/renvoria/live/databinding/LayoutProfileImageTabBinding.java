/*
 * Holds a frame layout root and the rounded image inside it, for a layout inflated on its own or
 * attached to a parent. Both inflate overloads end in bind, which looks up the image and throws a
 * NullPointerException naming ivImage if it is missing.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutProfileImageTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RoundedImageView imageView;

  public LayoutProfileImageTabBinding(@NonNull FrameLayout rootLayout,
      @NonNull RoundedImageView imageView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutProfileImageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileImageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below when requested.
    View root = inflater.inflate(R.layout.layout_profile_image_tab, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileImageTabBinding bind(@NonNull View rootView) {
    // With only one required child, a direct null check takes the place of a labeled block.
    RoundedImageView imageView = (RoundedImageView) rootView.findViewById(2131297019);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivImage"));
    }
    // The root must be a FrameLayout or this cast throws ClassCastException.
    return new LayoutProfileImageTabBinding((FrameLayout) rootView, imageView);
  }
}
