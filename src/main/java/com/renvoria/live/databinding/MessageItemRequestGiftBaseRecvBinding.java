/*
 * Wraps the message_item_request_gift_base_recv layout: a RelativeLayout root holding an
 * AvatarWithFrame, a FrameLayout and an ImageView. The inflate overloads end in bind. bind finds
 * the three children by id in field order and builds the binding, or throws NullPointerException
 * naming the first missing child.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;
import com.renvoria.live.ui.widget.AvatarWithFrame;

public final class MessageItemRequestGiftBaseRecvBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by im_msg_avatar. The view with that id must be an AvatarWithFrame, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AvatarWithFrame avatar;

  /**
   * Filled from the im_msg_content_layout_recv id.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView statusImage;

  public MessageItemRequestGiftBaseRecvBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarWithFrame avatar, @NonNull FrameLayout contentLayout,
      @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemRequestGiftBaseRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemRequestGiftBaseRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. The false flag makes inflate return the layout's own
    // root, so bind searches the right tree.
    View root = inflater.inflate(R.layout.message_item_request_gift_base_recv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemRequestGiftBaseRecvBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup for the error message.
    int id;
    String missingName;
    // For example, a layout with the avatar and content layout but no im_msg_status passes two
    // checks and fails on the third, reporting imMsgStatus.
    missingId: {
      id = R.id.im_msg_avatar;
      missingName = "imMsgAvatar";
      AvatarWithFrame avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.im_msg_content_layout_recv;
      missingName = "imMsgContentLayoutRecv";
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.im_msg_status;
      missingName = "imMsgStatus";
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      return new MessageItemRequestGiftBaseRecvBinding((RelativeLayout) rootView, avatar,
          contentLayout, statusImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
