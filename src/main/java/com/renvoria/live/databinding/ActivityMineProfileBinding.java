/*
 * Declares the typed view references of a profile screen layout, a bindable view model slot, and
 * static factories that inflate that layout or bind an existing tree into this type. The concrete
 * subclass finds the views and passes them through one long constructor. Every field is final and
 * is set only there. Factories without a component use DataBindingUtil's default component, and
 * every path uses the same layout number. No included bindings are declared, so nothing is
 * registered with setContainedBinding.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.module.profile.ProfileViewModel;
import com.renvoria.live.ui.widget.AvatarWithFrame;
import com.renvoria.live.ui.widget.ProgressTextView;
import com.renvoria.live.ui.widget.RoundCornerLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Abstract so the concrete subclass decides how views are found and what setting vm does.
 */
public abstract class ActivityMineProfileBinding extends ViewDataBinding {

  /**
   * This group of fields, from here through bannerIndicator, is declared first but comes last in
   * the constructor's parameter list; the subclass must pass arguments in parameter order, not in
   * declaration order.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout titleBarLayout;

  @NonNull
  public final android.widget.ImageView backView;

  @NonNull
  public final android.widget.ImageView shareView;

  @NonNull
  public final android.widget.ImageView settingsView;

  /**
   * Typed as plain View, so callers get only generic View methods on it without a cast.
   */
  @NonNull
  public final android.view.View topSpaceView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout vipHeaderLayout;

  /**
   * nameText, ageText and uidText share the TextView type with many other fields, so each must be
   * matched to its parameter by position; a swapped argument is not caught by the types.
   */
  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView ageText;

  @NonNull
  public final android.widget.TextView uidText;

  @NonNull
  public final android.widget.ImageView copyUidView;

  @NonNull
  public final android.widget.LinearLayout vipEntryLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout vipCardLayout;

  @NonNull
  public final com.renvoria.live.ui.widget.ProgressTextView vipProgressView;

  @NonNull
  public final android.widget.TextView openVipView;

  @NonNull
  public final android.widget.TextView vipTipView;

  /**
   * vipBanner, banner, bannerTop and bannerBottom are all Banner, so their order in the
   * constructor call decides which view each field points to.
   */
  @NonNull
  public final com.youth.banner.Banner vipBanner;

  @NonNull
  public final android.widget.LinearLayout diamondLayout;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView diamondAnimView;

  @NonNull
  public final android.widget.TextView diamondCountText;

  @NonNull
  public final android.widget.LinearLayout discountLayout;

  @NonNull
  public final android.widget.TextView discountTimeText;

  @NonNull
  public final android.widget.FrameLayout bannerLayout;

  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final com.youth.banner.indicator.CircleIndicator bannerIndicator;

  /**
   * From here to lottieFooter the fields follow the first part of the constructor's parameter
   * list, which begins with lottieBackground.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieBackground;

  @NonNull
  public final com.youth.banner.Banner bannerTop;

  /**
   * cardContainer is the only CardView, so it is the one field here whose argument position is
   * checked by type alone.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardContainer;

  @NonNull
  public final com.youth.banner.indicator.CircleIndicator indicator;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final com.youth.banner.Banner bannerBottom;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout middleLayout;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieDecor;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final android.widget.LinearLayout tabLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;

  @NonNull
  public final com.renvoria.live.ui.widget.AvatarWithFrame avatarView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageButton backButton;

  /**
   * topSpace and spaceLeft, spaceRight, spaceBottom and spaceEnd are android.widget.Space views,
   * which take room in the layout but draw nothing.
   */
  @NonNull
  public final Space topSpace;

  @NonNull
  public final ImageView vipBadge;

  @NonNull
  public final com.renvoria.live.ui.widget.ProgressTextView progressText;

  @NonNull
  public final android.widget.FrameLayout levelFrame;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final android.widget.FrameLayout bottomFrame;

  @NonNull
  public final com.renvoria.live.ui.widget.RoundCornerLayout roundCorner;

  /**
   * row1, row2 and row3 are all LinearLayout and are passed one after another, so their order in
   * the call decides which row each field names.
   */
  @NonNull
  public final android.widget.LinearLayout row1;

  @NonNull
  public final android.widget.LinearLayout row2;

  @NonNull
  public final android.widget.LinearLayout row3;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  /**
   * In the concrete subclass this is the root view of the layout, taken from slot 0.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieFooter;

  /**
   * Backing field for vm; getVm returns it as is and only the subclass's setVm writes it, so it is
   * null until that is called.
   */
  @Bindable
  public ProfileViewModel mVm;

  /**
   * The local field count is forwarded to the base; the subclass passes 0 because this layout
   * observes nothing.
   */
  public ActivityMineProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieBackground, Banner bannerTop, CardView cardContainer,
      CircleIndicator indicator, ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      ImageView backgroundImage, Banner bannerBottom, ConstraintLayout middleLayout,
      LottieAnimationView lottieDecor, TextView titleText, LinearLayout tabLayout,
      ConstraintLayout infoLayout, AvatarWithFrame avatarView, ImageView badgeImage,
      ImageButton backButton, Space topSpace, ImageView vipBadge,
      ProgressTextView progressText, FrameLayout levelFrame, TextView nicknameText,
      TextView idText, FrameLayout bottomFrame, RoundCornerLayout roundCorner,
      LinearLayout row1, LinearLayout row2, LinearLayout row3, ConstraintLayout contentLayout,
      NestedScrollView scrollView, Space spaceLeft, Space spaceRight, Space spaceBottom,
      Space spaceEnd, TextView followText, TextView fansText,
      TextView likesText, LottieAnimationView lottieFooter,
      androidx.constraintlayout.widget.ConstraintLayout titleBarLayout,
      android.widget.ImageView backView,
      android.widget.ImageView shareView,
      android.widget.ImageView settingsView,
      android.view.View topSpaceView,
      androidx.constraintlayout.widget.ConstraintLayout vipHeaderLayout,
      android.widget.TextView nameText,
      android.widget.TextView ageText,
      android.widget.TextView uidText,
      android.widget.ImageView copyUidView,
      android.widget.LinearLayout vipEntryLayout,
      androidx.constraintlayout.widget.ConstraintLayout vipCardLayout,
      com.renvoria.live.ui.widget.ProgressTextView vipProgressView,
      android.widget.TextView openVipView,
      android.widget.TextView vipTipView,
      com.youth.banner.Banner vipBanner,
      android.widget.LinearLayout diamondLayout,
      com.airbnb.lottie.LottieAnimationView diamondAnimView,
      android.widget.TextView diamondCountText,
      android.widget.LinearLayout discountLayout,
      android.widget.TextView discountTimeText,
      android.widget.FrameLayout bannerLayout,
      com.youth.banner.Banner banner,
      com.youth.banner.indicator.CircleIndicator bannerIndicator) {
    // The base constructor runs before any field is assigned, so nothing it does can see these
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored once; the fields are final, so the set of views is fixed for the
    // life of the binding.
    this.titleBarLayout = titleBarLayout;
    this.backView = backView;
    this.shareView = shareView;
    this.settingsView = settingsView;
    this.topSpaceView = topSpaceView;
    this.vipHeaderLayout = vipHeaderLayout;
    this.nameText = nameText;
    this.ageText = ageText;
    this.uidText = uidText;
    this.copyUidView = copyUidView;
    this.vipEntryLayout = vipEntryLayout;
    this.vipCardLayout = vipCardLayout;
    this.vipProgressView = vipProgressView;
    this.openVipView = openVipView;
    this.vipTipView = vipTipView;
    this.vipBanner = vipBanner;
    this.diamondLayout = diamondLayout;
    this.diamondAnimView = diamondAnimView;
    this.diamondCountText = diamondCountText;
    this.discountLayout = discountLayout;
    this.discountTimeText = discountTimeText;
    this.bannerLayout = bannerLayout;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    // Assignments follow declaration order rather than parameter order; each store is independent,
    // so this order has no effect on the result.
    this.lottieBackground = lottieBackground;
    this.bannerTop = bannerTop;
    this.cardContainer = cardContainer;
    this.indicator = indicator;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.backgroundImage = backgroundImage;
    this.bannerBottom = bannerBottom;
    this.middleLayout = middleLayout;
    this.lottieDecor = lottieDecor;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.infoLayout = infoLayout;
    this.avatarView = avatarView;
    this.badgeImage = badgeImage;
    this.backButton = backButton;
    this.topSpace = topSpace;
    this.vipBadge = vipBadge;
    this.progressText = progressText;
    this.levelFrame = levelFrame;
    this.nicknameText = nicknameText;
    this.idText = idText;
    this.bottomFrame = bottomFrame;
    this.roundCorner = roundCorner;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.spaceBottom = spaceBottom;
    this.spaceEnd = spaceEnd;
    this.followText = followText;
    this.fansText = fansText;
    this.likesText = likesText;
    this.lottieFooter = lottieFooter;
  }

  /**
   * Abstract so the subclass decides what setting vm does; in the concrete class it only stores
   * the value.
   */
  public abstract void setVm(@Nullable ProfileViewModel vm);

  @Nullable
  public ProfileViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMineProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with no parent and attachToRoot false, so the root
    // comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with this number and casts its binding to this type; the
    // same number is used by the other inflate overload and by bind, so all three must stay in
    // step.
    return ViewDataBinding.<ActivityMineProfileBinding>inflateInternal(inflater, 2131492902, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineProfileBinding>inflateInternal(inflater, 2131492902, null, false, component);
  }

  public static ActivityMineProfileBinding bind(@NonNull View view) {
    // Attaches a binding to views that are already inflated; the view is expected to be the root
    // of this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found or created for the view is of this type.
    return (ActivityMineProfileBinding)bind(component, view, 2131492902);
  }
}
