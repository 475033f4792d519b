/*
 * Binds a popup layout whose inflated root is a FrameLayout holding an arrow ImageView, a
 * RecyclerView and a ConstraintLayout, all found by id. Here getRoot returns the field root. The
 * field rootView is the inner ConstraintLayout looked up by id. bind resolves the three children
 * in order and throws naming the first one missing.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class LayoutMatchMessagePopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A child found by id, not the inflated top-level view; use getRoot or the root field for that.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutMatchMessagePopupBinding(@NonNull FrameLayout root, @NonNull ImageView ivArrow,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMatchMessagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchMessagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the FrameLayout root comes back for bind. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(2131493164, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchMessagePopupBinding bind(@NonNull View view) {
    // missingId tracks the current lookup, so a tree with ivArrow and recyclerView but no rootView
    // child throws with rootView in the message.
    String missingId;
    missingView: {
      missingId = "ivArrow";
      ImageView ivArrow = view.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingView;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = view.findViewById(2131297343);
      if (recyclerView == null) {
        break missingView;
      }

      missingId = "rootView";
      ConstraintLayout rootView = view.findViewById(2131297382);
      if (rootView == null) {
        break missingView;
      }

      // The view passed in is cast unchecked to FrameLayout, so a different root type throws
      // ClassCastException.
      return new LayoutMatchMessagePopupBinding((FrameLayout) view, ivArrow, recyclerView,
          rootView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
