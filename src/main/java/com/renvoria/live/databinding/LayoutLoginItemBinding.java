/*
 * Wraps a layout whose root is a LinearLayout that contains one FrameLayout located by id. Both
 * inflate overloads finish in bind, which resolves that child and throws if it is absent.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutLoginItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPhone;

  public LayoutLoginItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPhone) {
    this.rootView = rootView;
    this.flPhone = flPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back for bind. A true attachToParent then
    // adds it manually and needs a non-null parent.
    View root = inflater.inflate(2131493159, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      missingId = "flPhone";
      FrameLayout flPhone = rootView.findViewById(2131296788);
      if (flPhone == null) {
        break missingView;
      }

      // The root cast is unchecked, so binding a view whose root is not a LinearLayout throws
      // ClassCastException.
      return new LayoutLoginItemBinding((LinearLayout) rootView, flPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
