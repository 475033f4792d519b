/*
 * Binds a ConstraintLayout root with four TextView children: cancel, confirm, content and title.
 * The inflate overloads build the tree and pass its root to bind, which finds each text view by ID
 * in that order and constructs the binding only when all four exist.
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

public final class DialogAppLanguageSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public DialogAppLanguageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView contentText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only shapes layout params; addView then
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(2131492983, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppLanguageSettingBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step names the view it is about to look up, so a break carries that name to the
    // exception; if tvCancel and tvConfirm exist but tvContent does not, the message ends in
    // tvContent.
    missingId: {
      missingId = "tvCancel";
      TextView cancelText = rootView.findViewById(2131297607);
      if (cancelText == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView confirmText = rootView.findViewById(2131297613);
      if (confirmText == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView contentText = rootView.findViewById(2131297617);
      if (contentText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = rootView.findViewById(2131297721);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogAppLanguageSettingBinding((ConstraintLayout) rootView, cancelText,
          confirmText, contentText, titleText);
    }
    // Error names use the ID spellings such as tvTitle, not the field names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
