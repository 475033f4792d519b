/*
 * Declares typed, final references to every view in the quick match fragment layout, the nested
 * binding of an included layout, and a bindable view model slot. A subclass supplies the views
 * through the constructor and implements setVm. Callers get an instance from the inflate or bind
 * factories, which all funnel into the data binding library with the same layout resource. The
 * view fields are fixed once construction ends, while mVm changes through setVm.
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

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.module.live.match.QuickMatchViewModel;
import com.renvoria.live.ui.widget.AvatarWithFrame;
import com.renvoria.live.ui.widget.shimmer.fb.ShimmerFrameLayout;
import com.renvoria.live.ui.widget.squareprogressbar.SquareProgressBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Abstract because setVm and the binding logic live in a subclass; instances come from the static
 * factories rather than direct construction.
 */
public abstract class FragmentQuickMatchBinding extends ViewDataBinding {

  /**
   * Declared first but passed as the constructor's last parameter. Field order and parameter order
   * differ, so match arguments by parameter position, not by field position.
   */
  @NonNull
  public final android.widget.FrameLayout layoutMatchHolder;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final AvatarWithFrame avatar;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ConstraintLayout layoutMatching;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView imageOverlay;

  @NonNull
  public final ConstraintLayout layoutHost;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final View viewTopDivider;

  @NonNull
  public final View viewMiddleDivider;

  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final CardView cardAvatar;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ConstraintLayout layoutPager;

  @NonNull
  public final LottieAnimationView lottieEffect;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final ConstraintLayout layoutMatchCard;

  @NonNull
  public final ConstraintLayout layoutWaiting;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final LottieAnimationView lottieSearch;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final LinearLayout layoutTimer;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout layoutSwitch;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final LottieAnimationView lottieWave;

  @NonNull
  public final ImageView imageFlag;

  /**
   * Unlike the other fields this is a binding object for an included layout rather than a View;
   * its own views are reached through it.
   */
  @NonNull
  public final LayoutRandomLimitBinding randomLimitLayout;

  @NonNull
  public final TextView textLimit;

  @NonNull
  public final View viewBadge;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textAge;

  @NonNull
  public final View viewDot;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLoading;

  @NonNull
  public final SquareProgressBar progressCircle;

  @NonNull
  public final View viewRing;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final View viewHighlight;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final ImageView imageAvatarBadge;

  @NonNull
  public final LinearLayout layoutExtra;

  /**
   * Read by getVm and written through the subclass's setVm.
   */
  @Bindable
  public QuickMatchViewModel mVm;

  /**
   * A subclass passes the views in exactly this order, so reordering or adding a parameter breaks
   * every caller that passes them by position.
   */
  public FragmentQuickMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView svgaImage, AvatarWithFrame avatar, ImageView imageCover,
      LottieAnimationView lottieAnimation, ConstraintLayout layoutMatching, Banner banner,
      ImageView imageOverlay, ConstraintLayout layoutHost, ConstraintLayout layoutInfo,
      View viewTopDivider, View viewMiddleDivider, View viewBottomDivider, CardView cardAvatar,
      CircleIndicator indicator, ConstraintLayout layoutPager, LottieAnimationView lottieEffect,
      LinearLayout layoutActions, ConstraintLayout layoutMatchCard,
      ConstraintLayout layoutWaiting, TextView textStatus, ImageView imageIcon,
      LinearLayout layoutFooter, TextView textHint, LottieAnimationView lottieSearch,
      TextView textTimer, LinearLayout layoutTimer, ImageView imageClose,
      LinearLayout layoutSwitch, TextView textCancel, LottieAnimationView lottieLoading,
      LottieAnimationView lottieWave, ImageView imageFlag,
      LayoutRandomLimitBinding randomLimitLayout, TextView textLimit, View viewBadge,
      View viewOverlay, TextView textName, TextView textAge, View viewDot,
      LinearLayout layoutDetails, View viewSeparator, ConstraintLayout layoutContainer,
      ShimmerFrameLayout shimmerLoading, SquareProgressBar progressCircle, View viewRing,
      LinearLayout layoutBottom, ConstraintLayout layoutEmpty, TextView textCount,
      View viewHighlight, TextView textSubtitle, FrameLayout frameContent, TextView textAction,
      ImageView imageAvatarBadge, LinearLayout layoutExtra,
      android.widget.FrameLayout layoutMatchHolder) {
    // _localFieldCount tells the base class how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMatchHolder = layoutMatchHolder;
    this.svgaImage = svgaImage;
    this.avatar = avatar;
    this.imageCover = imageCover;
    this.lottieAnimation = lottieAnimation;
    this.layoutMatching = layoutMatching;
    this.banner = banner;
    this.imageOverlay = imageOverlay;
    this.layoutHost = layoutHost;
    this.layoutInfo = layoutInfo;
    this.viewTopDivider = viewTopDivider;
    this.viewMiddleDivider = viewMiddleDivider;
    this.viewBottomDivider = viewBottomDivider;
    this.cardAvatar = cardAvatar;
    this.indicator = indicator;
    this.layoutPager = layoutPager;
    this.lottieEffect = lottieEffect;
    this.layoutActions = layoutActions;
    this.layoutMatchCard = layoutMatchCard;
    this.layoutWaiting = layoutWaiting;
    this.textStatus = textStatus;
    this.imageIcon = imageIcon;
    this.layoutFooter = layoutFooter;
    this.textHint = textHint;
    this.lottieSearch = lottieSearch;
    this.textTimer = textTimer;
    this.layoutTimer = layoutTimer;
    this.imageClose = imageClose;
    this.layoutSwitch = layoutSwitch;
    this.textCancel = textCancel;
    this.lottieLoading = lottieLoading;
    this.lottieWave = lottieWave;
    this.imageFlag = imageFlag;
    this.randomLimitLayout = randomLimitLayout;
    // Registers this binding as the container of the included binding, so the library treats it as
    // a child of this one rather than as an independent root.
    setContainedBinding(this.randomLimitLayout);
    this.textLimit = textLimit;
    this.viewBadge = viewBadge;
    this.viewOverlay = viewOverlay;
    this.textName = textName;
    this.textAge = textAge;
    this.viewDot = viewDot;
    this.layoutDetails = layoutDetails;
    this.viewSeparator = viewSeparator;
    this.layoutContainer = layoutContainer;
    this.shimmerLoading = shimmerLoading;
    this.progressCircle = progressCircle;
    this.viewRing = viewRing;
    this.layoutBottom = layoutBottom;
    this.layoutEmpty = layoutEmpty;
    this.textCount = textCount;
    this.viewHighlight = viewHighlight;
    this.textSubtitle = textSubtitle;
    this.frameContent = frameContent;
    this.textAction = textAction;
    this.imageAvatarBadge = imageAvatarBadge;
    this.layoutExtra = layoutExtra;
  }

  /**
   * Abstract, so how a new view model is applied is up to the subclass.
   */
  public abstract void setVm(@Nullable QuickMatchViewModel vm);

  @Nullable
  public QuickMatchViewModel getVm() {
    // Returns the mVm field as it stands, which is null if nothing has assigned it.
    return mVm;
  }

  @NonNull
  public static FragmentQuickMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component from DataBindingUtil and forwards to the
    // deprecated overload that takes it as an Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuickMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the layout's root are not applied against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentQuickMatchBinding bind(@NonNull View view) {
    // Binds an already inflated view, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentQuickMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fragment_quick_match layout resource; inflateInternal
    // inflates it and returns the binding the library creates for that layout.
    return ViewDataBinding.<FragmentQuickMatchBinding>inflateInternal(inflater, com.renvoria.live.R.layout.fragment_quick_match, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentQuickMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false, so the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<FragmentQuickMatchBinding>inflateInternal(inflater, com.renvoria.live.R.layout.fragment_quick_match, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentQuickMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id, so the view passed in must be the root of a
    // fragment_quick_match inflation.
    return (FragmentQuickMatchBinding)bind(component, view, com.renvoria.live.R.layout.fragment_quick_match);
  }
}
