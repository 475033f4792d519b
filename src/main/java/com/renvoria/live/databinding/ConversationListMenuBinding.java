/*
 * Binds a LinearLayout root with two TextView children, deleteView and topView, found by ID.
 * Inflation always funnels into bind, so a view passed to bind directly gets the same lookups and
 * the same NullPointerException when a child is missing.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class ConversationListMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView topView;

  public ConversationListMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteView, @NonNull TextView topView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here, and addView attaches the root on request, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(2131492946, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationListMenuBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The label reported in the error is the ID name, delete, not the field name deleteView.
      missingId = "delete";
      TextView deleteView = rootView.findViewById(2131296661);
      if (deleteView == null) {
        break missingId;
      }

      missingId = "top";
      // Lookups run in order, delete before top, so when both are missing the error names delete.
      TextView topView = rootView.findViewById(R.id.top);
      if (topView == null) {
        break missingId;
      }

      return new ConversationListMenuBinding((LinearLayout) rootView, deleteView, topView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
