/*
 * Gives typed access to the message_item_media_call_sent layout, whose fields and lookups match
 * the received media-call binding: a RelativeLayout root, a TextView and an ImageView. bind finds
 * both children under the root and builds the binding. Any absent child ends in
 * NullPointerException.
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

public final class MessageItemMediaCallSentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Taken from im_msg_text. findViewById also matches the root itself if the root carries that id.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView mediaImage;

  public MessageItemMediaCallSentBinding(@NonNull RelativeLayout rootView,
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
  public static MessageItemMediaCallSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemMediaCallSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_media_call_sent, parent, false);
    if (attachToParent) {
      // Runs only when asked, and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemMediaCallSentBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup for the error message.
    int id;
    String missingName;
    // The labeled block lets one throw serve both lookups, with missingName telling them apart.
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

      return new MessageItemMediaCallSentBinding((RelativeLayout) rootView, text, mediaImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
