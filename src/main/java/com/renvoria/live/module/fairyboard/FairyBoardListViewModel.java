/*
 * Fetches further pages of board records for the list fragment and publishes each non-empty batch
 * through fairyBoardRecords. setFairyBoardPage must run first, because it fixes which endpoint and
 * filters are used and seeds the page counter. loadMore checks the page, hasMore and loadState, so
 * at most one request is in flight and loading stops once the server reports its last page.
 */
package com.renvoria.live.module.fairyboard;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.FairyBoardResponseData;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;

import unnamed.Call;
import unnamed.HttpCallback;
import unnamed.Logger2;

public class FairyBoardListViewModel extends CommonViewModel<DataRepository> {
    public static final String TAG = "FairyBoardListViewModel";
    public FairyBoardPage fairyBoardPage;
    public int page = 0;
    /**
     * Holds 1 while a request is running, 2 after a success callback and 3 after an error; only 1
     * blocks loadMore.
     */
    public SingleLiveEvent<Integer> loadState = new SingleLiveEvent<>();
    /**
     * Cleared once the server's current page reaches its page count, and never set back to true
     * here.
     */
    public boolean hasMore = true;
    public SingleLiveEvent<ArrayList<FairyBoardResponseData.FairyBoardResponse>> fairyBoardRecords = new SingleLiveEvent<>();


    public FairyBoardListViewModel(@NonNull Application application) {
        super(application);
    }

    public FairyBoardListViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public static String getTag() {
        return TAG;
    }

    public FairyBoardPage getFairyBoardPage() {
        return fairyBoardPage;
    }

    private Call<BaseResponse<FairyBoardResponseData>> createRequest(int page, String type) {
        // "hot" selects the hot endpoint, which takes no language filter. Any other value, null
        // included, goes to the list endpoint with both language fields, and the plural one is
        // never null because its getter replaces null.
        if ("hot".equals(fairyBoardPage.getLanguage())) {
            return mModel.getFairyBoardHot("V1", page, type);
        } else {
            return mModel.getFairyBoardList("V1", page, type, fairyBoardPage.getLanguage(), fairyBoardPage.getLanguages());
        }
    }

    public void loadMore() {
        if (fairyBoardPage == null) {
            return;
        }
        if (!hasMore) {
            return;
        }
        Integer value = loadState.getValue();
        if(value != null && value == 1){
            return;
        }
        // The page number is captured before the request. Style 0 asks for AVATAR items and any
        // other style asks for VIDEO.
        int pageTemp = page;
        loadState.setValue(1);
        createRequest(pageTemp, fairyBoardPage.getStyle() == 0 ? "AVATAR" : "VIDEO")
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<FairyBoardResponseData>>() {
                    @Override
                    public void onError(final Call<BaseResponse<FairyBoardResponseData>> call, final HttpError error) {
                        Logger2.i(getTag(), "loadData,fetch:,onError:" + error);
                        // page is left unchanged, so the next loadMore asks for the same page
                        // again.
                        loadState.setValue(3);
                    }

                    @Override
                    public void onStart(final Call<BaseResponse<FairyBoardResponseData>> call) {
                        Logger2.i(getTag(), "loadData,fetch:,onStart");
                    }

                    @Override
                    public void onSuccess(final Call<BaseResponse<FairyBoardResponseData>> call,
                                          final BaseResponse<FairyBoardResponseData> response) {
                        Logger2.i(getTag(), "loadData,fetch:,onSuccess:" + response.getData());
                        if (response.isSuccess()) {
                            if (response.getData() != null && response.getData().getRecords() != null
                                    && response.getData().getRecords().size() > 0) {
                                if (response.getData().getCurrent() == 1) {
                                    fairyBoardRecords.setValue(null);
                                }
                                fairyBoardRecords.setValue(response.getData().getRecords());
                            }
                            // For example, being on page 5 of 5 ends loading. page moves on after
                            // any successful response, even one with no records.
                            if (response.getData() != null
                                    && response.getData().getCurrent() >= response.getData().getPages()) {
                                hasMore = false;
                            }
                            page++;
                        }
                        // Set whether or not isSuccess held, which releases the in-flight guard.
                        loadState.setValue(2);

                    }
                });
    }

    public void setFairyBoardPage(FairyBoardPage fairyBoardPage) {
        this.fairyBoardPage = fairyBoardPage;
        // The first loadMore therefore requests the page the caller stored in currentPage.
        page = fairyBoardPage.getCurrentPage();
    }
}
