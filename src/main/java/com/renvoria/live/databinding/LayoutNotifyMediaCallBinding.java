/*
 * Binds the layout_notify_media_call layout into one holder, so callers reach an avatar image and
 * two text views through fields instead of repeated lookups. Both inflate methods end in bind, and
 * a view inflated elsewhere can be passed straight to bind. bind resolves each child in turn and
 * throws at the first one that is absent, so a returned binding never has a null field.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class LayoutNotifyMediaCallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  public LayoutNotifyMediaCallBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView avatarView, @NonNull TextView contentView, @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.contentView = contentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutNotifyMediaCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifyMediaCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from the parent without
    // attaching the view; attaching, when requested, is done by hand just below.
    View root = inflater.inflate(R.layout.layout_notify_media_call, parent, false);
    // With attachToParent true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifyMediaCallBinding bind(@NonNull View rootView) {
    // Holds the name of the view that is looked up next, reported if it is missing
    String missingId;
    // The labeled block lets each failed lookup break to the single throw below, carrying the name
    // set just before that lookup; if the second lookup returns null, missingId is tvContent.
    missingId: {
      missingId = "ivAvatar";
      ImageView avatarView = (ImageView) rootView.findViewById(2131296984);
      if (avatarView == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView contentView = (TextView) rootView.findViewById(2131297617);
      if (contentView == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleView = (TextView) rootView.findViewById(2131297721);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException.
      return new LayoutNotifyMediaCallBinding((LinearLayout) rootView, avatarView, contentView,
          titleView);
    }
    // Reached only through a break, so the message names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
