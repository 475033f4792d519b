/*
 * Fixes 12 random positions and phases at construction, and one looping animator running from 0 to
 * 1 every 1.5 seconds drives a shared time value. Each star's brightness is a triangle wave of
 * that time plus its own phase, so the stars peak at different moments. The animator starts on
 * attach and is cancelled on detach.
 */
package com.renvoria.live.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Twinkling stars over a match-success screen: a few small stars that fade in and out while the
 * view is attached.
 */
public class StarAnimView extends View {

    public static final int STAR_COUNT = 12;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Positions are fractions from 0 to 1 of the view's width and height, so the stars spread over
     * whatever size the view has.
     */
    private final float[] xs = new float[STAR_COUNT];
    private final float[] ys = new float[STAR_COUNT];
    /**
     * The phase shifts each star's cycle so they don't all twinkle together.
     */
    private final float[] phases = new float[STAR_COUNT];
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float time;

    public StarAnimView(Context context) {
        this(context, null);
    }

    public StarAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        Random random = new Random();
        for (int i = 0; i < STAR_COUNT; i++) {
            xs[i] = random.nextFloat();
            ys[i] = random.nextFloat();
            phases[i] = random.nextFloat();
        }
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            time = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = 4 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Wraps into 0 to 1, e.g. time 0.8 with phase 0.5 gives 0.3.
            float t = (time + phases[i]) % 1f;
            // Alpha rises from 0 at t = 0 to 255 at t = 0.5 and falls back; t = 0.3 gives 1 - 0.4
            // = 0.6, about 153.
            paint.setAlpha((int) (255 * (1 - Math.abs(2 * t - 1))));
            float x = xs[i] * getWidth();
            float y = ys[i] * getHeight();
            // One path is reused for every star, so it is cleared first.
            star.reset();
            // Four-pointed star: the tips sit size away on the axes and the inner corners size/3
            // away on the diagonals, with size 4dp.
            star.moveTo(x, y - size);
            star.lineTo(x + size / 3, y - size / 3);
            star.lineTo(x + size, y);
            star.lineTo(x + size / 3, y + size / 3);
            star.lineTo(x, y + size);
            star.lineTo(x - size / 3, y + size / 3);
            star.lineTo(x - size, y);
            star.lineTo(x - size / 3, y - size / 3);
            star.close();
            canvas.drawPath(star, paint);
        }
    }
}
