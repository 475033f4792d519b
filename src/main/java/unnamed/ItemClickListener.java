package unnamed;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Row click of a BaseQuickAdapter list: onItemClick(adapter, view, position).
 */
public interface ItemClickListener extends OnItemClickListener {
}
