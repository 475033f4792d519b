/*
 * Backs the video preview screen with repository-stored flags and the media-call price lookup. The
 * guide flag is read with isShowGuide and set with completeGuide, and the call-confirm setting is
 * read straight from the repository. requestCallPrice fetches the commodity list for a user and
 * source and publishes the price through priceEvent, which the fragment observes.
 */
package com.renvoria.live.module.profile.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import unnamed.Call;
import unnamed.HttpCallback;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;

public class ProfileVideoPreviewViewModel extends CommonViewModel<DataRepository> {

    public ProfileVideoPreviewViewModel(@NonNull Application application) {
        super(application);
    }

    public ProfileVideoPreviewViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Stores in the repository that the guide was shown, so later isShowGuide calls report it as
     * done.
     */
    public void completeGuide() {
        mModel.completeShowDreamLoverGuide();
    }

    public boolean isShowGuide() {
        return mModel.isShowDreamLoverGuide();
    }

    public boolean isDreamLoverCallConfirmPrice() {
        return mModel.isDreamLoverCallConfirmPrice();
    }

    public void setLoverResponse(UserInfoEntity userInfoEntity) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * A single-delivery event holding the call price. It is set only from a successful price
     * response.
     */
    public SingleLiveEvent<Integer> priceEvent = new SingleLiveEvent<>();

    public void requestCallPrice(int source, long uid) {
        // bindUntilDestroy ties the request to this view model's lifetime.
        mModel.getMediaCallPrice("V1", 1, uid, source).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {
            @Override
            public void onError(Call<BaseResponse<CommodityResponse>> call, HttpError t) {
                super.onError(call, t);
            }

            @Override
            public void onStart(Call<BaseResponse<CommodityResponse>> call) {
            }

            @Override
            public void onSuccess(Call<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> dataModelBaseResponse) {
                // A response that is not a success publishes nothing, so the description text
                // stays hidden.
                if (dataModelBaseResponse.isSuccess()) {
                    try {
                        // Each entry of type 1 sets the value in turn, so with several matches the
                        // last one is left. Null data or a null result list throws here and is
                        // only logged.
                        for (CommodityResponse.Data data : dataModelBaseResponse.getData().getResult()) {
                            if (data.getType() == 1) {
                                priceEvent.setValue(data.getValue());
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e(AnalyticsTracker2.TAG, e);
                    }
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
