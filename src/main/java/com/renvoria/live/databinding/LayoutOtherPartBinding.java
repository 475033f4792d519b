/*
 * Declares, for the data binding library, the typed view fields of the layout_other_part layout,
 * which a generated subclass fills in. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout resource, and every bind overload ends in
 * ViewDataBinding.bind with the same resource. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The library picks the subclass for the resource, whose
 * constructor maps the view tree and passes each view here; the fields are final, so the views are
 * fixed once the binding exists.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;
import com.renvoria.live.ui.widget.flowlayout.TagFlowLayout;

public abstract class LayoutOtherPartBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout scrollLayout;

  @NonNull
  public final android.widget.RelativeLayout nameLayout;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView nameCountText;

  @NonNull
  public final android.widget.TextView birthdayText;

  @NonNull
  public final android.widget.TextView constellationText;

  @NonNull
  public final android.widget.RelativeLayout bioLayout;

  @NonNull
  public final android.widget.TextView bioText;

  @NonNull
  public final com.renvoria.live.ui.widget.flowlayout.TagFlowLayout interestLayout;

  @NonNull
  public final android.view.View emptyClickView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView fifthTextView;

  /**
   * The parameter order differs from the field order: the eleven short-named views come first and
   * the ten descriptive ones after. The subclass passes array slots in exactly this order, so
   * reordering parameters of the same type would compile yet put views into the wrong fields.
   */
  public LayoutOtherPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout firstRelativeLayout, TextView firstTextView,
      TextView secondTextView, TextView thirdTextView, RelativeLayout secondRelativeLayout,
      TagFlowLayout tagFlowLayout, RelativeLayout thirdRelativeLayout, TextView fourthTextView,
      LinearLayout linearLayout, TextView fifthTextView,
      android.widget.LinearLayout scrollLayout,
      android.widget.RelativeLayout nameLayout,
      android.widget.TextView nameText,
      android.widget.TextView nameCountText,
      android.widget.TextView birthdayText,
      android.widget.TextView constellationText,
      android.widget.RelativeLayout bioLayout,
      android.widget.TextView bioText,
      com.renvoria.live.ui.widget.flowlayout.TagFlowLayout interestLayout,
      android.view.View emptyClickView) {
    // The base class takes the component, the root and the number of observed local fields before
    // any field is assigned; the subclass passes 0 for the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollLayout = scrollLayout;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.nameCountText = nameCountText;
    this.birthdayText = birthdayText;
    this.constellationText = constellationText;
    this.bioLayout = bioLayout;
    this.bioText = bioText;
    this.interestLayout = interestLayout;
    this.emptyClickView = emptyClickView;
    this.imageView = imageView;
    this.firstRelativeLayout = firstRelativeLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.secondRelativeLayout = secondRelativeLayout;
    this.tagFlowLayout = tagFlowLayout;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.fourthTextView = fourthTextView;
    this.linearLayout = linearLayout;
    this.fifthTextView = fifthTextView;
  }

  @NonNull
  public static LayoutOtherPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout parameters from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOtherPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated component overload with the default component, so callers need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOtherPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation funnels here; the library uses the layout resource to choose the generated
    // subclass and attaches to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutOtherPartBinding>inflateInternal(inflater, R.layout.layout_other_part, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOtherPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with a null root and false, giving a detached view tree.
    return ViewDataBinding.<LayoutOtherPartBinding>inflateInternal(inflater, R.layout.layout_other_part, null, false, component);
  }

  public static LayoutOtherPartBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOtherPartBinding bind(@NonNull View view, @Nullable Object component) {
    // The library uses the layout resource to pick the generated subclass; the cast narrows its
    // general binding type to this one.
    return (LayoutOtherPartBinding)bind(component, view, R.layout.layout_other_part);
  }
}
