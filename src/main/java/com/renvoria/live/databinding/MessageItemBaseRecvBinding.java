/*
 * Binds R.layout.message_item_base_recv: inflate builds the tree, and bind fetches eight children
 * under a RelativeLayout root, including several app widget classes. Each lookup must succeed
 * before the next runs. The first null ends the labeled block and throws with that child's ID
 * name. A binding returned by bind therefore holds all eight children, and its final fields stay
 * bound to that one tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;
import com.renvoria.live.module.im.widget.AppSVGAImageView;
import com.renvoria.live.ui.widget.AvatarWithFrame;
import com.renvoria.live.ui.widget.blur.RealtimeBlurView;

public final class MessageItemBaseRecvBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final AvatarWithFrame imMsgAvatar;

  @NonNull
  public final ConstraintLayout imMsgContentLayoutRecv;

  /**
   * A RelativeLayout distinct from the root; both fields share the type, but only rootView is
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout imMsgContentLayoutRecvWrapper;

  @NonNull
  public final ProgressBar imMsgProgress;

  @NonNull
  public final ImageView imMsgStatus;

  @NonNull
  public final AppSVGAImageView imMsgSvgBase;

  @NonNull
  public final FrameLayout imMsgSvgLayout;

  public MessageItemBaseRecvBinding(@NonNull RelativeLayout rootView,
      @NonNull RealtimeBlurView blur, @NonNull AvatarWithFrame imMsgAvatar,
      @NonNull ConstraintLayout imMsgContentLayoutRecv,
      @NonNull RelativeLayout imMsgContentLayoutRecvWrapper, @NonNull ProgressBar imMsgProgress,
      @NonNull ImageView imMsgStatus, @NonNull AppSVGAImageView imMsgSvgBase,
      @NonNull FrameLayout imMsgSvgLayout) {
    this.rootView = rootView;
    this.blur = blur;
    this.imMsgAvatar = imMsgAvatar;
    this.imMsgContentLayoutRecv = imMsgContentLayoutRecv;
    this.imMsgContentLayoutRecvWrapper = imMsgContentLayoutRecvWrapper;
    this.imMsgProgress = imMsgProgress;
    this.imMsgStatus = imMsgStatus;
    this.imMsgSvgBase = imMsgSvgBase;
    this.imMsgSvgLayout = imMsgSvgLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBaseRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBaseRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_base_recv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBaseRecvBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID name.
    int id;
    String missingId;
    missingId: {
      id = R.id.blur;
      // Each assignment casts the found view to the field's declared type. An ID bound to a
      // different class in the layout throws ClassCastException at that line instead of reporting
      // a missing view.
      RealtimeBlurView blur = rootView.findViewById(id);
      if (blur == null) {
        missingId = "blur";
        break missingId;
      }

      id = R.id.imMsgAvatar;
      AvatarWithFrame imMsgAvatar = rootView.findViewById(id);
      if (imMsgAvatar == null) {
        missingId = "imMsgAvatar";
        break missingId;
      }

      id = R.id.imMsgContentLayoutRecv;
      ConstraintLayout imMsgContentLayoutRecv = rootView.findViewById(id);
      if (imMsgContentLayoutRecv == null) {
        missingId = "imMsgContentLayoutRecv";
        break missingId;
      }

      id = R.id.imMsgContentLayoutRecvWrapper;
      RelativeLayout imMsgContentLayoutRecvWrapper = rootView.findViewById(id);
      if (imMsgContentLayoutRecvWrapper == null) {
        missingId = "imMsgContentLayoutRecvWrapper";
        break missingId;
      }

      // Lookups follow field order: if imMsgProgress and imMsgStatus are both absent, this fifth
      // lookup fails first and the message names "imMsgProgress".
      id = R.id.imMsgProgress;
      ProgressBar imMsgProgress = rootView.findViewById(id);
      if (imMsgProgress == null) {
        missingId = "imMsgProgress";
        break missingId;
      }

      id = R.id.imMsgStatus;
      ImageView imMsgStatus = rootView.findViewById(id);
      if (imMsgStatus == null) {
        missingId = "imMsgStatus";
        break missingId;
      }

      id = R.id.imMsgSvgBase;
      AppSVGAImageView imMsgSvgBase = rootView.findViewById(id);
      if (imMsgSvgBase == null) {
        missingId = "imMsgSvgBase";
        break missingId;
      }

      id = R.id.imMsgSvgLayout;
      FrameLayout imMsgSvgLayout = rootView.findViewById(id);
      if (imMsgSvgLayout == null) {
        missingId = "imMsgSvgLayout";
        break missingId;
      }

      // All eight lookups have passed by this point. The root is cast to RelativeLayout only now,
      // so a wrong root class surfaces after every child was found.
      return new MessageItemBaseRecvBinding((RelativeLayout) rootView, blur, imMsgAvatar,
          imMsgContentLayoutRecv, imMsgContentLayoutRecvWrapper, imMsgProgress, imMsgStatus,
          imMsgSvgBase, imMsgSvgLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
