/*
 * View binding for a secret conversation row. It has the official row's children plus an anchor
 * View and a gift ImageView: ten children in all under a ConstraintLayout root. inflate inflates
 * the view unattached, adds it to the parent only when asked, and delegates to bind. bind resolves
 * each child in a fixed order, sets name before every lookup, and throws a NullPointerException
 * naming the first id it cannot find. A successful bind therefore gives an instance whose fields
 * are all non-null.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.ui.widget.AvatarWithFrame;
import com.renvoria.live.R;

public final class ConversationItemSecretBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final LinearLayout content;

  /**
   * This field is held as a plain View, so only the presence of this id is checked, not its widget
   * type.
   */
  @NonNull
  public final View dotAnchorPoint;

  @NonNull
  public final AvatarWithFrame avatar;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView giftIcon;

  /**
   * rootLayout is found by id inside the layout and is distinct from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ConversationItemSecretBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkbox, @NonNull LinearLayout content, @NonNull View dotAnchorPoint,
      @NonNull AvatarWithFrame avatar, @NonNull TextView badge, @NonNull TextView description,
      @NonNull TextView nickname, @NonNull TextView time, @NonNull ImageView giftIcon,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
    this.dotAnchorPoint = dotAnchorPoint;
    this.avatar = avatar;
    this.badge = badge;
    this.description = description;
    this.nickname = nickname;
    this.time = time;
    this.giftIcon = giftIcon;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView call below.
    View root = inflater.inflate(2131492942, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemSecretBinding bind(@NonNull View rootView) {
    String name;
    // In this labelled block, each failed lookup breaks here and carries the name of the view that
    // was missing.
    missingId: {
      name = "checkbox";
      ImageView checkbox = (ImageView) rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      name = "content";
      LinearLayout content = (LinearLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      name = "dotAnchorPoint";
      // There is no cast, so any view type with this id is accepted.
      View dotAnchorPoint = rootView.findViewById(2131296706);
      if (dotAnchorPoint == null) {
        break missingId;
      }

      name = "imConversationAvatar";
      // The cast means this id must be an AvatarWithFrame in this layout, or a ClassCastException
      // is thrown.
      AvatarWithFrame avatar = (AvatarWithFrame) rootView.findViewById(2131296870);
      if (avatar == null) {
        break missingId;
      }

      name = "imConversationBadge";
      TextView badge = (TextView) rootView.findViewById(2131296871);
      if (badge == null) {
        break missingId;
      }

      name = "imConversationDesc";
      TextView description = (TextView) rootView.findViewById(2131296873);
      if (description == null) {
        break missingId;
      }

      name = "imConversationNick";
      TextView nickname = (TextView) rootView.findViewById(2131296874);
      if (nickname == null) {
        break missingId;
      }

      name = "imConversationTime";
      TextView time = (TextView) rootView.findViewById(2131296875);
      if (time == null) {
        break missingId;
      }

      name = "imIvGift";
      // If this view is absent, it is reported as imIvGift, the id's name, not the field name
      // giftIcon.
      ImageView giftIcon = (ImageView) rootView.findViewById(2131296882);
      if (giftIcon == null) {
        break missingId;
      }

      name = "rootLayout";
      // findViewById also matches rootView itself, so the root may satisfy this lookup if it
      // carries the id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView.findViewById(2131297381);
      if (rootLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, with dotAnchorPoint third, right
      // after content. The root cast requires a ConstraintLayout.
      return new ConversationItemSecretBinding((ConstraintLayout) rootView, checkbox, content,
          dotAnchorPoint, avatar, badge, description, nickname, time, giftIcon, rootLayout);
    }
    // Example: if every view but the gift icon is found, name is imIvGift and the message ends
    // with it.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
