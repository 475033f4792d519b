/*
 * Feeds a caller-supplied list of fragments to a view pager, one page per element, in list order.
 */
package com.renvoria.live.module.live.filter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renvoria.live.ui.widget.wvp.WrappingFragmentPagerAdapter;

import java.util.List;

public class FilterPagerAdapter extends WrappingFragmentPagerAdapter {

    /**
     * Held by reference: the two-argument constructor stores the given list itself, so getCount
     * and getItem read its current contents.
     */
    public List<Fragment> mList;

    public FilterPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    public FilterPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }
}
