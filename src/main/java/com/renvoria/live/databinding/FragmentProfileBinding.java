/*
 * Holds the views of one profile screen layout plus a ProfileViewModel, and builds instances
 * either by inflating that layout or by wrapping a view that is already inflated. Each view comes
 * in once through the constructor and is kept in a final field, so callers reach views by field
 * instead of looking them up. All inflate and bind overloads end in ViewDataBinding's
 * inflateInternal or bind with one fixed id, and the shorter overloads first fill in
 * DataBindingUtil's default component. Storing the view model is left to the concrete subclass
 * through the abstract setVm.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.renvoria.live.module.profile.detail.ProfileViewModel;
import com.renvoria.live.ui.widget.PullZoomView;
import com.renvoria.live.ui.widget.flowlayout.TagFlowLayout;
import com.renvoria.live.ui.widget.subscaleview.PinView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Abstract because setVm and the binding logic come from the concrete subclass, which also decides
 * which view goes into each field.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.view.View spacer;

  @NonNull
  public final android.widget.ImageView coverImage;

  @NonNull
  public final android.widget.LinearLayout statsLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ImageView levelIcon;

  @NonNull
  public final android.view.View headerDivider;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final PinView photoView;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final PullZoomView pullZoomView;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView followButtonText;

  @NonNull
  public final TextView followCountText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LottieAnimationView vipAnimation;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final RtlViewPager viewPager;

  @NonNull
  public final View tabDivider;

  @Bindable
  public ProfileViewModel mVm;

  /**
   * Views are positional and their order differs from the field order above: the list starts with
   * ageText and ends with the seven fields declared first, rootLayout through headerDivider. A
   * caller passing views by position, as FragmentProfileBindingImpl does, must keep this exact
   * order, or views land in the wrong fields or a cast fails.
   */
  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageText, View bottomBar, FrameLayout headerContainer, TagFlowLayout tagLayout,
      TextView bioText, ImageView backgroundImage, ImageView avatarImage, ImageView genderIcon,
      ImageView backButton, ImageView menuButton, LinearLayout levelLayout,
      SmartTabLayout tabLayout, LottieAnimationView loadingAnimation, PinView photoView,
      CardView infoCard, PullZoomView pullZoomView, RecyclerView photoList, View dividerView,
      TextView cityText, TextView fansCountText, TextView followButtonText,
      TextView followCountText, TextView idText, TextView likeCountText, TextView nicknameText,
      TextView signText, TextView titleText, LottieAnimationView vipAnimation,
      ConstraintLayout infoLayout, RtlViewPager viewPager, View tabDivider,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.view.View spacer,
      android.widget.ImageView coverImage,
      android.widget.LinearLayout statsLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.ImageView levelIcon,
      android.view.View headerDivider) {
    // _localFieldCount tells the base class how many observable fields this binding tracks; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.spacer = spacer;
    this.coverImage = coverImage;
    this.statsLayout = statsLayout;
    this.recyclerView = recyclerView;
    this.levelIcon = levelIcon;
    this.headerDivider = headerDivider;
    this.ageText = ageText;
    this.bottomBar = bottomBar;
    this.headerContainer = headerContainer;
    this.tagLayout = tagLayout;
    this.bioText = bioText;
    this.backgroundImage = backgroundImage;
    this.avatarImage = avatarImage;
    this.genderIcon = genderIcon;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.levelLayout = levelLayout;
    this.tabLayout = tabLayout;
    this.loadingAnimation = loadingAnimation;
    this.photoView = photoView;
    this.infoCard = infoCard;
    this.pullZoomView = pullZoomView;
    this.photoList = photoList;
    this.dividerView = dividerView;
    this.cityText = cityText;
    this.fansCountText = fansCountText;
    this.followButtonText = followButtonText;
    this.followCountText = followCountText;
    this.idText = idText;
    this.likeCountText = likeCountText;
    this.nicknameText = nicknameText;
    this.signText = signText;
    this.titleText = titleText;
    this.vipAnimation = vipAnimation;
    this.infoLayout = infoLayout;
    this.viewPager = viewPager;
    this.tabDivider = tabDivider;
  }

  /**
   * The subclass stores the model in mVm; setVariable with the matching id also ends up here.
   */
  public abstract void setVm(@Nullable ProfileViewModel vm);

  @Nullable
  public ProfileViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false root only supplies
   * layout parameters and the caller adds the view.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and bind uses the same fixed id, so the three occurrences must
    // stay equal.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, 2131493070, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false, so the returned root
   * view has no parent until the caller adds it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, 2131493070, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the view passed in is expected to be the root
   * of this layout.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, 2131493070);
  }
}
