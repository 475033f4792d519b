/*
 * Abstract base for a match-connect fragment binding: it exposes one public final field per view
 * in the layout and offers static factories that either inflate the layout or bind an existing
 * view. Subclasses supply the views through the constructor, which only stores them once
 * ViewDataBinding is set up. The short factories fetch DataBindingUtil's default component and
 * forward to the deprecated overloads, and only those overloads call into ViewDataBinding with the
 * layout id.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvoria.live.ui.widget.AppTextureView;
import com.renvoria.live.ui.widget.AvatarWithFrame;

public abstract class FragmentMatchConnectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final View viewOne;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AvatarWithFrame avatarOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageNine;

  @NonNull
  public final AvatarWithFrame avatarTwo;

  @NonNull
  public final ImageView imageTen;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ImageView imageEleven;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final AppTextureView appTextureView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final ConstraintLayout layoutFive;

  @NonNull
  public final FrameLayout frameThree;

  /**
   * Argument order must match the order a subclass passes its cast slots in; swapping two of the
   * same type, such as the ImageViews, still compiles but wires the wrong view to the field.
   */
  public FragmentMatchConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOne, ConstraintLayout layoutOne, CardView cardView,
      ConstraintLayout layoutTwo, View viewOne, FrameLayout frameOne, Guideline guideline,
      AvatarWithFrame avatarOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      ImageView imageFive, ImageView imageSix, ImageView imageSeven, ImageView imageEight,
      ImageView imageNine, AvatarWithFrame avatarTwo, ImageView imageTen,
      ConstraintLayout layoutThree, TextView textOne, TextView textTwo, ImageView imageEleven,
      ConstraintLayout layoutFour, TextView textThree, RecyclerView recyclerView,
      FrameLayout frameTwo, View viewTwo, AppTextureView appTextureView, TextureView textureView,
      TextView textFour, TextView textFive, TextView textSix, ConstraintLayout layoutFive,
      FrameLayout frameThree) {
    // super must run first; _localFieldCount tells ViewDataBinding how many observable fields to
    // track, and the assignments that follow only copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.layoutOne = layoutOne;
    this.cardView = cardView;
    this.layoutTwo = layoutTwo;
    this.viewOne = viewOne;
    this.frameOne = frameOne;
    this.guideline = guideline;
    this.avatarOne = avatarOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.avatarTwo = avatarTwo;
    this.imageTen = imageTen;
    this.layoutThree = layoutThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.imageEleven = imageEleven;
    this.layoutFour = layoutFour;
    this.textThree = textThree;
    this.recyclerView = recyclerView;
    this.frameTwo = frameTwo;
    this.viewTwo = viewTwo;
    this.appTextureView = appTextureView;
    this.textureView = textureView;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.layoutFive = layoutFive;
    this.frameThree = frameThree;
  }

  @NonNull
  public static FragmentMatchConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil; with attachToRoot false the
    // root only supplies layout params and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMatchConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root gets no layout params from a
    // container until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMatchConnectBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating; it expects the root view of this
    // binding's layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMatchConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and obtains the binding through the component;
    // the explicit type argument fixes the return type.
    return ViewDataBinding.<FragmentMatchConnectBinding>inflateInternal(inflater, 2131493064, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMatchConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentMatchConnectBinding>inflateInternal(inflater, 2131493064, null, false, component);
  }

  @Deprecated
  public static FragmentMatchConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the same layout id used for inflation, then casts the
    // result to this type.
    return (FragmentMatchConnectBinding)bind(component, view, 2131493064);
  }
}
