/*
 * Binds R.layout.message_item_gift_recv: inflate builds the tree, and bind finds two ImageViews
 * and a TextView beneath a ConstraintLayout root. Children are checked in declaration order, and
 * the first missing one aborts with its ID name in a NullPointerException.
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

public final class MessageItemGiftRecvBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot callers can use its API without a cast; the cast in bind
   * enforces that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imMsgImage;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvNum;

  public MessageItemGiftRecvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imMsgImage, @NonNull ImageView ivFlag, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imMsgImage = imMsgImage;
    this.ivFlag = ivFlag;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemGiftRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemGiftRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_gift_recv, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemGiftRecvBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID name.
    int id;
    String missingId;
    missingId: {
      id = R.id.imMsgImage;
      ImageView imMsgImage = rootView.findViewById(id);
      if (imMsgImage == null) {
        missingId = "imMsgImage";
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        missingId = "ivFlag";
        break missingId;
      }

      // Example: if only tvNum is absent, the two image lookups pass and the message reads
      // "Missing required view with ID: tvNum".
      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        missingId = "tvNum";
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all three children are found.
      return new MessageItemGiftRecvBinding((ConstraintLayout) rootView, imMsgImage, ivFlag, tvNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
