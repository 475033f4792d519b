/*
 * Keeps the last nine recording levels in a fixed array and draws them as white bars centred on
 * the view's middle. addLevel shifts every level one step left, dropping the oldest, stores the
 * clamped new level last and redraws. reset zeroes all of them and redraws.
 */
package com.renvoria.live.module.im.widget.voicewaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Wave of the voice recorder: a row of bars, the newest on the right, each as high as the
 * recording level was when it was added.
 */
public class VoiceWaveView extends View {

    private static final int BAR_COUNT = 9;

    private final float[] levels = new float[BAR_COUNT];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /**
     * Adds the current level, 0 (silence) to 1 (loudest), as the newest bar.
     */
    public void addLevel(float level) {
        System.arraycopy(levels, 1, levels, 0, BAR_COUNT - 1);
        // Levels are clamped to 0..1, so 1.4 is drawn as 1 and -0.2 as 0.
        levels[BAR_COUNT - 1] = Math.max(0f, Math.min(1f, level));
        invalidate();
    }

    /** Drops all bars, as at the start of a recording. */
    public void reset() {
        for (int i = 0; i < BAR_COUNT; i++) {
            levels[i] = 0f;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width is split into 2 * 9 - 1 = 17 slots: nine bars with one empty slot between each
        // pair. At 170 px each slot is 10 px wide, and bar i starts at 20 * i.
        float slot = getWidth() / (float) (BAR_COUNT * 2 - 1);
        float centerY = getHeight() / 2f;
        for (int i = 0; i < BAR_COUNT; i++) {
            // Silent bars keep a small stub so the wave stays visible.
            float half = Math.max(slot / 2f, levels[i] * getHeight() / 2f);
            float left = i * slot * 2;
            canvas.drawRect(left, centerY - half, left + slot, centerY + half, paint);
        }
    }
}
