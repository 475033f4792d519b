/*
 * Holds final references to the four views of the quick match history layout: a back image, a tab
 * layout, an indicator view and an RTL-aware view pager. It declares no view model. The static
 * factories inflate or bind the fragment_quick_match_history layout through the data binding
 * library and return the concrete binding it creates.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class FragmentQuickMatchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final View viewIndicator;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * The subclass supplies the views in this parameter order, and each is stored unchanged in the
   * matching final field.
   */
  public FragmentQuickMatchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageBack, SmartTabLayout tabLayout, View viewIndicator,
      RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.tabLayout = tabLayout;
    this.viewIndicator = viewIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentQuickMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component to the overload that takes the component as an
    // Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuickMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentQuickMatchHistoryBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentQuickMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here, always with the fragment_quick_match_history layout
    // resource.
    return ViewDataBinding.<FragmentQuickMatchHistoryBinding>inflateInternal(inflater, com.renvoria.live.R.layout.fragment_quick_match_history, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentQuickMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuickMatchHistoryBinding>inflateInternal(inflater, com.renvoria.live.R.layout.fragment_quick_match_history, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentQuickMatchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_quick_match_history; the library's result is cast to
    // this type.
    return (FragmentQuickMatchHistoryBinding)bind(component, view, com.renvoria.live.R.layout.fragment_quick_match_history);
  }
}
