/*
 * Plain view binding for layout_shop_item_discount_view. It looks up ten required child views
 * under a ConstraintLayout root and keeps them as final fields. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, then passes the root to bind. bind
 * checks each view in a fixed order inside a labeled block. The first lookup that returns null
 * leaves the block and throws with that view's id name; otherwise the constructor receives every
 * view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.R;

public final class LayoutShopItemDiscountViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardGuide;

  @NonNull
  public final LottieAnimationView countDownLottieView;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final LinearLayout countDownTvContainer;

  @NonNull
  public final LottieAnimationView diamondIcon;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final LinearLayout shopFirstLayout;

  @NonNull
  public final TextView tvFirstGold;

  public LayoutShopItemDiscountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardGuide, @NonNull LottieAnimationView countDownLottieView,
      @NonNull TextView countDownTv, @NonNull LinearLayout countDownTvContainer,
      @NonNull LottieAnimationView diamondIcon, @NonNull ImageView imgGuide,
      @NonNull TextView originPriceTv, @NonNull TextView priceTv,
      @NonNull LinearLayout shopFirstLayout, @NonNull TextView tvFirstGold) {
    this.rootView = rootView;
    this.cardGuide = cardGuide;
    this.countDownLottieView = countDownLottieView;
    this.countDownTv = countDownTv;
    this.countDownTvContainer = countDownTvContainer;
    this.diamondIcon = diamondIcon;
    this.imgGuide = imgGuide;
    this.originPriceTv = originPriceTv;
    this.priceTv = priceTv;
    this.shopFirstLayout = shopFirstLayout;
    this.tvFirstGold = tvFirstGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShopItemDiscountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopItemDiscountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attach false still gives the root the parent's layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_shop_item_discount_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopItemDiscountViewBinding bind(@NonNull View rootView) {
    int id;
    // name of the first view that is not found, used in the exception message
    String missingId;
    // Each step sets missingId before its lookup, so any break carries the name of the view that
    // was absent.
    missingId: {
      id = R.id.cardGuide;
      missingId = "cardGuide";
      CardView cardGuide = rootView.findViewById(id);
      if (cardGuide == null) {
        break missingId;
      }

      id = R.id.countDownLottieView;
      missingId = "countDownLottieView";
      LottieAnimationView countDownLottieView = rootView.findViewById(id);
      if (countDownLottieView == null) {
        break missingId;
      }

      id = R.id.countDownTv;
      missingId = "countDownTv";
      TextView countDownTv = rootView.findViewById(id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.countDownTvContainer;
      missingId = "countDownTvContainer";
      LinearLayout countDownTvContainer = rootView.findViewById(id);
      if (countDownTvContainer == null) {
        break missingId;
      }

      // The field diamondIcon is read from the id diamondIv, so its absence is reported as
      // diamondIv rather than by the field name.
      id = R.id.diamondIv;
      missingId = "diamondIv";
      LottieAnimationView diamondIcon = rootView.findViewById(id);
      if (diamondIcon == null) {
        break missingId;
      }

      id = R.id.imgGuide;
      missingId = "imgGuide";
      ImageView imgGuide = rootView.findViewById(id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.originPriceTv;
      missingId = "originPriceTv";
      TextView originPriceTv = rootView.findViewById(id);
      if (originPriceTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      missingId = "priceTv";
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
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

      // Reached only after all ten lookups succeed. The root is then cast to ConstraintLayout,
      // which throws ClassCastException for a root of any other type.
      return new LayoutShopItemDiscountViewBinding((ConstraintLayout) rootView, cardGuide,
          countDownLottieView, countDownTv, countDownTvContainer, diamondIcon, imgGuide,
          originPriceTv, priceTv, shopFirstLayout, tvFirstGold);
    }
    // Reached only through a break. For example, if priceTv is absent, the lookups stop there,
    // shopFirstLayout and tvFirstGold are never searched, and the message ends in priceTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
