/*
 * Wraps the layout for a message item that cannot be shown as a known type. inflate builds
 * R.layout.live_msg_item_unknown, and bind then finds a TextView and a LinearLayout by ID before
 * storing both with the RelativeLayout root. The lookup order decides which ID is named when more
 * than one is missing.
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

public final class LiveMsgItemUnknownBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView unknownText;

  @NonNull
  public final LinearLayout unknownLayout;

  public LiveMsgItemUnknownBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView unknownText, @NonNull LinearLayout unknownLayout) {
    this.rootView = rootView;
    this.unknownText = unknownText;
    this.unknownLayout = unknownLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMsgItemUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMsgItemUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, happens at addView.
    View root = inflater.inflate(R.layout.live_msg_item_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMsgItemUnknownBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The field unknownText comes from the ID imMsgUnknown, and that ID string is what the
      // exception reports.
      TextView unknownText = rootView.findViewById(R.id.imMsgUnknown);
      if (unknownText == null) {
        missingId = "imMsgUnknown";
        break missingId;
      }
      // This lookup runs only after the text view was found, so a layout missing both views
      // reports imMsgUnknown.
      LinearLayout unknownLayout = rootView.findViewById(R.id.imMsgUnknownLayout);
      if (unknownLayout == null) {
        missingId = "imMsgUnknownLayout";
        break missingId;
      }
      // The root must be a RelativeLayout for this cast to succeed.
      return new LiveMsgItemUnknownBinding((RelativeLayout) rootView, unknownText, unknownLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
