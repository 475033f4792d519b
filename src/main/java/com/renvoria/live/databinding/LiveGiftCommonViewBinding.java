/*
 * Wraps the common gift layout: a root ConstraintLayout with a gift ImageView, a count TextView, a
 * StrokeTextView found under its own id, and a name TextView. The inflate overloads inflate this
 * layout and pass its root to bind. bind checks the four views in declaration order and stops at
 * the first absent one with a NullPointerException naming its id.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.architecture.ui.widget.StrokeTextView;
import com.renvoria.live.R;

public final class LiveGiftCommonViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftCountText;

  @NonNull
  public final StrokeTextView giftCountStroke;

  @NonNull
  public final TextView giftNameText;

  public LiveGiftCommonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftImage, @NonNull TextView giftCountText,
      @NonNull StrokeTextView giftCountStroke, @NonNull TextView giftNameText) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.giftCountText = giftCountText;
    this.giftCountStroke = giftCountStroke;
    this.giftNameText = giftNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGiftCommonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGiftCommonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching yields the root view with layout params from
    // that parent. Passing attachToParent true with no parent fails at addView.
    View root = inflater.inflate(R.layout.live_gift_common_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGiftCommonViewBinding bind(@NonNull View rootView) {
    // Holds the name of the required view being looked up, reported if it is missing.
    String missingId;
    // missingId holds the id of the lookup in progress, so a break out of this block reports it.
    // If imIvImage and imLiveGiftViewNum resolve but imLiveGiftViewNumStroke does not, the message
    // names imLiveGiftViewNumStroke.
    missing: {
      missingId = "imIvImage";
      ImageView giftImage = rootView.findViewById(R.id.imIvImage);
      if (giftImage == null) {
        break missing;
      }

      missingId = "imLiveGiftViewNum";
      TextView giftCountText = rootView.findViewById(R.id.imLiveGiftViewNum);
      if (giftCountText == null) {
        break missing;
      }

      missingId = "imLiveGiftViewNumStroke";
      StrokeTextView giftCountStroke = rootView.findViewById(R.id.imLiveGiftViewNumStroke);
      if (giftCountStroke == null) {
        break missing;
      }

      missingId = "imTvName";
      TextView giftNameText = rootView.findViewById(R.id.imTvName);
      if (giftNameText == null) {
        break missing;
      }

      // Reached only when all four lookups succeeded.
      return new LiveGiftCommonViewBinding((ConstraintLayout) rootView, giftImage, giftCountText,
          giftCountStroke, giftNameText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
