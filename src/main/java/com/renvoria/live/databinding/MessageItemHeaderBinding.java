/*
 * Holds typed references for the message_item_header layout, whose root is a RelativeLayout and
 * whose only required child is a ProgressBar. inflate produces the tree, and bind checks that the
 * child exists before wrapping both.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class MessageItemHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public MessageItemHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent only borrows its layout params. The returned view is the
    // layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.message_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemHeaderBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup for the error message.
    int id;
    String missingName;
    missingId: {
      // Only one lookup guards the block, so a missing im_msg_progress always yields a message
      // naming imMsgProgress.
      id = R.id.im_msg_progress;
      missingName = "imMsgProgress";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new MessageItemHeaderBinding((RelativeLayout) rootView, progressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
