/*
 * Wraps the plain text message item layout: a LinearLayout root holding a single TextView. inflate
 * builds R.layout.live_msg_item_text and passes the root to bind. bind looks up the text view,
 * then either returns the wrapper or throws an exception that names the missing ID.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class LiveMsgItemTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  public LiveMsgItemTextBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMsgItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMsgItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root passed to bind is always the item view itself.
    View root = inflater.inflate(R.layout.live_msg_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMsgItemTextBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The field messageText is filled from the ID imMsgText, and an error reports imMsgText, not
      // the field name.
      TextView messageText = rootView.findViewById(R.id.imMsgText);
      if (messageText == null) {
        missingId = "imMsgText";
        break missingId;
      }
      // This cast requires the layout's root element to be a LinearLayout.
      return new LiveMsgItemTextBinding((LinearLayout) rootView, messageText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
