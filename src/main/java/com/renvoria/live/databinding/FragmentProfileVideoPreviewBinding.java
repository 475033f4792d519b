/*
 * Holds fourteen views of a video preview layout plus a ProfileVideoPreviewViewModel, and builds
 * instances either by inflating that layout or by binding an already inflated view. Unlike the
 * profile bindings above, the constructor takes the views in the same order as the fields are
 * declared. All inflate and bind paths reach ViewDataBinding with one fixed id, the shorter
 * overloads adding the default component, and setVm is left to a subclass.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.module.profile.detail.ProfileVideoPreviewViewModel;
import com.renvoria.live.ui.widget.AvatarWithFrame;

public abstract class FragmentProfileVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final AvatarWithFrame avatarView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Two ProgressBar fields of the same type; only their constructor position tells them apart.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final LinearLayout actionLayout;

  @Bindable
  public ProfileVideoPreviewViewModel mVm;

  /**
   * Several parameters share a type (four TextViews in a row, two ProgressBars in a row, and
   * ImageViews around avatarView), so a caller that swaps two of them still compiles but fills the
   * wrong fields.
   */
  public FragmentProfileVideoPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, AvatarWithFrame avatarView, ImageView likeIcon,
      ImageView commentIcon, ImageView shareIcon, ProgressBar loadingBar, ProgressBar progressBar,
      View shadowView, TextView likeCountText, TextView commentCountText, TextView shareCountText,
      TextView descriptionText, FrameLayout playerContainer, LinearLayout actionLayout) {
    // _localFieldCount is the number of observable fields the base class should track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.avatarView = avatarView;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
    this.shareIcon = shareIcon;
    this.loadingBar = loadingBar;
    this.progressBar = progressBar;
    this.shadowView = shadowView;
    this.likeCountText = likeCountText;
    this.commentCountText = commentCountText;
    this.shareCountText = shareCountText;
    this.descriptionText = descriptionText;
    this.playerContainer = playerContainer;
    this.actionLayout = actionLayout;
  }

  /**
   * The subclass stores the model in mVm; setVariable with the matching id routes here as well.
   */
  public abstract void setVm(@Nullable ProfileVideoPreviewViewModel vm);

  @Nullable
  public ProfileVideoPreviewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentProfileVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same id is used by the other inflate and by bind; all three must agree.
    return ViewDataBinding.<FragmentProfileVideoPreviewBinding>inflateInternal(inflater, 2131493073, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentProfileVideoPreviewBinding>inflateInternal(inflater, 2131493073, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one, using the default component; the view is
   * expected to be the root of this layout.
   */
  public static FragmentProfileVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileVideoPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProfileVideoPreviewBinding)bind(component, view, 2131493073);
  }
}
