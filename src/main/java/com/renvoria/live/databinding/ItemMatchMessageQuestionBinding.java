/*
 * Exposes the views of a question-and-answer message row, together with factories that inflate the
 * layout or wrap an existing view of it. The views are the question and answer texts, the
 * container holding the answer, an avatar and a name text. All inflate and bind overloads resolve
 * to the same layout resource id and fall back to DataBindingUtil's default component when none is
 * given.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.ui.widget.AvatarWithFrame;

public abstract class ItemMatchMessageQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final AvatarWithFrame avatar;

  @NonNull
  public final TextView nameText;

  /**
   * Each view argument is stored in the field of the same name. The base class receives only the
   * component, the root and the observable slot count.
   */
  public ItemMatchMessageQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView questionText, TextView answerText,
      LinearLayout answerContainer, AvatarWithFrame avatar, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionText = questionText;
    this.answerText = answerText;
    this.answerContainer = answerContainer;
    this.avatar = avatar;
    this.nameText = nameText;
  }

  @NonNull
  public static ItemMatchMessageQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When false, root only
    // provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMatchMessageQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMatchMessageQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMatchMessageQuestionBinding>inflateInternal(inflater, 2131493120, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemMatchMessageQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMatchMessageQuestionBinding>inflateInternal(inflater, 2131493120, root, attachToRoot, component);
  }

  public static ItemMatchMessageQuestionBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from this layout, and the result is cast to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchMessageQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMatchMessageQuestionBinding)bind(component, view, 2131493120);
  }
}
