/*
 * Gives the layout an outline that is a rounded rectangle over its current size and turns on
 * clipping to that outline, so children are cut at the corners.
 */
package com.renvoria.live.ui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * A layout whose content is clipped to rounded corners.
 */
public class RoundCornerLayout extends FrameLayout {

    public static final float RADIUS_DP = 12f;

    public RoundCornerLayout(Context context) {
        this(context, null);
    }

    public RoundCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is converted to pixels once, e.g. 33px at density 2.75.
        final float radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is taken from the view's size each time it is requested, so it
                // follows resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
