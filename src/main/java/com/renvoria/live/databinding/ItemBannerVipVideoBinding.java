/*
 * Holds typed references to the eight views of a VIP video banner item, whose root is a
 * FrameLayout, so callers look each view up by id only once. Both inflate overloads build the view
 * tree from one layout resource and pass its root to bind. bind looks up the seven children in a
 * fixed order and builds the holder only if every lookup succeeds. getRoot then returns the same
 * FrameLayout the holder was bound from.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.module.common.videoplayer.TextureVideoView;

/**
 * Every field is final and set once by the constructor, so a holder stays tied to the view tree it
 * was bound from.
 */
public final class ItemBannerVipVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemBgRoot;

  @NonNull
  public final TextView itemVipDesTv;

  @NonNull
  public final ImageView itemVipIv;

  @NonNull
  public final ConstraintLayout itemVipRoot;

  @NonNull
  public final TextureVideoView itemVipSurfaceView;

  @NonNull
  public final View itemVipSurfaceViewFg;

  @NonNull
  public final TextView itemVipTitleTv;

  public ItemBannerVipVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemBgRoot,
      @NonNull TextView itemVipDesTv, @NonNull ImageView itemVipIv, @NonNull ConstraintLayout itemVipRoot,
      @NonNull TextureVideoView itemVipSurfaceView, @NonNull View itemVipSurfaceViewFg,
      @NonNull TextView itemVipTitleTv) {
    this.rootView = rootView;
    this.itemBgRoot = itemBgRoot;
    this.itemVipDesTv = itemVipDesTv;
    this.itemVipIv = itemVipIv;
    this.itemVipRoot = itemVipRoot;
    this.itemVipSurfaceView = itemVipSurfaceView;
    this.itemVipSurfaceViewFg = itemVipSurfaceViewFg;
    this.itemVipTitleTv = itemVipTitleTv;
  }

  @NonNull
  public static ItemBannerVipVideoBinding bind(@NonNull View rootView) {
    // Records the name of the first view that could not be found; it is read only after the
    // labeled block below is left through a break.
    String missingId;
    // Each failed lookup breaks out of this block, which skips the remaining lookups. For example,
    // if itemVipIv is absent, the lookups for itemVipRoot and later views never run.
    missingId: {
      FrameLayout itemBgRoot = rootView.findViewById(2131296959);
      if (itemBgRoot == null) {
        missingId = "itemBgRoot";
        break missingId;
      }
      TextView itemVipDesTv = rootView.findViewById(2131296973);
      if (itemVipDesTv == null) {
        missingId = "itemVipDesTv";
        break missingId;
      }
      ImageView itemVipIv = rootView.findViewById(2131296974);
      if (itemVipIv == null) {
        missingId = "itemVipIv";
        break missingId;
      }
      ConstraintLayout itemVipRoot = rootView.findViewById(2131296975);
      if (itemVipRoot == null) {
        missingId = "itemVipRoot";
        break missingId;
      }
      TextureVideoView itemVipSurfaceView = rootView.findViewById(2131296976);
      if (itemVipSurfaceView == null) {
        missingId = "itemVipSurfaceView";
        break missingId;
      }
      View itemVipSurfaceViewFg = rootView.findViewById(2131296977);
      if (itemVipSurfaceViewFg == null) {
        missingId = "itemVipSurfaceViewFg";
        break missingId;
      }
      TextView itemVipTitleTv = rootView.findViewById(2131296978);
      if (itemVipTitleTv == null) {
        missingId = "itemVipTitleTv";
        break missingId;
      }
      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a FrameLayout.
      return new ItemBannerVipVideoBinding((FrameLayout) rootView, itemBgRoot, itemVipDesTv, itemVipIv,
          itemVipRoot, itemVipSurfaceView, itemVipSurfaceViewFg, itemVipTitleTv);
    }
    // Builds the message from the recorded name, for example "Missing required view with ID:
    // itemVipIv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBannerVipVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerVipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params here;
    // attaching is done separately below.
    View root = inflater.inflate(2131493103, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
