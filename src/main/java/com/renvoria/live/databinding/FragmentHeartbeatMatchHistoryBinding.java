/*
 * Wraps the fragment_heartbeat_match_history layout. It gives callers the layout's SmartTabLayout
 * and RtlViewPager as final fields and holds one bindable HeartbeatMatchHistoryViewModel. Every
 * static inflate or bind overload passes this layout's resource id to ViewDataBinding, using
 * DataBindingUtil's default component when the caller gives none. The subclass that implements
 * setVm decides how the model reaches the views.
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

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.renvoria.live.R;
import com.renvoria.live.module.match.history.HeartbeatMatchHistoryViewModel;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class FragmentHeartbeatMatchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Last model handed to the subclass's setVm. It is null until one is set, and getVm returns it
   * unchanged.
   */
  @Bindable
  public HeartbeatMatchHistoryViewModel vm;

  /**
   * The views arrive already resolved by the concrete subclass, in the order tab strip then pager;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public FragmentHeartbeatMatchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartTabLayout tabLayout, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so that the layout-specific subclass can store the model and schedule a rebind of the
   * expressions that use it.
   */
  public abstract void setVm(@Nullable HeartbeatMatchHistoryViewModel vm);

  @Nullable
  public HeartbeatMatchHistoryViewModel getVm() {
    return vm;
  }

  @NonNull
  public static FragmentHeartbeatMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHeartbeatMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHeartbeatMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root with no parent layout params
    // applied; the caller must add it to a container.
    return ViewDataBinding.<FragmentHeartbeatMatchHistoryBinding>inflateInternal(inflater, R.layout.fragment_heartbeat_match_history, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHeartbeatMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHeartbeatMatchHistoryBinding>inflateInternal(inflater, R.layout.fragment_heartbeat_match_history, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static FragmentHeartbeatMatchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeartbeatMatchHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHeartbeatMatchHistoryBinding)bind(component, view, R.layout.fragment_heartbeat_match_history);
  }
}
