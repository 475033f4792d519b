/*
 * Holds the three ImageViews of a screenshot layout under a FrameLayout root. The inflate
 * overloads build the tree and hand it to bind. bind looks the views up once and either returns
 * the populated binding or throws with the name of the first view it could not find.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GlobalScreenshotBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView globalScreenshot;

  @NonNull
  public final ImageView globalScreenshotBackground;

  @NonNull
  public final ImageView globalScreenshotFlash;

  public GlobalScreenshotBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView globalScreenshot, @NonNull ImageView globalScreenshotBackground,
      @NonNull ImageView globalScreenshotFlash) {
    this.rootView = rootView;
    this.globalScreenshot = globalScreenshot;
    this.globalScreenshotBackground = globalScreenshotBackground;
    this.globalScreenshotFlash = globalScreenshotFlash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The FrameLayout returned here is the same view bind received, cast when the binding was
    // built.
    return rootView;
  }

  @NonNull
  public static GlobalScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so root stays the inflated view. parent must be
    // non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(2131493086, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalScreenshotBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name for the error message below.
    String missingId;
    // A null lookup breaks out with missingId naming that view. Lookups run in the order
    // globalScreenshot, background, flash, so if both of the last two are absent the message names
    // only the background.
    missingId: {
      missingId = "globalScreenshot";
      ImageView globalScreenshot = rootView.findViewById(2131296827);
      if (globalScreenshot == null) {
        break missingId;
      }

      missingId = "globalScreenshotBackground";
      ImageView globalScreenshotBackground = rootView.findViewById(2131296828);
      if (globalScreenshotBackground == null) {
        break missingId;
      }

      missingId = "globalScreenshotFlash";
      ImageView globalScreenshotFlash = rootView.findViewById(2131296829);
      if (globalScreenshotFlash == null) {
        break missingId;
      }

      return new GlobalScreenshotBinding((FrameLayout) rootView, globalScreenshot,
          globalScreenshotBackground, globalScreenshotFlash);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
