/*
 * Wraps the emoji fragment layout, storing its root RecyclerView together with a RecyclerView
 * found under the id recycleView. With only one required view, bind checks it directly and throws
 * a NullPointerException naming recycleView if it is absent.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class LiveInputEmojiFragmentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView emojiList;

  public LiveInputEmojiFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView emojiList) {
    this.rootView = rootView;
    this.emojiList = emojiList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveInputEmojiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveInputEmojiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_input_emoji_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveInputEmojiFragmentBinding bind(@NonNull View rootView) {
    // findViewById checks the view itself as well as its descendants. So if the root carries the
    // recycleView id, both fields refer to the same RecyclerView.
    RecyclerView recycleView = rootView.findViewById(R.id.recycleView);
    if (recycleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recycleView"));
    }

    // The cast throws ClassCastException when the root is not a RecyclerView.
    return new LiveInputEmojiFragmentBinding((RecyclerView) rootView, recycleView);
  }
}
