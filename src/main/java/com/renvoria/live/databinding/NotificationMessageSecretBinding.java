/*
 * Binds a message notification layout that adds a separate image beside the avatar: a
 * FloatNotificationView root and six child views. inflate builds the tree from the layout resource
 * and delegates to bind. bind looks each child up in order and returns a complete instance, or
 * throws naming the first one absent. Fields are final and set only through the constructor.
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

public final class NotificationMessageSecretBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FloatNotificationView and returned by getRoot.
   */
  @NonNull
  public final FloatNotificationView rootView;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final AvatarWithFrame avatar;

  /**
   * Found under the label ivSecret, which bind checks after ivIcon and before rootContent.
   */
  @NonNull
  public final ImageView secretImage;

  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Only assigns the references; completeness is guaranteed only when the instance comes from
   * bind.
   */
  public NotificationMessageSecretBinding(@NonNull FloatNotificationView rootView,
      @NonNull ImageView frameImage, @NonNull AvatarWithFrame avatar,
      @NonNull ImageView secretImage, @NonNull CardView rootCard, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.frameImage = frameImage;
    this.avatar = avatar;
    this.secretImage = secretImage;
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
   * Without a parent the root is detached and has no parent-derived layout params.
   */
  @NonNull
  public static NotificationMessageSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only; the root is attached through addView when
   * attachToParent is true, and a null parent then throws NullPointerException.
   */
  @NonNull
  public static NotificationMessageSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493283, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child, so the error names only that one; labels such as ivSecret
   * differ from field names such as secretImage.
   */
  @NonNull
  public static NotificationMessageSecretBinding bind(@NonNull View rootView) {
    // The name is set before each lookup so a missing view is reported by name.
    String missingName;
    // Any break skips the return and reaches the throw. Example: ivFrame, ivIcon and ivSecret
    // found but rootContent absent reports rootContent.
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

      missingName = "ivSecret";
      ImageView secretImage = (ImageView) rootView.findViewById(2131297047);
      if (secretImage == null) {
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

      // Reached only after all six lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FloatNotificationView.
      return new NotificationMessageSecretBinding((FloatNotificationView) rootView, frameImage,
          avatar, secretImage, rootCard, messageText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
