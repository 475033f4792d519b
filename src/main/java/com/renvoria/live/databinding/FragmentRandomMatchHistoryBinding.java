/*
 * Exposes typed references to the empty-state text, content container and RecyclerView of the
 * random match history layout, together with a bindable RandomMatchHistoryViewModel. The concrete
 * subclass passes the views in and implements setVm. The static factories inflate or bind
 * fragment_random_match_history through the data binding library, and every overload funnels into
 * the deprecated ones that take the component as an Object.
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

import com.renvoria.live.module.match.history.RandomMatchHistoryViewModel;

public abstract class FragmentRandomMatchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * getVm returns this field, and the subclass's setVm is the path for assigning it.
   */
  @Bindable
  public RandomMatchHistoryViewModel mVm;

  /**
   * Each view is assigned once here and the fields are final, so they cannot be replaced after
   * construction.
   */
  public FragmentRandomMatchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textEmpty, LinearLayout layoutContent,
      RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textEmpty = textEmpty;
    this.layoutContent = layoutContent;
    this.recyclerList = recyclerList;
  }

  public abstract void setVm(@Nullable RandomMatchHistoryViewModel vm);

  /**
   * Returns null if no view model has been assigned.
   */
  @Nullable
  public RandomMatchHistoryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRandomMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the Object-typed overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRandomMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The result's root view has no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRandomMatchHistoryBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRandomMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation always uses fragment_random_match_history, whichever overload was called.
    return ViewDataBinding.<FragmentRandomMatchHistoryBinding>inflateInternal(inflater, com.renvoria.live.R.layout.fragment_random_match_history, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRandomMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRandomMatchHistoryBinding>inflateInternal(inflater, com.renvoria.live.R.layout.fragment_random_match_history, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRandomMatchHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's binding for this layout, so the view must be the root of that layout.
    return (FragmentRandomMatchHistoryBinding)bind(component, view, com.renvoria.live.R.layout.fragment_random_match_history);
  }
}
