/*
 * Wraps the live video text message item, whose views cover the original text, the translated text
 * and the translation progress states. inflate builds R.layout.live_video_item_text and passes the
 * root to bind. bind looks up eight children by ID and builds the wrapper only when every one is
 * found. Field names here match their resource IDs, so an error message points straight at the
 * field. getRoot returns the outer ConstraintLayout.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class LiveVideoItemTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar imMsgSvgTranslate;

  @NonNull
  public final TextView imMsgText;

  @NonNull
  public final TextView imMsgTextTranslated;

  @NonNull
  public final TextView imMsgTranslateRunning;

  @NonNull
  public final FrameLayout imMsgTranslatedBg;

  @NonNull
  public final LinearLayout imMsgTranslating;

  @NonNull
  public final TextView imMsgUnTranslate;

  @NonNull
  public final ConstraintLayout imVideoLivingContent;

  public LiveVideoItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar imMsgSvgTranslate, @NonNull TextView imMsgText,
      @NonNull TextView imMsgTextTranslated, @NonNull TextView imMsgTranslateRunning,
      @NonNull FrameLayout imMsgTranslatedBg, @NonNull LinearLayout imMsgTranslating,
      @NonNull TextView imMsgUnTranslate, @NonNull ConstraintLayout imVideoLivingContent) {
    this.rootView = rootView;
    this.imMsgSvgTranslate = imMsgSvgTranslate;
    this.imMsgText = imMsgText;
    this.imMsgTextTranslated = imMsgTextTranslated;
    this.imMsgTranslateRunning = imMsgTranslateRunning;
    this.imMsgTranslatedBg = imMsgTranslatedBg;
    this.imMsgTranslating = imMsgTranslating;
    this.imMsgUnTranslate = imMsgUnTranslate;
    this.imVideoLivingContent = imVideoLivingContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root passed to bind is the item itself.
    View root = inflater.inflate(R.layout.live_video_item_text, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoItemTextBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run in the order written, and the first missing ID ends the block. For example,
    // if both imMsgText and imMsgUnTranslate are absent, only imMsgText is reported.
    missingId: {
      // Here imMsgSvgTranslate is a ProgressBar, whereas LiveVideoTranslateBinding reads the same
      // ID name as an AppSVGAImageView. The assignment casts to the type declared in this class,
      // so this layout must use a ProgressBar.
      ProgressBar imMsgSvgTranslate = rootView.findViewById(R.id.imMsgSvgTranslate);
      if (imMsgSvgTranslate == null) {
        missingId = "imMsgSvgTranslate";
        break missingId;
      }

      TextView imMsgText = rootView.findViewById(R.id.imMsgText);
      if (imMsgText == null) {
        missingId = "imMsgText";
        break missingId;
      }

      TextView imMsgTextTranslated = rootView.findViewById(R.id.imMsgTextTranslated);
      if (imMsgTextTranslated == null) {
        missingId = "imMsgTextTranslated";
        break missingId;
      }

      TextView imMsgTranslateRunning = rootView.findViewById(R.id.imMsgTranslateRunning);
      if (imMsgTranslateRunning == null) {
        missingId = "imMsgTranslateRunning";
        break missingId;
      }

      // The cast here requires this layout to declare a FrameLayout for this ID.
      FrameLayout imMsgTranslatedBg = rootView.findViewById(R.id.imMsgTranslatedBg);
      if (imMsgTranslatedBg == null) {
        missingId = "imMsgTranslatedBg";
        break missingId;
      }

      LinearLayout imMsgTranslating = rootView.findViewById(R.id.imMsgTranslating);
      if (imMsgTranslating == null) {
        missingId = "imMsgTranslating";
        break missingId;
      }

      TextView imMsgUnTranslate = rootView.findViewById(R.id.imMsgUnTranslate);
      if (imMsgUnTranslate == null) {
        missingId = "imMsgUnTranslate";
        break missingId;
      }

      // findViewById also matches the root itself. If the root carries this ID,
      // imVideoLivingContent and rootView refer to the same ConstraintLayout.
      ConstraintLayout imVideoLivingContent = rootView.findViewById(R.id.imVideoLivingContent);
      if (imVideoLivingContent == null) {
        missingId = "imVideoLivingContent";
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new LiveVideoItemTextBinding((ConstraintLayout) rootView, imMsgSvgTranslate, imMsgText,
          imMsgTextTranslated, imMsgTranslateRunning, imMsgTranslatedBg, imMsgTranslating,
          imMsgUnTranslate, imVideoLivingContent);
    }
    // This line is reached only after a break has set missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
