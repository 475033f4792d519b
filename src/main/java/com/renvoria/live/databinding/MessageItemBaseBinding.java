/*
 * Binds R.layout.message_item_base, a LinearLayout root holding a FrameLayout, a TextView and a
 * plain View. inflate builds the tree and passes the root to bind, which fetches the three
 * children in order and stops at the first absent one.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class MessageItemBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout imMsgContentLayout;

  @NonNull
  public final TextView imMsgTimestamp;

  /**
   * Typed as plain View, so any widget class carrying R.id.imsMsgMargin is accepted without a cast
   * failure.
   */
  @NonNull
  public final View imsMsgMargin;

  public MessageItemBaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imMsgContentLayout, @NonNull TextView imMsgTimestamp,
      @NonNull View imsMsgMargin) {
    this.rootView = rootView;
    this.imMsgContentLayout = imMsgContentLayout;
    this.imMsgTimestamp = imMsgTimestamp;
    this.imsMsgMargin = imsMsgMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBaseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID name.
    int id;
    String missingId;
    missingId: {
      id = R.id.imMsgContentLayout;
      // Declared as FrameLayout, so the result is cast on assignment. A view with this ID of
      // another class throws ClassCastException.
      FrameLayout imMsgContentLayout = rootView.findViewById(id);
      if (imMsgContentLayout == null) {
        missingId = "imMsgContentLayout";
        break missingId;
      }

      // Example: a layout missing both imMsgTimestamp and imsMsgMargin fails with
      // "imMsgTimestamp", the earlier of the two lookups.
      id = R.id.imMsgTimestamp;
      TextView imMsgTimestamp = rootView.findViewById(id);
      if (imMsgTimestamp == null) {
        missingId = "imMsgTimestamp";
        break missingId;
      }

      id = R.id.imsMsgMargin;
      View imsMsgMargin = rootView.findViewById(id);
      if (imsMsgMargin == null) {
        missingId = "imsMsgMargin";
        break missingId;
      }

      // The root must be a LinearLayout; this cast is the only check of its type.
      return new MessageItemBaseBinding((LinearLayout) rootView, imMsgContentLayout, imMsgTimestamp,
          imsMsgMargin);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
