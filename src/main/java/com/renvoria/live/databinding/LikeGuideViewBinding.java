/*
 * Wraps the like guide layout: a root ConstraintLayout holding a RoundedImageView, an ImageView
 * and a TextView. Inflation and outside callers both reach bind, which finds the three views by id
 * in a fixed order. It throws a NullPointerException naming the first one it cannot find.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LikeGuideViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeText;

  public LikeGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView likeIcon,
      @NonNull TextView likeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added by hand afterwards, so bind
    // receives the inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.like_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeGuideViewBinding bind(@NonNull View rootView) {
    // Holds the name of the required view being looked up, reported if it is missing.
    String missingId;
    // The labelled block lets every failed lookup share one throw. missingId is set before each
    // lookup, so breaking out reports that id, e.g. imIvImage when the avatar view is absent.
    missing: {
      missingId = "imIvImage";
      RoundedImageView avatarImage = rootView.findViewById(R.id.imIvImage);
      if (avatarImage == null) {
        break missing;
      }

      missingId = "ivLike";
      ImageView likeIcon = rootView.findViewById(R.id.ivLike);
      if (likeIcon == null) {
        break missing;
      }

      missingId = "tvLike";
      TextView likeText = rootView.findViewById(R.id.tvLike);
      if (likeText == null) {
        break missing;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LikeGuideViewBinding((ConstraintLayout) rootView, avatarImage, likeIcon,
          likeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
