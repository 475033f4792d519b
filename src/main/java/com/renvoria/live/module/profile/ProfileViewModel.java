/*
 * Serves the profile screen with repository LiveData for asset, VIP status, user info and app
 * config, all captured once in the constructor. Each getter replaces a null field with an empty
 * MutableLiveData, so callers always receive an object to observe. onCreate posts a bus message
 * asking for user info. Two helpers turn VIP times into a remaining fraction and a readable
 * remaining duration.
 */
package com.renvoria.live.module.profile;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvoria.live.R;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.AppConfigResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.http.response.VipStatusResponse;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import unnamed.Clock;
import unnamed.EventBus;

public class ProfileViewModel extends CommonViewModel<DataRepository> {

    public LiveData<Integer> userAssetLiveData;
    public LiveData<VipStatusResponse> vipLiveData;
    public LiveData<UserInfoEntity> userInfoLiveData;
    public LiveData<AppConfigResponse> appConfigLiveData;

    public ProfileViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        userAssetLiveData = mModel.getLiveUserAsset();
        userInfoLiveData = mModel.getLiveUserInfo();
        vipLiveData = mModel.getVipLiveResult();
        appConfigLiveData = mModel.getLiveAppConfig();
    }

    @NonNull
    public LiveData<UserInfoEntity> getUserInfoEntity(){
        if(userInfoLiveData == null){
            userInfoLiveData = new MutableLiveData<>();
        }
        return userInfoLiveData;
    }

    @NonNull
    public LiveData<VipStatusResponse> getVipLiveData() {
        if (vipLiveData == null){
            vipLiveData = new MutableLiveData<>();
        }
        return vipLiveData;
    }

    @NonNull
    public LiveData<AppConfigResponse> getAppConfigLiveData() {
        if (appConfigLiveData == null){
            appConfigLiveData = new MutableLiveData<>();
        }
        return appConfigLiveData;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().sendNoMsg("token_get_user_info");
    }

    @NonNull
    public LiveData<Integer> getUserAsset() {
        if(userAssetLiveData == null){
            userAssetLiveData = new MutableLiveData<>();
        }
        return userAssetLiveData;
    }

    /**
     * Returns the share of the VIP period still left. For example, a start of 1000, an expiry of
     * 11000 and a current time of 3500 give a progress of 0.25 and a result of 0.75.
     */
    public float getVipExpireProgress() {
        long startTime = getVipLiveData().getValue().getStartTime();
        long expireTime = getVipLiveData().getValue().getExpireTime();
        long currentTime = Clock.get().getRealTime();

        // Any unset time, an empty or reversed period, or a current time at or before the start
        // yields 0.
        if (startTime <= 0
                || expireTime <= 0
                || expireTime - startTime <= 0
                || currentTime - startTime <= 0) {
            return 0;
        }

        float progress = (float) (currentTime - startTime) / (float) (expireTime - startTime);
        return 1 - progress;
    }

    public String getVipExpireTime(Context context) {
        long currentTime = Clock.get().getRealTime();
        // Reads the repository's VIP result directly rather than the LiveData used by
        // getVipExpireProgress.
        long vipExpireTime = mModel.getVipResult().getExpireTime();

        // Expiry and clock values are in milliseconds, so dividing by 1000 gives whole seconds
        // left; nothing left gives an empty string.
        long second = (vipExpireTime - currentTime) / 1000;
        if (second <= 0) {
            return "";
        }

        // The thresholds are strict: exactly 86400 seconds falls through to the hour branch and
        // shows 24. A value of 90000 seconds shows 1 day, because of integer division.
        if (second > 24 * 60 * 60) {
            int day = (int) (second / (24 * 60 * 60));
            return String.format(context.getResources().getString(R.string.me_vip_status_des_day), String.valueOf(day));
        }

        if (second > 60 * 60) {
            int hour = (int) (second / (60 * 60));
            return String.format(context.getResources().getString(R.string.me_vip_status_des_hour), String.valueOf(hour));
        }

        // Exactly 3600 seconds shows 60 minutes, and exactly 60 seconds reaches the seconds string
        // as 60.
        if (second > 60) {
            int minute = (int) (second / (60));
            return String.format(context.getResources().getString(R.string.me_vip_status_des_minute), String.valueOf(minute));
        }

        return String.format(context.getResources().getString(R.string.me_vip_status_des_second), String.valueOf((int) second));
    }

    public boolean isShowRate() {
        return mModel.isShowRate();
    }
}
