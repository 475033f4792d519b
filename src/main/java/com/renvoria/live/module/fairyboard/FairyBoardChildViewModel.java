/*
 * Loads one tab of the fairy board as a paged list and reports progress through three single-shot
 * events: records gets each page, loadState the request stage, and hasMoreState whether more may
 * follow. The page calls setLanguage first. The language then picks the endpoint: "hot" uses the
 * hot list, and any other value uses the filtered list with region. It also names the exposure
 * scene. The first onResume after onCreate triggers fetch, which restarts at page 1. loadMore
 * requests currentPage, which advances only after a successful response. sendAnchorExposure
 * reports shown anchor uids and records them in ExposureTracker under the same scene.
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
import unnamed.ExposureTracker;
import unnamed.Logger2;

public class FairyBoardChildViewModel extends CommonViewModel<DataRepository> {

    public static final String TAG = "FairyBoardChildViewModel";

    /**
     * Reset in onCreate and cleared by the first onResume, so later resumes keep the loaded list
     * instead of fetching again.
     */
    public boolean firstLoad = true;
    public boolean hasMore;
    public int currentPage = 0;

    /**
     * Read from user config in onCreate. A value of 0 requests "AVATAR" records; any other value
     * requests "VIDEO".
     */
    public int fairyBoardStyle;

    public String language;

    /**
     * Empty unless setLanguage receives a non-null region. A null region keeps the previous value.
     */
    public String region = "";

    public SingleLiveEvent<Integer> loadState = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> hasMoreState = new SingleLiveEvent<>();

    public SingleLiveEvent<ArrayList<FairyBoardResponseData.FairyBoardResponse>> records = new SingleLiveEvent<>();

    public FairyBoardChildViewModel(@NonNull Application application) {
        super(application);
    }

    public FairyBoardChildViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fairyBoardStyle = getUserConfig().getFairyBoardStyle();
        firstLoad = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (firstLoad) {
            fetch();
            firstLoad = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears exposure records kept under this tab's scene. Skipped when setLanguage was never
        // called.
        if (language != null) {
            ExposureTracker.get().removeByScene(language);
        }
    }

    public void fetch() {
        loadData(true);
    }

    public void loadMore() {
        loadData(false);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean hasMoreRequest() {
        return hasMore;
    }

    public int getFairyBoardStyle() {
        return fairyBoardStyle;
    }

    /**
     * Posts to hasMoreState only. The hasMore field read by hasMoreRequest is left unchanged.
     */
    public void setHasMore(boolean hasMore) {
        hasMoreState.setValue(hasMore ? 1 : 0);
    }


    public void setLanguage(String tag, String region) {
        language = tag;
        if (region != null) {
            this.region = region;
        }
    }

    private Call<BaseResponse<FairyBoardResponseData>> createRequest(int page, String type) {
        // The constant comes first, so a null language takes the list branch instead of throwing.
        if ("hot".equals(language)) {
            return mModel.getFairyBoardHot("V1", page, type);
        }
        return mModel.getFairyBoardList("V1", page, type, language, region);
    }

    private void loadData(boolean fetch) {


        // A load-more is skipped while the last posted state is 0. That value is set when a
        // refresh starts and replaced when its response arrives, so the two never overlap on
        // currentPage.
        if (!fetch && loadState.getValue() == 0) {
            return;
        }
        int page = currentPage;
        if (fetch) {
            // A refresh restarts at page 1 and assumes more pages until the response says
            // otherwise. Uids already recorded under this scene are dropped.
            page = currentPage = 1;
            // 刷新到第一页
            loadState.setValue(0);
            hasMoreState.setValue(1);
            ExposureTracker.get().removeByScene(language);
            hasMore = true;
        } else {
            // 请求下一页
            loadState.setValue(1);
        }
        // Load-more uses currentPage unchanged. After page 1 succeeds, currentPage is 2, so the
        // next call asks for page 2.
        createRequest(page, fairyBoardStyle == 0 ? "AVATAR" : "VIDEO").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<FairyBoardResponseData>>() {
            @Override
            public void onStart(Call<BaseResponse<FairyBoardResponseData>> call) {
                Logger2.i(TAG, "loadData,fetch:" + fetch + ",onStart");
            }

            @Override
            public void onError(Call<BaseResponse<FairyBoardResponseData>> call, HttpError error) {
                Logger2.i(TAG, "loadData,fetch:" + fetch + ",onError:" + error);

                // A failed refresh posts 3 and a failed load-more posts 2. currentPage is left as
                // it was, so a retry asks for the same page.
                if (fetch) {
                    loadState.setValue(3);
                } else {
                    loadState.setValue(2);
                }
            }

            @Override
            public void onSuccess(Call<BaseResponse<FairyBoardResponseData>> call, BaseResponse<FairyBoardResponseData> response) {
                Logger2.i(TAG, "loadData,fetch:" + fetch + ",onSuccess:" + response.getData());
                // Starts true only for a refresh, so a load-more that returns nothing still ends
                // with 2, not 4.
                boolean emptyData = fetch;

                if (response.isSuccess()) {
                    if (response.getData() != null && response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                        emptyData = false;

                        // A null is posted ahead of any page whose current is 1, marking the start
                        // of a new list before its records.
                        if (response.getData().getCurrent() == 1) {
                            records.setValue(null);
                        }

                        records.setValue(response.getData().getRecords());
                    }

                    if (response.getData() != null) {
                        // A short page ends the list: with size 20 and 12 records, hasMoreState
                        // becomes 0. hasMore separately compares current with pages, so current 2
                        // of 3 pages gives true.
                        if (response.getData().getRecords() != null && response.getData().getRecords().size() < response.getData().getSize()) {
                            hasMoreState.setValue(0);
                        }

                        hasMore = response.getData().getCurrent() < response.getData().getPages();
                    }

                    // Advances even when the records list is empty, as long as the response
                    // reports success.
                    currentPage++;
                }

                if (emptyData) {
                    loadState.setValue(4);
                } else {
                    loadState.setValue(2);
                }
            }
        });
    }

    /**
     * Joins uids into a comma-separated string, so [7, 9] becomes "7,9". Null or empty input sends
     * nothing.
     */
    public void sendAnchorExposure(ArrayList<Long> uids) {
        if (uids != null && !uids.isEmpty()) {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < uids.size(); i++) {
                builder.append(uids.get(i));
                if (i < uids.size() - 1) {
                    builder.append(",");
                }
            }

            mModel.sendAnchorExposure("V1", builder.toString()).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<Void>>() {
                @Override
                public void onStart(Call<BaseResponse<Void>> call) {

                }

                @Override
                public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                    // Only a successful report is recorded locally under the current language
                    // scene; nothing is recorded on failure.
                    if (response.isSuccess()) {
                        ExposureTracker.get().add(uids, language);
                    }
                }
            });
        }
    }

    /**
     * dream lover 是否直接电话权限控制
     */
    public boolean isDreamLoverCallConfirmPrice() {
        return mModel.isDreamLoverCallConfirmPrice();
    }
}
