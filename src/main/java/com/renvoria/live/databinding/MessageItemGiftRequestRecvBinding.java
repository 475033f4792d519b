/*
 * Gives typed access to the views of the message_item_gift_request_recv layout. The inflate
 * overloads build the tree and pass its root to bind. bind looks up each required child by id and
 * either returns a binding holding all four or throws. bind also works on its own for a tree
 * inflated elsewhere.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class MessageItemGiftRequestRecvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final FrameLayout textBgLayout;

  public MessageItemGiftRequestRecvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView msgImage, @NonNull TextView sendText, @NonNull TextView msgText,
      @NonNull FrameLayout textBgLayout) {
    this.rootView = rootView;
    this.msgImage = msgImage;
    this.sendText = sendText;
    this.msgText = msgText;
    this.textBgLayout = textBgLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemGiftRequestRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemGiftRequestRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated from it. attachToRoot
    // stays false so the inflated root itself, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.message_item_gift_request_recv, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemGiftRequestRecvBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup for the error message.
    int id;
    String missingName;
    // A failed lookup breaks out of this block to the throw, so only the first missing view in
    // lookup order is reported. For example, with both im_msg_text and text_bg_layout absent, the
    // message names imMsgText.
    missingId: {
      id = R.id.im_msg_image;
      missingName = "imMsgImage";
      ImageView msgImage = rootView.findViewById(id);
      if (msgImage == null) {
        break missingId;
      }

      id = R.id.im_msg_send_tv;
      missingName = "imMsgSendTv";
      TextView sendText = rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.im_msg_text;
      missingName = "imMsgText";
      TextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.text_bg_layout;
      missingName = "textBgLayout";
      FrameLayout textBgLayout = rootView.findViewById(id);
      if (textBgLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new MessageItemGiftRequestRecvBinding((ConstraintLayout) rootView, msgImage, sendText,
          msgText, textBgLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
