/*
 * View binding for another conversation row layout with the same ten children as the secret row,
 * under a ConstraintLayout root. Both inflate overloads inflate the view unattached, add it to the
 * parent only if requested, and hand it to bind. bind looks up each child in a fixed order and
 * stores the id's name before each lookup. At the first null it breaks out and throws a
 * NullPointerException with that name, so a returned instance holds no null fields.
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

public final class ConversationItemSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final LinearLayout content;

  /**
   * The anchor is held as a plain View, so the layout may use any widget for this id.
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
   * rootLayout is an inner view found by id, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ConversationItemSingleBinding(@NonNull ConstraintLayout rootView,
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
  public static ConversationItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added here afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(2131492943, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemSingleBinding bind(@NonNull View rootView) {
    String name;
    // In this labelled block, any failed lookup leaves through the break and goes to the throw
    // below with the current name.
    missingId: {
      name = "checkbox";
      // R is the app's resource class, so the checkbox and content lookups use the app's own ids.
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
      // The result is not cast, so only the presence of this id matters, not its view type.
      View dotAnchorPoint = rootView.findViewById(2131296706);
      if (dotAnchorPoint == null) {
        break missingId;
      }

      name = "imConversationAvatar";
      // The cast requires this id to be an AvatarWithFrame in this layout, or a ClassCastException
      // is thrown instead.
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
      // The time lookup runs after the nickname lookup, so a layout missing both reports
      // imConversationNick.
      TextView time = (TextView) rootView.findViewById(2131296875);
      if (time == null) {
        break missingId;
      }

      name = "imIvGift";
      ImageView giftIcon = (ImageView) rootView.findViewById(2131296882);
      if (giftIcon == null) {
        break missingId;
      }

      name = "rootLayout";
      // findViewById also checks rootView itself, so this passes if the root carries this id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView.findViewById(2131297381);
      if (rootLayout == null) {
        break missingId;
      }

      // This line runs only after all ten lookups succeed. Arguments follow the constructor's
      // order, and the root must be a ConstraintLayout.
      return new ConversationItemSingleBinding((ConstraintLayout) rootView, checkbox, content,
          dotAnchorPoint, avatar, badge, description, nickname, time, giftIcon, rootLayout);
    }
    // Example: if the description lookup fails, name is imConversationDesc and none of the later
    // lookups run.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
