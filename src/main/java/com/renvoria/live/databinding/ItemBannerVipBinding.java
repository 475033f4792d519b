/*
 * Holds typed references to the views of the item_banner_vip layout: an avatar, an image, a title
 * and a description inside nested layouts. inflate creates the layout and delegates to bind. bind
 * finds each required id below the root in turn, throws for the first one absent, and passes the
 * rest to the constructor in its parameter order.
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

import com.renvoria.live.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBannerVipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final FrameLayout itemBgRoot;

  @NonNull
  public final TextView itemVipDescText;

  @NonNull
  public final ImageView itemVipImage;

  @NonNull
  public final ConstraintLayout itemVipRoot;

  @NonNull
  public final TextView itemVipTitleText;

  /**
   * avatarImage is the last parameter although it is the first field, and bind passes it last to
   * match. A caller that reorders arguments of the same type, such as the two FrameLayouts, would
   * still compile but store the wrong views.
   */
  public ItemBannerVipBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout avatarLayout, @NonNull FrameLayout itemBgRoot,
      @NonNull TextView itemVipDescText, @NonNull ImageView itemVipImage,
      @NonNull ConstraintLayout itemVipRoot, @NonNull TextView itemVipTitleText,
      @NonNull RoundedImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.itemBgRoot = itemBgRoot;
    this.itemVipDescText = itemVipDescText;
    this.itemVipImage = itemVipImage;
    this.itemVipRoot = itemVipRoot;
    this.itemVipTitleText = itemVipTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; a true attachToParent with a null parent throws a
    // NullPointerException below.
    View root = inflater.inflate(R.layout.item_banner_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerVipBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    int id;
    String missingName;
    // missingName is the layout id's name, so a missing R.id.itemVipDesTv is reported as
    // "itemVipDesTv" rather than by the field name itemVipDescText. Lookup order decides which
    // absent view is named when several are missing.
    missingId: {
      id = R.id.avatarLayout;
      missingName = "avatarLayout";
      FrameLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.itemBgRoot;
      missingName = "itemBgRoot";
      FrameLayout itemBgRoot = rootView.findViewById(id);
      if (itemBgRoot == null) {
        break missingId;
      }

      id = R.id.itemVipDesTv;
      missingName = "itemVipDesTv";
      TextView itemVipDescText = rootView.findViewById(id);
      if (itemVipDescText == null) {
        break missingId;
      }

      id = R.id.itemVipIv;
      missingName = "itemVipIv";
      ImageView itemVipImage = rootView.findViewById(id);
      if (itemVipImage == null) {
        break missingId;
      }

      id = R.id.itemVipRoot;
      missingName = "itemVipRoot";
      // A view with this id that is not a ConstraintLayout fails with ClassCastException at this
      // assignment instead of being reported as missing.
      ConstraintLayout itemVipRoot = rootView.findViewById(id);
      if (itemVipRoot == null) {
        break missingId;
      }

      id = R.id.itemVipTitleTv;
      missingName = "itemVipTitleTv";
      TextView itemVipTitleText = rootView.findViewById(id);
      if (itemVipTitleText == null) {
        break missingId;
      }

      // The avatar image is looked up last, so when it and an earlier view are both missing, the
      // earlier one is reported.
      id = R.id.ivAvatar;
      missingName = "ivAvatar";
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a FrameLayout.
      return new ItemBannerVipBinding((FrameLayout) rootView, avatarLayout, itemBgRoot,
          itemVipDescText, itemVipImage, itemVipRoot, itemVipTitleText, avatarImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
