/*
 * Turns the layout R.layout.livevideo_item_image_recv into a holder with typed fields, so callers
 * skip repeated lookups. Either inflate overload builds the tree and passes its root to bind,
 * which finds the ImageView child and casts the root to RelativeLayout. bind can also be called on
 * a tree that already exists.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class LivevideoItemImageRecvBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imMsgImage;

  public LivevideoItemImageRecvBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imMsgImage) {
    this.rootView = rootView;
    this.imMsgImage = imMsgImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivevideoItemImageRecvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivevideoItemImageRecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the next step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.livevideo_item_image_recv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivevideoItemImageRecvBinding bind(@NonNull View rootView) {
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

      // Reached only after the lookup succeeds; the cast throws ClassCastException if the layout's
      // root element is not a RelativeLayout.
      return new LivevideoItemImageRecvBinding((RelativeLayout) rootView, imMsgImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
