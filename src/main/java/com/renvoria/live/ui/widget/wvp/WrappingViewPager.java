/*
 * Sizes its height to the page view handed in by onPageChanged, so the pager grows and shrinks
 * with the current page; with no page yet it measures as a plain ViewPager.
 */
package com.renvoria.live.ui.widget.wvp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager as tall as its current page plus the adapter's padding (at most maxHeight), for use
 * in wrap_content sheets.
 */
public class WrappingViewPager extends ViewPager {

    private View currentView;
    /**
     * Integer.MAX_VALUE means no cap.
     */
    private int maxHeight = Integer.MAX_VALUE;

    public WrappingViewPager(Context context) {
        super(context);
    }

    public WrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    /** Called by WrappingFragmentPagerAdapter when another page becomes current. */
    public void onPageChanged(View view) {
        currentView = view;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (currentView != null) {
            // Measures the page with unbounded height to get its natural height, then adds the
            // adapter's padding and caps at maxHeight, e.g. a 300 px page with 40 padding and a
            // 320 max gives exactly 320.
            currentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int padding = getAdapter() instanceof WrappingFragmentPagerAdapter
                    ? ((WrappingFragmentPagerAdapter) getAdapter()).getPadding() : 0;
            int height = Math.min(currentView.getMeasuredHeight() + padding, maxHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
