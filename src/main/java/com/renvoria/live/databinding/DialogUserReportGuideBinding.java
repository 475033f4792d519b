/*
 * Holds the root ConstraintLayout and four text views of a dialog layout as final fields. inflate
 * builds the view tree from the layout resource, optionally adds it to a parent, and passes the
 * root to bind. bind resolves each child by id in turn and builds the binding only when all were
 * found. Otherwise it throws, naming the first view it could not find.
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

public final class DialogUserReportGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNotReport;

  @NonNull
  public final TextView btnReportNow;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvContent;

  public DialogUserReportGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNotReport, @NonNull TextView btnReportNow, @NonNull TextView titleTv,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnNotReport = btnNotReport;
    this.btnReportNow = btnReportNow;
    this.titleTv = titleTv;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserReportGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserReportGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params during inflation; attaching happens
    // afterwards through addView, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(2131493032, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserReportGuideBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "btnNotReport";
      TextView btnNotReport = (TextView) rootView.findViewById(2131296505);
      if (btnNotReport == null) {
        break missingId;
      }

      missingId = "btnReportNow";
      TextView btnReportNow = (TextView) rootView.findViewById(2131296506);
      if (btnReportNow == null) {
        break missingId;
      }

      missingId = "titleTv";
      // Uses the same id as the title lookup in the other dialog bindings shown, so each of these
      // layouts declares its title under one shared id.
      TextView titleTv = (TextView) rootView.findViewById(2131297566);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(2131297617);
      if (tvContent == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails with ClassCastException.
      return new DialogUserReportGuideBinding((ConstraintLayout) rootView, btnNotReport,
          btnReportNow, titleTv, tvContent);
    }
    // For example, a layout lacking only tvContent passes three lookups and reports "tvContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
