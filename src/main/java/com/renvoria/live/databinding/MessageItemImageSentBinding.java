/*
 * Wraps the message_item_image_sent layout, matching the received image binding child for child: a
 * RelativeLayout root holding a CornerImageView and a ProgressBar. inflate creates the tree, and
 * bind resolves both children by id. If either lookup returns null, bind throws
 * NullPointerException with the view name.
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

public final class MessageItemImageSentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CornerImageView image;

  @NonNull
  public final ProgressBar progressBar;

  public MessageItemImageSentBinding(@NonNull RelativeLayout rootView,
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
  public static MessageItemImageSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemImageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it generate layout params from the root's layout attributes. The
    // false flag leaves the parent unchanged until the check below.
    View root = inflater.inflate(R.layout.message_item_image_sent, parent, false);
    // addView is called only on request and throws NullPointerException if parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemImageSentBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup for the error message.
    int id;
    String missingName;
    // The lookups run in order. The first null breaks to the throw with missingName still set to
    // that view's name, such as imMsgProgressOverride.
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

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new MessageItemImageSentBinding((RelativeLayout) rootView, image, progressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
