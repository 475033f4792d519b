/*
 * Stores final references to the views of a match-end layout, including a Lottie animation view
 * and an RtlViewPager, and offers static inflate and bind factories. The one- and three-argument
 * factories add DataBindingUtil's default component and hand off to the deprecated overloads,
 * which pass this layout's id to ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.renvoria.live.ui.widget.AvatarWithFrame;

public abstract class FragmentMatchEndBinding extends ViewDataBinding {
  @NonNull
  public final View viewOne;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AvatarWithFrame avatar;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final RtlViewPager pager;

  /**
   * Parameters arrive in the order a subclass casts its binding slots; the three plain View
   * parameters share a type, so the compiler does not catch a swap among them.
   */
  public FragmentMatchEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewOne, ConstraintLayout layoutOne, LinearLayout linearLayout, AvatarWithFrame avatar,
      ImageView imageOne, ImageView imageTwo, LottieAnimationView lottieView, ImageView imageThree,
      ImageView imageFour, ImageView imageFive, ConstraintLayout layoutTwo, TextView textOne,
      View viewTwo, View viewThree, TextView textTwo, TextView textThree,
      ConstraintLayout layoutThree, RtlViewPager pager) {
    // ViewDataBinding is built first; the rest only copies the given references into the final
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewOne = viewOne;
    this.layoutOne = layoutOne;
    this.linearLayout = linearLayout;
    this.avatar = avatar;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.lottieView = lottieView;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.layoutTwo = layoutTwo;
    this.textOne = textOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.layoutThree = layoutThree;
    this.pager = pager;
  }

  @NonNull
  public static FragmentMatchEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMatchEndBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMatchEndBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; nothing new is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMatchEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id and component to inflateInternal, which creates the view tree and its
    // binding together.
    return ViewDataBinding.<FragmentMatchEndBinding>inflateInternal(inflater, 2131493065, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMatchEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchEndBinding>inflateInternal(inflater, 2131493065, null, false, component);
  }

  @Deprecated
  public static FragmentMatchEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects bind to return a FragmentMatchEndBinding for this layout id.
    return (FragmentMatchEndBinding)bind(component, view, 2131493065);
  }
}
