/*
 * View binding for a greeting conversation row. A ConstraintLayout root holds a checkbox, an
 * animated avatar, a badge, description, nickname, an arrow and an inner ConstraintLayout. Both
 * inflate overloads lead to one path that inflates the view unattached, attaches it only if asked,
 * and calls bind. bind looks up the seven children in a fixed order, records each id's name before
 * its lookup, and throws a NullPointerException naming the first one it cannot find. The avatar
 * here is a LottieAnimationView rather than the AvatarWithFrame used by the other rows.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.R;

public final class ConversationItemGreetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final LottieAnimationView avatar;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView arrow;

  /**
   * rootLayout is a child found by id, separate from rootView, which is the inflated root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ConversationItemGreetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkbox, @NonNull LottieAnimationView avatar, @NonNull TextView badge,
      @NonNull TextView description, @NonNull TextView nickname, @NonNull ImageView arrow,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.avatar = avatar;
    this.badge = badge;
    this.description = description;
    this.nickname = nickname;
    this.arrow = arrow;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemGreetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because parent.addView runs after inflation.
    View root = inflater.inflate(2131492940, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemGreetBinding bind(@NonNull View rootView) {
    String name;
    // In this labelled block, every failed lookup breaks out to the single throw below, carrying
    // the name set just before it.
    missingId: {
      name = "checkbox";
      // The checkbox and arrow ids come from the app's R class, while the other children use
      // numeric ids.
      ImageView checkbox = (ImageView) rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      name = "imConversationAvatar";
      // The cast means this id must be a LottieAnimationView in this layout. Any other type throws
      // ClassCastException instead of the missing-view error.
      LottieAnimationView avatar = (LottieAnimationView) rootView.findViewById(2131296870);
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

      name = "ivArrow";
      ImageView arrow = (ImageView) rootView.findViewById(R.id.iv_arrow);
      if (arrow == null) {
        break missingId;
      }

      name = "rootLayout";
      // findViewById also checks rootView itself, so this lookup succeeds if the root carries this
      // id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView.findViewById(2131297381);
      if (rootLayout == null) {
        break missingId;
      }

      // This line runs only after all seven lookups succeed. The cast requires the inflated root
      // to be a ConstraintLayout.
      return new ConversationItemGreetBinding((ConstraintLayout) rootView, checkbox, avatar, badge,
          description, nickname, arrow, rootLayout);
    }
    // Example: if the badge lookup returns null, name is imConversationBadge and the message ends
    // with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
