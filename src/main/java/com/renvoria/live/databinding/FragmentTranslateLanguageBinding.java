/*
 * Provides typed fields for the views with ids in a layout made of a title, a search EditText with
 * a clear ImageView, a back ImageView, a RecyclerView, a SlideBar, a divider and three further
 * TextViews. Unlike the other bindings in this package it declares no model variable, so it has no
 * setVm or getVm and serves purely as view lookup. The static inflate and bind methods share one
 * layout id and fall back to DataBindingUtil's default component.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvoria.live.ui.widget.SlideBar;

/**
 * Left abstract because ViewDataBinding's own abstract methods, such as executeBindings, are
 * implemented by a subclass.
 */
public abstract class FragmentTranslateLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SlideBar slideBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Takes eleven views in a fixed positional order; titleText and the three other TextViews share
   * a type, as do the two ImageViews, so the caller's order must match exactly.
   */
  public FragmentTranslateLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, EditText searchInput, ImageView clearButton,
      ImageView backButton, RecyclerView languageList, FrameLayout frameContainer,
      SlideBar slideBar, View dividerView, TextView textFirst, TextView textSecond,
      TextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.languageList = languageList;
    this.frameContainer = frameContainer;
    this.slideBar = slideBar;
    this.dividerView = dividerView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @NonNull
  public static FragmentTranslateLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot true the inflated view is added to root,
    // with false root only gives layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTranslateLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared inflation path; keep its id in step with the other inflate and with bind.
    return ViewDataBinding.<FragmentTranslateLanguageBinding>inflateInternal(inflater, 2131493080, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTranslateLanguageBinding>inflateInternal(inflater, 2131493080, null, false, component);
  }

  public static FragmentTranslateLanguageBinding bind(@NonNull View view) {
    // Attaches this binding to an already inflated root view of the same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslateLanguageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTranslateLanguageBinding)bind(component, view, 2131493080);
  }
}
