/*
 * Binds the message_item_say_hi_sent layout: a ConstraintLayout root with a RecyclerView, a
 * TextView and three views held as plain View. Either inflate overload or a direct bind call leads
 * to five id lookups in field order. The binding is built only if all five succeed.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class MessageItemSayHiSentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as View, so whatever view class the layout uses for loadingAnim passes bind. Callers
   * must cast for anything more specific.
   */
  @NonNull
  public final View loadingAnim;

  /**
   * Only the reference is held; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from viewBottomRect, while topRect comes from viewTopRect. Both are plain Views.
   */
  @NonNull
  public final View bottomRect;

  @NonNull
  public final View topRect;

  public MessageItemSayHiSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View loadingAnim, @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull View bottomRect, @NonNull View topRect) {
    this.rootView = rootView;
    this.loadingAnim = loadingAnim;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.bottomRect = bottomRect;
    this.topRect = topRect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemSayHiSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemSayHiSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, ready for bind.
    View root = inflater.inflate(R.layout.message_item_say_hi_sent, parent, false);
    // A null parent with the flag set makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemSayHiSentBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup for the error message.
    int id;
    String missingName;
    // Lookups stop at the first null. If recyclerView is missing, tv_title, viewBottomRect and
    // viewTopRect are never searched, and the message names recyclerView.
    missingId: {
      id = R.id.loadingAnim;
      missingName = "loadingAnim";
      View loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewBottomRect;
      missingName = "viewBottomRect";
      View bottomRect = rootView.findViewById(id);
      if (bottomRect == null) {
        break missingId;
      }

      id = R.id.viewTopRect;
      missingName = "viewTopRect";
      View topRect = rootView.findViewById(id);
      if (topRect == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MessageItemSayHiSentBinding((ConstraintLayout) rootView, loadingAnim,
          recyclerView, titleText, bottomRect, topRect);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
