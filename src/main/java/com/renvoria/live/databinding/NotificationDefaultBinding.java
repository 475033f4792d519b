/*
 * Binds a default notification layout, with a FloatNotificationView root and five child views.
 * Callers use inflate to build the tree from the layout resource, or bind on an existing tree.
 * Either way, bind checks the children in order and returns an instance whose fields are all
 * non-null, or throws naming the first missing child.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.push.inapp.FloatNotificationView;
import com.renvoria.live.ui.widget.AvatarWithFrame;

public final class NotificationDefaultBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FloatNotificationView; getRoot hands back this object.
   */
  @NonNull
  public final FloatNotificationView rootView;

  @NonNull
  public final ImageView frameImage;

  /**
   * Found under the label ivIcon; the cast requires an AvatarWithFrame at that ID.
   */
  @NonNull
  public final AvatarWithFrame avatar;

  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Does no checking of its own; only instances made by bind are guaranteed complete.
   */
  public NotificationDefaultBinding(@NonNull FloatNotificationView rootView,
      @NonNull ImageView frameImage, @NonNull AvatarWithFrame avatar, @NonNull CardView rootCard,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.frameImage = frameImage;
    this.avatar = avatar;
    this.rootCard = rootCard;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FloatNotificationView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static NotificationDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs layout params during inflation; attaching happens through addView when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static NotificationDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493279, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order and stops at the first miss. The reported label can differ
   * from the field name, for example tvMessage for messageText.
   */
  @NonNull
  public static NotificationDefaultBinding bind(@NonNull View rootView) {
    // The name is set before each lookup so a missing view is reported by name.
    String missingName;
    // Every failed check breaks out of this block to the throw. For example, ivFrame and ivIcon
    // found but rootContent missing gives a message ending in rootContent.
    missingId: {
      missingName = "ivFrame";
      ImageView frameImage = (ImageView) rootView.findViewById(2131297010);
      if (frameImage == null) {
        break missingId;
      }

      missingName = "ivIcon";
      AvatarWithFrame avatar = (AvatarWithFrame) rootView.findViewById(2131297017);
      if (avatar == null) {
        break missingId;
      }

      missingName = "rootContent";
      CardView rootCard = (CardView) rootView.findViewById(2131297379);
      if (rootCard == null) {
        break missingId;
      }

      missingName = "tvMessage";
      TextView messageText = (TextView) rootView.findViewById(2131297663);
      if (messageText == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView titleText = (TextView) rootView.findViewById(2131297721);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException unless
      // rootView is a FloatNotificationView.
      return new NotificationDefaultBinding((FloatNotificationView) rootView, frameImage, avatar,
          rootCard, messageText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
