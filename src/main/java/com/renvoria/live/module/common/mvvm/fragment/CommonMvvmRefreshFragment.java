/*
 * The subclass hooks call super first. The base runs initViewObservable before initView, so the
 * three event observers are registered before the refresh layout is configured.
 */
package com.renvoria.live.module.common.mvvm.fragment;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;
import com.renvoria.live.module.common.mvvm.CommonRefreshViewModel;

/**
 * A list screen with pull-to-refresh: the view model's refresh events drive the layout's indicator,
 * an auto-refresh event reloads the list, and scrolling to the list's end loads the next page.
 */
public abstract class CommonMvvmRefreshFragment<T, V extends ViewDataBinding, VM extends CommonRefreshViewModel<T, ?>>
        extends CommonMvvmFragment<V, VM> {

    public CommonMvvmRefreshFragment(String pageNode) {
        super(pageNode);
    }

    public abstract CommonRefreshLayout getRefreshLayout();

    @Override
    public void initView() {
        super.initView();
        // getRefreshLayout is called on every use, so it must return a view of the current binding
        // whenever the view exists.
        getRefreshLayout().setEnableRefresh(mViewModel.enableRefresh());
        getRefreshLayout().setOnLoadMoreListener(mViewModel::loadMore);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The indicator is turned on by hand because this refresh is started in code, not by a
        // pull gesture.
        mViewModel.autoRefreshEvent.observe(getViewLifecycleOwner(), v -> {
            getRefreshLayout().setRefreshing(true);
            mViewModel.refreshData();
        });
        mViewModel.stopRefreshEvent.observe(getViewLifecycleOwner(), v -> getRefreshLayout().setRefreshing(false));
        mViewModel.stopLoadMoreEvent.observe(getViewLifecycleOwner(), v -> {
            // Clears the refresh indicator too, so a refresh that overlaps a load-more also ends.
            getRefreshLayout().setRefreshing(false);
            getRefreshLayout().finishLoadMore();
        });
    }

    @Override
    public void showNoDataView(boolean show) {
        super.showNoDataView(show);
        // INVISIBLE rather than GONE keeps the list's space in the layout while the no-data state
        // is shown.
        getRefreshLayout().setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }
}
