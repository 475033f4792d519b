/*
 * Exposes nineteen views of the fragment_language layout as final fields, with no bindable
 * variables: four ConstraintLayout rows, a SwitchCompat, four images, a divider and nine texts.
 * The static inflate and bind overloads reach ViewDataBinding with this layout's resource id. They
 * substitute DataBindingUtil's default component when none is given. FragmentLanguageBindingImpl
 * extends this class and fills the fields from its slot array through the constructor.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;

public abstract class FragmentLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ConstraintLayout thirdLayout;

  /**
   * Typed as a plain View rather than a widget, so only generic View operations are available on
   * it.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  /**
   * Arguments are positional, and several share a type: nine TextViews, four ImageViews and four
   * ConstraintLayouts. Swapping two of the same type still compiles but wires the wrong view to a
   * field. FragmentLanguageBindingImpl depends on this exact order.
   */
  public FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout, SwitchCompat switchCompat,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
      ConstraintLayout thirdLayout, View dividerView, ConstraintLayout fourthLayout, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,
      TextView seventhText, TextView eighthText, TextView ninthText) {
    // Must come before the field assignments, as Java requires. The zero _localFieldCount passed
    // by the subclass means no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.switchCompat = switchCompat;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.thirdLayout = thirdLayout;
    this.dividerView = dividerView;
    this.fourthLayout = fourthLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
  }

  /**
   * Fills in the default component and ends in the four-argument overload below.
   */
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root; the caller must add it to a
    // container itself.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. With attachToRoot true, the inflated root is added to
    // root.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, component);
  }

  /**
   * Binds a view tree already inflated from fragment_language, using the default component.
   */
  public static FragmentLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_language, because the layout id passed
    // here selects the binding that ViewDataBinding returns.
    return (FragmentLanguageBinding)bind(component, view, R.layout.fragment_language);
  }
}
