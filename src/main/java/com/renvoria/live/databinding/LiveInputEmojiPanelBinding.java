/*
 * Inflates or wraps the emoji panel layout and keeps typed references to four of its child views.
 * Both inflate overloads build the tree from R.layout.live_input_emoji_panel and pass its root to
 * bind, which finds each child by resource ID and stores it, with the root, in final fields.
 * Callers then use these fields instead of calling findViewById again, and getRoot returns the
 * RelativeLayout to place on screen.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.renvoria.live.R;

public final class LiveInputEmojiPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emojiDots;

  @NonNull
  public final RelativeLayout emojiLayout;

  @NonNull
  public final RtlViewPager emojiViewPager;

  @NonNull
  public final View line;

  public LiveInputEmojiPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emojiDots, @NonNull RelativeLayout emojiLayout,
      @NonNull RtlViewPager emojiViewPager, @NonNull View line) {
    this.rootView = rootView;
    this.emojiDots = emojiDots;
    this.emojiLayout = emojiLayout;
    this.emojiViewPager = emojiViewPager;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveInputEmojiPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no parent to be resolved against, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveInputEmojiPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params for
    // the parent's type without attaching the view; attaching is then done by hand so that bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.live_input_emoji_panel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveInputEmojiPanelBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup sets the ID name and breaks out of this labeled block. The single throw
    // below therefore reports only the first missing view, in the order checked here.
    missingId: {
      LinearLayout emojiDots = rootView.findViewById(R.id.emojiDots);
      if (emojiDots == null) {
        missingId = "emojiDots";
        break missingId;
      }
      RelativeLayout emojiLayout = rootView.findViewById(R.id.emojiLayout);
      if (emojiLayout == null) {
        missingId = "emojiLayout";
        break missingId;
      }
      // The field is named emojiViewPager but the resource ID is emojiViewpager, and the error
      // message uses the ID spelling.
      RtlViewPager emojiViewPager = rootView.findViewById(R.id.emojiViewpager);
      if (emojiViewPager == null) {
        missingId = "emojiViewpager";
        break missingId;
      }
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        missingId = "line";
        break missingId;
      }
      // The layout's root must be a RelativeLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new LiveInputEmojiPanelBinding((RelativeLayout) rootView, emojiDots, emojiLayout,
          emojiViewPager, line);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
