// Stands in for the maker's framework library (com.common.architecture): the loading / empty /
// network-error states a screen shows.
package com.common.architecture.base.mvvm.view;

public interface IStatusView {
    void showLoadingView(boolean show);

    void showNoDataView(boolean show);

    void showNetWorkErrView(boolean show);
}
