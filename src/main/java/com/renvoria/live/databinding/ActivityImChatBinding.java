/*
 * Holds typed references to the views a chat screen layout exposes, plus the bindable chat view
 * model. These include the top and bottom bars, a banner with its indicator, the message list,
 * input and voice-recorder views, text views, and two frame layouts. All static factories end in
 * the data binding library's inflateInternal or bind, always with one shared layout id. The
 * concrete subclass fills the fields from its bindings array and implements setVm.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.module.chat.IMChatViewModel;
import com.renvoria.live.module.im.voice.VoiceRecorderView;
import com.renvoria.live.module.im.widget.input.InputView;
import com.renvoria.live.module.im.widget.message.MessageList;
import com.renvoria.live.ui.widget.AvatarWithFrame;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class ActivityImChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final ConstraintLayout chatContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final FrameLayout giftFrame;

  @NonNull
  public final FrameLayout effectFrame;

  @NonNull
  public final ConstraintLayout recordLayout;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final AvatarWithFrame avatarView;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView giftButton;

  @NonNull
  public final MessageList messageList;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final VoiceRecorderView voiceRecorder;

  @NonNull
  public final View voiceDivider;

  @NonNull
  public final ConstraintLayout voiceLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  /**
   * Read by getVm and by the subclass's executeBindings. It is written through setVm there, which
   * also marks it dirty.
   */
  @Bindable
  public IMChatViewModel viewModel;

  /**
   * Arguments are positional and must match the order the subclass passes them in. Swapping two of
   * the same type would still compile but bind the wrong views. _localFieldCount is 0 in the
   * subclass because no observable field is watched.
   */
  public ActivityImChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topBar, ImageView backButton, Banner bannerView, CardView bannerCard,
      CircleIndicator bannerIndicator, ConstraintLayout chatContainer, ConstraintLayout headerLayout,
      FrameLayout giftFrame, FrameLayout effectFrame, ConstraintLayout recordLayout,
      ConstraintLayout inputLayout, InputView inputView, ImageView emojiButton,
      AvatarWithFrame avatarView, ImageView moreButton, ImageView giftButton, MessageList messageList,
      LinearLayout bottomBar, VoiceRecorderView voiceRecorder, View voiceDivider,
      ConstraintLayout voiceLayout, TextView nameText, TextView statusText, TextView countText,
      TextView timeText, TextView hintText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.backButton = backButton;
    this.bannerView = bannerView;
    this.bannerCard = bannerCard;
    this.bannerIndicator = bannerIndicator;
    this.chatContainer = chatContainer;
    this.headerLayout = headerLayout;
    this.giftFrame = giftFrame;
    this.effectFrame = effectFrame;
    this.recordLayout = recordLayout;
    this.inputLayout = inputLayout;
    this.inputView = inputView;
    this.emojiButton = emojiButton;
    this.avatarView = avatarView;
    this.moreButton = moreButton;
    this.giftButton = giftButton;
    this.messageList = messageList;
    this.bottomBar = bottomBar;
    this.voiceRecorder = voiceRecorder;
    this.voiceDivider = voiceDivider;
    this.voiceLayout = voiceLayout;
    this.nameText = nameText;
    this.statusText = statusText;
    this.countText = countText;
    this.timeText = timeText;
    this.hintText = hintText;
    this.titleText = titleText;
  }

  /**
   * The subclass implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable IMChatViewModel vm);

  @Nullable
  public IMChatViewModel getVm() {
    return viewModel;
  }

  /**
   * Uses the default component, and the four-argument form does the work.
   */
  @NonNull
  public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id appears in every factory. Changing it in one place without the others
    // would make inflate and bind disagree.
    return ViewDataBinding.<ActivityImChatBinding>inflateInternal(inflater, 2131492894, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view.
   */
  @NonNull
  public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImChatBinding>inflateInternal(inflater, 2131492894, null, false, component);
  }

  /**
   * Used for a view that was already inflated from this layout.
   */
  public static ActivityImChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout.
    return (ActivityImChatBinding)bind(component, view, 2131492894);
  }
}
