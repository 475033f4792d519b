/*
 * Holds typed references to the views of the input_view layout, so callers can reach them without
 * their own lookups. A binding is made in one of two ways: inflate builds the layout and hands the
 * new root to bind, or bind is called on a view tree that already exists. bind looks up each
 * required id under the root in a fixed order. It stops and throws at the first id with no view;
 * otherwise it passes every found view to the constructor, which stores each one in a final field.
 * The included imGiftLayout is bound through ImGiftLayoutBinding.bind during the same pass.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;
import com.renvoria.live.module.im.widget.KeyBackEditText;
import com.renvoria.live.module.im.widget.input.gif.InputGifPanel;
import com.renvoria.live.module.im.widget.liveinput.LiveEmojiPanel;

/**
 * Instances do not change after construction: every field is final and is set once by the
 * constructor.
 */
public final class InputViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it is given to FrameLayout to
   * fill this field.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout answerLayout;

  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final RelativeLayout commonLayout;

  @NonNull
  public final LiveEmojiPanel emojiPanel;

  @NonNull
  public final FrameLayout flGifPanel;

  @NonNull
  public final KeyBackEditText input;

  @NonNull
  public final InputGifPanel inputGifPanel;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout inputSpeakerLayout;

  @NonNull
  public final ImageView menuCamera;

  @NonNull
  public final ImageView menuEmoji;

  @NonNull
  public final ImageView menuGif;

  @NonNull
  public final ImageView menuGift;

  @NonNull
  public final View menuGiftSpace;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final ImageView menuPicture;

  @NonNull
  public final ImageView menuVideoCall;

  @NonNull
  public final ImageView menuVoiceCall;

  @NonNull
  public final FrameLayout panelLayout;

  @NonNull
  public final RelativeLayout rlInputGifPanel;

  @NonNull
  public final ImageView send;

  @NonNull
  public final TextView speaker;

  @NonNull
  public final RelativeLayout speakerLayout;

  @NonNull
  public final ImageView switcher;

  public InputViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout answerLayout, @NonNull RecyclerView answerList,
      @NonNull RelativeLayout commonLayout, @NonNull LiveEmojiPanel emojiPanel,
      @NonNull FrameLayout flGifPanel, @NonNull ImGiftLayoutBinding imGiftLayout,
      @NonNull KeyBackEditText input,
      @NonNull InputGifPanel inputGifPanel, @NonNull LinearLayout inputLayout,
      @NonNull LinearLayout inputSpeakerLayout, @NonNull ImageView menuCamera,
      @NonNull ImageView menuEmoji, @NonNull ImageView menuGif, @NonNull ImageView menuGift,
      @NonNull View menuGiftSpace, @NonNull LinearLayout menuLayout, @NonNull ImageView menuPicture,
      @NonNull ImageView menuVideoCall, @NonNull ImageView menuVoiceCall,
      @NonNull FrameLayout panelLayout, @NonNull RelativeLayout rlInputGifPanel,
      @NonNull ImageView send, @NonNull TextView speaker, @NonNull RelativeLayout speakerLayout,
      @NonNull ImageView switcher) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.answerList = answerList;
    this.commonLayout = commonLayout;
    this.emojiPanel = emojiPanel;
    this.flGifPanel = flGifPanel;
    this.input = input;
    this.inputGifPanel = inputGifPanel;
    this.inputLayout = inputLayout;
    this.inputSpeakerLayout = inputSpeakerLayout;
    this.menuCamera = menuCamera;
    this.menuEmoji = menuEmoji;
    this.menuGif = menuGif;
    this.menuGift = menuGift;
    this.menuGiftSpace = menuGiftSpace;
    this.menuLayout = menuLayout;
    this.menuPicture = menuPicture;
    this.menuVideoCall = menuVideoCall;
    this.menuVoiceCall = menuVoiceCall;
    this.panelLayout = panelLayout;
    this.rlInputGifPanel = rlInputGifPanel;
    this.send = send;
    this.speaker = speaker;
    this.speakerLayout = speakerLayout;
    this.switcher = switcher;
  }

  /**
   * Returns the same FrameLayout given to the constructor, which for an inflated binding is the
   * layout's top view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // suited to that parent, while the attach itself is done by hand just below.
    View root = inflater.inflate(R.layout.input_view, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static InputViewBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    int id;
    String missingName;
    // Every successful lookup falls through to the return at the end of this block; any break
    // skips it and reaches the throw below, with id and missingName still holding the failed
    // lookup. For example, if R.id.menu_gif is absent, the twelve earlier lookups succeed, then
    // the break leaves missingName as "menuGif" and the message reads "Missing required view with
    // ID: menuGif".
    missingId: {
      id = R.id.answer_layout;
      missingName = "answerLayout";
      // findViewById searches rootView and its descendants, so each id can sit anywhere in the
      // inflated tree; if several views share an id, only one of them is returned.
      RelativeLayout answerLayout = rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answer_list;
      missingName = "answerList";
      RecyclerView answerList = rootView.findViewById(id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.common_layout;
      missingName = "commonLayout";
      RelativeLayout commonLayout = rootView.findViewById(id);
      if (commonLayout == null) {
        break missingId;
      }

      id = R.id.emoji_panel;
      missingName = "emojiPanel";
      LiveEmojiPanel emojiPanel = rootView.findViewById(id);
      if (emojiPanel == null) {
        break missingId;
      }

      id = R.id.fl_gif_panel;
      missingName = "flGifPanel";
      FrameLayout flGifPanel = rootView.findViewById(id);
      if (flGifPanel == null) {
        break missingId;
      }

      // The included layout is found by its include id, so the lookup yields the include's root
      // view rather than a widget.
      id = R.id.imGiftLayout;
      missingName = "imGiftLayout";
      View imGiftLayout = rootView.findViewById(id);
      if (imGiftLayout == null) {
        break missingId;
      }
      // Any exception thrown while binding the included layout propagates out of this method
      // instead of reaching the throw below.
      ImGiftLayoutBinding binding_imGiftLayout = ImGiftLayoutBinding.bind(imGiftLayout);

      id = R.id.input;
      missingName = "input";
      KeyBackEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_gif_panel;
      missingName = "inputGifPanel";
      InputGifPanel inputGifPanel = rootView.findViewById(id);
      if (inputGifPanel == null) {
        break missingId;
      }

      id = R.id.input_layout;
      missingName = "inputLayout";
      LinearLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_speaker_layout;
      missingName = "inputSpeakerLayout";
      LinearLayout inputSpeakerLayout = rootView.findViewById(id);
      if (inputSpeakerLayout == null) {
        break missingId;
      }

      id = R.id.menu_camera;
      missingName = "menuCamera";
      ImageView menuCamera = rootView.findViewById(id);
      if (menuCamera == null) {
        break missingId;
      }

      id = R.id.menu_emoji;
      missingName = "menuEmoji";
      ImageView menuEmoji = rootView.findViewById(id);
      if (menuEmoji == null) {
        break missingId;
      }

      id = R.id.menu_gif;
      missingName = "menuGif";
      ImageView menuGif = rootView.findViewById(id);
      if (menuGif == null) {
        break missingId;
      }

      id = R.id.menu_gift;
      missingName = "menuGift";
      ImageView menuGift = rootView.findViewById(id);
      if (menuGift == null) {
        break missingId;
      }

      id = R.id.menu_gift_space;
      missingName = "menuGiftSpace";
      View menuGiftSpace = rootView.findViewById(id);
      if (menuGiftSpace == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      missingName = "menuLayout";
      LinearLayout menuLayout = rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_picture;
      missingName = "menuPicture";
      ImageView menuPicture = rootView.findViewById(id);
      if (menuPicture == null) {
        break missingId;
      }

      id = R.id.menu_video_call;
      missingName = "menuVideoCall";
      ImageView menuVideoCall = rootView.findViewById(id);
      if (menuVideoCall == null) {
        break missingId;
      }

      id = R.id.menu_voice_call;
      missingName = "menuVoiceCall";
      ImageView menuVoiceCall = rootView.findViewById(id);
      if (menuVoiceCall == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      missingName = "panelLayout";
      FrameLayout panelLayout = rootView.findViewById(id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.rl_input_gif_panel;
      missingName = "rlInputGifPanel";
      RelativeLayout rlInputGifPanel = rootView.findViewById(id);
      if (rlInputGifPanel == null) {
        break missingId;
      }

      id = R.id.send;
      missingName = "send";
      ImageView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.speaker;
      missingName = "speaker";
      TextView speaker = rootView.findViewById(id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.speaker_layout;
      missingName = "speakerLayout";
      RelativeLayout speakerLayout = rootView.findViewById(id);
      if (speakerLayout == null) {
        break missingId;
      }

      id = R.id.switcher;
      missingName = "switcher";
      ImageView switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout, even when every
      // child id was found. The arguments follow the constructor's parameter order, with the
      // nested binding in seventh place.
      return new InputViewBinding((FrameLayout) rootView, answerLayout, answerList, commonLayout,
          emojiPanel, flGifPanel, binding_imGiftLayout, input, inputGifPanel, inputLayout,
          inputSpeakerLayout, menuCamera, menuEmoji, menuGif, menuGift, menuGiftSpace, menuLayout,
          menuPicture, menuVideoCall, menuVoiceCall, panelLayout, rlInputGifPanel, send, speaker,
          speakerLayout, switcher);
    }
    // Reached only through a break, so missingName always names the first absent view in lookup
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
