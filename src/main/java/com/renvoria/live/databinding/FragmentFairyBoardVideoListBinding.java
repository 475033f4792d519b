/*
 * Wraps the fragment_fairy_board_video_list layout, whose only referenced view is a ViewPager2,
 * plus a nullable FairyBoardListViewModel slot. The static inflate and bind methods hand
 * R.layout.fragment_fairy_board_video_list to the data binding runtime, which builds
 * FragmentFairyBoardVideoListBindingImpl. Callers reach the pager through viewPager and keep the
 * model with setVm and getVm.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvoria.live.R;
import com.renvoria.live.module.fairyboard.FairyBoardListViewModel;

public abstract class FragmentFairyBoardVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until setVm stores a model; getVm returns whatever is here.
   */
  @Bindable
  public FairyBoardListViewModel viewModel;

  /**
   * The only view parameter; the subclass passes the tree's root, so viewPager is the root itself.
   */
  public FragmentFairyBoardVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable FairyBoardListViewModel vm);

  @Nullable
  public FairyBoardListViewModel getVm() {
    // Returns null before any setVm call or after setVm(null).
    return viewModel;
  }

  @NonNull
  public static FragmentFairyBoardVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; attachToRoot true adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFairyBoardVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFairyBoardVideoListBinding>inflateInternal(inflater, R.layout.fragment_fairy_board_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFairyBoardVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFairyBoardVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached tree with no parent layout parameters.
    return ViewDataBinding.<FragmentFairyBoardVideoListBinding>inflateInternal(inflater, R.layout.fragment_fairy_board_video_list, null, false, component);
  }

  public static FragmentFairyBoardVideoListBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFairyBoardVideoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime looks up the binding class registered for this layout id, so the cast matches.
    return (FragmentFairyBoardVideoListBinding)bind(component, view, R.layout.fragment_fairy_board_video_list);
  }
}
