/*
 * Binds the message_item_native_banner layout: a ConstraintLayout root, a FrameLayout and a plain
 * View, all required. inflate builds the tree, and bind looks up the FrameLayout first, then the
 * View. The binding is returned only if both exist.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class MessageItemNativeBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adParent;

  /**
   * Typed as View, so any view class in the layout with id shadow_bg satisfies bind. Callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View shadowBg;

  public MessageItemNativeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adParent, @NonNull View shadowBg) {
    this.rootView = rootView;
    this.adParent = adParent;
    this.shadowBg = shadowBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemNativeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The root is attached below, after inflation, if
    // the flag asks for it.
    View root = inflater.inflate(R.layout.message_item_native_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemNativeBannerBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup for the error message.
    int id;
    String missingName;
    missingId: {
      // A missing ad_parent ends the block at once, and shadow_bg is then never searched.
      id = R.id.ad_parent;
      missingName = "adParent";
      FrameLayout adParent = rootView.findViewById(id);
      if (adParent == null) {
        break missingId;
      }

      id = R.id.shadow_bg;
      missingName = "shadowBg";
      View shadowBg = rootView.findViewById(id);
      if (shadowBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MessageItemNativeBannerBinding((ConstraintLayout) rootView, adParent, shadowBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
