/*
 * Tells a WrappingViewPager each time its current fragment changes, handing over that fragment's
 * root view, and holds the extra height the pager adds; setPadding asks the last such pager to
 * measure again.
 */
package com.renvoria.live.ui.widget.wvp;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Fragment pager adapter that tells a WrappingViewPager which page is current, so the pager can
 * take that page's height.
 */
public abstract class WrappingFragmentPagerAdapter extends FragmentPagerAdapter {

    private Fragment currentFragment;
    private WrappingViewPager pager;
    private int padding;

    public WrappingFragmentPagerAdapter(@NonNull FragmentManager fm) {
        // Only the current page's fragment is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        Fragment fragment = (Fragment) object;
        // setPrimaryItem runs often for the same page, so only a new fragment whose view already
        // exists is passed on; a page without a view yet is tried again on a later call.
        if (container instanceof WrappingViewPager && fragment != currentFragment && fragment.getView() != null) {
            currentFragment = fragment;
            pager = (WrappingViewPager) container;
            ((WrappingViewPager) container).onPageChanged(fragment.getView());
        }
    }

    /** Extra height in px that the pager keeps on top of its current page's height. */
    public void setPadding(int padding) {
        this.padding = padding;
        if (pager != null) {
            pager.requestLayout();
        }
    }

    public int getPadding() {
        return padding;
    }
}
