/*
 * View binding for an official-account conversation row. A ConstraintLayout root contains a
 * checkbox, a LinearLayout content area, an AvatarWithFrame avatar, a badge, description,
 * nickname, time and an inner ConstraintLayout. Every inflate path ends in bind after optionally
 * attaching the view to a parent. bind checks the eight children in order and fails fast with a
 * NullPointerException naming the first absent id, so an instance returned by bind has no null
 * fields.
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

public final class ConversationItemOfficialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final LinearLayout content;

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

  /**
   * rootLayout is looked up by id and is kept apart from rootView, the inflated root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ConversationItemOfficialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkbox, @NonNull LinearLayout content, @NonNull AvatarWithFrame avatar,
      @NonNull TextView badge, @NonNull TextView description, @NonNull TextView nickname,
      @NonNull TextView time, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
    this.avatar = avatar;
    this.badge = badge;
    this.description = description;
    this.nickname = nickname;
    this.time = time;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(2131492941, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemOfficialBinding bind(@NonNull View rootView) {
    String name;
    // In this labelled block, any null lookup jumps to the throw below, with name holding the id
    // that failed.
    missingId: {
      name = "checkbox";
      ImageView checkbox = (ImageView) rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      name = "content";
      // R is the app's own resource class, so this is the app's content id, not
      // android.R.id.content. The view found must be a LinearLayout.
      LinearLayout content = (LinearLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      name = "imConversationAvatar";
      // This uses the same id as the greeting row's avatar, but the cast here requires an
      // AvatarWithFrame.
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
      // The time view is required here, while the greeting row has none.
      TextView time = (TextView) rootView.findViewById(2131296875);
      if (time == null) {
        break missingId;
      }

      name = "rootLayout";
      ConstraintLayout rootLayout = (ConstraintLayout) rootView.findViewById(2131297381);
      if (rootLayout == null) {
        break missingId;
      }

      // This line runs only when all eight lookups succeed. Argument order must match the
      // constructor, with content second after checkbox.
      return new ConversationItemOfficialBinding((ConstraintLayout) rootView, checkbox, content,
          avatar, badge, description, nickname, time, rootLayout);
    }
    // Example: if only the time view is missing, name is imConversationTime at the throw, because
    // every earlier lookup succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
