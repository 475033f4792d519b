package com.renvoria.live.module.live;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.GetAwardResponse;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.http.response.VipStatusResponse;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import unnamed.Action;
import unnamed.Call;
import unnamed.HttpCallback;
import unnamed.EventBus;

/**
 * 视频匹配
 */
public class LiveViewModel extends CommonViewModel<DataRepository> {
    /**
     * Filled on the first getLiveAsset call rather than in the constructor.
     */
    public LiveData<Integer> liveAsset;
    public LiveData<UserInfoEntity> userInfoLiveData;
    public LiveData<VipStatusResponse> vipLiveData;
    /**
     * Carries 0 when the match page is shown and 1 when it is hidden. As a SingleLiveEvent, each
     * value is delivered once.
     */
    public SingleLiveEvent<Integer> matchPageEvent = new SingleLiveEvent<>();
    /** The free-diamond award the server offers now (none: no event). */
    public SingleLiveEvent<GetAwardResponse> awardEvent = new SingleLiveEvent<>();

    public LiveViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        new Marker();
        // 用户信息
        this.userInfoLiveData = mModel.getLiveUserInfo();
        // The repository may return null here; getVipLiveData replaces a null with an empty
        // LiveData.
        vipLiveData = mModel.getVipLiveResult();
    }

    public void getAward() {
        // Only the success path is handled here. A non-OK response or a null payload leaves
        // awardEvent untouched.
        mModel.getAward("V1").enqueue(new HttpCallback<BaseResponse<GetAwardResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<GetAwardResponse>> call, BaseResponse<GetAwardResponse> response) {
                if (response.isOk() && response.getData() != null) {
                    // setValue must run on the main thread, so this relies on the callback being
                    // delivered there.
                    awardEvent.setValue(response.getData());
                }
            }
        });
    }

    @Override
    public void onCreate() {
        // The two bus tokens below are turned into matchPageEvent values for the screen to
        // observe.
        super.onCreate();
        // 匹配页面 show
        EventBus.getDefault().register(this, "token_on_match_page_show", new Action() {
            @Override
            public void call() {
                matchPageEvent.setValue(0);
            }
        });
        // 匹配页面 hide
        EventBus.getDefault().register(this, "token_on_match_page_hide", new Action() {
            @Override
            public void call() {
                matchPageEvent.setValue(1);
            }
        });
    }

    /**
     * Caches the result of the first call, so later calls return the same object.
     */
    @NonNull
    public LiveData<Integer> getLiveAsset() {
        if (liveAsset != null) {
            return liveAsset;
        }
        liveAsset = mModel.getLiveUserAsset();
        // The fallback MutableLiveData is never given a value here, so observers simply receive
        // nothing.
        if (liveAsset == null) {
            liveAsset = new MutableLiveData<>();
        }
        return liveAsset;
    }

    @NonNull
    public LiveData<VipStatusResponse> getVipLiveData() {
        if (vipLiveData == null) {
            vipLiveData = new MutableLiveData<>();
        }
        return vipLiveData;
    }

    public int getRandomMatchCount() {
        return mModel.getRandomMatchCount();
    }

    /**
     * Reads the match count from the user config. For example, "5" gives 5, while a null config or
     * an empty string gives 2.
     */
    public int getServerMatchCount() {
        UserConfigResponse entity = getUserConfig();
        if (entity != null && !TextUtils.isEmpty(entity.getVideoMatchCount())) {
            // parseInt throws NumberFormatException on non-integer text such as "2.5".
            return Integer.parseInt(entity.getVideoMatchCount());
        }
        return 2;
    }

    public boolean showHistoryGuide() {
        return mModel.showHistoryGuide();
    }

    public void completeHistoryGuide() {
        mModel.completeHistoryGuide();
    }

    public int getHistoryGuide() {
        return mModel.getHistoryGuide();
    }

    public boolean isShowRate() {
        return mModel.isShowRate();
    }

    public int getGenderSelectPosition() {
        return mModel.getSelectPosition();
    }

    public void setSelectPosition(int selectPosition) {
        mModel.setSelectPosition(selectPosition);
    }

    public boolean isPermissionGuide() {
        return mModel.isPermissionGuide();
    }

    public void setPermissionGuide(boolean permissionGuide) {
        mModel.setPermissionGuide(permissionGuide);
    }

    @NonNull
    public LiveData<UserInfoEntity> getUserInfoEntity() {
        // Uses the same null fallback as getVipLiveData, so callers always get a non-null
        // LiveData.
        if (userInfoLiveData == null) {
            userInfoLiveData = new MutableLiveData<>();
        }
        return userInfoLiveData;
    }

    public class Marker {}
}
