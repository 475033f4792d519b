/*
 * Gives typed access to an inflated dialog view: a ConstraintLayout root holding a title and two
 * text buttons. inflate creates the view and hands it to bind. Callers can also pass an existing
 * view straight to bind. bind finds every child by id before it builds the holder, so a returned
 * object always has all four views non-null.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogLanguageConfirmExitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView titleTv;

  public DialogLanguageConfirmExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageConfirmExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageConfirmExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated view rather than the
    // parent, so bind gets the right root. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(2131493007, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageConfirmExitBinding bind(@NonNull View rootView) {
    // Holds the id name of the view being looked up, reported if it is missing.
    String missingName;
    // Each lookup first records its id name, then breaks out of this block on a null. For example,
    // if the confirm view is absent, missingName is tvConfirm and the exception below names it.
    // The title is then never searched.
    missingId: {
      missingName = "tvCancel";
      TextView cancelTv = rootView.findViewById(2131297607);
      if (cancelTv == null) {
        break missingId;
      }

      missingName = "tvConfirm";
      TextView confirmTv = rootView.findViewById(2131297613);
      if (confirmTv == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView titleTv = rootView.findViewById(2131297721);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogLanguageConfirmExitBinding((ConstraintLayout) rootView, cancelTv, confirmTv,
          titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
