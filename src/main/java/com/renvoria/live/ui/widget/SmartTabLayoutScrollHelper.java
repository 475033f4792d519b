/*
 * Installs itself as the pager's page transformer in the constructor and exposes the pager and tab
 * layout to subclasses, whose transformPage does the actual work.
 */
package com.renvoria.live.ui.widget;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Lets a page-transform callback follow a pager's scrolling (e.g. to move views of the tab bar
 * with the swipe); subclasses implement transformPage.
 */
public abstract class SmartTabLayoutScrollHelper implements ViewPager.PageTransformer {

    public final ViewPager viewPager;
    public final SmartTabLayout tabLayout;

    public SmartTabLayoutScrollHelper(ViewPager viewPager, SmartTabLayout tabLayout) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        // false keeps the pager's normal child drawing order; installing this transformer replaces
        // any earlier one.
        viewPager.setPageTransformer(false, this);
    }
}
