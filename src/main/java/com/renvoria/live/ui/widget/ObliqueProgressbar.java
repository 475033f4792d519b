/*
 * Draws translucent white slanted stripes on top of the children after they are drawn, and moves
 * them sideways by animating a horizontal offset. startAnim creates the looping animator the first
 * time and starts it if it isn't running; stopAnim cancels it, and detaching from the window also
 * calls stopAnim. Each animation frame stores the new offset and invalidates, so dispatchDraw
 * rebuilds the whole stripe path from that offset.
 */
package com.renvoria.live.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Draws light oblique stripes over its content; while animating they slide sideways, like a
 * barber-pole progress bar.
 */
public class ObliqueProgressbar extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float stripeWidth;
    private float offset;
    private ValueAnimator animator;

    public ObliqueProgressbar(Context context) {
        this(context, null);
    }

    public ObliqueProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.argb(60, 255, 255, 255));
        // The stripe is 12dp wide, e.g. 36px at density 3; one stripe plus one gap makes a period
        // of twice that.
        stripeWidth = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void startAnim() {
        if (animator == null) {
            // Animating over exactly one period makes the last frame look like the first, so the
            // infinite repeat has no visible jump.
            animator = ValueAnimator.ofFloat(0f, stripeWidth * 2);
            animator.setDuration(600);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                offset = (float) a.getAnimatedValue();
                invalidate();
            });
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int height = getHeight();
        path.reset();
        // Starting a full height plus one period left of zero, then shifted by the offset, lets
        // the leftmost stripe cover the left edge even though its top leans right by the view's
        // height. For example, with height 100, stripe 36 and offset 0, x starts at -172 and steps
        // by 72 until it passes the width.
        for (float x = -height - stripeWidth * 2 + offset; x < getWidth(); x += stripeWidth * 2) {
            path.moveTo(x, height);
            path.lineTo(x + stripeWidth, height);
            // The top edge is shifted right by the height, so every stripe leans at 45 degrees.
            path.lineTo(x + stripeWidth + height, 0);
            path.lineTo(x + height, 0);
            path.close();
        }
        canvas.drawPath(path, paint);
    }
}
