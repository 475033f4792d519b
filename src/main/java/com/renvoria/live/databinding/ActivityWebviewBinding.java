/*
 * Typed holder for the activity_webview layout's views: a back image, a title text, a web view, a
 * frame container, two plain divider views and layout containers. Static inflate and bind
 * factories create or wrap the layout. No bindable variable is declared, so there is no setVm. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that name the layout.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;

public abstract class ActivityWebviewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final WebView webView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order. A subclass must match it position by position, since
   * topDivider and bottomDivider are both plain Views and a swap would compile.
   */
  public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, FrameLayout frameContainer, RelativeLayout topBar, View topDivider,
      WebView webView, View bottomDivider, ConstraintLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.frameContainer = frameContainer;
    this.topBar = topBar;
    this.topDivider = topDivider;
    this.webView = webView;
    this.bottomDivider = bottomDivider;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  /**
   * When attachToRoot is true, the new tree is added to root.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  /**
   * Wraps an already-inflated view of activity_webview, using the default component.
   */
  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding.bind result to this type, so the view must come from
    // activity_webview.
    return (ActivityWebviewBinding) ViewDataBinding.bind(component, view, R.layout.activity_webview);
  }
}
