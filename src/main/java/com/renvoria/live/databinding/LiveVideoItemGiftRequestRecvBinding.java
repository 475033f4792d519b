/*
 * Wraps the received gift-request message item: a RelativeLayout root with two ImageViews and a
 * TextView. inflate builds R.layout.live_video_item_gift_request_recv, and bind resolves the three
 * children by ID, in the order written. Binding completes only when all three are present.
 * Otherwise it throws an exception naming the first missing one.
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

public final class LiveVideoItemGiftRequestRecvBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView sendImageView;

  @NonNull
  public final TextView textView;

  public LiveVideoItemGiftRequestRecvBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView sendImageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.sendImageView = sendImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoItemGiftRequestRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoItemGiftRequestRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below and only on request.
    View root = inflater.inflate(R.layout.live_video_item_gift_request_recv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoItemGiftRequestRecvBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The field imageView is found under the ID imMsgImage.
      ImageView imageView = rootView.findViewById(R.id.imMsgImage);
      if (imageView == null) {
        missingId = "imMsgImage";
        break missingId;
      }
      // The field sendImageView is found under imMsgImageSend, and it is checked only after
      // imMsgImage was found.
      ImageView sendImageView = rootView.findViewById(R.id.imMsgImageSend);
      if (sendImageView == null) {
        missingId = "imMsgImageSend";
        break missingId;
      }
      // The ID name imMsgText is also used by LiveMsgItemTextBinding. Each class searches only its
      // own inflated tree, so the two never conflict.
      TextView textView = rootView.findViewById(R.id.imMsgText);
      if (textView == null) {
        missingId = "imMsgText";
        break missingId;
      }
      // The cast requires a RelativeLayout root.
      return new LiveVideoItemGiftRequestRecvBinding((RelativeLayout) rootView, imageView,
          sendImageView, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
