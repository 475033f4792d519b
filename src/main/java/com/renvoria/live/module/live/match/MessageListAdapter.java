/*
 * Renders a match chat list by mapping each IMMessage to a view type from its message type and
 * direction, then to a view-binding holder whose convert fills in the avatar, the text and, for
 * questions, up to two answer buttons. Every holder except the unknown one slides its row in once
 * per message id. The shared animatedMessageIds map tracks this, so rebinding a recycled row does
 * not replay the entrance. For a received question still waiting to animate, the answer buttons
 * stay invisible until the slide ends, then pop in with a scale animation. Answer taps go out
 * through the AnswerClickListener given to setClickCallback.
 */
package com.renvoria.live.module.live.match;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.android.im.model.message.ChatDirection;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvoria.live.R;
import com.renvoria.live.databinding.ItemMatchMessageQuestionBinding;
import com.renvoria.live.databinding.ItemMatchMessageTextRecvBinding;
import com.renvoria.live.databinding.ItemMatchMessageTextSendBinding;
import com.renvoria.live.databinding.ItemMatchMessageUnknownBinding;
import com.renvoria.live.ui.base.adapter.BaseQuickHolder;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ImageLoader;
import unnamed.ScreenUtils;
import unnamed.ValueUtils;

public class MessageListAdapter extends BaseQuickAdapter<IMMessage, BaseQuickHolder> {
    /**
     * Read when an answer is tapped, not when the row is bound, so a callback set after binding
     * still receives taps; while null, a tap only hides the answers.
     */
    public AnswerClickListener clickCallback;

    // ids of messages whose enter animation has already been started
    public Map<String, Boolean> animatedMessageIds = new HashMap<>();

    public MessageListAdapter() {
        // Rows are built from view bindings in onCreateDefViewHolder, so no layout id is given to
        // the base class.
        super(0);
    }

    // 1/2: received/sent question, 3/4: received/sent text, 0: anything else
    @Override
    public int getDefItemViewType(int position) {
        // Missing data or an out-of-range position falls back to the unknown-message type instead
        // of throwing.
        if (getData() == null || position < 0 || position >= getData().size()) {
            return 0;
        }
        IMMessage message = getData().get(position);
        // Any direction other than RECV counts as sent and gets the even code; message types other
        // than QUESTION and TEXT fall through to 0.
        switch (message.msgType) {
            case QUESTION:
                return message.direction == ChatDirection.RECV ? 1 : 2;
            case TEXT:
                return message.direction == ChatDirection.RECV ? 3 : 4;
        }
        return 0;
    }


    public void setClickCallback(AnswerClickListener callback) {
        this.clickCallback = callback;
    }

    @Override
    @NotNull
    public BaseQuickHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new QuestionHolder(ItemMatchMessageQuestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // A sent question (type 2) shares the sent-text holder with type 4, so it is shown as
            // item.content in a text bubble with no answer buttons.
            case 2:
            case 4:
                return new TextSendHolder(ItemMatchMessageTextSendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 3:
                return new TextRecvHolder(ItemMatchMessageTextRecvBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            default:
                return new UnknownMessageHolder(ItemMatchMessageUnknownBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void convert(@NotNull BaseQuickHolder holder, @Nullable IMMessage item) {
        // Delegates to the holder created for this row's view type; each holder class overrides
        // convert for its own layout.
        holder.convert(item);
    }

    /**
     * Slides the whole row horizontally from one row-width off its resting place back to 0 over
     * 500 ms, then records the message as animated.
     */
    private void enterAnimate(View view, IMMessage message, AnimatorListenerAdapter adapter) {
        // Hidden first so the row is not drawn at its final place for a frame before the slide
        // starts.
        view.setVisibility(View.INVISIBLE);
        // Posted so the view has been laid out and getWidth returns its real width.
        view.post(() -> {
            view.setVisibility(View.VISIBLE);
            boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // Received rows enter from the start side and sent rows from the end side, mirrored in
            // RTL; for a width of 300 in LTR, a received row goes from -300 to 0 and a sent row
            // from 300 to 0.
            float from = message.direction == ChatDirection.RECV ?
                    (rtl ? view.getWidth() : -view.getWidth()) :
                    (rtl ? -view.getWidth() : view.getWidth());
            ObjectAnimator animator = ObjectAnimator.ofFloat(view,
                    View.TRANSLATION_X, from, 0);
            animator.setDuration(500);
            animator.setInterpolator(new LinearInterpolator());
            if (adapter != null) {
                animator.addListener(adapter);
            }
            animator.start();
            // The id is recorded only once the posted runnable runs, and this class never removes
            // it, so a message slides in at most once while the map holds its id.
            animatedMessageIds.put(message.msgId, true);
        });
    }

    private boolean notAnimated(String msgId) {
        Boolean value = animatedMessageIds.get(msgId);
        // An absent entry and an entry of false both count as not yet animated.
        return value == null || !value;
    }

    /**
     * Pops a view in from 15% scale with a small overshoot before settling at 1, without marking
     * anything as animated.
     */
    private void scaleAnimate(View view, AnimatorListenerAdapter adapter) {
        view.setVisibility(View.INVISIBLE);
        view.post(() -> {
            view.setVisibility(View.VISIBLE);
            // The horizontal overshoot shrinks with the view's aspect ratio, so a wide button does
            // not stretch too far; for height 50 and width 200, factor = 0.25 * 0.15 + 1 = 1.0375,
            // while Y always overshoots to 1.15.
            float factor = view.getHeight() * 1.0f / view.getWidth() * (1.15f - 1f) + 1f;
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0.15f, factor, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.15f, 1f + 0.15f, 1f));
            animator.setDuration(500);
            animator.setInterpolator(new DecelerateInterpolator());
            if (adapter != null) {
                animator.addListener(adapter);
            }
            animator.start();
        });
    }

    public class QuestionHolder extends BaseQuickHolder<IMMessage, ItemMatchMessageQuestionBinding> {

        public QuestionHolder(ItemMatchMessageQuestionBinding bind) {
            super(bind);
        }

        @Override
        public void convert(IMMessage item) {
            super.convert(item);
            // Border and frame are set on every bind because holders are reused between rows.
            binding.avatar.getAvatarView().setBorderWidth(ScreenUtils.dip2px(1f));
            binding.avatar.getAvatarView().setBorderColor(0xFFFFFFFF);
            binding.avatar.setAvatarFrameVisible(false);
            ImageLoader.with(binding.avatar.getAvatarView())
                    .load(item.avater)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop())
                            .placeholder(R.mipmap.avtar_default_female)
                            .error(R.mipmap.avtar_default_female))
                    .into(binding.avatar.getAvatarView());
            // content is shown first and is replaced by the question text when the extension
            // carries a MsgQuestionEntity.
            binding.nameText.setText(item.content);
            if (item.extensionData instanceof MsgQuestionEntity) {
                MsgQuestionEntity entity = (MsgQuestionEntity) item.extensionData;
                binding.nameText.setText(entity.text);
                // Only the first two answers are ever shown; with none, the answer area is removed
                // from the layout.
                if (entity.answerList == null || entity.answerList.size() <= 0) {
                    binding.answerContainer.setVisibility(View.GONE);
                } else {
                    binding.answerContainer.setVisibility(View.VISIBLE);
                    binding.questionText.setText(entity.answerList.get(0).text);
                    // A tap hides the whole answer area, so the question can be answered once per
                    // bind; nothing is stored, and a later rebind makes the buttons visible again.
                    binding.questionText.setOnClickListener(v -> {
                        binding.answerContainer.setVisibility(View.GONE);
                        if (clickCallback != null) {
                            clickCallback.onAnswerClicked(item.fromId, entity.questionId,
                                    entity.answerList.get(0).answerId,
                                    entity.answerList.get(0).text);
                        }
                    });
                    if (entity.answerList.size() >= 2) {
                        binding.answerText.setVisibility(View.VISIBLE);
                        binding.answerText.setText(entity.answerList.get(1).text);
                        binding.answerText.setOnClickListener(v -> {
                            binding.answerContainer.setVisibility(View.GONE);
                            if (clickCallback != null) {
                                clickCallback.onAnswerClicked(item.fromId, entity.questionId,
                                        entity.answerList.get(1).answerId,
                                        entity.answerList.get(1).text);
                            }
                        });
                    } else {
                        // Hidden explicitly because a recycled holder may still show a second
                        // answer from an earlier question.
                        binding.answerText.setVisibility(View.GONE);
                    }
                    // INVISIBLE rather than GONE keeps the answer area's space, so the row slides
                    // in at its final size and the answers appear in place when the slide ends.
                    if (notAnimated(item.msgId)) {
                        binding.answerContainer.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // A question row that has already slid in gets no animation, and its answer area keeps
            // the visibility set above.
            if (notAnimated(item.msgId)) {
                enterAnimate(binding.getRoot(), item, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Runs after the slide ends, re-reads the entity, reveals the answer area
                        // and pops in each shown answer button.
                        if (item.extensionData instanceof MsgQuestionEntity) {
                            MsgQuestionEntity entity = (MsgQuestionEntity) item.extensionData;
                            if (entity.answerList != null && entity.answerList.size() > 0) {
                                binding.answerContainer.setVisibility(View.VISIBLE);
                                scaleAnimate(binding.questionText, null);
                                if (entity.answerList.size() >= 2) {
                                    scaleAnimate(binding.answerText, null);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    public class TextSendHolder extends BaseQuickHolder<IMMessage, ItemMatchMessageTextSendBinding> {

        public TextSendHolder(ItemMatchMessageTextSendBinding bind) {
            super(bind);
        }

        @Override
        public void convert(IMMessage item) {
            super.convert(item);
            // Empty content hides the avatar and the bubble, but the row itself still slides in.
            if (ValueUtils.notEmptyString(item.content)) {
                binding.avater.setVisibility(View.VISIBLE);
                binding.text.setVisibility(View.VISIBLE);
                binding.avater.getAvatarView().setBorderWidth(ScreenUtils.dip2px(1f));
                binding.avater.getAvatarView().setBorderColor(0xFFFFFFFF);
                binding.avater.setAvatarFrameVisible(false);
                ImageLoader.with(binding.avater.getAvatarView())
                        .load(item.avater)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop())
                                .placeholder(R.mipmap.avtar_default_female)
                                .error(R.mipmap.avtar_default_female)
                        ).into(binding.avater.getAvatarView());
                binding.text.setText(item.content);
            } else {
                binding.avater.setVisibility(View.GONE);
                binding.text.setVisibility(View.GONE);
            }
            if (notAnimated(item.msgId)) {
                enterAnimate(binding.getRoot(), item, null);
            }
        }
    }

    public class TextRecvHolder extends BaseQuickHolder<IMMessage, ItemMatchMessageTextRecvBinding> {

        public TextRecvHolder(ItemMatchMessageTextRecvBinding bind) {
            super(bind);
        }

        @Override
        public void convert(IMMessage item) {
            super.convert(item);
            // Same binding as TextSendHolder with the received-text layout; enterAnimate picks the
            // opposite slide side from the RECV direction.
            if (ValueUtils.notEmptyString(item.content)) {
                binding.avater.setVisibility(View.VISIBLE);
                binding.text.setVisibility(View.VISIBLE);
                binding.avater.getAvatarView().setBorderWidth(ScreenUtils.dip2px(1f));
                binding.avater.getAvatarView().setBorderColor(0xFFFFFFFF);
                binding.avater.setAvatarFrameVisible(false);
                ImageLoader.with(binding.avater.getAvatarView())
                        .load(item.avater)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop())
                                .placeholder(R.mipmap.avtar_default_female)
                                .error(R.mipmap.avtar_default_female)
                        ).into(binding.avater.getAvatarView());
                binding.text.setText(item.content);
            } else {
                binding.avater.setVisibility(View.GONE);
                binding.text.setVisibility(View.GONE);
            }
            if (notAnimated(item.msgId)) {
                enterAnimate(binding.getRoot(), item, null);
            }
        }
    }

    /**
     * Static because it uses nothing from the adapter; it binds no content and has no entrance
     * animation.
     */
    public static class UnknownMessageHolder extends BaseQuickHolder<IMMessage, ItemMatchMessageUnknownBinding> {

        public UnknownMessageHolder(ItemMatchMessageUnknownBinding bind) {
            super(bind);
        }

        @Override
        public void convert(IMMessage item) {
            super.convert(item);
        }
    }

    public interface AnswerClickListener {
        /**
         * uid is the question message's sender id (item.fromId); qid, aid and text come from the
         * question entity and the tapped answer.
         */
        void onAnswerClicked(long uid, String qid, String aid, String text);
    }
}
