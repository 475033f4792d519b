/*
 * Wraps the item_avatart_view layout with typed fields for its avatar image, progress bar and add,
 * delete and modify controls. inflate builds the layout and calls bind. bind resolves each id
 * under the root in order, stops and throws at the first id with no view, and otherwise builds the
 * binding around a FrameLayout root.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAvatartViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView addText;

  @NonNull
  public final ImageView avatarFlag;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ProgressBar avatarProgress;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView modifyButton;

  /**
   * bind passes the views in this parameter order. Field names differ from the layout ids; for
   * example, field addImage holds the view with id addIv.
   */
  public ItemAvatartViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView addImage,
      @NonNull TextView addText, @NonNull ImageView avatarFlag,
      @NonNull RoundedImageView avatarImage, @NonNull ProgressBar avatarProgress,
      @NonNull ImageView deleteButton, @NonNull FrameLayout frameLayout,
      @NonNull ImageView modifyButton) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addText = addText;
    this.avatarFlag = avatarFlag;
    this.avatarImage = avatarImage;
    this.avatarProgress = avatarProgress;
    this.deleteButton = deleteButton;
    this.frameLayout = frameLayout;
    this.modifyButton = modifyButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; a true attachToParent with a null parent throws a
    // NullPointerException below.
    View root = inflater.inflate(R.layout.item_avatart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatartViewBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    int id;
    String missingName;
    // Here missingName carries the layout id's name, not the field's. If R.id.deleteBtn has no
    // view, the first five lookups pass and the message reads "Missing required view with ID:
    // deleteBtn", even though the field is deleteButton.
    missingId: {
      id = R.id.addIv;
      missingName = "addIv";
      ImageView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.addTv;
      missingName = "addTv";
      TextView addText = rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.avatarFlag;
      missingName = "avatarFlag";
      ImageView avatarFlag = rootView.findViewById(id);
      if (avatarFlag == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      missingName = "avatarIv";
      // findViewById returns its result typed by assignment, so a view with this id that is not a
      // RoundedImageView fails with ClassCastException here rather than through the missing-view
      // path.
      RoundedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatarProgress;
      missingName = "avatarProgress";
      ProgressBar avatarProgress = rootView.findViewById(id);
      if (avatarProgress == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      missingName = "deleteBtn";
      ImageView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      // The id named layout is resolved through the fully qualified R class, the same one imported
      // above, and the view is stored in the frameLayout field.
      id = com.renvoria.live.R.id.layout;
      missingName = "layout";
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.modifyBtn;
      missingName = "modifyBtn";
      ImageView modifyButton = rootView.findViewById(id);
      if (modifyButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new ItemAvatartViewBinding((FrameLayout) rootView, addImage, addText, avatarFlag,
          avatarImage, avatarProgress, deleteButton, frameLayout, modifyButton);
    }
    // Only a break reaches this line, so missingName is always set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
