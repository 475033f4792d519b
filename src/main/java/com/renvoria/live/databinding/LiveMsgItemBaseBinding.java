/*
 * Wraps the base message item layout, whose LinearLayout root contains two FrameLayout slots.
 * Inflating R.layout.live_msg_item_base leads into bind, which finds both slots by ID and fails on
 * the first one that is missing. Callers reach the slots through the final fields and get the row
 * itself from getRoot.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class LiveMsgItemBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout extentLayout;

  public LiveMsgItemBaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull FrameLayout extentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.extentLayout = extentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMsgItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMsgItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and it is attached afterwards only when the caller asks for
    // it.
    View root = inflater.inflate(R.layout.live_msg_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMsgItemBaseBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The field is contentLayout, but the lookup and any error message use the ID
      // imMsgContentLayout.
      FrameLayout contentLayout = rootView.findViewById(R.id.imMsgContentLayout);
      if (contentLayout == null) {
        missingId = "imMsgContentLayout";
        break missingId;
      }
      // The same renaming applies here: extentLayout is found under imMsgExtentLayout.
      FrameLayout extentLayout = rootView.findViewById(R.id.imMsgExtentLayout);
      if (extentLayout == null) {
        missingId = "imMsgExtentLayout";
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LiveMsgItemBaseBinding((LinearLayout) rootView, contentLayout, extentLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
