/*
 * Wraps the translation layout: a LinearLayout root holding an ImageView, an AppSVGAImageView, an
 * inner LinearLayout and a TextView. inflate builds R.layout.live_video_translate and hands the
 * root to bind, which resolves the four children by ID in a fixed order. It throws on the first
 * missing one and otherwise keeps all of them in final fields for callers.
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
import com.renvoria.live.module.im.widget.AppSVGAImageView;

public final class LiveVideoTranslateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imMsgOk;

  @NonNull
  public final AppSVGAImageView imMsgSvgTranslate;

  @NonNull
  public final LinearLayout imMsgTextLayout;

  @NonNull
  public final TextView imMsgTextTranslated;

  public LiveVideoTranslateBinding(@NonNull LinearLayout rootView, @NonNull ImageView imMsgOk,
      @NonNull AppSVGAImageView imMsgSvgTranslate, @NonNull LinearLayout imMsgTextLayout,
      @NonNull TextView imMsgTextTranslated) {
    this.rootView = rootView;
    this.imMsgOk = imMsgOk;
    this.imMsgSvgTranslate = imMsgSvgTranslate;
    this.imMsgTextLayout = imMsgTextLayout;
    this.imMsgTextTranslated = imMsgTextTranslated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and it is attached only when the caller requests it.
    View root = inflater.inflate(R.layout.live_video_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoTranslateBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // This is the first lookup, so a layout missing several views reports imMsgOk ahead of the
      // others.
      ImageView imMsgOk = rootView.findViewById(R.id.imMsgOk);
      if (imMsgOk == null) {
        missingId = "imMsgOk";
        break missingId;
      }
      // The assignment casts the found view to AppSVGAImageView. A layout that uses another class
      // for this ID throws ClassCastException here.
      AppSVGAImageView imMsgSvgTranslate = rootView.findViewById(R.id.imMsgSvgTranslate);
      if (imMsgSvgTranslate == null) {
        missingId = "imMsgSvgTranslate";
        break missingId;
      }
      LinearLayout imMsgTextLayout = rootView.findViewById(R.id.imMsgTextLayout);
      if (imMsgTextLayout == null) {
        missingId = "imMsgTextLayout";
        break missingId;
      }
      // The ID name imMsgTextTranslated is also bound in LiveVideoItemTextBinding, and both read
      // it as a TextView. The lookups stay separate because each class searches only its own tree.
      TextView imMsgTextTranslated = rootView.findViewById(R.id.imMsgTextTranslated);
      if (imMsgTextTranslated == null) {
        missingId = "imMsgTextTranslated";
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new LiveVideoTranslateBinding((LinearLayout) rootView, imMsgOk, imMsgSvgTranslate,
          imMsgTextLayout, imMsgTextTranslated);
    }
    // The message ends with the resource ID name, which here always matches the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
