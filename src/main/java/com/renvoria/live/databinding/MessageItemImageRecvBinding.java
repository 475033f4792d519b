/*
 * Exposes the message_item_image_recv layout through typed fields: its RelativeLayout root, a
 * CornerImageView and a ProgressBar. Callers can inflate through either overload or call bind on
 * an existing tree. In both cases bind finds the two children by id before the binding exists.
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
import com.renvoria.live.module.im.widget.CornerImageView;

public final class MessageItemImageRecvBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from im_msg_image. The layout's view with that id must be a CornerImageView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CornerImageView image;

  /**
   * Filled from the im_msg_progress_override id, not im_msg_progress. Renaming that id in the
   * layout makes bind throw.
   */
  @NonNull
  public final ProgressBar progressBar;

  public MessageItemImageRecvBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerImageView image, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.image = image;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemImageRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemImageRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot is false so bind receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.message_item_image_recv, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemImageRecvBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup for the error message.
    int id;
    String missingName;
    missingId: {
      id = R.id.im_msg_image;
      missingName = "imMsgImage";
      CornerImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.im_msg_progress_override;
      missingName = "imMsgProgressOverride";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new MessageItemImageRecvBinding((RelativeLayout) rootView, image, progressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
