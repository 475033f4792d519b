/*
 * Loads a paged list of profiles for one list style and tracks one pending unlock request at a
 * time. The first onResume after onCreate runs fetch, which restarts at page 1, and loadMore asks
 * for the page held in currentPage. Both paths go through loadData, which publishes items, load
 * states and page states through single-shot live events that the view observes. Unlock requests
 * are passed to the app-wide IM view model. The replies come back as event-bus events, registered
 * in onCreate, which clear pendingUnlockUid and publish either the unlocked uid or a limit flag.
 */
package com.renvoria.live.module.dreamlover;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.eventbus.UnLockedDreamLoverEvent;
import com.renvoria.live.data.eventbus.UnlockDreamLoverLimitEvent;
import com.renvoria.live.data.source.http.response.DreamLoverResponseData;
import com.renvoria.live.data.source.http.response.DreamLoverResponseData.DreamLoverResponse;
import com.renvoria.live.data.source.http.response.VipStatusResponse;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.Call;
import unnamed.EventBus;
import unnamed.GenderGuideConfig;
import unnamed.HttpCallback;
import unnamed.Logger2;

public class DreamLoverChildViewModel extends CommonViewModel<DataRepository> {
    public static final String TAG = DreamLoverChildViewModel.class.getSimpleName();
    /**
     * Set to true in onCreate and cleared after the first onResume fetch, so later resumes do not
     * reload the list.
     */
    public boolean firstLoad = true;
    /**
     * Page number the next loadMore requests. fetch sets it to 1, and every successful response
     * adds one, even a response with no items. It starts at 0, so a loadMore before any fetch
     * would request page 0.
     */
    public int currentPage = 0;
    /**
     * Codes set in this class: 0 when a refresh starts, 1 when a load-more starts, 3 on a request
     * error, 4 when a refresh's success callback runs, and 2 at the end of every success callback.
     */
    public SingleLiveEvent<Integer> loadState = new SingleLiveEvent<>();
    /**
     * Set to 1 when a refresh starts and to 0 when a successful response carries no items.
     */
    public SingleLiveEvent<Integer> pageState = new SingleLiveEvent<>();
    /**
     * For a response whose current page is 1, this first receives null and then that page's list.
     * Later pages only emit their list.
     */
    public SingleLiveEvent<ArrayList<DreamLoverResponse>> dreamLovers = new SingleLiveEvent<>();
    public SingleLiveEvent<Long> unlockedUid = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> unlockLimitReached = new SingleLiveEvent<>();
    /**
     * Uid of the unlock request in flight, or -1 when there is none. It suppresses repeat requests
     * for the same uid and filters bus replies for other uids.
     */
    public long pendingUnlockUid = -1;


    /**
     * Sent as the "style" request parameter, so it must be set through setType before the first
     * onResume triggers a load.
     */
    public int type;

    public DreamLoverChildViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Example: fetch requests page 1 and a success moves currentPage to 2. A following loadMore
     * requests page 2, and its success moves currentPage to 3.
     */
    private void loadData(boolean fetch) {
        int page = currentPage;
        if (fetch) {
            currentPage = 1;
            page = 1;
            loadState.setValue(0);
            pageState.setValue(1);
        } else {
            loadState.setValue(1);
        }

        // Copied into a final local so the callbacks can log and branch on the refresh flag.
        final boolean refresh = fetch;

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("style", String.valueOf(type));

        mModel.getDreamLover("V1", params).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<DreamLoverResponseData>>() {
            @Override
            public void onError(Call<BaseResponse<DreamLoverResponseData>> call, HttpError error) {
                Logger2.i(TAG, "loadData,fetch:" + refresh + ",onError:" + error);
                // currentPage is left unchanged on error, so the next loadMore asks for the same
                // page again.
                loadState.setValue(3);
            }

            @Override
            public void onStart(Call<BaseResponse<DreamLoverResponseData>> call) {
                Logger2.i(TAG, "loadData,fetch:" + refresh + ",onStart");
            }

            @Override
            public void onSuccess(Call<BaseResponse<DreamLoverResponseData>> call, BaseResponse<DreamLoverResponseData> response) {
                Logger2.i(TAG, "loadData,fetch:" + refresh + ",onSuccess:" + response.getData());
                if (response.isSuccess()) {
                    if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                        if (response.getData().getCurrent() == 1) {
                            dreamLovers.setValue(null);
                        }
                        int lockCount = response.getData().getLockCount();
                        // The stored unlock count is 3 minus the lock count, for example 3 - 1 =
                        // 2. A lock count of 0 or less leaves the stored count untouched.
                        if (lockCount > 0) {
                            GenderGuideConfig.get().setDreamLoverUnlockCount(3 - lockCount);
                        }
                        dreamLovers.setValue(response.getData().getList());
                    } else {
                        pageState.setValue(0);
                    }
                    // This only runs when the response reports success, whether or not it had
                    // items.
                    currentPage++;
                }
                // On a refresh, 4 is emitted just before 2, so refresh completion is signalled
                // separately from the general load end.
                if (refresh) {
                    loadState.setValue(4);
                }
                loadState.setValue(2);
            }
        });
    }

    public static String getTag() {
        return TAG;
    }

    public void fetch() {
        loadData(true);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public LiveData<VipStatusResponse> getVipLiveResult() {
        return mModel.getVipLiveResult();
    }

    public boolean isDreamLoverCallConfirmPrice() {
        return mModel.isDreamLoverCallConfirmPrice();
    }

    public void loadMore() {
        loadData(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        firstLoad = true;
        // An unlock result for the pending uid clears it whether or not it succeeded; only a
        // success publishes the uid.
        EventBus.getDefault().register(this, UnLockedDreamLoverEvent.class, UnLockedDreamLoverEvent.class, (event) -> {
            if(event.success){
                unlockedUid.setValue(event.uid);
            }
            if (pendingUnlockUid == event.uid) {
                pendingUnlockUid = -1;
            }
        });
        // A limit reply only matters for the uid still pending. It raises the flag and clears the
        // pending uid, and replies for any other uid are ignored.
        EventBus.getDefault().register(this, UnlockDreamLoverLimitEvent.class, UnlockDreamLoverLimitEvent.class, event -> {
            if (pendingUnlockUid == event.uid) {
                unlockLimitReached.setValue(true);
                pendingUnlockUid = -1;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            fetch();
            firstLoad = false;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A second call for the uid already pending sends nothing. A call with a different uid
     * replaces the pending one, so replies for the earlier uid stop matching.
     */
    public void unlockDreamUser(long uid) {
        if (pendingUnlockUid == uid) {
            return;
        }
        pendingUnlockUid = uid;
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).unlockDreamLover(uid);
    }


    public DreamLoverChildViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }
}
