/*
 * ViewPager adapter for the pages of one gift panel that also relays selection changes between
 * those pages. On instantiation, each page factory builds its view and receives this adapter as an
 * argument, and the page joins the observer list. dispatchPageSelectChanged therefore reaches only
 * pages currently attached, and destroyItem removes both the view and the observer.
 */
package com.renvoria.live.module.im.widget.input;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PageFactory;
import unnamed.OnPageSelectChangedListener;
import unnamed.PageSelectObserver;

public class GiftPageChildAdapter extends PagerAdapter
        implements OnPageSelectChangedListener {

    public List<PageFactory> giftPages;
    /**
     * Pages currently attached to the pager, as the same factory objects held in giftPages.
     */
    public List<PageSelectObserver> attachedObservers =
            new ArrayList<>();
    public boolean light;

    public GiftPageChildAdapter(
            List<PageFactory> pages, boolean light) {
        this.giftPages = pages;
        this.light = light;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Detached pages stop receiving selection changes.
        attachedObservers.remove(giftPages.get(position));
    }

    @Override
    public void dispatchPageSelectChanged(int dispatchIndex, int position) {
        for (PageSelectObserver ob : attachedObservers) {
            ob.onPageSelectChanged(dispatchIndex, position);
        }
    }

    @Override
    public int getCount() {
        return giftPages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View pageView = giftPages.get(position).onCreatePage(container, light, GiftPageChildAdapter.this);
        // A factory may return a view that is still attached to an earlier parent. It is detached
        // first, since a view can have only one parent and addView would throw otherwise.
        if (pageView.getParent() != null) {
            ((ViewGroup) pageView.getParent()).removeView(pageView);
        }
        container.addView(pageView);
        attachedObservers.add(giftPages.get(position));
        return pageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }
}
