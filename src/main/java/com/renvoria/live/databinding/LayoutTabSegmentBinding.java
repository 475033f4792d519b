/*
 * Wraps the segment tab layout: a root RelativeLayout, a LinearLayout found under the id llTap,
 * and a title TextView. Inflation goes through bind, which checks the two views in order and stops
 * at the first missing one.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class LayoutTabSegmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tapLayout;

  @NonNull
  public final TextView tabTitle;

  public LayoutTabSegmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tapLayout, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tapLayout = tapLayout;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. The manual addView keeps bind working on the inflated root.
    View root = inflater.inflate(R.layout.layout_tab_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabSegmentBinding bind(@NonNull View rootView) {
    // Holds the name of the required view being looked up, reported if it is missing.
    String missingId;
    // Each lookup first records its id name, so breaking out of this block leaves missingId naming
    // the view that was missing. For example, with llTap present but tvTabTitle absent, the
    // message ends in tvTabTitle.
    missing: {
      missingId = "llTap";
      LinearLayout tapLayout = rootView.findViewById(R.id.llTap);
      if (tapLayout == null) {
        break missing;
      }

      missingId = "tvTabTitle";
      TextView tabTitle = rootView.findViewById(R.id.tvTabTitle);
      if (tabTitle == null) {
        break missing;
      }

      return new LayoutTabSegmentBinding((RelativeLayout) rootView, tapLayout, tabTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
