/*
 * Gives typed access to the message_item_send_limit layout: a RelativeLayout root, a TextView and
 * a LinearLayout. The inflate overloads pass the new root to bind. bind finds both children by id
 * before constructing the binding and throws NullPointerException naming any child it cannot find.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class MessageItemSendLimitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView agreeFriendText;

  /**
   * Bound from im_msg_agree_friend_layout. The view with that id must be a LinearLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout agreeFriendLayout;

  public MessageItemSendLimitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agreeFriendText, @NonNull LinearLayout agreeFriendLayout) {
    this.rootView = rootView;
    this.agreeFriendText = agreeFriendText;
    this.agreeFriendLayout = agreeFriendLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemSendLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are created for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemSendLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_send_limit, parent, false);
    // Attaches only on request, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemSendLimitBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup for the error message.
    int id;
    String missingName;
    // The TextView is checked before its LinearLayout. With both missing, the message names
    // imMsgAgreeFriend, not imMsgAgreeFriendLayout.
    missingId: {
      id = R.id.im_msg_agree_friend;
      missingName = "imMsgAgreeFriend";
      TextView agreeFriendText = rootView.findViewById(id);
      if (agreeFriendText == null) {
        break missingId;
      }

      id = R.id.im_msg_agree_friend_layout;
      missingName = "imMsgAgreeFriendLayout";
      LinearLayout agreeFriendLayout = rootView.findViewById(id);
      if (agreeFriendLayout == null) {
        break missingId;
      }

      return new MessageItemSendLimitBinding((RelativeLayout) rootView, agreeFriendText,
          agreeFriendLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
