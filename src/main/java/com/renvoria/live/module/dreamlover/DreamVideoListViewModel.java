/*
 * Continues paging one list style for the video pager, starting from the page stored in the
 * DreamLoverPage passed to setDreamLoverPage. loadMore sends at most one request at a time, using
 * load state 1 as its in-flight flag. It stops for good once a successful response carries no
 * items. Each non-empty page is published through videos for the fragment to append.
 */
package com.renvoria.live.module.dreamlover;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.DreamLoverResponseData;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.Call;
import unnamed.GenderGuideConfig;
import unnamed.HttpCallback;
import unnamed.Logger2;

public class DreamVideoListViewModel extends CommonViewModel<DataRepository> {
    public static final String TAG = DreamVideoListViewModel.class.getSimpleName();
    /**
     * Null until setDreamLoverPage is called, and loadMore does nothing while it is null.
     */
    public DreamLoverPage DreamLoverPage;
    /**
     * Next page to request. It is copied from the DreamLoverPage and increases by one on every
     * successful response.
     */
    public int page = 0;
    public SingleLiveEvent<Integer> loadState = new SingleLiveEvent<>();
    /**
     * Becomes false after a successful empty page, and nothing in this class sets it back.
     */
    public boolean hasMore = true;
    public SingleLiveEvent<ArrayList<DreamLoverResponseData.DreamLoverResponse>> videos = new SingleLiveEvent<>();

    public DreamVideoListViewModel(@NonNull Application application) {
        super(application);
    }

    public static String getTag() {
        return TAG;
    }

    public DreamLoverPage getDreamLoverPage() {
        return DreamLoverPage;
    }

    public void loadMore() {
        if (DreamLoverPage == null) {
            return;
        }
        if (!hasMore) {
            return;
        }
        // State 1 is set before each request and replaced by 2 or 3 when it ends. Two quick swipes
        // near the end therefore send only one request.
        Integer state = loadState.getValue();
        if (state != null && state == 1) {
            return;
        }
        int currentPage = page;
        loadState.setValue(1);

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPage));
        params.put("style", String.valueOf(DreamLoverPage.getType()));
        mModel.getDreamLover("V1", params).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<DreamLoverResponseData>>() {
            @Override
            public void onError(Call<BaseResponse<DreamLoverResponseData>> call, HttpError error) {
                Logger2.i(TAG, "loadData,fetch:,onError:" + error);
                // page and hasMore are left unchanged, so the next loadMore retries the same page.
                loadState.setValue(3);
            }

            @Override
            public void onStart(Call<BaseResponse<DreamLoverResponseData>> call) {
                Logger2.i(TAG, "loadData,fetch:,onStart");
            }

            @Override
            public void onSuccess(Call<BaseResponse<DreamLoverResponseData>> call, BaseResponse<DreamLoverResponseData> response) {
                Logger2.i(TAG, "loadData,fetch:,onSuccess:" + response.getData());
                if (response.isSuccess()) {
                    if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                        if (response.getData().getCurrent() == 1) {
                            // The fragment's observer ignores this null, so it only marks the
                            // first page to other observers.
                            videos.setValue(null);
                        }
                        int lockCount = response.getData().getLockCount();
                        if (lockCount > 0) {
                            // Uses the same formula as the list screen: a lock count of 1 stores 3
                            // - 1 = 2.
                            GenderGuideConfig.get().setDreamLoverUnlockCount(3 - lockCount);
                        }
                        videos.setValue(response.getData().getList());
                    } else {
                        hasMore = false;
                    }
                    page++;
                }

                loadState.setValue(2);
            }
        });
    }

    /**
     * The argument must be non-null because its page number is read at once. Calling this again
     * restarts paging from the new page but does not reset hasMore.
     */
    public void setDreamLoverPage(DreamLoverPage DreamLoverPage) {
        this.DreamLoverPage = DreamLoverPage;
        this.page = DreamLoverPage.getCurrentPage();
    }


    public DreamVideoListViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }
}
