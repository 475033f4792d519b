/*
 * Loads the gender filter price from DataRepository and publishes it with a load status for the
 * gender filter page. It also passes the selected position, and the user asset LiveData, through
 * to the repository.
 */
package com.renvoria.live.module.live.filter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import unnamed.Call;
import unnamed.HttpCallback;
import unnamed.LogUtils;

public class GenderFilterViewModel extends CommonViewModel<DataRepository> {
    public static final String TAG = GenderFilterViewModel.class.getSimpleName();
    /**
     * -1 means not loaded yet. getPrice returns the same -1 when the value is null, and callers
     * treat it as no price.
     */
    public MutableLiveData<Integer> priceLiveData = new MutableLiveData<>(-1);
    public MutableLiveData<LoadStatus> loadStatus = new MutableLiveData<>(LoadStatus.IDLE);
    public LiveData<Integer> userAsset;

    public GenderFilterViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        userAsset = mModel.getLiveUserAsset();
    }

    public void fetchPrice() {
        // setValue requires the main thread, so fetchPrice must be called from it.
        loadStatus.setValue(LoadStatus.RUNNING);
        mModel.getGenderPrice("V1", 0).enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {
            @Override
            public void onStart(Call<BaseResponse<CommodityResponse>> call) {

            }

            @Override
            public void onError(Call<BaseResponse<CommodityResponse>> call, HttpError error) {
                LogUtils.e(TAG, "initGift,onError:" + error);
                loadStatus.setValue(LoadStatus.FAILURE);
            }

            @Override
            public void onSuccess(Call<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> response) {
                // Only code 0 counts as success. A null response or any other code goes through
                // onError, so the page shows retry.
                if (response != null && response.getCode() == 0) {
                    BaseResponse<CommodityResponse> baseResponse = response;
                    CommodityResponse commodityResponse = baseResponse.getData();
                    // The first result's value becomes the price and is also stored in the
                    // repository. priceLiveData is set before SUCCESS, so the rows appear with the
                    // price already filled.
                    int value = commodityResponse.getResult().get(0).getValue();
                    priceLiveData.setValue(value);
                    mModel.setGenderPrice(value);
                    loadStatus.setValue(LoadStatus.SUCCESS);
                } else {
                    onError(call, new HttpError("no data"));
                }
            }
        });
    }

    public int getPrice() {
        Integer integer = priceLiveData.getValue();
        return integer == null ? -1 : integer;
    }

    public int getSelectPosition() {
        return mModel.getSelectPosition();
    }

    public void setSelectPosition(int position) {
        mModel.setSelectPosition(position);
    }
}
