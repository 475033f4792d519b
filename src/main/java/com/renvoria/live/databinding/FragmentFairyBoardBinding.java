/*
 * Wraps the fragment_fairy_board layout in a typed holder: seven non-null view references, one
 * nullable view model slot, and static factories that either inflate the layout or attach to a
 * view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_fairy_board, and the runtime returns the subclass
 * that knows how to find the views, FragmentFairyBoardBindingImpl. The views are fixed once the
 * constructor has run; only the model changes later, through setVm, and getVm reads it back.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.renvoria.live.R;
import com.renvoria.live.module.fairyboard.FairyBoardViewModel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class FragmentFairyBoardBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final View overlayView;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final View shadowView;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Stays null until setVm is called; FragmentFairyBoardBindingImpl.setVm writes it and getVm
   * returns it unchanged, null included.
   */
  @Bindable
  public FairyBoardViewModel viewModel;

  /**
   * The subclass has already resolved every view and decides which array slot feeds which
   * parameter, so the parameter order here must match the argument order in
   * FragmentFairyBoardBindingImpl's super call exactly.
   */
  public FragmentFairyBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, ImageView leftArrow, ImageView rightArrow, View overlayView,
      SmartTabLayout tabLayout, View shadowView, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.overlayView = overlayView;
    this.tabLayout = tabLayout;
    this.shadowView = shadowView;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable FairyBoardViewModel vm);

  @Nullable
  public FairyBoardViewModel getVm() {
    return viewModel;
  }

  @NonNull
  public static FragmentFairyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; with attachToRoot true
    // the inflated tree is added to root, with false root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFairyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFairyBoardBinding>inflateInternal(inflater, R.layout.fragment_fairy_board, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFairyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, which leaves the caller to add the returned root view
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFairyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree is created detached, and LayoutInflater applies no
    // parent layout parameters to its root.
    return ViewDataBinding.<FragmentFairyBoardBinding>inflateInternal(inflater, R.layout.fragment_fairy_board, null, false, component);
  }

  public static FragmentFairyBoardBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_fairy_board, for example one found in a fragment's
    // own tree, rather than creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFairyBoardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFairyBoardBinding)bind(component, view, R.layout.fragment_fairy_board);
  }
}
