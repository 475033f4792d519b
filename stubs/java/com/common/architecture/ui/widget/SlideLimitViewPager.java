// Stands in for the maker's framework library (com.common.architecture): a ViewPager whose swiping can
// be switched off.
package com.common.architecture.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SlideLimitViewPager extends ViewPager {
    private boolean canScrollHorizontally = true;
    private boolean canScrollVertically = true;

    public SlideLimitViewPager(Context context) {
        super(context);
    }

    public SlideLimitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScrollHorizontally(boolean can) {
        this.canScrollHorizontally = can;
    }

    public void setCanScrollVertically(boolean can) {
        this.canScrollVertically = can;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return canScrollVertically && super.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScrollHorizontally && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScrollHorizontally && super.onTouchEvent(ev);
    }
}
