/*
 * Wraps a layout whose root is itself a text view, exposing it as both the root and the tab text.
 * Both inflate overloads end in bind, which looks the tab text up by ID and throws a
 * NullPointerException naming tvTab when the lookup fails.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class LayoutQuickMatchHistoryChildTabBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootTextView;

  @NonNull
  public final AppCompatTextView tabTextView;

  /**
   * Both fields can end up as the same object, as explained in bind.
   */
  public LayoutQuickMatchHistoryChildTabBinding(@NonNull AppCompatTextView rootTextView,
      @NonNull AppCompatTextView tabTextView) {
    this.rootTextView = rootTextView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootTextView;
  }

  @NonNull
  public static LayoutQuickMatchHistoryChildTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickMatchHistoryChildTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by hand when requested.
    View root = inflater.inflate(R.layout.layout_quick_match_history_child_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickMatchHistoryChildTabBinding bind(@NonNull View rootView) {
    // A TextView has no children, and View.findViewById checks the view's own ID first, so this
    // succeeds only when the root itself carries the ID; the result is then the root view.
    AppCompatTextView tabTextView = (AppCompatTextView) rootView.findViewById(2131297715);
    if (tabTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTab"));
    }
    // The root is cast to AppCompatTextView, so the layout's top element must be one.
    return new LayoutQuickMatchHistoryChildTabBinding((AppCompatTextView) rootView, tabTextView);
  }
}
