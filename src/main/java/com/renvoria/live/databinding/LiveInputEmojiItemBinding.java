/*
 * Wraps the emoji item layout: a root FrameLayout and one EmojiconTextView. Both inflate overloads
 * end in bind, which finds that view by id and throws a NullPointerException naming imInputEmoji
 * if it is missing.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;
import com.renvoria.live.module.im.widget.liveinput.emoji.EmojiconTextView;

public final class LiveInputEmojiItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmojiconTextView emojiText;

  public LiveInputEmojiItemBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiconTextView emojiText) {
    this.rootView = rootView;
    this.emojiText = emojiText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveInputEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveInputEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, while attaching is done separately so
    // bind gets the inflated root. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.live_input_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveInputEmojiItemBinding bind(@NonNull View rootView) {
    // Holds the name of the required view being looked up, reported if it is missing.
    String missingId;
    // The labelled block gives the single lookup one exit to the throw below.
    missing: {
      missingId = "imInputEmoji";
      EmojiconTextView emojiText = rootView.findViewById(R.id.imInputEmoji);
      if (emojiText == null) {
        break missing;
      }

      // The root is cast to FrameLayout; a root of any other type throws ClassCastException.
      return new LiveInputEmojiItemBinding((FrameLayout) rootView, emojiText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
