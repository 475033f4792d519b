/*
 * Wraps the add-friend guide layout and holds four of its child views with the RelativeLayout
 * root. inflate builds R.layout.live_video_add_friend_guide and hands the result to bind, which
 * looks up a TextView, a ConstraintLayout, an ImageView and a RelativeLayout in that order. The
 * first failed lookup stops binding with an exception naming its ID. Callers use the final fields
 * for later updates.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class LiveVideoAddFriendGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ConstraintLayout unknownLayout;

  @NonNull
  public final ImageView addFriendIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  public LiveVideoAddFriendGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull ConstraintLayout unknownLayout,
      @NonNull ImageView addFriendIcon, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.unknownLayout = unknownLayout;
    this.addFriendIcon = addFriendIcon;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoAddFriendGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoAddFriendGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is a separate step, so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.live_video_add_friend_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoAddFriendGuideBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The field contentText is found under the ID imMsgContent.
      TextView contentText = rootView.findViewById(R.id.imMsgContent);
      if (contentText == null) {
        missingId = "imMsgContent";
        break missingId;
      }

      // The ID imMsgUnknownLayout is cast to ConstraintLayout here, while
      // LiveMsgItemUnknownBinding reads the same ID name as a LinearLayout. Each class's type must
      // match the element in its own layout, or the assignment throws ClassCastException.
      ConstraintLayout unknownLayout = rootView.findViewById(R.id.imMsgUnknownLayout);
      if (unknownLayout == null) {
        missingId = "imMsgUnknownLayout";
        break missingId;
      }

      // The field addFriendIcon is found under the ID ivAddFriend.
      ImageView addFriendIcon = rootView.findViewById(R.id.ivAddFriend);
      if (addFriendIcon == null) {
        missingId = "ivAddFriend";
        break missingId;
      }

      // findViewById also checks the view it is called on. If the root itself carries rootContent,
      // contentLayout is the same object as rootView.
      RelativeLayout contentLayout = rootView.findViewById(R.id.rootContent);
      if (contentLayout == null) {
        missingId = "rootContent";
        break missingId;
      }

      // The top element must be a RelativeLayout, or this cast fails.
      return new LiveVideoAddFriendGuideBinding((RelativeLayout) rootView, contentText,
          unknownLayout, addFriendIcon, contentLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
