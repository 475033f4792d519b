// Stands in for the maker's framework library (com.common.architecture): the refresh layout the app's
// list screens use; refresh can be switched off, and load-more is requested by the list's scrolling.
package com.common.architecture.ui.widget.refreshLayout;

import android.content.Context;
import android.util.AttributeSet;

public class CommonRefreshLayout extends BaseRefreshLayout {
    public boolean enableLoadMore = true;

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
}
