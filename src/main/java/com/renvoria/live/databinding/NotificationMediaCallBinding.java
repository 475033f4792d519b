/*
 * Binds the layout for a media call notification: a FloatNotificationView root and eleven typed
 * children. inflate creates the view tree from the layout resource and passes it to bind. bind
 * resolves each child in a fixed order and returns a complete instance. Otherwise it throws,
 * naming the first child it could not find. Callers then work through the final fields, and
 * getRoot returns the root for code that handles any ViewBinding.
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

public final class NotificationMediaCallBinding implements ViewBinding {
  /**
   * Identical to the view passed to bind, narrowed to FloatNotificationView.
   */
  @NonNull
  public final FloatNotificationView rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Found under the label ivAccept; the layout must hold an animation view of this type at that
   * ID, or the cast in bind throws.
   */
  @NonNull
  public final LottieAnimationView acceptAnimation;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final ImageView denyImage;

  /**
   * Cast to AvatarWithFrame after the ivIcon lookup, so that ID must hold that widget type in this
   * layout.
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

  /**
   * Looked up under tvRevenue, after tvCountry and before tvTitle.
   */
  @NonNull
  public final TextView revenueText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the twelve references with no validation; bind is the route that ensures each one is
   * non-null.
   */
  public NotificationMediaCallBinding(@NonNull FloatNotificationView rootView,
      @NonNull LinearLayout content, @NonNull LottieAnimationView acceptAnimation,
      @NonNull ImageView countryImage, @NonNull ImageView denyImage,
      @NonNull AvatarWithFrame avatar, @NonNull CardView rootCard,
      @NonNull LinearLayout secondView, @NonNull TextView ageText, @NonNull TextView countryText,
      @NonNull TextView revenueText, @NonNull TextView titleText) {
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
    this.revenueText = revenueText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FloatNotificationView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must add the returned root to a hierarchy.
   */
  @NonNull
  public static NotificationMediaCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent with attach false, which only shapes layout params; addView attaches
   * the root when requested. A null parent together with attachToParent set to true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static NotificationMediaCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493281, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's tree for each child and quits at the first one missing, so later missing
   * children go unreported until that one is present.
   */
  @NonNull
  public static NotificationMediaCallBinding bind(@NonNull View rootView) {
    // The name is set before each lookup so a missing view is reported by name.
    String missingName;
    // A failed lookup breaks out to the throw. Example: content through secondView found but tvAge
    // absent leaves missingName as tvAge.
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

      missingName = "tvRevenue";
      TextView revenueText = (TextView) rootView.findViewById(2131297696);
      if (revenueText == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView titleText = (TextView) rootView.findViewById(2131297721);
      if (titleText == null) {
        break missingId;
      }

      // Reached only once all eleven children were found; rootView must be a
      // FloatNotificationView, or this cast throws ClassCastException.
      return new NotificationMediaCallBinding((FloatNotificationView) rootView, content,
          acceptAnimation, countryImage, denyImage, avatar, rootCard, secondView, ageText,
          countryText, revenueText, titleText);
    }
    // The message carries the lookup label, which can differ from the field, such as tvRevenue for
    // revenueText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
