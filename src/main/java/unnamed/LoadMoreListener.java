package unnamed;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Asked to load the next page when a BaseQuickAdapter list scrolls to its end: onLoadMore().
 */
public interface LoadMoreListener extends OnLoadMoreListener {
}
