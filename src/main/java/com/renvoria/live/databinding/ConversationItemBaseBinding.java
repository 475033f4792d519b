/*
 * View binding for the base conversation row: a LinearLayout root with a FrameLayout content slot
 * and a plain View. inflate creates the view unattached, adds it to the parent only on request,
 * and calls bind. bind finds the two children in order and stops at the first missing one with a
 * NullPointerException that names it.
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

public final class ConversationItemBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View conversationLine;

  public ConversationItemBaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull View conversationLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.conversationLine = conversationLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it here.
    View root = inflater.inflate(2131492939, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemBaseBinding bind(@NonNull View rootView) {
    String name;
    missingId: {
      // The names used in error messages are the layout's id names, which differ from the field
      // names contentLayout and conversationLine.
      name = "imConversationContentLayout";
      FrameLayout contentLayout = (FrameLayout) rootView.findViewById(2131296872);
      if (contentLayout == null) {
        break missingId;
      }

      name = "imConversationViewLine";
      // The lookup result is not cast, so any widget type is accepted for this id.
      View conversationLine = rootView.findViewById(2131296876);
      if (conversationLine == null) {
        break missingId;
      }

      // This line runs only when both lookups succeed. The cast requires a LinearLayout root.
      return new ConversationItemBaseBinding((LinearLayout) rootView, contentLayout,
          conversationLine);
    }
    // Example: if only the second lookup fails, name is imConversationViewLine when the throw
    // runs.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
