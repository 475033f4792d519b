/*
 * Star-rating prompt that plays an attention animation before it lets the user rate. initView
 * disables the rating bar and schedules startAnim 500 ms later. The five star icons pulse in
 * sequence, the sequence runs twice, and only then is the bar enabled with a cleared rating. A
 * rating below 5 goes to the EvaluationShowListener and 5 or more to the ReviewListener; either
 * way the dialog closes. onDismiss stops any pending or running animation and reports the last
 * rating to analytics.
 */
package com.renvoria.live.module.common.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.ui.widget.StarRatingBar;

import unnamed.AnalyticsEventReporter;
import unnamed.DisplayUtils;
import unnamed.Logger;

public class RateDialog extends BaseDialogFragment implements StarRatingBar.RatingChangeListener {
    /**
     * Pixel sizes converted from dp; only ANIM_SIZE (236 - 36 = 200 dp) and STEP_SIZE (36 dp) feed
     * the timing in startAnim.
     */
    public static final int BASE_SIZE = DisplayUtils.dp2px(236.0F);
    public static final int ANIM_SIZE = (BASE_SIZE - DisplayUtils.dp2px(36.0F));
    public static final int STEP_SIZE = DisplayUtils.dp2px(36.0F);
    public StarRatingBar ratingBar;
    public View starIcon1;
    public View starIcon2;
    public View starIcon3;
    public View starIcon4;
    public View starIcon5;
    public AnimatorSet animatorSet;
    public int rating;
    /**
     * True only for the first pass. The end listener clears it and restarts, so the pulse plays
     * twice unless onDismiss clears it first.
     */
    public boolean keepAnimating = true;
    public EvaluationShowListener evaluationListener;
    public ReviewListener reviewListener;
    /**
     * Created on the thread that builds the dialog and used only to delay the first startAnim;
     * onDismiss clears it so that a pending start cannot run after the dialog closes.
     */
    public Handler handler = new Handler();

    public RateDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public String getClassName() {
        return RateDialog.class.getName();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ratingBar = view.findViewById(R.id.rb_rate);
        starIcon1 = view.findViewById(R.id.iv_rate_icon_001);
        starIcon2 = view.findViewById(R.id.iv_rate_icon_002);
        starIcon3 = view.findViewById(R.id.iv_rate_icon_003);
        starIcon4 = view.findViewById(R.id.iv_rate_icon_004);
        starIcon5 = view.findViewById(R.id.iv_rate_icon_005);
        // Rating stays blocked until the animation passes finish.
        ratingBar.setEnabled(false);
        ratingBar.setRatingChangeListener(this);
        handler.postDelayed(this::startAnim, 500);
        // completeRate is called as soon as the view is set up, before and regardless of any
        // rating.
        LocalDataSourceImpl.getInstance().completeRate();
        AnalyticsEventReporter.vipAppRatingShow();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        keepAnimating = false;
        if (null != animatorSet && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        // The first argument is 0 when no star value was recorded and 1 otherwise; the second is
        // the truncated rating.
        AnalyticsEventReporter.vipAppRatingClick(rating == 0 ? 0 : 1, rating);
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return 2131493023;
    }

    /**
     * Builds one star's pulse: after startTime ms the scale goes linearly from 1 to 1.3 and back
     * over duration ms, and the view becomes visible only when its own delay has elapsed.
     */
    private ValueAnimator createAnim(final View view, long startTime, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 1.3f, 1);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.setStartDelay(startTime);
        valueAnimator.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setVisibility(View.VISIBLE);
            }
        });
        return valueAnimator;
    }

    public void startAnim() {
        // Each pulse lasts the step's share of an 1100 ms sweep: 36 / 200 = 0.18, so span is about
        // 198 ms, depending on pixel rounding. Stars start at 0, 275, 550, 825 and 1100 ms, so one
        // pass ends near 1298 ms.
        float percent = (STEP_SIZE * 1.f) / ANIM_SIZE;
        long span = (long) (percent * 1100);
        ValueAnimator valueAnimator1 = createAnim(starIcon1, 0, span);
        ValueAnimator valueAnimator2 = createAnim(starIcon2, (long) (1100 * 0.25), span);
        ValueAnimator valueAnimator3 = createAnim(starIcon3, (long) (1100 * 0.5), span);
        ValueAnimator valueAnimator4 = createAnim(starIcon4, (long) (1100 * 0.75), span);
        ValueAnimator valueAnimator5 = createAnim(starIcon5, 1100, span);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(valueAnimator1, valueAnimator2, valueAnimator3, valueAnimator4, valueAnimator5);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                starIcon1.setVisibility(View.INVISIBLE);
                starIcon2.setVisibility(View.INVISIBLE);
                starIcon3.setVisibility(View.INVISIBLE);
                starIcon4.setVisibility(View.INVISIBLE);
                starIcon5.setVisibility(View.INVISIBLE);
                if (keepAnimating) {
                    keepAnimating = false;
                    startAnim();
                } else {
                    ratingBar.setEnabled(true);
                    ratingBar.setRating(0);
                    rating = 0;
                }
            }
        });
        animatorSet.start();
    }

    @Override
    public void onRatingChange(float RatingCount) {
        Logger.i("RATE", "onRatingChange:" + RatingCount);
        // Fractional ratings are truncated, so 4.5 becomes 4 and goes to the evaluation listener;
        // only 5 and above reach the review listener. A missing listener is skipped, but the
        // dialog still closes.
        rating = (int) RatingCount;
        if (rating < 5) {
            if (null != evaluationListener) {
                evaluationListener.evaluationShow(rating);
            }
        } else {
            if (null != reviewListener) {
                reviewListener.review();
            }
        }
        dismissAllowingStateLoss();
    }

    public void setOnEvaluationShowListener(EvaluationShowListener l) {
        evaluationListener = l;
    }

    public void setOnReviewListener(ReviewListener l) {
        reviewListener = l;
    }

    public interface EvaluationShowListener {
        void evaluationShow(int rate);
    }

    public interface ReviewListener {
        void review();
    }
}
