/*
 * Builds a chat input bar that switches among text, voice, gift, GIF, emoji, answer-choice and
 * blocked modes, and grows or shrinks its own layout height to fit. setInputType is the hub. It
 * leaves voice mode, toggles which sub-layouts are visible, and starts an animation of this view's
 * height toward a target. That target is a fixed DisplayUtils.dp2px base plus the open panel's
 * height and any extra text-line height. Widget listeners forward user actions to callbacks the
 * host sets, and the shared ValueAnimator field makes each new height animation cancel the one
 * before it. The host must attach this view inside an AppCompatActivity and release it by
 * detaching it, which frees the gift panel, the timer and the animator.
 */
package com.renvoria.live.module.im.widget.input;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAnswerInfo;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.module.im.voice.VoiceRecorderView;
import com.renvoria.live.module.im.widget.KeyBackEditText;
import com.renvoria.live.module.im.widget.input.gif.GifBean;
import com.renvoria.live.module.im.widget.input.gif.InputGifPanel;
import com.renvoria.live.module.im.widget.liveinput.LiveEmojiPanel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import unnamed.GiftPanel;
import unnamed.InputCallbacks;
import unnamed.MsgAnswerClickListener;
import unnamed.CountdownManager;
import unnamed.GifPanelCallback;
import unnamed.DisplayUtils;
import unnamed.ShopClickListener;
import unnamed.ValueUtils;
import unnamed.LogUtils;
import unnamed.MenuClickListener;
import unnamed.Logger2;
import unnamed.SendGifCallback;
import unnamed.SpeakPermissionCallback;
import unnamed.PermissionCallback;
import unnamed.VoiceRecordUtils;
import unnamed.VoiceRecordCallback;
import unnamed.ClickListenerWrapper;
import unnamed.EmojiPanelCallback;
import unnamed.PermissionHelper;
import unnamed.InputCallback;

/**
 * <pre>
 *      desc   : IM输入面板
 * </pre>
 */
public class InputView extends FrameLayout {

    /**
     * Receives typing, send, focus and voice-finished events; every use is null-checked, so the
     * view still works when no callback is set.
     */
    private InputCallback inputCallback;

    private MsgAnswerClickListener answerCallback;

    /**
     * Message and question saved by showAnswer and handed back unchanged together with whichever
     * answer item is tapped.
     */
    private IMMessage answerMessage;
    private String answerQuestion;

    private MenuClickListener menuCallback;

    private SendGifCallback sendGifCallback;

    private GiftPanel giftController;
    private InputMethodManager inputMethodManager;

    /**
     * Current mode, read both by setInputType and by every animation frame; it starts as COMMON,
     * so a first request for COMMON returns early in setInputType.
     */
    private IMInputType inputType = IMInputType.COMMON;

    // region 通用输入
    private ViewGroup commonBar;
    private ViewGroup inputRow;
    private ImageView speakToggleIcon;
    private ViewGroup textInputArea;
    private KeyBackEditText inputEditText;
    private ImageView sendButton;
    private ViewGroup speakArea;
    private TextView speakHint;
    private ViewGroup toolsContainer;
    private ImageView cameraIcon;
    private ImageView pictureIcon;
    private ImageView videoCallIcon;
    private ImageView voiceCallIcon;
    private ImageView giftIcon;
    private ImageView gifIcon;
    private ImageView emojiIcon;
    private View vipView;
    /**
     * Area below the input row; its layout height, set by updatePanelHeight, is added to most
     * height targets, and its visibility tells the text watcher, send button and hidePanel whether
     * that panel is open.
     */
    private ViewGroup panelContainer;
    private ViewGroup bottomPanel;
    private InputGifPanel gifPanel;
    private ViewGroup gifContainer;
    private LiveEmojiPanel emojiPanel;
    /**
     * Static, so one value is shared by all instances; within this class it is only reset to false
     * when a recording completes.
     */
    public static boolean voiceRecording = false;

    // endregion

    // region 接听界面
    private ViewGroup answerContainer;
    private RecyclerView answerList;

    private AnswerAdapter answerAdapter;
    // endregion


    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent and then added with full width and content height, so the
        // animated height lives in this view's own layout params.
        View root = View.inflate(context, R.layout.live_layout_im_input_view, null);
        addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initCommonLayout(root);
        initAnswerLayout(root);
        initGiftLayout(root);
    }

    private void initAnswerLayout(View root) {
        answerContainer = root.findViewById(R.id.layout_answer);

        answerList = root.findViewById(R.id.list);
        answerList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keep multi-touch from reaching several items at once
        answerList.setMotionEventSplittingEnabled(false);
        answerAdapter = new AnswerAdapter(getContext());
        answerList.setAdapter(answerAdapter);
        // Each tapped answer is reported with the message and question stored by the most recent
        // showAnswer call.
        answerAdapter.setItemClickCallback((v, text, infoBean, position) -> {
            if (answerCallback != null)
                answerCallback.onClickAnswerItem(answerMessage, answerQuestion, infoBean);
        });
    }

    private void initCommonLayout(View root) {
        commonBar = root.findViewById(R.id.layout_common);
        inputRow = root.findViewById(R.id.ll_inputMes);
        speakToggleIcon = root.findViewById(R.id.iv_speak);
        textInputArea = root.findViewById(R.id.rl_input);
        inputEditText = root.findViewById(R.id.et_in);
        sendButton = root.findViewById(R.id.tv_send);
        speakArea = root.findViewById(R.id.btnSpeak);
        speakHint = root.findViewById(R.id.tvSpeak);
        toolsContainer = root.findViewById(R.id.ll_inMore);
        cameraIcon = root.findViewById(R.id.iv_camera);
        pictureIcon = root.findViewById(R.id.iv_picture);
        videoCallIcon = root.findViewById(R.id.iv_videoCall);
        voiceCallIcon = root.findViewById(R.id.iv_voiceCall);
        giftIcon = root.findViewById(R.id.iv_gift);
        gifIcon = root.findViewById(R.id.iv_gif);
        emojiIcon = root.findViewById(R.id.iv_emoji);
        vipView = root.findViewById(R.id.ic_vip);
        panelContainer = root.findViewById(R.id.videoChat_talkPage);
        bottomPanel = root.findViewById(R.id.layout_panel);
        gifPanel = root.findViewById(R.id.layout_gif_panel);
        gifContainer = root.findViewById(R.id.layout_gif);
        emojiPanel = root.findViewById(R.id.liveEmojiPanel);

        speakToggleIcon.setOnClickListener(v -> {
            // 当前切换语音输入则直接取消其他状态
            if (currentInputType() != IMInputType.COMMON) {
                // Non-common modes are reset first, so their gift, GIF or emoji panels close
                // before the voice toggle runs.
                setInputType(IMInputType.COMMON);
            }
            switchSpeak();
        });

        inputEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {    // 如果开始输入，则清除所有其他输入方式
                // Gift and emoji modes are replaced by COMMON, which shows the panel container and
                // animates by itself; other modes only need the container shown and the height
                // grown to base plus container height.
                if (currentInputType() == IMInputType.GIFT || currentInputType() == IMInputType.EMOJI) {
                    setInputType(IMInputType.COMMON);
                } else {
                    panelContainer.setVisibility(View.VISIBLE);
                    beginTranslation(DisplayUtils.dp2px(112.0F) + panelContainer.getLayoutParams().height);
                }
            }
            if (inputCallback != null) {
                inputCallback.onFocusChanged(hasFocus);
            }
        });
        inputEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputEditText.setCursorVisible(true);
                if (inputCallback != null) {
                    inputCallback.onFocusChanged(true);
                }
            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An edit that leaves the field empty is not reported as typing. The height is
                // recomputed while the panel is open, so extra lines counted by getInputHeight
                // make the view grow.
                if (inputCallback != null && !TextUtils.isEmpty(s)) {
                    inputCallback.onInputting(s.toString());
                }
                if (panelContainer.getVisibility() == View.VISIBLE) {
                    beginTranslation(DisplayUtils.dp2px(112.0F) + getInputHeight() + panelContainer.getLayoutParams().height);
                }
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inputCallback != null) {
                    inputCallback.onSendText(inputEditText.getText().toString());
                    // The field is cleared only when a callback received the text, so with no
                    // callback the text stays.
                    inputEditText.setText("");
                }
                // With the panel closed, the height shrinks to base plus any extra line height;
                // with it open, the height is left unchanged.
                if (panelContainer.getVisibility() != View.VISIBLE) {
                    beginTranslation(DisplayUtils.dp2px(112.0F) + getInputHeight());
                }
            }
        });
        cameraIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuCallback != null) {
                    menuCallback.onClickMenuCamera();
                }
            }
        });
        pictureIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuCallback != null) {
                    menuCallback.onClickMenuPicture();
                }
            }
        });
        videoCallIcon.setOnClickListener(new ClickListenerWrapper(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuCallback != null) {
                    menuCallback.onClickMenuVideoCall();
                }
            }
        }));
        voiceCallIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuCallback != null) {
                    menuCallback.onClickMenuVoiceCall();
                }
            }
        });
        giftIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuCallback != null) {
                    menuCallback.onClickMenuGift();
                }
                // An analytics event is logged on every tap, whether or not a menu callback is
                // set.
                MobclickAgent.onEvent(VideoChatApp.get(), "chat_gift_click");
            }
        });
        gifIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuCallback != null) {
                    menuCallback.onClickMenuGif();
                }
                MobclickAgent.onEvent(VideoChatApp.get(), "chat_gif_click");
            }
        });
        emojiIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuCallback != null) {
                    menuCallback.onClickMenuEmoji();
                }
                MobclickAgent.onEvent(VideoChatApp.get(), "chat_emoji_click");
            }
        });
        // Until setRecorderView replaces it, this listener consumes down, move and up touches, so
        // presses on the speak area are absorbed without recording.
        speakArea.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        return true;
                }
                return false;
            }
        });
        gifPanel.setGifCallback(new GifPanelCallback() {
            @Override
            public void onClickBack() {
                // Going back from the GIF panel returns to COMMON, which also hides the panel and
                // its container.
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
            }

            public void onBackPress() {

            }
        });

    }

    private void initGiftLayout(View root) {
        // The context must be an AppCompatActivity, or this cast throws while the view is being
        // constructed.
        giftController = new GiftPanel((AppCompatActivity) getContext(),
                root.findViewById(R.id.giftContainer), true, 8, 3);
        // The new height is posted so it is computed after the panel change has been applied. A
        // shown panel gives base plus dp2px(332); a hidden one adds getDiscountProductHeight on
        // top of that.
        giftController.setGiftPanelChange(show -> {
            LogUtils.d("GiftPanelChange : " + show);
            post(() -> {
                int height;
                if (show) {
                    height = DisplayUtils.dp2px(112.0F) + DisplayUtils.dp2px(332.0F);
                } else {
                    height = DisplayUtils.dp2px(112.0F) + DisplayUtils.dp2px(332.0F) + giftController.getDiscountProductHeight();
                }
                beginTranslation(height);
            });
        });
        // Registered under a fixed key that onDetachedFromWindow removes; tick events are ignored.
        CountdownManager.get().registerTickTimer("InputView", new CountdownManager.TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // When the countdown ends, the gift height is recomputed after 50 ms, but only if
                // the view is still in a gift mode at that moment.
                postDelayed(() -> {
                    if (inputType == IMInputType.GIFT || inputType == IMInputType.GIFT_UN_RECHARGE) {
                        beginTranslationForGift();
                    }
                }, 50L);
            }
        });
    }

    /**
     * Toggles between voice and text entry by swapping the visible area and the toggle icon.
     * Entering voice also calls hideKeyboard, which collapses the panel container and shrinks the
     * height.
     */
    private void switchSpeak() {
        if (!speaking) { // 切换到语音输入
            speakToggleIcon.setImageResource(R.drawable.im_icon_keyboard_selector);
            textInputArea.setVisibility(GONE);
            speakArea.setVisibility(VISIBLE);
            speaking = true;
            // 隐藏输入法
            hideKeyboard();
        } else {    // 切换回文字输入
            speakToggleIcon.setImageResource(R.drawable.im_ic_voice_selector);
            textInputArea.setVisibility(VISIBLE);
            speakArea.setVisibility(GONE);
            speaking = false;
        }
    }

    /**
     * Uses the explicit layout height when one is set. It falls back to the measured height when
     * the params hold zero or a negative constant such as WRAP_CONTENT, so an animation always
     * starts from a pixel size.
     */
    private int getCurrentHeight() {
        return getLayoutParams().height <= 0 ? getHeight() : getLayoutParams().height;
    }

    /**
     * Returns the extra height of the text lines beyond the first, derived from the field's
     * current height. For example, height 150 with 3 lines gives 150 / 3 * 2 = 100, while one line
     * or none gives 0. A line count above maxLines is first set to maxLines - 1.
     */
    private int getInputHeight() {
        if (inputEditText == null) {
            return 0;
        }
        int inputHeight = 0;
        int currentLine = inputEditText.getLineCount();
        int maxLines = inputEditText.getMaxLines();
        if (currentLine > maxLines) {
            currentLine = maxLines - 1;
        }
        if (currentLine > 1) {
            inputHeight = (inputEditText.getHeight() / currentLine) * (currentLine - 1);
        }
        return inputHeight;
    }

    /**
     * Shared by every height change; beginTranslation keeps only one animation running at a time.
     */
    private ValueAnimator animator;

    /**
     * Animates this view's own layout height from its current size to targetHeight. Any running
     * animation is stopped and its listeners are removed first, so an older animation cannot write
     * a stale height after the new one starts.
     */
    private void beginTranslation(int targetHeight) {
        if (animator != null && animator.isRunning()) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        animator = ValueAnimator.ofInt(getCurrentHeight(), targetHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) (animation.getAnimatedValue());
                ViewGroup.LayoutParams params = getLayoutParams();
                // The mode is read on each frame, so a switch to ANSWER during an animation pins
                // the height to WRAP_CONTENT for the remaining frames.
                params.height = inputType == IMInputType.ANSWER ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
                setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * Gift-mode target height: base plus dp2px(332) when the gift panel reports it is shown, and
     * that sum plus getDiscountProductHeight otherwise. It is used by setInputType and by the
     * countdown finish.
     */
    public void beginTranslationForGift() {
        int height;
        if (giftController != null && giftController.isGiftShow()) {
            height = DisplayUtils.dp2px(112.0F) + DisplayUtils.dp2px(332.0F);
        } else {
            height = DisplayUtils.dp2px(112.0F) + DisplayUtils.dp2px(332.0F) + giftController.getDiscountProductHeight();
        }
        beginTranslation(height);
    }

    /**
     * GIFT and GIFT_UN_RECHARGE take the same path in setInputType and in the countdown check.
     */
    public enum IMInputType {
        /**
         * 通用输入模式
         */
        COMMON,
        /**
         * 被禁止输入状态
         */
        BLOCK,
        /**
         * 接听状态
         */
        ANSWER,
        GIFT,
        GIFT_UN_RECHARGE,
        GIF,
        EMOJI
    }

    public IMInputType currentInputType() {
        return inputType;
    }

    /**
     * Any mode request first leaves voice mode, even when the mode is unchanged; only after that
     * does a repeated mode return early. Each case then shows the bars for its mode and hides the
     * other panels. Every case except BLOCK and ANSWER also animates the height: COMMON to base
     * plus container height, EMOJI to base plus dp2px(282), and GIF to dp2px(142) plus container
     * height.
     */
    public void setInputType(@NonNull IMInputType inputType) {
        switch (speakArea.getVisibility()) {
            case VISIBLE:
                switchSpeak();
                break;
            case GONE:
                break;
        }
        if (this.inputType == inputType) return;
        this.inputType = inputType;
        switch (inputType) {
            case COMMON:
                commonBar.setVisibility(VISIBLE);
                answerContainer.setVisibility(GONE);
                giftController.hideGift();
                hideGifPanelAndParent();
                hideEmojiPanel();
                panelContainer.setVisibility(VISIBLE);
                beginTranslation(DisplayUtils.dp2px(112.0F) + panelContainer.getLayoutParams().height);
                break;
            case BLOCK:
                commonBar.setVisibility(GONE);
                answerContainer.setVisibility(GONE);
                hideEmojiPanel();
                giftController.hideGift();
                hideGifPanelAndParent();
                hideKeyboard();
                break;
            case ANSWER:
                commonBar.setVisibility(GONE);
                answerContainer.setVisibility(VISIBLE);
                hideEmojiPanel();
                giftController.hideGift();
                hideGifPanelAndParent();
                hideKeyboard();
                // Answer mode skips animation and sets WRAP_CONTENT directly, so the answer list
                // decides the height.
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);
                break;
            case GIFT:
            case GIFT_UN_RECHARGE:
                commonBar.setVisibility(VISIBLE);
                answerContainer.setVisibility(GONE);
                hideEmojiPanel();
                hideGifPanelAndParent();
                giftController.showGift();
                hideKeyboard();
                beginTranslationForGift();
                break;
            case GIF:
                commonBar.setVisibility(GONE);
                answerContainer.setVisibility(GONE);
                hideEmojiPanel();
                giftController.hideGift();
                // GIF mode leaves the GIF container untouched; showGifPanel makes it visible after
                // this call returns.
                beginTranslation(DisplayUtils.dp2px(142.0F) + panelContainer.getLayoutParams().height);
                break;
            case EMOJI:
                commonBar.setVisibility(VISIBLE);
                answerContainer.setVisibility(GONE);
                giftController.hideGift();
                hideGifPanelAndParent();
                emojiPanel.setVisibility(VISIBLE);
                hideKeyboard();
                beginTranslation(DisplayUtils.dp2px(112.0F) + DisplayUtils.dp2px(282.0F));
                break;
        }
    }

    public void setInputCallback(InputCallback callback) {
        this.inputCallback = callback;
    }

    public void setAnswerCallback(MsgAnswerClickListener answerCallback) {
        this.answerCallback = answerCallback;
    }

    public void setMenuCallback(MenuClickListener menuCallback) {
        this.menuCallback = menuCallback;
    }

    public void setSendGifCallback(SendGifCallback sendGifCallback) {
        this.sendGifCallback = sendGifCallback;
    }

    /**
     * One object fills all four callback roles, replacing any callbacks set separately before.
     */
    public void setAllCallback(InputCallbacks callback) {
        setInputCallback(callback);
        setMenuCallback(callback);
        setAnswerCallback(callback);
        setSendGifCallback(callback);
    }

    /**
     * True while the voice area replaces the text field; only switchSpeak changes it.
     */
    private boolean speaking;

    /**
     * Replaces the default touch listener only when recorderView is non-null; permissionCallback
     * is then queried on every touch, so it must not be null.
     */
    public void setRecorderView(final VoiceRecorderView recorderView, final SpeakPermissionCallback permissionCallback) {
        if (recorderView != null) {
            speakArea.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // When this returns false, the touch is not consumed and no recording starts.
                    boolean enable = permissionCallback.sendVoiceEnable();
                    //not allow send voice
                    if (!enable) {
                        return false;
                    }

                    // Without recording ability, a press only requests microphone permission and
                    // consumes the event; the gesture is not passed on, so recording can only
                    // begin on a later press.
                    if (event.getAction() == MotionEvent.ACTION_DOWN && !VoiceRecordUtils.canRecord()) {
                        PermissionHelper.with(getContext()).permission(Manifest.permission.RECORD_AUDIO).request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> granted, boolean isAll) {
                                Logger2.i("im voice", "record allowed");
                            }

                            @Override
                            public void onDenied(List<String> denied, boolean never) {
                                Logger2.i("im voice", "record denied");
                            }
                        });
                        return true;
                    }
                    // Other touches go to the recorder; its completion callback resets the press
                    // state and hint before reporting the file path and length.
                    return recorderView.handleSpeakBtnTouched(speakArea, speakHint, event, new VoiceRecordCallback() {
                        @Override
                        public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                            voiceRecording = false;
                            speakArea.setPressed(false);
                            speakHint.setText(R.string.speak_hint);
                            if (inputCallback != null) {
                                inputCallback.onSpeakFinished(voiceFilePath, voiceTimeLength);
                            }
                        }
                    });

                }
            });
        }
    }

    public void setEmojiPanel(final FragmentManager fragmentManager, final EmojiPanelCallback panelCallback) {
        emojiPanel.setEmojiCallback(panelCallback);
        emojiPanel.setEmojiLayout(fragmentManager);
    }

    public void showGiftPage() {
        // The mode switch shows the gift panel first; the page choice is applied afterward.
        setInputType(InputView.IMInputType.GIFT);
        giftController.showGiftPage();
    }

    public void showGiftShopPage(int index) {
        setInputType(InputView.IMInputType.GIFT);
        giftController.showShopPage(index);
    }

    /**
     * The gift icon and the VIP badge are always shown or hidden together.
     */
    public void setVip(boolean vip) {
        if (vip) {
            giftIcon.setVisibility(View.VISIBLE);
            vipView.setVisibility(View.VISIBLE);
        } else {
            giftIcon.setVisibility(View.GONE);
            vipView.setVisibility(View.GONE);
        }
    }

    public void setGiftBalance(int balance) {
        giftController.setGiftBalance(balance);
    }

    public void setGiftCallback(ShopClickListener giftCallback) {
        giftController.setGiftCallback(giftCallback);
    }


    /**
     * The message and question are stored even when the list is empty, but only a non-empty list
     * switches to ANSWER mode and refreshes the adapter.
     */
    public void showAnswer(IMMessage answerMessage, String question, List<MsgAnswerInfo> answerInfos) {
        this.answerMessage = answerMessage;
        this.answerQuestion = question;
        if (ValueUtils.notEmptyCollection(answerInfos)) {
            setInputType(IMInputType.ANSWER);
            answerAdapter.refresh(answerInfos);
        }
    }

    public void showKeyboard() {
        // The input method service is fetched lazily and shared with hideKeyboard.
        if (inputMethodManager == null)
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputEditText.requestFocus();
        inputMethodManager.showSoftInput(inputEditText, 0);
        if (inputCallback != null) {
            inputCallback.onFocusChanged(true);
        }
    }

    /**
     * Ignores heights of zero or below. Both containers' params are cast to
     * RelativeLayout.LayoutParams, so both must sit in a RelativeLayout. For example, height 600
     * with two lines in a 100-pixel field targets base + 50 + 600. In GIF mode, a second animation
     * to dp2px(142) plus height replaces the first.
     */
    public void updatePanelHeight(int height) {
        if (panelContainer != null && height > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) panelContainer.getLayoutParams();
            params.height = height;
            panelContainer.setLayoutParams(params);
            panelContainer.setVisibility(View.VISIBLE);
            beginTranslation(DisplayUtils.dp2px(112.0F) + getInputHeight() + height);
        }
        if (bottomPanel != null && height > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomPanel.getLayoutParams();
            params.height = height;
            bottomPanel.setLayoutParams(params);
        }
        if (inputType == IMInputType.GIF) {
            beginTranslation(DisplayUtils.dp2px(142.0F) + height);
        }

    }

    /**
     * The keyboard is hidden only while the input method is active. The focus-lost callback and
     * the panel collapse happen in every case.
     */
    public void hideKeyboard() {
        if (inputMethodManager == null)
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputEditText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
        if (inputCallback != null)
            inputCallback.onFocusChanged(false);
        if (panelContainer != null) {
            panelContainer.setVisibility(View.GONE);
            beginTranslation(DisplayUtils.dp2px(112.0F) + getInputHeight());
        }
    }

    /**
     * Order matters here. When the mode was GIF, hiding the GIF panel returns to COMMON, which
     * shows the panel container again; the second check then finds it visible and collapses it to
     * base plus line height.
     */
    public void hidePanel() {
        if (gifContainer != null && gifContainer.getVisibility() == View.VISIBLE) {
            hideGifPanel();
        }
        if (panelContainer != null && panelContainer.getVisibility() == View.VISIBLE) {
            panelContainer.setVisibility(View.GONE);
            beginTranslation(DisplayUtils.dp2px(112.0F) + getInputHeight());
        }
    }

    public KeyBackEditText getInput() {
        return inputEditText;
    }

    public void showGifPanel() {
        setInputType(IMInputType.GIF);
        gifPanel.showGifPanel();
        gifContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the GIF content and its container without changing the mode, so setInputType can call
     * it without re-entering itself.
     */
    private void hideGifPanelAndParent() {
        gifPanel.hideGifPanel();
        gifContainer.setVisibility(View.GONE);
    }

    /**
     * Hides the GIF panel, then returns to COMMON.
     */
    public void hideGifPanel() {
        hideGifPanelAndParent();
        setInputType(IMInputType.COMMON);
    }

    public void showEmojiPanel() {
        setInputType(IMInputType.EMOJI);
    }

    /**
     * Only hides the emoji view; the mode and the height stay as they are.
     */
    public void hideEmojiPanel() {
        emojiPanel.setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases what init created: the gift panel, the countdown registration and any running
        // height animation. Listeners are removed so that no frame writes params after detach.
        super.onDetachedFromWindow();
        if (giftController != null) {
            giftController.onDestroy();
        }
        CountdownManager.get().unRegisterTickTimer("InputView");
        if (animator != null && animator.isRunning()) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }
}
