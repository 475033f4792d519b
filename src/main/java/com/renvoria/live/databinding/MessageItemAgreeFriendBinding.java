/*
 * Binds R.layout.message_item_agree_friend: bind receives the root, requires a TextView and a
 * LinearLayout beneath it, and wraps them with the root cast to RelativeLayout. The fields are
 * final, so a binding stays tied to the one view tree it was built from.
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

public final class MessageItemAgreeFriendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView imMsgAgreeFriend;

  @NonNull
  public final LinearLayout imMsgAgreeFriendLayout;

  public MessageItemAgreeFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imMsgAgreeFriend, @NonNull LinearLayout imMsgAgreeFriendLayout) {
    this.rootView = rootView;
    this.imMsgAgreeFriend = imMsgAgreeFriend;
    this.imMsgAgreeFriendLayout = imMsgAgreeFriendLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemAgreeFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemAgreeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than passed to the inflater. Inflating with attach
    // set to true would return the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.message_item_agree_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemAgreeFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID name.
    int id;
    String missingId;
    missingId: {
      id = R.id.imMsgAgreeFriend;
      TextView imMsgAgreeFriend = rootView.findViewById(id);
      if (imMsgAgreeFriend == null) {
        missingId = "imMsgAgreeFriend";
        break missingId;
      }

      id = R.id.imMsgAgreeFriendLayout;
      // Reached only if imMsgAgreeFriend was found. A missing layout then yields "Missing required
      // view with ID: imMsgAgreeFriendLayout".
      LinearLayout imMsgAgreeFriendLayout = rootView.findViewById(id);
      if (imMsgAgreeFriendLayout == null) {
        missingId = "imMsgAgreeFriendLayout";
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after both lookups. A root of another class
      // throws ClassCastException rather than the missing-view error.
      return new MessageItemAgreeFriendBinding((RelativeLayout) rootView, imMsgAgreeFriend,
          imMsgAgreeFriendLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
