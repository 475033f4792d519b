/*
 * Binds R.layout.message_item_gift_base_recv: inflate builds the tree, and bind finds an
 * AvatarWithFrame, a FrameLayout and an ImageView under a RelativeLayout root. The three lookups
 * run in order, and the first null leaves the labeled block, sending control to the throw with
 * that ID's name. Success returns from inside the block.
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

public final class MessageItemGiftBaseRecvBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AvatarWithFrame imMsgAvatar;

  /**
   * Uses the same R.id name as the ConstraintLayout field in the received-message base binding,
   * but here it is declared FrameLayout. This layout must supply a FrameLayout or subclass for
   * that ID.
   */
  @NonNull
  public final FrameLayout imMsgContentLayoutRecv;

  @NonNull
  public final ImageView imMsgStatus;

  public MessageItemGiftBaseRecvBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarWithFrame imMsgAvatar, @NonNull FrameLayout imMsgContentLayoutRecv,
      @NonNull ImageView imMsgStatus) {
    this.rootView = rootView;
    this.imMsgAvatar = imMsgAvatar;
    this.imMsgContentLayoutRecv = imMsgContentLayoutRecv;
    this.imMsgStatus = imMsgStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemGiftBaseRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemGiftBaseRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so bind always receives the layout's own
    // root, never the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.message_item_gift_base_recv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemGiftBaseRecvBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID name.
    int id;
    String missingId;
    missingId: {
      id = R.id.imMsgAvatar;
      AvatarWithFrame imMsgAvatar = rootView.findViewById(id);
      if (imMsgAvatar == null) {
        missingId = "imMsgAvatar";
        break missingId;
      }

      id = R.id.imMsgContentLayoutRecv;
      FrameLayout imMsgContentLayoutRecv = rootView.findViewById(id);
      if (imMsgContentLayoutRecv == null) {
        missingId = "imMsgContentLayoutRecv";
        break missingId;
      }

      // Reached only after the avatar and content lookups succeed. With all three children absent,
      // the error names "imMsgAvatar".
      id = R.id.imMsgStatus;
      ImageView imMsgStatus = rootView.findViewById(id);
      if (imMsgStatus == null) {
        missingId = "imMsgStatus";
        break missingId;
      }

      return new MessageItemGiftBaseRecvBinding((RelativeLayout) rootView, imMsgAvatar,
          imMsgContentLayoutRecv, imMsgStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
