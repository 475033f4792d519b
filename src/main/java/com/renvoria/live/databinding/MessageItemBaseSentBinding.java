/*
 * Binds R.layout.message_item_base_sent: inflate builds the tree, and bind fetches six children
 * beneath a RelativeLayout root. These are a plain View, two ImageViews, a ProgressBar and two
 * FrameLayouts. Lookups run in declaration order, and the first null exits the labeled block to
 * the throw, so a binding from bind holds all six.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class MessageItemBaseSentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever widget carries R.id.imMsgAnchor passes without a cast error.
   */
  @NonNull
  public final View imMsgAnchor;

  /**
   * Here the avatar is declared a plain ImageView, unlike the AvatarWithFrame field in the
   * received-row binding. The layout must use ImageView or a subclass for this ID.
   */
  @NonNull
  public final ImageView imMsgAvatar;

  @NonNull
  public final FrameLayout imMsgContentLayoutSent;

  @NonNull
  public final ProgressBar imMsgProgress;

  @NonNull
  public final ImageView imMsgStatus;

  @NonNull
  public final FrameLayout imMsgStatusLayout;

  public MessageItemBaseSentBinding(@NonNull RelativeLayout rootView, @NonNull View imMsgAnchor,
      @NonNull ImageView imMsgAvatar, @NonNull FrameLayout imMsgContentLayoutSent,
      @NonNull ProgressBar imMsgProgress, @NonNull ImageView imMsgStatus,
      @NonNull FrameLayout imMsgStatusLayout) {
    this.rootView = rootView;
    this.imMsgAnchor = imMsgAnchor;
    this.imMsgAvatar = imMsgAvatar;
    this.imMsgContentLayoutSent = imMsgContentLayoutSent;
    this.imMsgProgress = imMsgProgress;
    this.imMsgStatus = imMsgStatus;
    this.imMsgStatusLayout = imMsgStatusLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBaseSentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without parent-derived layout params, and
    // the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBaseSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_base_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBaseSentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID name.
    int id;
    String missingId;
    missingId: {
      id = R.id.imMsgAnchor;
      View imMsgAnchor = rootView.findViewById(id);
      if (imMsgAnchor == null) {
        missingId = "imMsgAnchor";
        break missingId;
      }

      id = R.id.imMsgAvatar;
      ImageView imMsgAvatar = rootView.findViewById(id);
      if (imMsgAvatar == null) {
        missingId = "imMsgAvatar";
        break missingId;
      }

      id = R.id.imMsgContentLayoutSent;
      FrameLayout imMsgContentLayoutSent = rootView.findViewById(id);
      if (imMsgContentLayoutSent == null) {
        missingId = "imMsgContentLayoutSent";
        break missingId;
      }

      id = R.id.imMsgProgress;
      ProgressBar imMsgProgress = rootView.findViewById(id);
      if (imMsgProgress == null) {
        missingId = "imMsgProgress";
        break missingId;
      }

      // imMsgStatus is looked up only after imMsgProgress is found, so a layout missing both
      // reports "imMsgProgress".
      id = R.id.imMsgStatus;
      ImageView imMsgStatus = rootView.findViewById(id);
      if (imMsgStatus == null) {
        missingId = "imMsgStatus";
        break missingId;
      }

      id = R.id.imMsgStatusLayout;
      FrameLayout imMsgStatusLayout = rootView.findViewById(id);
      if (imMsgStatusLayout == null) {
        missingId = "imMsgStatusLayout";
        break missingId;
      }

      // Reached only once all six lookups succeed. The cast throws ClassCastException for any root
      // class other than RelativeLayout.
      return new MessageItemBaseSentBinding((RelativeLayout) rootView, imMsgAnchor, imMsgAvatar,
          imMsgContentLayoutSent, imMsgProgress, imMsgStatus, imMsgStatusLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
