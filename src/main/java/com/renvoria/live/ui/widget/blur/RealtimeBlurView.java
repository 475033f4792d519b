/*
 * While enabled, fills its whole area with a fixed light colour that is almost opaque;
 * resumeChanged toggles that flag together with the view's visibility.
 */
package com.renvoria.live.ui.widget.blur;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * A frosted layer over content that must not be read at a glance (secret messages): while on it
 * covers the view below with an opaque milky tint.
 */
public class RealtimeBlurView extends View {

    /**
     * Alpha 235 of 255, about 92% opaque.
     */
    public static final int OVERLAY_COLOR = Color.argb(235, 236, 236, 240);

    private boolean blurEnabled = true;

    public RealtimeBlurView(Context context) {
        super(context);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns the layer on or off.
     */
    public void resumeChanged(boolean enabled) {
        blurEnabled = enabled;
        // GONE also takes the view out of layout and hit-testing, not just drawing.
        setVisibility(enabled ? VISIBLE : GONE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blurEnabled) {
            canvas.drawColor(OVERLAY_COLOR);
        }
    }
}
