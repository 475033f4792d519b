/*
 * Gives typed access to the three views of the quick match like-history layout, an empty-state
 * text, a content container and a RecyclerView, plus a bindable QuickMatchLikeViewModel slot. A
 * subclass provides the views and implements setVm. The static inflate and bind factories all
 * route to the data binding library with the fragment_quick_match_history_like layout.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvoria.live.module.match.history.QuickMatchLikeViewModel;

public abstract class FragmentQuickMatchHistoryLikeBinding extends ViewDataBinding {
  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Written through setVm and read back by getVm.
   */
  @Bindable
  public QuickMatchLikeViewModel mVm;

  /**
   * The local field count is forwarded to the base class, and the three views are stored as given
   * and never reassigned.
   */
  public FragmentQuickMatchHistoryLikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textEmpty, LinearLayout layoutContent,
      RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textEmpty = textEmpty;
    this.layoutContent = layoutContent;
    this.recyclerList = recyclerList;
  }

  /**
   * Abstract; how the view model is stored and applied is left to the subclass.
   */
  public abstract void setVm(@Nullable QuickMatchLikeViewModel vm);

  @Nullable
  public QuickMatchLikeViewModel getVm() {
    // Null unless a view model has been assigned to mVm.
    return mVm;
  }

  @NonNull
  public static FragmentQuickMatchHistoryLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuickMatchHistoryLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentQuickMatchHistoryLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentQuickMatchHistoryLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fragment_quick_match_history_like layout resource.
    return ViewDataBinding.<FragmentQuickMatchHistoryLikeBinding>inflateInternal(inflater, com.renvoria.live.R.layout.fragment_quick_match_history_like, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentQuickMatchHistoryLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuickMatchHistoryLikeBinding>inflateInternal(inflater, com.renvoria.live.R.layout.fragment_quick_match_history_like, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentQuickMatchHistoryLikeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from that same layout for the cast of the library's result to this type
    // to hold.
    return (FragmentQuickMatchHistoryLikeBinding)bind(component, view, com.renvoria.live.R.layout.fragment_quick_match_history_like);
  }
}
