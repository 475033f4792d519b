/*
 * Paints a translucent white bar from the left edge across the fraction of the width given by the
 * progress, then lets the text view draw its text over it. setCurrentProgress clamps the value and
 * invalidates.
 */
package com.renvoria.live.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label of the own-profile screen (profile completeness, VIP time left) that fills the part of
 * its width given by the current progress (0 to 1) behind the text.
 */
public class ProgressTextView extends AppCompatTextView {
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float currentProgress;

    public ProgressTextView(Context context) {
        super(context);
        progressPaint.setColor(0x33FFFFFF);
    }

    public ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(0x33FFFFFF);
    }

    public void setCurrentProgress(float progress) {
        // Out-of-range input is clamped, e.g. 1.4 becomes 1 and -0.2 becomes 0; 0.5 fills half the
        // width.
        currentProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At zero no bar is drawn. Drawing it before super.onDraw keeps the text on top.
        if (currentProgress > 0f) {
            canvas.drawRect(0, 0, getWidth() * currentProgress, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }
}
