/*
 * Wraps a dialog layout as final fields: a root ConstraintLayout with three text views, one image
 * view and two AppCompatTextView buttons. inflate loads the layout resource, optionally adds it to
 * a parent, then hands the root to bind. bind resolves each child by id in field order and
 * constructs the binding only once all six are found. A missing child ends in a
 * NullPointerException that names it, so a caller never receives a partly filled binding.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogUpdateAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView appUpdateDesTv;

  @NonNull
  public final ImageView appUpdateLogoIv;

  @NonNull
  public final TextView appUpdateVersionNumTv;

  @NonNull
  public final TextView appUpdateVersionTv;

  @NonNull
  public final AppCompatTextView updateBtnCancel;

  @NonNull
  public final AppCompatTextView updateBtnUpgrade;

  public DialogUpdateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appUpdateDesTv, @NonNull ImageView appUpdateLogoIv,
      @NonNull TextView appUpdateVersionNumTv, @NonNull TextView appUpdateVersionTv,
      @NonNull AppCompatTextView updateBtnCancel, @NonNull AppCompatTextView updateBtnUpgrade) {
    this.rootView = rootView;
    this.appUpdateDesTv = appUpdateDesTv;
    this.appUpdateLogoIv = appUpdateLogoIv;
    this.appUpdateVersionNumTv = appUpdateVersionNumTv;
    this.appUpdateVersionTv = appUpdateVersionTv;
    this.updateBtnCancel = updateBtnCancel;
    this.updateBtnUpgrade = updateBtnUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout params from the layout
    // file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params during inflation; attaching happens
    // afterwards with addView, which fails on a null parent.
    View root = inflater.inflate(2131493030, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "appUpdateDesTv";
      TextView appUpdateDesTv = (TextView) rootView.findViewById(2131296386);
      if (appUpdateDesTv == null) {
        break missingId;
      }

      missingId = "appUpdateLogoIv";
      // The ImageView cast needs the view under this id to be an ImageView or a subclass,
      // otherwise ClassCastException is thrown before the null check.
      ImageView appUpdateLogoIv = (ImageView) rootView.findViewById(2131296387);
      if (appUpdateLogoIv == null) {
        break missingId;
      }

      missingId = "appUpdateVersionNumTv";
      TextView appUpdateVersionNumTv = (TextView) rootView.findViewById(2131296388);
      if (appUpdateVersionNumTv == null) {
        break missingId;
      }

      missingId = "appUpdateVersionTv";
      TextView appUpdateVersionTv = (TextView) rootView.findViewById(2131296389);
      if (appUpdateVersionTv == null) {
        break missingId;
      }

      missingId = "updateBtnCancel";
      // The cast needs an AppCompatTextView or a subclass; a plain TextView under this id throws
      // ClassCastException instead of being reported as missing.
      AppCompatTextView updateBtnCancel = (AppCompatTextView) rootView.findViewById(2131297750);
      if (updateBtnCancel == null) {
        break missingId;
      }

      missingId = "updateBtnUpgrade";
      AppCompatTextView updateBtnUpgrade = (AppCompatTextView) rootView.findViewById(2131297751);
      if (updateBtnUpgrade == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the root itself must also be a
      // ConstraintLayout or this cast throws.
      return new DialogUpdateAppBinding((ConstraintLayout) rootView, appUpdateDesTv, appUpdateLogoIv,
          appUpdateVersionNumTv, appUpdateVersionTv, updateBtnCancel, updateBtnUpgrade);
    }
    // missingId names the lookup that failed, for example "appUpdateVersionNumTv" when the
    // description and logo were found but the third lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
