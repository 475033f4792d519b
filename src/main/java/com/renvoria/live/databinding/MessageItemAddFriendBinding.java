/*
 * Binds R.layout.message_item_add_friend: inflate builds the tree and hands the root to bind,
 * which finds a TextView and a LinearLayout under a RelativeLayout root. Both children are checked
 * before the holder is built, so a binding returned by bind holds both non-null.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class MessageItemAddFriendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView imMsgAddFriend;

  @NonNull
  public final LinearLayout imMsgAddFriendLayout;

  public MessageItemAddFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imMsgAddFriend, @NonNull LinearLayout imMsgAddFriendLayout) {
    this.rootView = rootView;
    this.imMsgAddFriend = imMsgAddFriend;
    this.imMsgAddFriendLayout = imMsgAddFriendLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemAddFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID name.
    int id;
    String missingId;
    missingId: {
      id = R.id.imMsgAddFriend;
      // The assignment casts findViewById's result to TextView. A view with this ID of another
      // class throws ClassCastException here, before the null check runs.
      TextView imMsgAddFriend = rootView.findViewById(id);
      if (imMsgAddFriend == null) {
        missingId = "imMsgAddFriend";
        break missingId;
      }

      // Lookups run in field order. When both children are absent, only "imMsgAddFriend" is
      // reported, because this second lookup is never reached.
      id = R.id.imMsgAddFriendLayout;
      LinearLayout imMsgAddFriendLayout = rootView.findViewById(id);
      if (imMsgAddFriendLayout == null) {
        missingId = "imMsgAddFriendLayout";
        break missingId;
      }

      return new MessageItemAddFriendBinding((RelativeLayout) rootView, imMsgAddFriend,
          imMsgAddFriendLayout);
    }
    // Only a failed lookup lands here, because the success path returns from inside the labeled
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
