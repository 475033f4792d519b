/*
 * Pages through the signed-in user's block list and supports unblocking. refreshData always asks
 * for page 1, while loadMore asks for the stored page. After a success, page 1 replaces the shared
 * list, later pages are appended, and page advances only when rows actually arrived. Each finished
 * request posts the matching stop event, and after a success or an unblock the view model posts
 * whether the list is now empty.
 */
package com.renvoria.live.module.settings.block;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.BaseUserInfoEntity;
import com.renvoria.live.data.source.http.response.BlackListResponse;
import com.renvoria.live.module.common.mvvm.CommonRefreshViewModel;

import java.util.List;

import unnamed.BindingCommand;
import unnamed.Call;
import unnamed.HttpCallback;

/**
 * The users the signed-in user has blocked, 20 per page; page holds the next page to fetch.
 * A row can be unblocked.
 */
public class BlackListViewModel extends CommonRefreshViewModel<BaseUserInfoEntity, DataRepository> {

    /**
     * Rows requested per page, sent with every block-list request.
     */
    public static final int PAGE_SIZE = 20;

    /** true: the list runs vertically. */
    public ObservableField<Boolean> orientation = new ObservableField<>(true);
    /**
     * Both the pull-to-refresh command and the auto-refresh command run refreshData.
     * onLoadMoreCommand runs loadMore.
     */
    public BindingCommand onRefreshCommand = new BindingCommand(this::refreshData);
    public BindingCommand onLoadMoreCommand = new BindingCommand(this::loadMore);
    public BindingCommand onAutoRefreshCommand = new BindingCommand(this::refreshData);

    /**
     * The next page loadMore will request. For example, a refresh that returns rows sets it to 2,
     * and a load-more of page 2 that returns rows sets it to 3.
     */
    public int page = 1;

    public BlackListViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    public boolean enableRefresh() {
        return true;
    }

    public boolean enableLoadMore() {
        return true;
    }

    @Override
    public void refreshData() {
        load(1);
    }

    @Override
    public void loadMore() {
        // If the previous load-more came back empty, page did not move, so this asks for the same
        // page again.
        load(page);
    }

    private void load(int requestPage) {
        mModel.getBlackListUser("V1", requestPage, PAGE_SIZE)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<BlackListResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<BlackListResponse>> call) {
                    }

                    @Override
                    public void onError(Call<BaseResponse<BlackListResponse>> call, HttpError error) {
                        // The spinner is stopped first, so it ends even when the request fails.
                        stopLoading(requestPage);
                        // The network error view is shown only when a first-page request fails
                        // with nothing on screen. A failed load-more, or a refresh while rows are
                        // already showing, keeps the existing rows.
                        if (requestPage == 1 && getList().isEmpty()) {
                            postShowNetWorkErrViewEvent(true);
                        }
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<BlackListResponse>> call, BaseResponse<BlackListResponse> response) {
                        stopLoading(requestPage);
                        BlackListResponse data = response.getData();
                        List<BaseUserInfoEntity> list = data == null ? null : data.getList();
                        // Old rows are cleared only once the page-1 response has arrived, so the
                        // list stays populated while a refresh is in flight. A page-1 response
                        // with no rows still empties the list.
                        if (requestPage == 1) {
                            getList().clear();
                        }
                        // page advances only when rows arrived. For example, a page-2 request that
                        // returns 0 rows leaves page at 2.
                        if (list != null && !list.isEmpty()) {
                            getList().addAll(list);
                            page = requestPage + 1;
                        }
                        postShowNoDataViewEvent(getList().isEmpty());
                    }
                });
    }

    /**
     * Page 1 counts as a refresh and any other page as a load-more. That decides which spinner the
     * activity stops.
     */
    private void stopLoading(int requestPage) {
        if (requestPage == 1) {
            postStopRefreshEvent();
        } else {
            postStopLoadMoreEvent();
        }
    }

    /**
     * Lifts the block on a user; the row goes once the server agrees.
     */
    public void unblock(BaseUserInfoEntity user) {
        // There is no optimistic removal. If the request fails, or the server refuses, the row
        // stays.
        mModel.removeBlackUser("V1", user.getUid())
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onStart(Call<BaseResponse<Void>> call) {
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                        if (response.isSuccess()) {
                            // Removing the row from the shared list updates the adapter through
                            // the list callback. The empty view is then re-evaluated, since this
                            // may have been the last blocked user.
                            getList().remove(user);
                            postShowNoDataViewEvent(getList().isEmpty());
                        }
                    }
                });
    }
}
