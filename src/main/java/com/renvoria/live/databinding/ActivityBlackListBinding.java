/*
 * Holds typed references to the views of a block-list screen layout, plus the bindable view model,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in the data binding library's inflateInternal or bind, always with
 * the same layout id. The concrete subclass supplies setVm and the rebinding logic.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;
import com.renvoria.live.module.settings.block.BlackListViewModel;

public abstract class ActivityBlackListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonRefreshLayout refreshLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final LinearLayout blackListContainer;

  @NonNull
  public final TextView titleView;

  /**
   * Read by getVm and only written by the subclass's setVm. Assigning it directly would skip the
   * dirty bits, so no rebind would follow.
   */
  @Bindable
  public BlackListViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding may watch; the
   * subclass passes 1. Each view argument is stored as given.
   */
  public ActivityBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, ImageView backButton, View divider, RecyclerView recyclerView,
      CommonRefreshLayout refreshLayout, View emptyView, LinearLayout blackListContainer,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.backButton = backButton;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
    this.blackListContainer = blackListContainer;
    this.titleView = titleView;
  }

  public abstract void setVm(@Nullable BlackListViewModel vm);

  @Nullable
  public BlackListViewModel getVm() {
    return viewModel;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component, so a globally
   * set component is applied.
   */
  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlackListBinding>inflateInternal(inflater, 2131492892, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBlackListBinding>inflateInternal(inflater, 2131492892, null, false, component);
  }

  public static ActivityBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the layout identified by the id used in the inflate methods for
   * the cast to hold.
   */
  @Deprecated
  public static ActivityBlackListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBlackListBinding)bind(component, view, 2131492892);
  }
}
