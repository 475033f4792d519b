/*
 * Loads the friend list page by page from the repository, owns the observable list the screen
 * binds to, and drives the screen through the base class's loading, no-data, network-error,
 * refresh and load-more events. A refresh resets to page 1 and replaces the list; load-more
 * appends the next page. Event bus subscriptions drop a deleted friend locally and reload
 * everything when a friend is collected. After each load it publishes how many collected friends
 * lead the list so the screen can place its section headers.
 */
package com.renvoria.live.module.friend;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.common.architecture.utils.NetworkUtils;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.db.entity.Friend;
import com.renvoria.live.data.eventbus.CollectFriendEvent;
import com.renvoria.live.data.eventbus.DeleteFriendEvent;
import com.renvoria.live.data.source.http.response.FriendListResponse;
import com.renvoria.live.module.common.mvvm.CommonRefreshViewModel;

import java.util.List;

import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;

public class FriendsViewModel extends CommonRefreshViewModel<Friend, DataRepository> {

    /**
     * Carries the count of leading collected friends to the screen after each successful load.
     */
    public SingleLiveEvent<Integer> focusCountEvent = new SingleLiveEvent<>();

    /**
     * True until the first refresh that returns data; that refresh hides the loading view, and
     * later refreshes only stop the pull-to-refresh spinner.
     */
    public boolean showLoading = true;

    /**
     * The next page to request: reset to 1 by a refresh and advanced only after a page that
     * returned friends.
     */
    public int page = 1;

    public FriendsViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Finds the first friend whose uid matches the deleted one; if none matches, nothing
        // changes. Removing the last friend switches the screen to the no-data view.
        EventBus.getDefault().register(this, DeleteFriendEvent.class, DeleteFriendEvent.class, event -> {
            Friend targetFriend = null;
            for (Friend friend : getList()) {
                if (friend.getUid() == event.getDeleteFriendUid()) {
                    targetFriend = friend;
                    break;
                }
            }
            if (targetFriend != null) {
                getList().remove(targetFriend);
                if (getList().isEmpty()) {
                    postShowNoDataViewEvent(true);
                }
            }

        });

        // A collect event reloads from page 1, so the collected friends move to the head and the
        // count is recomputed.
        EventBus.getDefault().register(this, CollectFriendEvent.class, CollectFriendEvent.class, event -> {
            refreshData();
        });

    }

    // True when the user's assets cover the current match price
    public boolean isEnterShopWhenAssetNotEnough() {
        // Equal values count as enough, e.g. an asset of 100 against a price of 100 returns true.
        return mModel.getUserAsset()
                >= (mModel.isVipUser() ? mModel.getVipGenderPrice() : mModel.getNormalGenderPrice());
    }

    @Override
    public void refreshData() {
        // When offline, the error view is shown and the method returns before any request, leaving
        // the list and page unchanged.
        if (NetworkUtils.isConnected()) {
            page = 1;
        } else {
            postShowNetWorkErrViewEvent(true);
            return;
        }
        postShowNoDataViewEvent(false);
        if (showLoading) {
            postShowLoadingViewEvent(true);
        }
        // Requests 20 friends per page; the same call is used by loadMore with the current page.
        mModel.getFriends("V1", 20, page)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<FriendListResponse>>() {

                    @Override
                    public void onStart(Call<BaseResponse<FriendListResponse>> call) {

                    }

                    @Override
                    public void onError(Call<BaseResponse<FriendListResponse>> call, HttpError error) {
                        postShowLoadingViewEvent(false);
                        postStopRefreshEvent();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<FriendListResponse>> call, BaseResponse<FriendListResponse> response) {
                        FriendListResponse data = response.getData();
                        if (data != null) {
                            List<Friend> friendList = data.getList();
                            if (friendList != null && friendList.size() > 0) {
                                // A non-empty first page replaces the whole list, and page becomes
                                // 2, ready for loadMore.
                                getList().clear();
                                getList().addAll(friendList);
                                page++;
                                postShowNoDataViewEvent(false);
                            } else {
                                // An empty result shows the no-data view but leaves the current
                                // list in place.
                                postShowNoDataViewEvent(true);
                            }
                            if (showLoading) {
                                showLoading = false;
                                postShowLoadingViewEvent(false);
                            } else {
                            postStopRefreshEvent();
                            }

                            checkCollectCountChanged();
                        }
                    }
                });
    }

    @Override
    public boolean enableRefresh() {
        return true;
    }

    @Override
    public void loadMore() {
        // If a page comes back empty, page is not advanced, so the next load-more asks for the
        // same page again.
        mModel.getFriends("V1", 20, page)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<FriendListResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<FriendListResponse>> call) {

                    }

                    @Override
                    public void onError(Call<BaseResponse<FriendListResponse>> call, HttpError error) {
                        postStopLoadMoreEvent();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<FriendListResponse>> call, BaseResponse<FriendListResponse> response) {
                        FriendListResponse data = response.getData();
                        if (data != null) {
                            List<Friend> list = data.getList();
                            if (list != null && list.size() > 0) {
                                getList().addAll(list);
                                page++;
                            }
                            // Sent after any successful response, whether or not rows were added.
                            postStopLoadMoreEvent();

                            checkCollectCountChanged();
                        }
                    }
                });
    }

    /**
     * Counts the collected friends at the head of the list. For example, collected, collected,
     * then not collected gives 2. If every friend is collected, the count is the list's size.
     */
    private void checkCollectCountChanged() {
        // Starting from the size covers the case where every friend is collected, since the loop
        // then never breaks.
        int count = getList().size();
        for (int i = 0, size = getList().size(); i < size; i++) {
            Friend friend = getList().get(i);
            if (!friend.isCollect()) {
                count = i;
                break;
            }
        }
        focusCountEvent.setValue(count);
    }
}
