/*
 * Binds a reward notification layout: a FloatNotificationView root and five child views, with an
 * animation in the icon position. inflate creates the tree from the layout resource and passes it
 * to bind. bind checks each child in order and either returns an instance with all fields non-null
 * or throws naming the first missing child.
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

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.push.inapp.FloatNotificationView;
import com.renvoria.live.R;

public final class NotificationRewardAdBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FloatNotificationView.
   */
  @NonNull
  public final FloatNotificationView rootView;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Found under the label ivIcon but cast to LottieAnimationView, so in this layout that ID must
   * hold an animation view.
   */
  @NonNull
  public final LottieAnimationView iconAnimation;

  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores references as passed; only bind guarantees that none is null.
   */
  public NotificationRewardAdBinding(@NonNull FloatNotificationView rootView,
      @NonNull ImageView arrowImage, @NonNull LottieAnimationView iconAnimation,
      @NonNull CardView rootCard, @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.iconAnimation = iconAnimation;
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
   * The root is inflated with no parent and is not attached; the caller must place it in a
   * hierarchy.
   */
  @NonNull
  public static NotificationRewardAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; addView attaches the root when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static NotificationRewardAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493284, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's tree for each child and stops at the first one missing, so the exception
   * reports just that one lookup label.
   */
  @NonNull
  public static NotificationRewardAdBinding bind(@NonNull View rootView) {
    // The name is set before each lookup so a missing view is reported by name.
    String missingName;
    // Each break leaves this labeled block for the throw. Example: ivArrow found but ivIcon
    // missing gives a message ending in ivIcon.
    missingId: {
      missingName = "ivArrow";
      // Unlike the other lookups here, this ID is referenced through the resource class constant.
      ImageView arrowImage = (ImageView) rootView.findViewById(R.id.iv_arrow);
      if (arrowImage == null) {
        break missingId;
      }

      missingName = "ivIcon";
      LottieAnimationView iconAnimation = (LottieAnimationView) rootView.findViewById(2131297017);
      if (iconAnimation == null) {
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

      // Reached only once all five children exist; rootView must be a FloatNotificationView, or
      // this cast throws ClassCastException.
      return new NotificationRewardAdBinding((FloatNotificationView) rootView, arrowImage,
          iconAnimation, rootCard, messageText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
