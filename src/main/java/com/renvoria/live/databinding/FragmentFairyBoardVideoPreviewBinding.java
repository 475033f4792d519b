/*
 * Wraps the fragment_fairy_board_video_preview layout in a typed holder: seventeen non-null views
 * covering a thumbnail, an avatar with frame, four icons, two progress bars, a divider, five text
 * views and three containers, plus a nullable FairyBoardVideoPreviewViewModel. Every inflate and
 * bind method goes through the data binding runtime with
 * R.layout.fragment_fairy_board_video_preview, which creates
 * FragmentFairyBoardVideoPreviewBindingImpl to find and assign the views. Callers update the views
 * directly through these fields; the model is only held for setVm and getVm.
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

import com.renvoria.live.R;
import com.renvoria.live.module.fairyboard.FairyBoardVideoPreviewViewModel;
import com.renvoria.live.ui.widget.AvatarWithFrame;

public abstract class FragmentFairyBoardVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final AvatarWithFrame avatarView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ProgressBar topProgress;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final FrameLayout coverFrame;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * Null until setVm is called; FragmentFairyBoardVideoPreviewBindingImpl.setVm is its only
   * writer.
   */
  @Bindable
  public FairyBoardVideoPreviewViewModel viewModel;

  /**
   * FragmentFairyBoardVideoPreviewBindingImpl decides which array slot feeds each of these
   * seventeen parameters, so its argument list must keep exactly this order; swapping two views of
   * the same type, such as two ImageViews, would still compile but point fields at the wrong
   * views.
   */
  public FragmentFairyBoardVideoPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView thumbnailView, AvatarWithFrame avatarView,
      ImageView playIcon, ImageView muteIcon, ImageView shareIcon, ImageView likeIcon,
      ProgressBar topProgress, ProgressBar bottomProgress, View dividerView,
      TextView titleText, TextView descriptionText, TextView timeText, TextView countText,
      TextView nameText, FrameLayout coverFrame, LinearLayout infoLayout,
      LinearLayout actionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailView = thumbnailView;
    this.avatarView = avatarView;
    this.playIcon = playIcon;
    this.muteIcon = muteIcon;
    this.shareIcon = shareIcon;
    this.likeIcon = likeIcon;
    this.topProgress = topProgress;
    this.bottomProgress = bottomProgress;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.timeText = timeText;
    this.countText = countText;
    this.nameText = nameText;
    this.coverFrame = coverFrame;
    this.infoLayout = infoLayout;
    this.actionsLayout = actionsLayout;
  }

  public abstract void setVm(@Nullable FairyBoardVideoPreviewViewModel vm);

  @Nullable
  public FairyBoardVideoPreviewViewModel getVm() {
    // Null before the first setVm call and after setVm(null).
    return viewModel;
  }

  @NonNull
  public static FragmentFairyBoardVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot chooses between adding the tree to root and
    // only borrowing root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFairyBoardVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument paths end here with the layout id, so the concrete class comes from the
    // runtime's registry for that id.
    return ViewDataBinding.<FragmentFairyBoardVideoPreviewBinding>inflateInternal(inflater, R.layout.fragment_fairy_board_video_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFairyBoardVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller adds the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFairyBoardVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: detached tree, no parent layout parameters applied.
    return ViewDataBinding.<FragmentFairyBoardVideoPreviewBinding>inflateInternal(inflater, R.layout.fragment_fairy_board_video_preview, null, false, component);
  }

  public static FragmentFairyBoardVideoPreviewBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_fairy_board_video_preview, such as an item view
    // created elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFairyBoardVideoPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches because the runtime builds the class registered for this layout id.
    return (FragmentFairyBoardVideoPreviewBinding)bind(component, view, R.layout.fragment_fairy_board_video_preview);
  }
}
