/*
 * Wraps one gender option. bind looks up the animation view, the icon and three text views under a
 * given root by id, and keeps them, with the root cast to LinearLayout, in final fields. inflate
 * creates a fresh option from fragment_gender_filter_item and binds it, while
 * FragmentGenderFilterBindingImpl calls bind directly on the already inflated includes. It keeps
 * no dirty state and has no rebind step, so the fields are fixed for the object's life.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.R;

/**
 * View binding for one gender option of the gender filter (fragment_gender_filter_item.xml), included
 * three times by fragment_gender_filter.
 */
public final class FragmentGenderFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDollar;

  @NonNull
  public final TextView tvGenderName;

  private FragmentGenderFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView ivGender,
      @NonNull TextView tvBuy, @NonNull TextView tvDollar, @NonNull TextView tvGenderName) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivGender = ivGender;
    this.tvBuy = tvBuy;
    this.tvDollar = tvDollar;
    this.tvGenderName = tvGenderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the item's own root is returned, then attaches it by hand;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gender_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderFilterItemBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always holds the name of the view currently being looked up, so breaking out of
    // the labelled block reports exactly that name. For example, if tv_dollar is absent, the
    // exception reads Missing required view with ID: tvDollar.
    missingId: {
      missingId = "animationView";
      // findViewById searches rootView and its whole subtree, so each id only has to exist
      // somewhere below the root.
      LottieAnimationView animationView = rootView.findViewById(R.id.animation_view);
      if (animationView == null) {
        break missingId;
      }

      missingId = "ivGender";
      ImageView ivGender = rootView.findViewById(R.id.iv_gender);
      if (ivGender == null) {
        break missingId;
      }

      missingId = "tvBuy";
      TextView tvBuy = rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }

      missingId = "tvDollar";
      TextView tvDollar = rootView.findViewById(R.id.tv_dollar);
      if (tvDollar == null) {
        break missingId;
      }

      missingId = "tvGenderName";
      TextView tvGenderName = rootView.findViewById(R.id.tv_gender_name);
      if (tvGenderName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentGenderFilterItemBinding((LinearLayout) rootView, animationView, ivGender,
          tvBuy, tvDollar, tvGenderName);
    }
    // Reached only through a break, that is, when a required view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
