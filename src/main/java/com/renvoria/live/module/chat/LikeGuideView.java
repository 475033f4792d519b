/*
 * A slide-in banner that shows an avatar, a label and an icon for one QuickMatchHistory entry.
 * createAndAddTo builds it, attaches it to a parent and moves it off-screen. addData loads the
 * entry and starts the enter animation, and hide or playExitAnimator slides it back out. Both
 * animations move translationX between 0 and the view's width over 300 ms, taking the sign from
 * ViewUtils.isRtl(). The showing flag is set when the enter animation is queued and cleared when
 * the exit animation ends, and isShowing reports it.
 */
package com.renvoria.live.module.chat;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvoria.live.R;

import unnamed.ImageLoader;
import unnamed.LikeGuideEnterListener;
import unnamed.QuickMatchHistory;
import unnamed.ViewUtils;

public class LikeGuideView extends FrameLayout {
    public TextView likeText;
    public ImageView avatarView;
    public ImageView iconView;
    /**
     * Kept so cancelAnim can stop whichever animation is still running.
     */
    public ObjectAnimator enterAnimator, exitAnimator;
    public boolean showing;


    public LikeGuideView(@NonNull Context context) {
        super(context);
        init();
    }

    public LikeGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LikeGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * In a ConstraintLayout the view is pinned to all four parent edges and biased 0.17 vertically
     * and 0 horizontally, so it sits near the top at the start edge. Any other parent gets
     * FrameLayout params with start and vertical-center gravity.
     */
    public static LikeGuideView createAndAddTo(ViewGroup parent) {
        LikeGuideView view = new LikeGuideView(parent.getContext());
        if (parent instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.verticalBias = 0.17F;
            lp.horizontalBias = 0.0F;
            parent.addView(view, lp);
        } else {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            parent.addView(view, lp);
        }

        // start fully off-screen on the leading side
        boolean rtl = ViewUtils.isRtl();
        float tx = rtl ? parent.getWidth() : -parent.getWidth();
        view.setTranslationX(tx);

        return view;
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.view_txt_voice_guide, null);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        likeText = view.findViewById(R.id.ilg_tv_product_like_text);
        avatarView = view.findViewById(R.id.ilg_iv_product_avatar);
        iconView = view.findViewById(R.id.ilg_iv_product_icon);
        // Hidden until enterRunnable makes it visible at the start of the slide-in.
        setVisibility(INVISIBLE);
    }

    private void playEnterAnimator() {
        showing = true;
        // Posting defers the animation to a later main-thread turn, after the new content has had
        // a chance to be laid out, so getWidth() in enterRunnable reflects the current size.
        post(enterRunnable);
    }

    /**
     * Starts one width outside the leading edge and slides to 0. For a 240 px wide view in
     * left-to-right layout, that is -240 to 0.
     */
    public Runnable enterRunnable = () -> {
        setVisibility(VISIBLE);
        enterAnimator = ObjectAnimator.ofFloat(this, "translationX",
                ViewUtils.isRtl() ? getWidth() : -getWidth(),
                0);
        enterAnimator.addListener(new LikeGuideEnterListener(this));
        enterAnimator.setDuration(300);
        enterAnimator.start();
    };

    public void playExitAnimator(AnimatorListenerAdapter listener) {
        exitAnimator = ObjectAnimator.ofFloat(this, "translationX",
                0, ViewUtils.isRtl() ? getWidth() : -getWidth());
        // When it ends the view stays off-screen, showing becomes false and the caller's listener,
        // if any, is told.
        exitAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cancelAnim();
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        exitAnimator.setDuration(300);
        exitAnimator.start();
    }

    /**
     * Resets the showing flag and stops both animators and any view animation on this view and its
     * avatar.
     */
    private void cancelAnim() {
        showing = false;
        if (enterAnimator != null) {
            enterAnimator.cancel();
        }
        if (exitAnimator != null) {
            exitAnimator.cancel();
        }
        if (avatarView != null) {
            avatarView.clearAnimation();
        }
        clearAnimation();
    }

    public void addData(QuickMatchHistory history) {
        ImageLoader.with(avatarView.getContext())
                .load(history.getAvatar())
                .transform(new CircleCrop())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .fitCenter())
                .into(avatarView);

        // Like values 2, 0 and 1 each pick a text and an icon. Any other value leaves the ones
        // from the previous entry in place.
        if (history.getLike() == 2) {
            likeText.setText(R.string.live_chat_tip_like);
            iconView.setImageResource(R.drawable.ic_tickets_like_btn);
        } else if (history.getLike() == 0) {
            likeText.setText(R.string.work_out_it);
            iconView.setImageResource(R.drawable.ic_history_nope);
        } else if (history.getLike() == 1) {
            likeText.setText(R.string.super_like);
            iconView.setImageResource(R.drawable.ic_tickets_superlike_btn);
        }

        playEnterAnimator();
    }

    public boolean isShowing() {
        return showing;
    }

    public void hide() {
        playExitAnimator(null);
    }


}
