/*
 * Holds direct references to twenty-three child views of a page layout plus its LinearLayout root,
 * so each view is looked up once instead of at every use. The inflate overloads create the view
 * tree and pass it to bind. bind resolves the views in a fixed order and either returns a fully
 * populated binding or throws, naming the first view it could not find. The binding keeps no other
 * state; callers read the public final fields directly.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.renvoria.live.ui.widget.ObliqueProgressbar;
import com.renvoria.live.R;

public final class GiftPageListBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's top element must be one, or
   * binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView countDownTv;

  @NonNull
  public final FrameLayout diamondAnimationView;

  @NonNull
  public final FrameLayout discountDiamondYellowContainer;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final LinearLayout giftDots;

  @NonNull
  public final ConstraintLayout itemContainerLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final RelativeLayout loadingAnim;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout retry;

  @NonNull
  public final View shimmerAvatar;

  @NonNull
  public final ObliqueProgressbar shimmerLayout;

  @NonNull
  public final TextView shopItemAmountTv;

  @NonNull
  public final FrameLayout shopItemDiscountContainer;

  @NonNull
  public final TextView shopItemPriceTv;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RtlViewPager viewpager;

  public GiftPageListBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView countDownTv,
      @NonNull FrameLayout diamondAnimationView,
      @NonNull FrameLayout discountDiamondYellowContainer, @NonNull TextView discountTv,
      @NonNull LinearLayout giftDots, @NonNull ConstraintLayout itemContainerLayout,
      @NonNull ImageView ivArrow, @NonNull ImageView ivIcon, @NonNull ImageView ivRetry,
      @NonNull RelativeLayout loadingAnim, @NonNull TextView originPriceTv,
      @NonNull LinearLayout priceLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout retry, @NonNull View shimmerAvatar,
      @NonNull ObliqueProgressbar shimmerLayout, @NonNull TextView shopItemAmountTv,
      @NonNull FrameLayout shopItemDiscountContainer, @NonNull TextView shopItemPriceTv,
      @NonNull TextView tvRetry, @NonNull TextView tvTitle, @NonNull RtlViewPager viewpager) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.countDownTv = countDownTv;
    this.diamondAnimationView = diamondAnimationView;
    this.discountDiamondYellowContainer = discountDiamondYellowContainer;
    this.discountTv = discountTv;
    this.giftDots = giftDots;
    this.itemContainerLayout = itemContainerLayout;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivRetry = ivRetry;
    this.loadingAnim = loadingAnim;
    this.originPriceTv = originPriceTv;
    this.priceLayout = priceLayout;
    this.progressBar = progressBar;
    this.retry = retry;
    this.shimmerAvatar = shimmerAvatar;
    this.shimmerLayout = shimmerLayout;
    this.shopItemAmountTv = shopItemAmountTv;
    this.shopItemDiscountContainer = shopItemDiscountContainer;
    this.shopItemPriceTv = shopItemPriceTv;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top of the tree, which is the view to set as content or add to a container.
    return rootView;
  }

  @NonNull
  public static GiftPageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree: no parent supplies layout parameters, and the caller must attach
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so parent only supplies layout parameters here.
    // Attaching happens separately below, which keeps root pointing at the inflated view rather
    // than at parent.
    View root = inflater.inflate(2131493085, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view raises the error even though the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static GiftPageListBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name for the error message below.
    String missingId;
    // Every lookup that returns null breaks out of this labelled block with missingId still naming
    // that view, and the remaining lookups are skipped. Only when all twenty-three views are found
    // does the block return.
    missingId: {
      missingId = "animationView";
      // Each lookup searches the whole subtree under rootView, not just its direct children. The
      // result is cast to the declared type, so an id on a view of another type fails here with a
      // ClassCastException.
      LottieAnimationView animationView = rootView.findViewById(2131296377);
      if (animationView == null) {
        break missingId;
      }

      missingId = "countDownTv";
      TextView countDownTv = rootView.findViewById(2131296594);
      if (countDownTv == null) {
        break missingId;
      }

      missingId = "diamondAnimationView";
      FrameLayout diamondAnimationView = rootView.findViewById(2131296684);
      if (diamondAnimationView == null) {
        break missingId;
      }

      missingId = "discountDiamondYellowContainer";
      FrameLayout discountDiamondYellowContainer = rootView.findViewById(2131296702);
      if (discountDiamondYellowContainer == null) {
        break missingId;
      }

      missingId = "discountTv";
      TextView discountTv = rootView.findViewById(2131296703);
      if (discountTv == null) {
        break missingId;
      }

      missingId = "giftDots";
      LinearLayout giftDots = rootView.findViewById(2131296822);
      if (giftDots == null) {
        break missingId;
      }

      missingId = "itemContainerLayout";
      ConstraintLayout itemContainerLayout = rootView.findViewById(2131296962);
      if (itemContainerLayout == null) {
        break missingId;
      }

      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(2131297017);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "ivRetry";
      ImageView ivRetry = rootView.findViewById(2131297045);
      if (ivRetry == null) {
        break missingId;
      }

      missingId = "loadingAnim";
      RelativeLayout loadingAnim = rootView.findViewById(2131297111);
      if (loadingAnim == null) {
        break missingId;
      }

      missingId = "originPriceTv";
      TextView originPriceTv = rootView.findViewById(2131297243);
      if (originPriceTv == null) {
        break missingId;
      }

      missingId = "priceLayout";
      LinearLayout priceLayout = rootView.findViewById(2131297306);
      if (priceLayout == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(com.renvoria.live.R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "retry";
      LinearLayout retry = rootView.findViewById(2131297366);
      if (retry == null) {
        break missingId;
      }

      missingId = "shimmerAvatar";
      // shimmerAvatar is held as a plain View, so any view type with this id satisfies the lookup.
      View shimmerAvatar = rootView.findViewById(2131297423);
      if (shimmerAvatar == null) {
        break missingId;
      }

      missingId = "shimmerLayout";
      // shimmerLayout is declared as ObliqueProgressbar, so the view under this id must be that
      // widget or a subclass of it.
      ObliqueProgressbar shimmerLayout = rootView.findViewById(2131297424);
      if (shimmerLayout == null) {
        break missingId;
      }

      missingId = "shopItemAmountTv";
      TextView shopItemAmountTv = rootView.findViewById(2131297428);
      if (shopItemAmountTv == null) {
        break missingId;
      }

      missingId = "shopItemDiscountContainer";
      FrameLayout shopItemDiscountContainer = rootView.findViewById(2131297430);
      if (shopItemDiscountContainer == null) {
        break missingId;
      }

      missingId = "shopItemPriceTv";
      TextView shopItemPriceTv = rootView.findViewById(2131297434);
      if (shopItemPriceTv == null) {
        break missingId;
      }

      missingId = "tvRetry";
      TextView tvRetry = rootView.findViewById(2131297695);
      if (tvRetry == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(2131297721);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewpager";
      RtlViewPager viewpager = rootView.findViewById(2131297793);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the arguments follow the constructor's order, which
      // matches the order of the fields.
      return new GiftPageListBinding((LinearLayout) rootView, animationView, countDownTv,
          diamondAnimationView, discountDiamondYellowContainer, discountTv, giftDots,
          itemContainerLayout, ivArrow, ivIcon, ivRetry, loadingAnim, originPriceTv, priceLayout,
          progressBar, retry, shimmerAvatar, shimmerLayout, shopItemAmountTv,
          shopItemDiscountContainer, shopItemPriceTv, tvRetry, tvTitle, viewpager);
    }
    // For example, if ivRetry is absent, the earlier lookups succeed and missingId is "ivRetry"
    // when the break happens. The message then reads "Missing required view with ID: ivRetry".
    // Views after it are never looked up, so only the first missing one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
