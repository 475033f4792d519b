/*
 * Plain view binding for layout_shop_item_view. It finds nine required child views under a
 * ConstraintLayout root and stores them as final fields. inflate inflates without attaching, adds
 * the root to the parent only when attachToParent is true, then delegates to bind. bind looks the
 * views up one at a time in a labeled block. On the first null it jumps out and throws a
 * NullPointerException naming that id; otherwise it builds the binding from the cast root and all
 * nine views.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class LayoutShopItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardGuide;

  @NonNull
  public final ImageView diamondIcon;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final ImageView hotIcon;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final LinearLayout shopFirstLayout;

  @NonNull
  public final TextView tvFirstGold;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final View vBg;

  public LayoutShopItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardGuide, @NonNull ImageView diamondIcon, @NonNull TextView discountTv,
      @NonNull ImageView hotIcon, @NonNull ImageView imgGuide, @NonNull LinearLayout shopFirstLayout,
      @NonNull TextView tvFirstGold, @NonNull TextView tvFirstPrice, @NonNull View vBg) {
    this.rootView = rootView;
    this.cardGuide = cardGuide;
    this.diamondIcon = diamondIcon;
    this.discountTv = discountTv;
    this.hotIcon = hotIcon;
    this.imgGuide = imgGuide;
    this.shopFirstLayout = shopFirstLayout;
    this.tvFirstGold = tvFirstGold;
    this.tvFirstPrice = tvFirstPrice;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters and attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.layout_shop_item_view, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopItemViewBinding bind(@NonNull View rootView) {
    int id;
    // name of the first view that is not found, used in the exception message
    String missingId;
    // missingId is updated before each lookup, so the throw after the block always names the view
    // that failed.
    missingId: {
      id = R.id.cardGuide;
      missingId = "cardGuide";
      CardView cardGuide = rootView.findViewById(id);
      if (cardGuide == null) {
        break missingId;
      }

      // The diamondIcon field comes from the id diamondIv, and a missing view is reported under
      // that id name.
      id = R.id.diamondIv;
      missingId = "diamondIv";
      ImageView diamondIcon = rootView.findViewById(id);
      if (diamondIcon == null) {
        break missingId;
      }

      id = R.id.discountTv;
      missingId = "discountTv";
      TextView discountTv = rootView.findViewById(id);
      if (discountTv == null) {
        break missingId;
      }

      // hotIcon is read from the id hotIv, so an absent view appears as hotIv in the message.
      id = R.id.hotIv;
      missingId = "hotIv";
      ImageView hotIcon = rootView.findViewById(id);
      if (hotIcon == null) {
        break missingId;
      }

      id = R.id.imgGuide;
      missingId = "imgGuide";
      ImageView imgGuide = rootView.findViewById(id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.shopFirstLayout;
      missingId = "shopFirstLayout";
      LinearLayout shopFirstLayout = rootView.findViewById(id);
      if (shopFirstLayout == null) {
        break missingId;
      }

      id = R.id.tvFirstGold;
      missingId = "tvFirstGold";
      TextView tvFirstGold = rootView.findViewById(id);
      if (tvFirstGold == null) {
        break missingId;
      }

      id = R.id.tvFirstPrice;
      missingId = "tvFirstPrice";
      TextView tvFirstPrice = rootView.findViewById(id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      // vBg is typed as a plain View, so any view with this id satisfies the lookup.
      id = R.id.vBg;
      missingId = "vBg";
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the cast then throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutShopItemViewBinding((ConstraintLayout) rootView, cardGuide, diamondIcon,
          discountTv, hotIcon, imgGuide, shopFirstLayout, tvFirstGold, tvFirstPrice, vBg);
    }
    // Only a break reaches this line. For example, if discountTv is missing, hotIv and every later
    // id are never looked up, and the message ends in discountTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
