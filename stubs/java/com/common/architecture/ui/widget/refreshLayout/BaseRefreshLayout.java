// Stands in for the maker's framework library (com.common.architecture): a pull-to-refresh layout on
// AndroidX SwipeRefreshLayout; d is its refresh listener.
package com.common.architecture.ui.widget.refreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class BaseRefreshLayout extends SwipeRefreshLayout {
    public BaseRefreshLayout(Context context) {
        super(context);
    }

    public BaseRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface d extends SwipeRefreshLayout.OnRefreshListener {
    }
}
