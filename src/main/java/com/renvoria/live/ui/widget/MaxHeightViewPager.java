/*
 * Rewrites the height measure spec before ViewPager measures; the width spec is passed on
 * unchanged.
 */
package com.renvoria.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose height is capped: setMaxHeight(h) makes it measure at most h pixels tall (0 = no cap).
 */
public class MaxHeightViewPager extends ViewPager {
    private int maxHeight;

    public MaxHeightViewPager(Context context) {
        super(context);
    }

    public MaxHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Requests a new layout so that the new cap takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            // An unspecified spec, or one larger than the cap, becomes AT_MOST maxHeight. An
            // EXACTLY or AT_MOST spec already within the cap is left as it is. With a cap of 600,
            // EXACTLY 800 becomes AT_MOST 600, while EXACTLY 400 stays as it is.
            if (mode == View.MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
