/*
 * Gives typed access to another guide layout with the same view set: a root ConstraintLayout
 * holding an inner ConstraintLayout, an arrow ImageView, a content TextView and a focus View.
 * inflate produces the root and hands it to bind. bind resolves the children one by one and throws
 * NullPointerException naming the first one not found.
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

public final class LayoutMatchGuideMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animatorView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewFocus;

  public LayoutMatchGuideMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animatorView, @NonNull ImageView ivArrow,
      @NonNull TextView tvContent, @NonNull View viewFocus) {
    this.rootView = rootView;
    this.animatorView = animatorView;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
    this.viewFocus = viewFocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchGuideMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchGuideMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself. Adding it afterwards when attachToParent is
    // true means parent must not be null.
    View root = inflater.inflate(2131493161, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchGuideMessageBinding bind(@NonNull View rootView) {
    // Before each findViewById, missingId is set to that view's name, so the break always carries
    // the name of the lookup that just failed.
    String missingId;
    missingView: {
      missingId = "animatorView";
      ConstraintLayout animatorView = rootView.findViewById(2131296378);
      if (animatorView == null) {
        break missingView;
      }

      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingView;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(2131297617);
      if (tvContent == null) {
        break missingView;
      }

      missingId = "viewFocus";
      View viewFocus = rootView.findViewById(2131297785);
      if (viewFocus == null) {
        break missingView;
      }

      // The root is cast unchecked, so a view whose root is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new LayoutMatchGuideMessageBinding((ConstraintLayout) rootView, animatorView, ivArrow,
          tvContent, viewFocus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
