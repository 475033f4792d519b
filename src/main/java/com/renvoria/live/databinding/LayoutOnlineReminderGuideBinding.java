/*
 * Wraps an inflated guide layout in one object: a constraint root, an inner constraint layout, an
 * arrow image, title and content texts, and a plain view. The inflate methods build the view tree
 * and hand it to bind; callers that already hold the view call bind themselves. bind resolves the
 * five children one by one and stops with a NullPointerException naming the child being resolved,
 * so a partly filled binding is never returned.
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

public final class LayoutOnlineReminderGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout animatorLayout;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View focusView;

  public LayoutOnlineReminderGuideBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout animatorLayout, @NonNull ImageView arrowView,
      @NonNull TextView contentView, @NonNull TextView titleView, @NonNull View focusView) {
    this.rootLayout = rootLayout;
    this.animatorLayout = animatorLayout;
    this.arrowView = arrowView;
    this.contentView = contentView;
    this.titleView = titleView;
    this.focusView = focusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutOnlineReminderGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnlineReminderGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493167, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnlineReminderGuideBinding bind(@NonNull View rootView) {
    // Holds the name of the view that is looked up next, reported if it is missing
    String missingId;
    // Lookups run in a fixed order and stop at the first miss; if both the arrow and the title
    // were absent, only ivArrow would be reported.
    missingId: {
      missingId = "animatorView";
      ConstraintLayout animatorLayout = (ConstraintLayout) rootView.findViewById(2131296378);
      if (animatorLayout == null) {
        break missingId;
      }

      missingId = "ivArrow";
      ImageView arrowView = (ImageView) rootView.findViewById(R.id.iv_arrow);
      if (arrowView == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView contentView = (TextView) rootView.findViewById(2131297617);
      if (contentView == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleView = (TextView) rootView.findViewById(2131297721);
      if (titleView == null) {
        break missingId;
      }

      missingId = "viewFocus";
      // Kept as a plain View, so no cast is made and any widget type carrying this ID is accepted.
      View focusView = rootView.findViewById(2131297785);
      if (focusView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one;
      // animatorLayout is a separate ConstraintLayout found by ID inside it.
      return new LayoutOnlineReminderGuideBinding((ConstraintLayout) rootView, animatorLayout,
          arrowView, contentView, titleView, focusView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
