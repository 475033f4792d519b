/*
 * Gives typed access to an inflated dialog view: a LinearLayout root and five TextViews found by
 * id. inflate creates the view from its layout and passes it to bind. bind resolves every child
 * before it builds the holder, so a returned object never has a null field.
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

public final class DialogLimitedUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appealBtnTv;

  @NonNull
  public final TextView okBtnTv;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tipsTv;

  public DialogLimitedUserBinding(@NonNull LinearLayout rootView, @NonNull TextView appealBtnTv,
      @NonNull TextView okBtnTv, @NonNull TextView reasonTv, @NonNull TextView timeTv,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.appealBtnTv = appealBtnTv;
    this.okBtnTv = okBtnTv;
    this.reasonTv = reasonTv;
    this.timeTv = timeTv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the inflated view while still using parent
    // for its layout params. The view is then added by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(2131493010, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitedUserBinding bind(@NonNull View rootView) {
    // Holds the id name of the view being looked up, reported if it is missing.
    String missingName;
    // Lookups run in field order and stop at the first miss. For example, if the reason view is
    // absent, missingName has just been set to userLimitedReasonTv and the thrown message names
    // it; the time and tips views are never searched.
    missingId: {
      missingName = "userLimitedAppealBtn";
      TextView appealBtnTv = rootView.findViewById(2131297755);
      if (appealBtnTv == null) {
        break missingId;
      }

      missingName = "userLimitedOkBtn";
      TextView okBtnTv = rootView.findViewById(2131297756);
      if (okBtnTv == null) {
        break missingId;
      }

      missingName = "userLimitedReasonTv";
      TextView reasonTv = rootView.findViewById(2131297757);
      if (reasonTv == null) {
        break missingId;
      }

      missingName = "userLimitedTimeTv";
      TextView timeTv = rootView.findViewById(2131297758);
      if (timeTv == null) {
        break missingId;
      }

      missingName = "userLimitedTipsTv";
      TextView tipsTv = rootView.findViewById(2131297759);
      if (tipsTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogLimitedUserBinding((LinearLayout) rootView, appealBtnTv, okBtnTv, reasonTv,
          timeTv, tipsTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
