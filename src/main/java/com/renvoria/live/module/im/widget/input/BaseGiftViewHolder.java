/*
 * A paged gift panel inside a RecyclerView row: it loads its data off the main thread, splits a
 * list into fixed-size pages shown in a ViewPager, and draws dot indicators that follow the
 * selected page. Subclasses supply the load task, the page size and a builder for each page. load
 * starts a task only when no data is set and no task is running. setData turns a list into pages,
 * or shows the retry view when the list is empty, and a click on retry runs load again. The light
 * flag picks light or dark styling for the text, the icon tint and the indicators.
 */
package com.renvoria.live.module.im.widget.input;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvoria.live.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PageFactory;
import unnamed.ValueUtils;
import unnamed.ScreenUtils;
import unnamed.ViewUtils;

public abstract class BaseGiftViewHolder<D> extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public ViewPager pager;
    public LinearLayout indicatorContainer;
    public ProgressBar progressBar;
    public View retryView;

    public GiftPageChildAdapter pageAdapter;
    /**
     * Handle to the running or most recent load. isDataLoading checks its status so that a second
     * load is not started while one is still running.
     */
    public AsyncTask<Void, List<D>, List<D>> loadTask;

    /**
     * Set once setData receives a non-empty list. After that, load only refreshes the existing
     * pager adapter instead of loading again.
     */
    public boolean dataSet;
    public boolean light;
    public String tag;
    public int from;
    public int type;

    public BaseGiftViewHolder(@NonNull View itemView, boolean light) {
        super(itemView);

        this.light = light;
        this.pager = itemView.findViewById(R.id.gift_pager);
        this.indicatorContainer = itemView.findViewById(R.id.indicator_container);
        this.titleView = itemView.findViewById(R.id.title);
        this.progressBar = itemView.findViewById(R.id.progress_bar);
        this.retryView = itemView.findViewById(R.id.retry);
        this.subtitleView = itemView.findViewById(R.id.count);
        this.iconView = itemView.findViewById(2131297045);

        // Retry shows the spinner again and reruns load. Because dataSet is still false after an
        // empty result and the old task has finished, load creates a new task.
        this.retryView.setOnClickListener(view -> {
            progressBar.setVisibility(View.VISIBLE);
            retryView.setVisibility(View.GONE);
            load();
        });

        // In light mode the layout's own colours are kept. In dark mode they are replaced with
        // white here.
        if (!light) {
            titleView.setTextColor(Color.WHITE);
            subtitleView.setTextColor(Color.WHITE);
            iconView.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }
    }

    private boolean isDataLoading() {
        // A task counts as loading while it is PENDING or RUNNING.
        return loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED;
    }

    public void load() {
        // When data already exists or a load is still running, only the page adapter is notified
        // so the existing pages redraw, and no new task is made.
        if (dataSet || isDataLoading()) {
            if (pageAdapter != null) {
                pageAdapter.notifyDataSetChanged();
            }
        } else {
            loadTask = createTask();
            // Runs on the shared thread pool rather than the serial default executor, so several
            // gift panels can load side by side instead of queueing.
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void onDestroy() {
        if (loadTask != null) {
            // cancel(true) may interrupt the worker thread. The task reference is kept.
            loadTask.cancel(true);
        }
    }

    public void setData(List<D> data) {
        // A null or empty list goes to the else branch, which hides the spinner and offers retry.
        if (ValueUtils.notEmptyCollection(data)) {
            dataSet = true;
            int pageCount;
            int pageSize = getPageSize();
            // Ceiling division. For example, 19 items with a page size of 8 give 19 / 8 = 2 with
            // remainder 3, so 3 pages, while 16 items give exactly 2.
            if (data.size() % pageSize == 0) {
                pageCount = data.size() / pageSize;
            } else {
                pageCount = data.size() / pageSize + 1;
            }
            List<PageFactory> pages = new ArrayList<>();

            indicatorContainer.removeAllViews();
            for (int i = 0; i < pageCount; i++) {
                // Each page gets a subList view of data, not a copy. Page i covers [i*pageSize,
                // min((i+1)*pageSize, size)), so with 19 items and a size of 8 the last page holds
                // indexes 16 to 18.
                pages.add(
                        createPage(
                                data.subList(
                                        i * pageSize, Math.min((i + 1) * pageSize, data.size())),
                                i));

                // Dots are made only when there is more than one page, so a single page leaves the
                // container empty and hidden.
                if (pageCount > 1) {
                    View indicator = new View(itemView.getContext());
                    if (light) {
                        indicator.setBackgroundResource(R.drawable.im_gift_page_indicator);
                    } else {
                        indicator.setBackgroundResource(
                                R.drawable.im_gift_page_indicator_with_dark_bg);
                    }
                    // The first dot starts selected to match the pager's initial page.
                    indicator.setSelected(i == 0);
                    // Each dot is 6dp square with a 5dp start margin, converted to pixels.
                    LinearLayout.LayoutParams indicatorLp =
                            new LinearLayout.LayoutParams(
                                    (int) ScreenUtils.dip2px(6.0f), (int) ScreenUtils.dip2px(6.0f));
                    indicatorLp.setMargins((int) ScreenUtils.dip2px(5.0f), 0, 0, 0);
                    indicatorContainer.addView(indicator, indicatorLp);
                }
            }

            indicatorContainer.setVisibility(
                    indicatorContainer.getChildCount() <= 0 ? View.GONE : View.VISIBLE);

            // The offscreen limit equals the dot count, so every page stays alive. With one page
            // the count is 0, and ViewPager raises it to its minimum of 1.
            pager.setOffscreenPageLimit(indicatorContainer.getChildCount());
            pageAdapter = new GiftPageChildAdapter(pages, light);
            pager.setAdapter(pageAdapter);

            final ViewPager.OnPageChangeListener onPageChangeListener =
                    new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(
                                int position, float positionOffset, int positionOffsetPixels) {}

                        @Override
                        public void onPageSelected(int position) {
                            // Page order is mirrored under right-to-left layouts
                            if (ViewUtils.isRtl()) {
                                // Maps the pager position back to dot order. For example, with 3
                                // dots, RTL position 0 lights dot 2.
                                position = indicatorContainer.getChildCount() - 1 - position;
                            }
                            // An out-of-range position leaves every dot unchanged.
                            if (position >= 0 && position < indicatorContainer.getChildCount()) {
                                for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
                                    indicatorContainer.getChildAt(i).setSelected(i == position);
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {}
                    };
            pager.addOnPageChangeListener(onPageChangeListener);
            progressBar.setVisibility(View.GONE);
            retryView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            retryView.setVisibility(View.VISIBLE);
        }
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Builds one page from its slice of data and its page index.
     */
    public abstract PageFactory createPage(List<D> subData, int position);

    /**
     * Called for each new load. An AsyncTask instance can be executed only once, so a fresh one is
     * needed every time.
     */
    public abstract AsyncTask<Void, List<D>, List<D>> createTask();

    /**
     * Number of items per page. It must be positive, since setData divides by it.
     */
    public abstract int getPageSize();
}
