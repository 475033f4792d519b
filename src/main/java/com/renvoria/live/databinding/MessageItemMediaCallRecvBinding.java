/*
 * Binds the message_item_media_call_recv layout: a RelativeLayout root with a TextView and an
 * ImageView, each found by id. Both inflate overloads delegate to bind. A layout missing either id
 * therefore fails the same way whether it was inflated here or elsewhere.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class MessageItemMediaCallRecvBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up by im_msg_text, the first id checked.
   */
  @NonNull
  public final TextView text;

  /**
   * Looked up by ims_msg_media, which is searched only if the text view was found.
   */
  @NonNull
  public final ImageView mediaImage;

  public MessageItemMediaCallRecvBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView text, @NonNull ImageView mediaImage) {
    this.rootView = rootView;
    this.text = text;
    this.mediaImage = mediaImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemMediaCallRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemMediaCallRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot is false. Layout
    // params still come from the parent.
    View root = inflater.inflate(R.layout.message_item_media_call_recv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemMediaCallRecvBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup for the error message.
    int id;
    String missingName;
    // If im_msg_text is missing the throw names imMsgText. If only ims_msg_media is missing it
    // names imsMsgMedia.
    missingId: {
      id = R.id.im_msg_text;
      missingName = "imMsgText";
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.ims_msg_media;
      missingName = "imsMsgMedia";
      ImageView mediaImage = rootView.findViewById(id);
      if (mediaImage == null) {
        break missingId;
      }

      return new MessageItemMediaCallRecvBinding((RelativeLayout) rootView, text, mediaImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
