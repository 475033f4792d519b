/*
 * Holds the fragment_live layout's views as final fields, together with one bindable
 * LiveViewModel. The views include toolbar buttons, a gender filter, several Lottie animations,
 * two AppTextureView surfaces, two tab strips, a SlideLimitViewPager and a FrameLayout. A subclass
 * resolves the views, passes them to the constructor, which stores each one in a final field, and
 * implements setVm. Callers get instances through the static inflate or bind overloads. These send
 * this layout's resource id to ViewDataBinding, using DataBindingUtil's default component when
 * none is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.common.architecture.ui.widget.SlideLimitViewPager;
import com.renvoria.live.R;
import com.renvoria.live.module.live.LiveViewModel;
import com.renvoria.live.ui.widget.AppTextureView;
import com.renvoria.live.ui.widget.AvatarWithFrame;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class FragmentLiveBinding extends ViewDataBinding {

  /**
   * The descriptively named fields come last in the constructor's parameter list but are assigned
   * first. Argument positions, not declaration order, decide which view lands in each field.
   */
  @NonNull
  public final android.view.View statusBarView;

  /**
   * One of two SmartTabLayout fields. tabLayout is the other and comes from a separate argument,
   * so the two need not be the same view.
   */
  @NonNull
  public final com.ogaclejapan.smarttablayout.SmartTabLayout tabTitleLayout;

  /**
   * Shares its type with avatarView; each is filled from its own constructor argument.
   */
  @NonNull
  public final com.renvoria.live.ui.widget.AvatarWithFrame avatarLayout;

  @NonNull
  public final android.widget.TextView assetText;

  @NonNull
  public final android.widget.ImageView shopButton;

  @NonNull
  public final android.widget.ImageView vipButton;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView vipAnimView;

  @NonNull
  public final android.widget.LinearLayout genderFilterButton;

  @NonNull
  public final android.widget.ImageView genderFilterIcon;

  @NonNull
  public final android.widget.TextView genderFilterText;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView rewardAnimView;

  /**
   * Same AppTextureView type as textureView, and each comes from a separate argument, so code that
   * draws to a surface must pick the intended field.
   */
  @NonNull
  public final com.renvoria.live.ui.widget.AppTextureView previewTextureView;

  @NonNull
  public final android.widget.ImageView blurImage;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView backgroundAnimView;

  @NonNull
  public final android.view.View heartbeatBackground;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView heartbeatAnimView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout heartbeatGuideLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout controllerLayout;

  @NonNull
  public final android.widget.LinearLayout bottomLayout;

  @NonNull
  public final android.widget.ImageView beautyButton;

  @NonNull
  public final android.widget.ImageView cameraSwitchButton;

  @NonNull
  public final android.widget.LinearLayout randomOnlyLayout;

  @NonNull
  public final android.view.View randomOnlyView;

  @NonNull
  public final android.widget.FrameLayout historyLayout;

  @NonNull
  public final android.widget.ImageView historyButton;

  @NonNull
  public final android.widget.ImageView fairyBoardImage;

  @NonNull
  public final android.widget.LinearLayout discountLayout;

  @NonNull
  public final android.widget.TextView discountCountdownText;

  @NonNull
  public final AvatarWithFrame avatarView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LottieAnimationView firstAnimation;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final View fourthView;

  @NonNull
  public final LottieAnimationView secondAnimation;

  @NonNull
  public final LottieAnimationView thirdAnimation;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final ConstraintLayout fourthLayout;

  /**
   * Second SmartTabLayout field, separate from tabTitleLayout.
   */
  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final LottieAnimationView fourthAnimation;

  @NonNull
  public final View fifthView;

  @NonNull
  public final View sixthView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final AppTextureView textureView;

  @NonNull
  public final View seventhView;

  @NonNull
  public final View eighthView;

  @NonNull
  public final View ninthView;

  /**
   * Typed as SlideLimitViewPager rather than a plain pager, so that class's own methods are
   * reachable without a cast.
   */
  @NonNull
  public final SlideLimitViewPager viewPager;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Current LiveViewModel as last stored by the subclass's setVm. It is null until then, and getVm
   * returns it as is.
   */
  @Bindable
  public LiveViewModel vm;

  /**
   * Sixty-one view arguments follow _localFieldCount. First comes a block of thirty-three
   * ordinally named views starting at avatarView and ending at frameLayout. Then come twenty-eight
   * descriptively named ones starting at statusBarView. Plain View, ImageView and
   * LottieAnimationView each appear many times, so a caller that shifts one argument still
   * compiles but binds views to the wrong fields.
   */
  public FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarWithFrame avatarView, ConstraintLayout firstLayout, View firstView, View secondView, View thirdView,
      ConstraintLayout secondLayout, ConstraintLayout thirdLayout, TextView firstText, TextView secondText,
      LottieAnimationView firstAnimation, TextView thirdText, ImageView firstImage, LinearLayout firstLinearLayout,
      View fourthView, LottieAnimationView secondAnimation, LottieAnimationView thirdAnimation, ImageView secondImage,
      ImageView thirdImage, ImageView fourthImage, ImageView fifthImage, ImageView sixthImage, ConstraintLayout fourthLayout,
      SmartTabLayout tabLayout, LottieAnimationView fourthAnimation, View fifthView, View sixthView,
      LinearLayout secondLinearLayout, AppTextureView textureView, View seventhView, View eighthView, View ninthView,
      SlideLimitViewPager viewPager, FrameLayout frameLayout,
      android.view.View statusBarView,
      com.ogaclejapan.smarttablayout.SmartTabLayout tabTitleLayout,
      com.renvoria.live.ui.widget.AvatarWithFrame avatarLayout,
      android.widget.TextView assetText,
      android.widget.ImageView shopButton,
      android.widget.ImageView vipButton,
      com.airbnb.lottie.LottieAnimationView vipAnimView,
      android.widget.LinearLayout genderFilterButton,
      android.widget.ImageView genderFilterIcon,
      android.widget.TextView genderFilterText,
      com.airbnb.lottie.LottieAnimationView rewardAnimView,
      com.renvoria.live.ui.widget.AppTextureView previewTextureView,
      android.widget.ImageView blurImage,
      com.airbnb.lottie.LottieAnimationView backgroundAnimView,
      android.view.View heartbeatBackground,
      com.airbnb.lottie.LottieAnimationView heartbeatAnimView,
      androidx.constraintlayout.widget.ConstraintLayout heartbeatGuideLayout,
      androidx.constraintlayout.widget.ConstraintLayout controllerLayout,
      android.widget.LinearLayout bottomLayout,
      android.widget.ImageView beautyButton,
      android.widget.ImageView cameraSwitchButton,
      android.widget.LinearLayout randomOnlyLayout,
      android.view.View randomOnlyView,
      android.widget.FrameLayout historyLayout,
      android.widget.ImageView historyButton,
      android.widget.ImageView fairyBoardImage,
      android.widget.LinearLayout discountLayout,
      android.widget.TextView discountCountdownText) {
    // super must come first. The assignments that follow only copy references and change no view.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.tabTitleLayout = tabTitleLayout;
    this.avatarLayout = avatarLayout;
    this.assetText = assetText;
    this.shopButton = shopButton;
    this.vipButton = vipButton;
    this.vipAnimView = vipAnimView;
    this.genderFilterButton = genderFilterButton;
    this.genderFilterIcon = genderFilterIcon;
    this.genderFilterText = genderFilterText;
    this.rewardAnimView = rewardAnimView;
    this.previewTextureView = previewTextureView;
    this.blurImage = blurImage;
    this.backgroundAnimView = backgroundAnimView;
    this.heartbeatBackground = heartbeatBackground;
    this.heartbeatAnimView = heartbeatAnimView;
    this.heartbeatGuideLayout = heartbeatGuideLayout;
    this.controllerLayout = controllerLayout;
    this.bottomLayout = bottomLayout;
    this.beautyButton = beautyButton;
    this.cameraSwitchButton = cameraSwitchButton;
    this.randomOnlyLayout = randomOnlyLayout;
    this.randomOnlyView = randomOnlyView;
    this.historyLayout = historyLayout;
    this.historyButton = historyButton;
    this.fairyBoardImage = fairyBoardImage;
    this.discountLayout = discountLayout;
    this.discountCountdownText = discountCountdownText;
    // The ordinal block is stored from here. Each field in either block is assigned exactly once.
    this.avatarView = avatarView;
    this.firstLayout = firstLayout;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstAnimation = firstAnimation;
    this.thirdText = thirdText;
    this.firstImage = firstImage;
    this.firstLinearLayout = firstLinearLayout;
    this.fourthView = fourthView;
    this.secondAnimation = secondAnimation;
    this.thirdAnimation = thirdAnimation;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.fourthLayout = fourthLayout;
    this.tabLayout = tabLayout;
    this.fourthAnimation = fourthAnimation;
    this.fifthView = fifthView;
    this.sixthView = sixthView;
    this.secondLinearLayout = secondLinearLayout;
    this.textureView = textureView;
    this.seventhView = seventhView;
    this.eighthView = eighthView;
    this.ninthView = ninthView;
    this.viewPager = viewPager;
    this.frameLayout = frameLayout;
  }

  /**
   * The concrete subclass stores the model in vm and arranges the rebind; this class only declares
   * the contract.
   */
  public abstract void setVm(@Nullable LiveViewModel vm);

  @Nullable
  public LiveViewModel getVm() {
    return vm;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, ending in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false produce a detached root with no parent layout params
    // applied; the caller attaches it.
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fragment_live layout id.
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
  }

  public static FragmentLiveBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from fragment_live, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, which assumes the view was inflated from
    // fragment_live.
    return (FragmentLiveBinding)bind(component, view, R.layout.fragment_live);
  }
}
