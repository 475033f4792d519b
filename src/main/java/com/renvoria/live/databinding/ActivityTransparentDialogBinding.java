/*
 * View-binding holder for the activity_transparent_dialog layout, whose only referenced view is
 * its root ConstraintLayout. inflate always inflates without attaching and adds the view to the
 * parent itself when asked. It then goes through bind, which casts the view to ConstraintLayout.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class ActivityTransparentDialogBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  public ActivityTransparentDialogBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTransparentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransparentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so the returned view is the
    // layout root rather than the parent. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View view = inflater.inflate(R.layout.activity_transparent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityTransparentDialogBinding bind(@NonNull View view) {
    // Fails immediately with a named message when a null view is passed.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ActivityTransparentDialogBinding((ConstraintLayout) view);
  }
}
