/*
 * Wraps the live input bar layout: a root LinearLayout holding a KeyBackEditText, a LinearLayout
 * panel, an emoji ImageView, an InputGifPanel and a send ImageView. Both inflate overloads reach
 * bind, which looks the five views up by id one after another. It throws a NullPointerException
 * naming the first id not found; otherwise it builds the binding with the root cast to
 * LinearLayout.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;
import com.renvoria.live.module.im.widget.KeyBackEditText;
import com.renvoria.live.module.im.widget.input.gif.InputGifPanel;

public final class LiveInputEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KeyBackEditText inputEdit;

  @NonNull
  public final LinearLayout commonPanel;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final InputGifPanel gifPanel;

  @NonNull
  public final ImageView sendButton;

  public LiveInputEditBinding(@NonNull LinearLayout rootView, @NonNull KeyBackEditText inputEdit,
      @NonNull LinearLayout commonPanel, @NonNull ImageView emojiButton,
      @NonNull InputGifPanel gifPanel, @NonNull ImageView sendButton) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.commonPanel = commonPanel;
    this.emojiButton = emojiButton;
    this.gifPanel = gifPanel;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveInputEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveInputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can create matching layout params, but attaching is left
    // to the code below. That way the value passed to bind is the inflated root. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.live_input_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveInputEditBinding bind(@NonNull View rootView) {
    // Holds the name of the required view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId first, so the shared throw after the block names the view that
    // failed. For example, if input and inputCommonPanel are found but inputEmojiIv is not, the
    // message ends in inputEmojiIv.
    missing: {
      missingId = "input";
      KeyBackEditText inputEdit = rootView.findViewById(R.id.input);
      if (inputEdit == null) {
        break missing;
      }

      missingId = "inputCommonPanel";
      LinearLayout commonPanel = rootView.findViewById(R.id.inputCommonPanel);
      if (commonPanel == null) {
        break missing;
      }

      missingId = "inputEmojiIv";
      ImageView emojiButton = rootView.findViewById(R.id.inputEmojiIv);
      if (emojiButton == null) {
        break missing;
      }

      missingId = "inputGifPanel";
      InputGifPanel gifPanel = rootView.findViewById(R.id.inputGifPanel);
      if (gifPanel == null) {
        break missing;
      }

      missingId = "send";
      ImageView sendButton = rootView.findViewById(R.id.send);
      if (sendButton == null) {
        break missing;
      }

      return new LiveInputEditBinding((LinearLayout) rootView, inputEdit, commonPanel, emojiButton,
          gifPanel, sendButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
