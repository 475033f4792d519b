/*
 * Binds the message_item_gift_sent layout to typed fields for its ConstraintLayout root, two
 * ImageViews and one TextView. Both inflate overloads end in bind. bind resolves the children by
 * id in a fixed order and throws NullPointerException naming the first one it cannot find.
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

public final class MessageItemGiftSentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView numText;

  public MessageItemGiftSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView msgImage, @NonNull ImageView flagImage, @NonNull TextView numText) {
    this.rootView = rootView;
    this.msgImage = msgImage;
    this.flagImage = flagImage;
    this.numText = numText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemGiftSentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater creates no layout params for the root, so the root's
    // layout_width and layout_height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemGiftSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent.
    // Attaching is done separately just below, and only on request.
    View root = inflater.inflate(R.layout.message_item_gift_sent, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemGiftSentBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup for the error message.
    int id;
    String missingName;
    // Lookups run in field order. If im_msg_image is missing, iv_flag and tv_num are never
    // searched.
    missingId: {
      id = R.id.im_msg_image;
      missingName = "imMsgImage";
      ImageView msgImage = rootView.findViewById(id);
      if (msgImage == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      missingName = "ivFlag";
      ImageView flagImage = rootView.findViewById(id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.tv_num;
      missingName = "tvNum";
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      return new MessageItemGiftSentBinding((ConstraintLayout) rootView, msgImage, flagImage,
          numText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
