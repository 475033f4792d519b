/*
 * Holds the network calls and LiveData behind the free-diamond dialog. postReward reports the
 * award through postAward and, on success, sets discountStart. getFreeDiamond claims it through
 * putAward and publishes the outcome through awardResult, errorCode and loading. Each request has
 * its own flag, so a second call while one is pending returns at once. The flags clear in both the
 * success and error callbacks. startDiscount stores the expiry and the start time in the
 * repository and starts the shared countdown.
 */
package com.renvoria.live.module.reward;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.request.AwardRequest;
import com.renvoria.live.data.source.http.response.AwardResponse;
import com.renvoria.live.data.source.http.response.GetAwardResponse;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.Call;
import unnamed.HttpCallback;
import unnamed.JsonConverter;
import unnamed.CountdownManager;

public class FreeDiamondViewModel extends CommonViewModel<DataRepository> {

    /**
     * Set only on an ok response that has non-null data.
     */
    public MutableLiveData<AwardResponse> awardResult = new MutableLiveData<>();
    /**
     * Holds the server codes 20006 or 20005. Any transport error of either request is also
     * reported as 20005.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public MutableLiveData<Boolean> discountStart = new MutableLiveData<>();

    public FreeDiamondViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        // Gives observers a first value that matches neither handled code.
        errorCode.setValue(0);
    }

    public boolean freeDiamondInProgress;

    public void getFreeDiamond(GetAwardResponse award) {
        if (freeDiamondInProgress) return;
        freeDiamondInProgress = true;
        loading.setValue(true);
        AwardRequest request = new AwardRequest(award.getCode(), award.getId());
        // The request is serialized to JSON and sent with a text/plain media type.
        RequestBody body = RequestBody.create(new JsonConverter().toJson(request),
                MediaType.parse("text/plain"));
        // Unlike postReward, this call is bound with bindUntilDestroy(this).
        mModel.putAward("V1", body)
                .bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<AwardResponse>>() {
            @Override
            public void onStart(Call<BaseResponse<AwardResponse>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<AwardResponse>> call, BaseResponse<AwardResponse> response) {
                loading.setValue(false);
                freeDiamondInProgress = false;
                // Non-ok codes other than 20006 and 20005 leave errorCode unchanged, so the dialog
                // only shows the button again.
                if (response.isOk()) {
                    AwardResponse result = response.getData();
                    if (result != null) awardResult.setValue(result);
                } else if (response.getCode() == 20006) {
                    errorCode.setValue(20006);
                } else if (response.getCode() == 20005) {
                    errorCode.setValue(20005);
                }
            }

            @Override
            public void onError(Call<BaseResponse<AwardResponse>> call, HttpError error) {
                super.onError(call, error);
                // Reported as 20005, so the dialog disables the claim the same way it does for
                // that server code.
                errorCode.setValue(20005);
                loading.setValue(false);
                freeDiamondInProgress = false;
            }

        });
    }

    public boolean rewardInProgress;

    /**
     * Runs without toggling loading, so the button stays usable while this post is pending.
     */
    public void postReward(GetAwardResponse awardResponse) {
        if (rewardInProgress) return;
        rewardInProgress = true;
        AwardRequest request = new AwardRequest(awardResponse.getCode(), awardResponse.getId());
        RequestBody body = RequestBody.create(new JsonConverter().toJson(request),
                MediaType.parse("text/plain"));
        mModel.postAward("V1", body)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onStart(Call<BaseResponse<Void>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                        rewardInProgress = false;
                        // The dialog's discountStart observer then calls startDiscount with its
                        // award.
                        discountStart.setValue(true);
                    }

                    @Override
                    public void onError(Call<BaseResponse<Void>> call, HttpError error) {
                        super.onError(call, error);
                        rewardInProgress = false;
                        // A failed post also disables the claim button, even before any tap.
                        errorCode.setValue(20005);
                    }
                });
    }

    public void setDiamondExpireTime(long time) {
        mModel.setDiamondExpireTime(time);
    }

    public void setDiamondShowTime(long time) {
        mModel.setDiamondShowTime(time);
    }

    /**
     * expireTime is in minutes and is converted to milliseconds. For example, 30 gives 30*60*1000
     * = 1,800,000 ms. Zero or negative values store nothing and start no timer.
     */
    public void startDiscount(GetAwardResponse award) {
        int expireTime = award.getExpireTime();
        if (expireTime > 0) {
            mModel.setDiamondExpireTime(expireTime * 60 * 1000);
            // Records the wall-clock time at which the countdown began, alongside the stored
            // duration.
            mModel.setDiamondShowTime(System.currentTimeMillis());
            CountdownManager.get().initTimer(expireTime * 60 * 1000);
        }
    }

}
