/*
 * Wraps the fragment_fairy_board_child layout in a typed holder: nine non-null views (two lists, a
 * pull-to-refresh container, a header row with an image and three text views) and a nullable
 * FairyBoardChildViewModel slot. The static inflate and bind methods all pass
 * R.layout.fragment_fairy_board_child to the data binding runtime, which creates
 * FragmentFairyBoardChildBindingImpl to find the views. Callers use the view fields directly for
 * adapters and listeners; the model is held only for setVm and getVm.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvoria.live.R;
import com.renvoria.live.module.fairyboard.FairyBoardChildViewModel;

public abstract class FragmentFairyBoardChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  /**
   * Null until setVm is called; FragmentFairyBoardChildBindingImpl.setVm is its only writer.
   */
  @Bindable
  public FairyBoardChildViewModel viewModel;

  /**
   * FragmentFairyBoardChildBindingImpl chooses the slot for each parameter: refreshLayout receives
   * the tree's root view and rootLayout a view inside it, so the argument order there must match
   * this list.
   */
  public FragmentFairyBoardChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, LinearLayout headerLayout,
      ImageView avatarView, RecyclerView videoList, RecyclerView commentList,
      SwipeRefreshLayout refreshLayout, TextView titleText, TextView subtitleText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.avatarView = avatarView;
    this.videoList = videoList;
    this.commentList = commentList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  public abstract void setVm(@Nullable FairyBoardChildViewModel vm);

  @Nullable
  public FairyBoardChildViewModel getVm() {
    // May return null, both before setVm is first called and after setVm(null).
    return viewModel;
  }

  @NonNull
  public static FragmentFairyBoardChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; attachToRoot decides whether the new tree is added to root or
    // only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFairyBoardChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFairyBoardChildBinding>inflateInternal(inflater, R.layout.fragment_fairy_board_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFairyBoardChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFairyBoardChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with false: the tree is built detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentFairyBoardChildBinding>inflateInternal(inflater, R.layout.fragment_fairy_board_child, null, false, component);
  }

  public static FragmentFairyBoardChildBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_fairy_board_child instead of inflating a new
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFairyBoardChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the runtime builds the binding class registered for this layout id.
    return (FragmentFairyBoardChildBinding)bind(component, view, R.layout.fragment_fairy_board_child);
  }
}
