/*
 * Binds the views of a GIF input panel by finding each one by id under a LinearLayout root,
 * without using data binding. inflate creates the tree and hands it to bind. bind looks up seven
 * child views in a fixed order and either builds the binding from them or throws with the name of
 * the first one it cannot find. getRoot returns the LinearLayout passed to the constructor.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.architecture.ui.widget.statelayout.StateView;
import com.renvoria.live.module.im.widget.KeyBackEditText;
import com.renvoria.live.R;

/**
 * Final and built only through bind; every field is non-null once construction succeeds.
 */
public final class LayoutInputGifBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout emojiGifPanel;

  @NonNull
  public final KeyBackEditText gifInput;

  @NonNull
  public final RecyclerView gifPanelList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StateView stateView;

  /**
   * Only copies references. bind guarantees each argument is non-null before calling this.
   */
  public LayoutInputGifBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView closeIcon, @NonNull LinearLayout emojiGifPanel,
      @NonNull KeyBackEditText gifInput, @NonNull RecyclerView gifPanelList,
      @NonNull ProgressBar progressBar, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.emojiGifPanel = emojiGifPanel;
    this.gifInput = gifInput;
    this.gifPanelList = gifPanelList;
    this.progressBar = progressBar;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs to cast to LinearLayout. Attachment is then done by hand below.
    View root = inflater.inflate(2131493155, parent, false);
    if (attachToParent) {
      // Calls a method on parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputGifBinding bind(@NonNull View rootView) {
    String missingName;
    // Each failed lookup stores a name and breaks out of the labeled block. The first missing view
    // decides the message, and the later lookups are skipped.
    missingId: {
      ImageView backIcon = (ImageView) rootView.findViewById(2131296418);
      if (backIcon == null) {
        // The message uses the string written here, such as backIv, not the field name.
        missingName = "backIv";
        break missingId;
      }

      ImageView closeIcon = (ImageView) rootView.findViewById(2131296556);
      if (closeIcon == null) {
        missingName = "closeIv";
        break missingId;
      }

      LinearLayout emojiGifPanel = (LinearLayout) rootView.findViewById(2131296727);
      if (emojiGifPanel == null) {
        missingName = "emojiGifPanel";
        break missingId;
      }

      KeyBackEditText gifInput = (KeyBackEditText) rootView.findViewById(2131296819);
      if (gifInput == null) {
        missingName = "gifInput";
        break missingId;
      }

      RecyclerView gifPanelList = (RecyclerView) rootView.findViewById(2131296821);
      if (gifPanelList == null) {
        missingName = "gifPanelRv";
        break missingId;
      }

      // The only lookup that uses an R.id field; the others use fixed ids.
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        missingName = "progressBar";
        break missingId;
      }

      StateView stateView = (StateView) rootView.findViewById(2131297480);
      if (stateView == null) {
        missingName = "stateView";
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all seven
      // children were found.
      return new LayoutInputGifBinding((LinearLayout) rootView, backIcon, closeIcon, emojiGifPanel,
          gifInput, gifPanelList, progressBar, stateView);
    }
    // Reached only through a break, so missingName is always set here; for example, a root without
    // the close image gives "Missing required view with ID: closeIv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
