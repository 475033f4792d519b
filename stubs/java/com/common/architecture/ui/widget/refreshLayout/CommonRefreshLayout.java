// Stands in for the maker's framework library (com.common.architecture): the refresh layout the app's
// list screens use; refresh can be switched off, and load-more is requested by the list's scrolling.
package com.common.architecture.ui.widget.refreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CommonRefreshLayout extends BaseRefreshLayout {
    public boolean enableLoadMore = true;
    private Runnable loadMoreListener;
    private boolean loadingMore;

    public CommonRefreshLayout(Context context) {
        super(context);
    }

    public CommonRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableRefresh(boolean enable) {
        setEnabled(enable);
    }

    public void setEnableLoadMore(boolean enable) {
        this.enableLoadMore = enable;
    }

    /** listener runs when the list in this layout is scrolled to its end, once until finishLoadMore. */
    public void setOnLoadMoreListener(Runnable listener) {
        this.loadMoreListener = listener;
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                    if (dy > 0 && !list.canScrollVertically(1) && enableLoadMore && !loadingMore && loadMoreListener != null) {
                        loadingMore = true;
                        loadMoreListener.run();
                    }
                }
            });
        }
    }
}
