/*
 * View-binding holder for adapter_item_gif: a FrameLayout root containing a progress bar, an inner
 * frame container and an image. bind looks up each child by ID in turn and builds the holder only
 * when all three are found. At the first missing view it leaves the labelled block and throws
 * NullPointerException naming that view's ID.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class AdapterItemGifBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FrameLayout gifContainer;

  @NonNull
  public final ImageView gifImage;

  public AdapterItemGifBinding(@NonNull FrameLayout rootLayout, @NonNull ProgressBar loadingProgress,
      @NonNull FrameLayout gifContainer, @NonNull ImageView gifImage) {
    this.rootLayout = rootLayout;
    this.loadingProgress = loadingProgress;
    this.gifContainer = gifContainer;
    this.gifImage = gifImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdapterItemGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand, so the returned view is the item
    // root. If attachToParent is true and parent is null, addView throws NullPointerException.
    View view = inflater.inflate(R.layout.adapter_item_gif, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AdapterItemGifBinding bind(@NonNull View view) {
    String missingId;
    // Labelled block: each break skips the constructor call and lands on the throw with missingId
    // set, so reaching the return means every lookup succeeded.
    missingView: {
      ProgressBar loadingProgress = view.findViewById(2131296803);
      if (loadingProgress == null) {
        // The message carries the ID name as written here, which differs from the field name.
        missingId = "gdiPbLoading";
        break missingView;
      }

      FrameLayout gifContainer = view.findViewById(2131296818);
      if (gifContainer == null) {
        missingId = "gifContainer";
        break missingView;
      }

      ImageView gifImage = view.findViewById(2131296820);
      if (gifImage == null) {
        missingId = "gifIv";
        break missingView;
      }

      // The root itself is cast to FrameLayout; any other root type throws ClassCastException.
      return new AdapterItemGifBinding((FrameLayout) view, loadingProgress, gifContainer, gifImage);
    }
    // missingId is assigned on every path that reaches this line, so the concatenation always
    // names one view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
