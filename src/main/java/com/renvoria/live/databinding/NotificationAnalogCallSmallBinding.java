/*
 * Binds the layout for the smaller call notification: a FloatNotificationView root plus ten typed
 * child views. inflate turns the layout resource into a view tree and passes it to bind. bind
 * looks up each child in order and returns a populated instance, or throws naming the first child
 * it could not find. Callers then read the final fields directly, and getRoot returns the root for
 * generic ViewBinding use.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.push.inapp.FloatNotificationView;
import com.renvoria.live.ui.widget.AvatarWithFrame;
import com.renvoria.live.R;

public final class NotificationAnalogCallSmallBinding implements ViewBinding {
  /**
   * Always the view given to bind, narrowed to FloatNotificationView.
   */
  @NonNull
  public final FloatNotificationView rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * An animation view rather than a plain image, found under the label ivAccept; the cast fails if
   * the layout holds a different type there.
   */
  @NonNull
  public final LottieAnimationView acceptAnimation;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final ImageView denyImage;

  /**
   * Found under the label ivIcon and cast to AvatarWithFrame, so that ID must hold that widget
   * type in this layout.
   */
  @NonNull
  public final AvatarWithFrame avatar;

  @NonNull
  public final CardView rootCard;

  @NonNull
  public final LinearLayout secondView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView titleText;

  /**
   * Performs plain assignment only; callers that bypass bind are responsible for passing non-null
   * views.
   */
  public NotificationAnalogCallSmallBinding(@NonNull FloatNotificationView rootView,
      @NonNull LinearLayout content, @NonNull LottieAnimationView acceptAnimation,
      @NonNull ImageView countryImage, @NonNull ImageView denyImage,
      @NonNull AvatarWithFrame avatar, @NonNull CardView rootCard,
      @NonNull LinearLayout secondView, @NonNull TextView ageText, @NonNull TextView countryText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.content = content;
    this.acceptAnimation = acceptAnimation;
    this.countryImage = countryImage;
    this.denyImage = denyImage;
    this.avatar = avatar;
    this.rootCard = rootCard;
    this.secondView = secondView;
    this.ageText = ageText;
    this.countryText = countryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FloatNotificationView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the returned root is detached and has no parent-derived layout
   * params.
   */
  @NonNull
  public static NotificationAnalogCallSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so parent only supplies layout params, then attaches via addView
   * only if asked. attachToParent set to true with a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static NotificationAnalogCallSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493278, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the whole tree under rootView; the first absent child ends the search, so
   * only that one is reported even when several are missing.
   */
  @NonNull
  public static NotificationAnalogCallSmallBinding bind(@NonNull View rootView) {
    // The name is set before each lookup so a missing view is reported by name.
    String missingName;
    // A break here jumps straight to the throw below, bypassing the return. Example: if content is
    // present but ivAccept is absent, the throw reports ivAccept.
    missingId: {
      missingName = "content";
      LinearLayout content = (LinearLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingName = "ivAccept";
      LottieAnimationView acceptAnimation = (LottieAnimationView) rootView.findViewById(2131296979);
      if (acceptAnimation == null) {
        break missingId;
      }

      missingName = "ivCountry";
      ImageView countryImage = (ImageView) rootView.findViewById(2131296997);
      if (countryImage == null) {
        break missingId;
      }

      missingName = "ivDeny";
      ImageView denyImage = (ImageView) rootView.findViewById(2131297001);
      if (denyImage == null) {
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

      missingName = "secondView";
      LinearLayout secondView = (LinearLayout) rootView.findViewById(2131297410);
      if (secondView == null) {
        break missingId;
      }

      missingName = "tvAge";
      TextView ageText = (TextView) rootView.findViewById(2131297597);
      if (ageText == null) {
        break missingId;
      }

      missingName = "tvCountry";
      TextView countryText = (TextView) rootView.findViewById(2131297619);
      if (countryText == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView titleText = (TextView) rootView.findViewById(2131297721);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after all ten children were found; rootView must itself be a
      // FloatNotificationView, or this cast throws ClassCastException.
      return new NotificationAnalogCallSmallBinding((FloatNotificationView) rootView, content,
          acceptAnimation, countryImage, denyImage, avatar, rootCard, secondView, ageText,
          countryText, titleText);
    }
    // The exception names the lookup label, not the field, such as ivDeny rather than denyImage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
