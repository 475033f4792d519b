/*
 * Holds the message_item_recalled layout's RelativeLayout root and its single required TextView.
 * inflate creates the tree and passes the root to bind, which finds the TextView by id or throws.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class MessageItemRecalledBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView recalledText;

  public MessageItemRecalledBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recalledText) {
    this.rootView = rootView;
    this.recalledText = recalledText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemRecalledBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent here, the root carries no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemRecalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_recalled, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemRecalledBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup for the error message.
    int id;
    String missingName;
    // With only one lookup, a failure always reports imMsgRecalled as the missing name.
    missingId: {
      id = R.id.im_msg_recalled;
      missingName = "imMsgRecalled";
      TextView recalledText = rootView.findViewById(id);
      if (recalledText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new MessageItemRecalledBinding((RelativeLayout) rootView, recalledText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
