/*
 * Holds typed references to the views of one member screen layout and a bindable view model slot,
 * and offers static factories that inflate that layout or bind an existing view tree into this
 * type. Every factory ends in ViewDataBinding's inflateInternal or bind with the same layout
 * number, and uses DataBindingUtil's default component when none is given. The concrete subclass
 * supplies the views through the constructor and implements setVm. The three
 * LayoutVipItemWrapperBinding fields are nested bindings of an included layout, not plain views.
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

import com.common.architecture.ui.widget.statelayout.StateView;
import com.renvoria.live.module.member.MemberViewModel;
import com.youth.banner.Banner;

/**
 * Abstract so that the concrete subclass decides how views are located and what setting the vm
 * variable does.
 */
public abstract class ActivityMemberBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding for an included layout; unlike the plain view fields, the constructor registers
   * it as a contained binding.
   */
  @NonNull
  public final LayoutVipItemWrapperBinding vipItemCenter;

  @NonNull
  public final LinearLayout vipContainer;

  @NonNull
  public final LayoutVipItemWrapperBinding vipItemRight;

  @NonNull
  public final LayoutVipItemWrapperBinding vipItemLeft;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView levelText;

  /**
   * Backing field for the vm variable; getVm returns it as is and only the subclass's setVm
   * assigns it, so it stays null until that call.
   */
  @Bindable
  public MemberViewModel mVm;

  public ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView, StateView stateView, TextView titleText,
      Banner bannerView, TextView subtitleText, View dividerView, ImageView iconImage,
      View separatorView, ConstraintLayout contentLayout, LayoutVipItemWrapperBinding vipItemCenter,
      LinearLayout vipContainer, LayoutVipItemWrapperBinding vipItemRight,
      LayoutVipItemWrapperBinding vipItemLeft, ConstraintLayout bottomLayout, FrameLayout frameLayout,
      TextView nameText, TextView priceText, TextView descText, ImageView avatarImage,
      TextView levelText) {
    // The base constructor runs before any field is assigned; the local field count tells it how
    // many observable slots to keep, and the subclass passes 3, one per nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.stateView = stateView;
    this.titleText = titleText;
    this.bannerView = bannerView;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.separatorView = separatorView;
    this.contentLayout = contentLayout;
    this.vipItemCenter = vipItemCenter;
    // Registers this binding as the container of the nested one; each of the three included
    // bindings gets this call right after its field is stored.
    setContainedBinding(this.vipItemCenter);
    this.vipContainer = vipContainer;
    this.vipItemRight = vipItemRight;
    setContainedBinding(this.vipItemRight);
    this.vipItemLeft = vipItemLeft;
    setContainedBinding(this.vipItemLeft);
    this.bottomLayout = bottomLayout;
    this.frameLayout = frameLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.descText = descText;
    this.avatarImage = avatarImage;
    this.levelText = levelText;
  }

  public abstract void setVm(@Nullable MemberViewModel vm);

  @Nullable
  public MemberViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with no parent and attachToRoot false, so the
    // inflated root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with this number and returns its binding cast to this
    // type; the same number appears in every inflate and bind overload, so a change must be made
    // in all of them.
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, 2131492901, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberBinding>inflateInternal(inflater, 2131492901, null, false, component);
  }

  public static ActivityMemberBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated; the view is expected to be the root of this same
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found or created for the view is of this type.
    return (ActivityMemberBinding)bind(component, view, 2131492901);
  }
}
