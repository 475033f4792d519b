/*
 * Registers itself on the pager and sets every tab's scale on each scroll frame: the current
 * page's tab shrinks from SELECTED_SCALE to 1 as the next tab grows from 1 to SELECTED_SCALE, and
 * all other tabs are reset to 1. A posted first call applies the resting scale for the current
 * page before any swipe happens.
 */
package com.renvoria.live.ui.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Enlarges the title of the selected tab of a SmartTabLayout, growing and shrinking the titles as
 * the pager is swiped.
 */
public class SmartTabLayoutScaleHelper implements ViewPager.OnPageChangeListener {

    public static final float SELECTED_SCALE = 1.2f;

    private final ViewPager viewPager;
    private final SmartTabLayout tabLayout;

    public SmartTabLayoutScaleHelper(ViewPager viewPager, SmartTabLayout tabLayout) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        viewPager.addOnPageChangeListener(this);
        // Posting delays the first pass until queued work on the tab layout has run; any tab that
        // is still missing is skipped by the null check.
        tabLayout.post(() -> onPageScrolled(viewPager.getCurrentItem(), 0f, 0));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (viewPager.getAdapter() == null) {
            return;
        }
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            View tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            float scale = 1f;
            if (i == position) {
                // With offset 0.25 the current tab gets 1.2 - 0.05 = 1.15 and the next gets 1.05;
                // at offset 0 only the current tab is enlarged.
                scale = SELECTED_SCALE - (SELECTED_SCALE - 1f) * positionOffset;
            } else if (i == position + 1) {
                scale = 1f + (SELECTED_SCALE - 1f) * positionOffset;
            }
            tab.setScaleX(scale);
            tab.setScaleY(scale);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
