/*
 * The current IMInputType is the only state. setInputType stores it and apply() sets every view
 * from it, so the views always follow the mode. The GIF panel is built in code and placed in
 * editLayout, which apply shows in every mode but COMMON. Taps on the bar either change the mode
 * here or are passed to the callbacks; the emoji and GIF keys only report to menuCallback, and
 * those modes are entered through showEmojiPanel, showGifPanel or setInputType.
 */
package com.renvoria.live.module.im.widget.liveinput;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.renvoria.live.databinding.LiveInputViewBinding;
import com.renvoria.live.module.im.widget.KeyBackEditText;
import com.renvoria.live.module.im.widget.input.gif.GifBean;
import com.renvoria.live.module.im.widget.input.gif.InputGifPanel;

import unnamed.EmojiPanelCallback;
import unnamed.GifPanelCallback;
import unnamed.InputCallback;
import unnamed.MenuCallback;
import unnamed.SendGifCallback;

/**
 * Input bar of the video-chat screen. In COMMON mode it shows the bar (a hint to start typing,
 * emoji, GIF and camera-switch keys); typing opens the text row with the keyboard, the emoji key
 * the text row with the emoji panel, the GIF key the GIF panel.
 */
public class LiveInputView extends FrameLayout {

    public enum IMInputType {
        COMMON,
        KEYBOARD,
        EMOJI,
        GIF
    }

    private final LiveInputViewBinding binding;
    private final InputGifPanel gifPanel;
    /**
     * Starts as COMMON; the constructor's apply() makes the views match it.
     */
    private IMInputType inputType = IMInputType.COMMON;

    private InputCallback inputCallback;
    private MenuCallback menuCallback;
    private SendGifCallback sendGifCallback;

    public LiveInputView(Context context) {
        this(context, null);
    }

    public LiveInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LiveInputViewBinding.inflate(LayoutInflater.from(context), this, true);
        gifPanel = new InputGifPanel(context);
        binding.editLayout.addView(gifPanel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Both the hint and the text field open keyboard mode; a tap while already typing is
        // ignored by setInputType.
        binding.edit.setOnClickListener(v -> setInputType(IMInputType.KEYBOARD));
        binding.input.setOnClickListener(v -> setInputType(IMInputType.KEYBOARD));
        // The click itself changes no mode; the emoji panel opens only when showEmojiPanel or
        // setInputType is called.
        binding.ivEmoji.setOnClickListener(v -> {
            if (menuCallback != null) {
                menuCallback.onClickMenuEmoji();
            }
        });
        binding.ivGif.setOnClickListener(v -> {
            if (menuCallback != null) {
                menuCallback.onClickMenuGif();
            }
        });
        binding.ivSwitchCamera.setOnClickListener(v -> {
            if (menuCallback != null) {
                menuCallback.onClickSwitchCamera();
            }
        });
        // The key beside the text toggles between the emoji panel and the keyboard.
        binding.inputKeyboard.setOnClickListener(v -> {
            // From the emoji panel it returns to the keyboard; from any other mode it asks
            // inputCallback and leaves the switch to the caller.
            if (inputType == IMInputType.EMOJI) {
                setInputType(IMInputType.KEYBOARD);
            } else if (inputCallback != null) {
                inputCallback.onClickEmoji();
            }
        });
        binding.send.setOnClickListener(v -> {
            // A null Editable counts as empty text.
            String text = binding.input.getText() == null ? "" : binding.input.getText().toString();
            // Blank input such as three spaces is neither sent nor cleared. Other text is sent
            // untrimmed, and the field is emptied only after a send.
            if (!TextUtils.isEmpty(text.trim()) && inputCallback != null) {
                inputCallback.onSendText(text);
                binding.input.setText("");
            }
        });
        binding.input.setOnFocusChangeListener((v, hasFocus) -> {
            // Losing the focus while typing (back key) ends typing.
            if (!hasFocus && inputType == IMInputType.KEYBOARD) {
                setInputType(IMInputType.COMMON);
            }
            // The focus change is reported in every mode, after any mode change above.
            if (inputCallback != null) {
                inputCallback.onFocusChanged(hasFocus);
            }
        });
        gifPanel.setGifCallback(new GifPanelCallback() {
            @Override
            public void onBackPress() {
                // The panel's back press and its back key both return to the bar.
                setInputType(IMInputType.COMMON);
            }

            @Override
            public void onClickBack() {
                setInputType(IMInputType.COMMON);
            }

            @Override
            public void onClickClear() {
            }

            @Override
            public void onSentGif(GifBean bean) {
                if (sendGifCallback != null) {
                    sendGifCallback.sendGif(bean);
                }
                // After sending, the mode goes back to COMMON, which hides the GIF panel and the
                // keyboard.
                setInputType(IMInputType.COMMON);
            }
        });
        // Needed once, because the type already starts as COMMON and setInputType skips apply when
        // the type does not change.
        apply();
    }

    public IMInputType currentInputType() {
        return inputType;
    }

    public void setInputType(@NonNull IMInputType type) {
        // Repeating the current type does nothing, so apply never re-requests focus or re-hides
        // the keyboard for a no-op.
        if (inputType == type) {
            return;
        }
        inputType = type;
        apply();
    }

    private void apply() {
        // KEYBOARD and EMOJI both show the text row, and only EMOJI shows the emoji panel; GIF
        // shows editLayout with just the GIF panel.
        boolean text = inputType == IMInputType.KEYBOARD || inputType == IMInputType.EMOJI;
        binding.commonLayout.setVisibility(inputType == IMInputType.COMMON ? VISIBLE : GONE);
        binding.editLayout.setVisibility(inputType == IMInputType.COMMON ? GONE : VISIBLE);
        binding.inputLayout.setVisibility(text ? VISIBLE : GONE);
        binding.emojiPanel.setVisibility(inputType == IMInputType.EMOJI ? VISIBLE : GONE);
        if (inputType == IMInputType.GIF) {
            gifPanel.showGifPanel();
        } else {
            gifPanel.hideGifPanel();
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputType == IMInputType.KEYBOARD) {
            // Focus is requested before showSoftInput, which expects its target view to be
            // focused.
            binding.input.requestFocus();
            imm.showSoftInput(binding.input, 0);
        } else {
            // Every other mode hides the keyboard, using the field's window token.
            imm.hideSoftInputFromWindow(binding.input.getWindowToken(), 0);
        }
    }

    public KeyBackEditText getInput() {
        return binding.input;
    }

    public void setEmojiPanel(FragmentManager fragmentManager, EmojiPanelCallback panelCallback) {
        // The callback is stored before the pages are built; the panel reads it only when a key is
        // tapped.
        binding.emojiPanel.setEmojiCallback(panelCallback);
        binding.emojiPanel.setEmojiLayout(fragmentManager);
    }

    public void setInputCallback(InputCallback callback) {
        this.inputCallback = callback;
    }

    public void setMenuCallback(MenuCallback callback) {
        this.menuCallback = callback;
    }

    public void setSendGifCallback(SendGifCallback callback) {
        this.sendGifCallback = callback;
    }

    public void showEmojiPanel() {
        setInputType(IMInputType.EMOJI);
    }

    public void showGifPanel() {
        setInputType(IMInputType.GIF);
    }
}
