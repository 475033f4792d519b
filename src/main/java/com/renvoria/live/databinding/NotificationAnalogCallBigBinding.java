/*
 * Binds one inflated notification layout to typed references: its root, a FloatNotificationView,
 * and thirteen child views, so callers reach them without repeating lookups. A caller either uses
 * inflate, which inflates the layout resource and hands the result to bind, or calls bind directly
 * on a view already inflated from the same layout. bind checks every required child in a fixed
 * order. It either returns a fully populated instance or throws, so an instance built through bind
 * never holds a null field.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.push.inapp.FloatNotificationView;
import com.renvoria.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per required view, set once in the constructor; getRoot lets code that
 * only knows ViewBinding reach the root.
 */
public final class NotificationAnalogCallBigBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to FloatNotificationView.
   */
  @NonNull
  public final FloatNotificationView rootView;

  @NonNull
  public final FrameLayout answerContainer;

  @NonNull
  public final TextView answerText;

  /**
   * Typed as a plain View because bind does no cast for it, so any view type under that ID is
   * accepted.
   */
  @NonNull
  public final View btnAnim;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FrameLayout containerAvatar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView countryImage;

  /**
   * bind looks this up under the label ivIcon; if the layout puts another view type under that ID,
   * the cast throws ClassCastException.
   */
  @NonNull
  public final CircleImageView iconImage;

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
   * Stores the arguments as given with no null checks; the guarantee that every field is non-null
   * comes only from bind.
   */
  public NotificationAnalogCallBigBinding(@NonNull FloatNotificationView rootView,
      @NonNull FrameLayout answerContainer, @NonNull TextView answerText, @NonNull View btnAnim,
      @NonNull ImageView closeImage, @NonNull FrameLayout containerAvatar,
      @NonNull LinearLayout content, @NonNull ImageView countryImage,
      @NonNull CircleImageView iconImage, @NonNull CardView rootCard,
      @NonNull LinearLayout secondView, @NonNull TextView ageText, @NonNull TextView countryText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.answerText = answerText;
    this.btnAnim = btnAnim;
    this.closeImage = closeImage;
    this.containerAvatar = containerAvatar;
    this.content = content;
    this.countryImage = countryImage;
    this.iconImage = iconImage;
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
   * Passes no parent, so the root gets no layout params from a parent and is not attached
   * anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static NotificationAnalogCallBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, reaches the inflater with attach set to false, so it only shapes the
   * root's layout params; the root is attached afterwards only when attachToParent is true. parent
   * must be non-null in that case, or addView throws NullPointerException.
   */
  @NonNull
  public static NotificationAnalogCallBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493277, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each child and stops at the first one that is
   * missing. The label in the exception is the lookup label, such as answerTv or closeIv, which
   * can differ from the field name.
   */
  @NonNull
  public static NotificationAnalogCallBigBinding bind(@NonNull View rootView) {
    // The name is set before each lookup so a missing view is reported by name.
    String missingName;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw. For example, if the first four views are found but containerAvatar is absent,
    // missingName is containerAvatar when the break runs.
    missingId: {
      missingName = "answerContainer";
      FrameLayout answerContainer = (FrameLayout) rootView.findViewById(2131296382);
      if (answerContainer == null) {
        break missingId;
      }

      missingName = "answerTv";
      TextView answerText = (TextView) rootView.findViewById(2131296384);
      if (answerText == null) {
        break missingId;
      }

      missingName = "btnAnim";
      View btnAnim = rootView.findViewById(2131296494);
      if (btnAnim == null) {
        break missingId;
      }

      missingName = "closeIv";
      ImageView closeImage = (ImageView) rootView.findViewById(2131296556);
      if (closeImage == null) {
        break missingId;
      }

      missingName = "containerAvatar";
      FrameLayout containerAvatar = (FrameLayout) rootView.findViewById(2131296578);
      if (containerAvatar == null) {
        break missingId;
      }

      missingName = "content";
      LinearLayout content = (LinearLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingName = "ivCountry";
      ImageView countryImage = (ImageView) rootView.findViewById(2131296997);
      if (countryImage == null) {
        break missingId;
      }

      missingName = "ivIcon";
      CircleImageView iconImage = (CircleImageView) rootView.findViewById(2131297017);
      if (iconImage == null) {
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

      // Reached only when all thirteen lookups found a view; the root cast throws
      // ClassCastException if rootView is not a FloatNotificationView.
      return new NotificationAnalogCallBigBinding((FloatNotificationView) rootView,
          answerContainer, answerText, btnAnim, closeImage, containerAvatar, content, countryImage,
          iconImage, rootCard, secondView, ageText, countryText, titleText);
    }
    // If only the last lookup fails, the message reads "Missing required view with ID: tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
