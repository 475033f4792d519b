/*
 * Wraps the live input bar layout and holds typed references to its eleven child views, among them
 * a KeyBackEditText, a LiveEmojiPanel and several ImageViews. Inflating R.layout.live_input_view
 * leads into bind, which resolves every child by ID in a fixed order and builds the instance only
 * when all of them are found. A caller keeps this object and works with the views through its
 * public final fields; getRoot returns the FrameLayout that holds the whole bar.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;
import com.renvoria.live.module.im.widget.KeyBackEditText;
import com.renvoria.live.module.im.widget.liveinput.LiveEmojiPanel;

public final class LiveInputViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout commonLayout;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LiveEmojiPanel emojiPanel;

  @NonNull
  public final KeyBackEditText input;

  @NonNull
  public final ImageView inputKeyboard;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView send;

  public LiveInputViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout commonLayout,
      @NonNull TextView edit, @NonNull LinearLayout editLayout, @NonNull LiveEmojiPanel emojiPanel,
      @NonNull KeyBackEditText input, @NonNull ImageView inputKeyboard,
      @NonNull LinearLayout inputLayout, @NonNull ImageView ivEmoji, @NonNull ImageView ivGif,
      @NonNull ImageView ivSwitchCamera, @NonNull ImageView send) {
    this.rootView = rootView;
    this.commonLayout = commonLayout;
    this.edit = edit;
    this.editLayout = editLayout;
    this.emojiPanel = emojiPanel;
    this.input = input;
    this.inputKeyboard = inputKeyboard;
    this.inputLayout = inputLayout;
    this.ivEmoji = ivEmoji;
    this.ivGif = ivGif;
    this.ivSwitchCamera = ivSwitchCamera;
    this.send = send;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is deferred to addView below, so
    // the root passed to bind is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.live_input_view, parent, false);
    // A true flag with a null parent throws NullPointerException at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveInputViewBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run in the order written, and the first null one ends the block with its ID
    // name. With two IDs missing, only the earlier one, for example commonLayout before edit, is
    // named in the exception.
    missingId: {
      LinearLayout commonLayout = rootView.findViewById(R.id.commonLayout);
      if (commonLayout == null) {
        missingId = "commonLayout";
        break missingId;
      }
      TextView edit = rootView.findViewById(R.id.edit);
      if (edit == null) {
        missingId = "edit";
        break missingId;
      }
      LinearLayout editLayout = rootView.findViewById(R.id.editLayout);
      if (editLayout == null) {
        missingId = "editLayout";
        break missingId;
      }
      // findViewById is generic, so this assignment casts the found view to LiveEmojiPanel. If the
      // layout declares a different class under this ID, a ClassCastException is thrown here
      // instead of the missing-view error.
      LiveEmojiPanel emojiPanel = rootView.findViewById(R.id.emojiPanel);
      if (emojiPanel == null) {
        missingId = "emojiPanel";
        break missingId;
      }
      // The same cast applies to KeyBackEditText, so the layout must declare that class for the
      // input ID.
      KeyBackEditText input = rootView.findViewById(R.id.input);
      if (input == null) {
        missingId = "input";
        break missingId;
      }
      ImageView inputKeyboard = rootView.findViewById(R.id.inputKeyboard);
      if (inputKeyboard == null) {
        missingId = "inputKeyboard";
        break missingId;
      }
      LinearLayout inputLayout = rootView.findViewById(R.id.inputLayout);
      if (inputLayout == null) {
        missingId = "inputLayout";
        break missingId;
      }
      ImageView ivEmoji = rootView.findViewById(R.id.ivEmoji);
      if (ivEmoji == null) {
        missingId = "ivEmoji";
        break missingId;
      }
      ImageView ivGif = rootView.findViewById(R.id.ivGif);
      if (ivGif == null) {
        missingId = "ivGif";
        break missingId;
      }
      ImageView ivSwitchCamera = rootView.findViewById(R.id.ivSwitchCamera);
      if (ivSwitchCamera == null) {
        missingId = "ivSwitchCamera";
        break missingId;
      }
      ImageView send = rootView.findViewById(R.id.send);
      if (send == null) {
        missingId = "send";
        break missingId;
      }
      // The root is cast to FrameLayout, which requires the layout's top element to be one.
      return new LiveInputViewBinding((FrameLayout) rootView, commonLayout, edit, editLayout,
          emojiPanel, input, inputKeyboard, inputLayout, ivEmoji, ivGif, ivSwitchCamera, send);
    }
    // This is reached only through a break, so missingId always holds the name of the view that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
