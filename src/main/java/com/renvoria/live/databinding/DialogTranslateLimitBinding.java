/*
 * Binds a dialog layout's root ConstraintLayout and three child text views to final fields for
 * typed access. Both inflate overloads turn the layout resource into a view tree and then call
 * bind. bind looks up each child by id and builds the binding only after every child was found.
 * The binding holds no state beyond these references.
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

public final class DialogTranslateLimitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView titleTv;

  public DialogTranslateLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslateLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps none of the layout params a parent would supply, and the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslateLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a true attachToParent adds the root through addView
    // afterwards, so it needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(2131493029, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslateLimitBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "btnCancel";
      TextView btnCancel = (TextView) rootView.findViewById(2131296495);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnConfirm";
      TextView btnConfirm = (TextView) rootView.findViewById(2131296497);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = (TextView) rootView.findViewById(2131297566);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogTranslateLimitBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          titleTv);
    }
    // Reached only through a break, so missingId holds the field name of the first null lookup,
    // for example "titleTv" when both buttons were found but the title was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
