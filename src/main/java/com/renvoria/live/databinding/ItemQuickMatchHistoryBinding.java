/*
 * Abstract binding for an item layout backed by a QuickMatchHistoryItemViewModel, holding twelve
 * view fields and the bindable view model. A subclass fills the fields through the constructor and
 * implements setVm, and getVm reads the stored model back. Instances come from inflate or bind.
 * The overloads that lack a component add DataBindingUtil's default and forward to deprecated
 * overloads, which all pass the same constant to ViewDataBinding.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.module.match.history.QuickMatchHistoryItemViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemQuickMatchHistoryBinding extends ViewDataBinding {

  /**
   * The first four fields are declared with fully qualified types, which name the same classes as
   * the imported RoundedImageView, TextView and ImageView.
   */
  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView avatarView;

  @NonNull
  public final android.widget.TextView chatView;

  @NonNull
  public final android.widget.TextView callView;

  @NonNull
  public final android.widget.ImageView likeView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ImageView winImage;

  @NonNull
  public final ImageView lossImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView scoreText;

  /**
   * This field is public, so writing it directly bypasses the subclass's setVm, which also marks
   * the model dirty and requests a rebind.
   */
  @Bindable
  public QuickMatchHistoryItemViewModel mVm;

  /**
   * The parameter order differs from the field order: the eight views from avatarImage to
   * scoreText come first and the four fully qualified ones come last. The subclass passes its
   * casts in this order.
   */
  public ItemQuickMatchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatarImage, ImageView badgeImage, ImageView iconImage,
      ImageView statusImage, ImageView winImage, ImageView lossImage, TextView nameText,
      TextView scoreText,
      com.makeramen.roundedimageview.RoundedImageView avatarView,
      android.widget.TextView chatView,
      android.widget.TextView callView,
      android.widget.ImageView likeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.chatView = chatView;
    this.callView = callView;
    this.likeView = likeView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.statusImage = statusImage;
    this.winImage = winImage;
    this.lossImage = lossImage;
    this.nameText = nameText;
    this.scoreText = scoreText;
  }

  @NonNull
  public static ItemQuickMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuickMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemQuickMatchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuickMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This constant is repeated in each inflate and bind call, and the calls must agree on it.
    return ViewDataBinding.<ItemQuickMatchHistoryBinding>inflateInternal(inflater, 2131493128, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemQuickMatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching.
    return ViewDataBinding.<ItemQuickMatchHistoryBinding>inflateInternal(inflater, 2131493128, null, false, component);
  }

  @Deprecated
  public static ItemQuickMatchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast because ViewDataBinding.bind returns the base type.
    return (ItemQuickMatchHistoryBinding)bind(component, view, 2131493128);
  }

  @Nullable
  public QuickMatchHistoryItemViewModel getVm() {
    // Returns null until setVm has stored a model, or after null was set.
    return mVm;
  }

  /**
   * The subclass's implementation stores vm in mVm, sets its dirty bit, notifies property 4 and
   * requests a rebind.
   */
  public abstract void setVm(@Nullable QuickMatchHistoryItemViewModel vm);
}
