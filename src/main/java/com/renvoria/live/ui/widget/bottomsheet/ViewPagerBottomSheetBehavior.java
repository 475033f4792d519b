/*
 * Keeps a reference to the sheet view, set by from or by each layout pass. updateScrollingChild
 * finds the first ViewPager under the sheet, turns nested scrolling on for scroll containers in
 * the page on screen and off in every other page, then requests a layout. That method does nothing
 * until the sheet is known, so from or one layout pass has to come first.
 */
package com.renvoria.live.ui.widget.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom-sheet behavior for sheets holding a ViewPager: only the scrolling view of the page on
 * screen takes part in nested scrolling, so dragging the sheet follows the visible list.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    private V sheet;

    public ViewPagerBottomSheetBehavior() {
        super();
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The behavior of the sheet view, installed in its place when the sheet has a plain one.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(@NonNull V view) {
        // The cast needs the view to carry CoordinatorLayout layout params, which in practice
        // means a direct child of a CoordinatorLayout.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        ViewPagerBottomSheetBehavior<V> behavior;
        if (params.getBehavior() instanceof ViewPagerBottomSheetBehavior) {
            behavior = (ViewPagerBottomSheetBehavior<V>) params.getBehavior();
        } else {
            // Any other behavior is replaced by a new one with default settings; settings of the
            // replaced behavior are not carried over.
            behavior = new ViewPagerBottomSheetBehavior<>();
            params.setBehavior(behavior);
        }
        // Storing the view here lets updateScrollingChild work before the first layout pass.
        behavior.sheet = view;
        return behavior;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // Refreshed on every layout so the reference follows the child actually laid out.
        sheet = child;
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /**
     * Call after the pager changed page: the new page's scrolling view becomes the one the sheet
     * follows.
     */
    public void updateScrollingChild() {
        if (sheet == null) {
            return;
        }
        ViewPager pager = findPager(sheet);
        if (pager != null) {
            // At rest the page on screen is the child whose left edge is at the pager's scroll.
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                // Decor children of the pager are not pages and are left as they are.
                if (!((ViewPager.LayoutParams) page.getLayoutParams()).isDecor) {
                    // With 1080-wide pages and scrollX 1080, only the page whose left is 1080 is
                    // enabled, and the pages at 0 and 2160 are disabled. Mid-swipe no page may
                    // match, and then every page is disabled.
                    setNestedScrolling(page, page.getLeft() == pager.getScrollX());
                }
            }
        }
        // A new layout makes the behavior look up the scrolling child again.
        sheet.requestLayout();
    }

    /**
     * Depth-first search in child order that returns the first ViewPager found, checking the view
     * itself first.
     */
    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager pager = findPager(group.getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }

    private static void setNestedScrolling(View view, boolean enabled) {
        // Only scroll containers are switched, and only when their state differs, but the
        // recursion still visits every descendant.
        if (ViewCompat.isNestedScrollingEnabled(view) != enabled && view.isScrollContainer()) {
            ViewCompat.setNestedScrollingEnabled(view, enabled);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setNestedScrolling(group.getChildAt(i), enabled);
            }
        }
    }
}
