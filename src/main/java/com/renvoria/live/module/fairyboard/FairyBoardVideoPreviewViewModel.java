/*
 * Holds the previewed user and language, turns online-status pushes for that user into typeEvent
 * values for the fragment, and sends a one-time exposure report. Listening is set up in
 * setLoverResponse; subscription is renewed on each resume and dropped on pause. The status
 * handler is removed on destroy. Users whose type is 1 skip the status listener, the subscription
 * and the exposure report, and get a fixed typeEvent value of 1 instead.
 */
package com.renvoria.live.module.fairyboard;

import android.app.Application;

import androidx.annotation.NonNull;

import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.FairyBoardResponseData;
import com.renvoria.live.manager.UserOnlineStatusManager;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import unnamed.ChatSessionManager;
import unnamed.Call;
import unnamed.ExposureTracker;
import unnamed.HttpCallback;
import unnamed.OnlineStatusHandler;

public class FairyBoardVideoPreviewViewModel extends CommonViewModel<DataRepository> {

    public String language = "";

    public SingleLiveEvent<Integer> typeEvent = new SingleLiveEvent<>();

    public FairyBoardResponseData.FairyBoardResponse loverResponse;

    /**
     * Scans a batch of status updates and publishes the type of the first entry whose uid matches;
     * updates that arrive before the response is set are ignored.
     */
    public OnlineStatusHandler onlineStatusListener = statusInfo -> {
        for (SubOnlineStatusInfo sub : statusInfo) {
            if (loverResponse != null && sub.getUid() == loverResponse.getUid()) {
                typeEvent.setValue(sub.getType());
                break;
            }
        }
    };

    public FairyBoardVideoPreviewViewModel(@NonNull Application application) {
        super(application);
    }

    public FairyBoardVideoPreviewViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public boolean isDreamLoverCallConfirmPrice() {
        return mModel.isDreamLoverCallConfirmPrice();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void sendAnchorExposure(long uid) {
        // On a successful response the uid and language are recorded in ExposureTracker, so later
        // resumes skip the report. A failed response is not recorded, so the next resume tries
        // again.
        mModel.sendAnchorExposure("V1", String.valueOf(uid))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> data) {
                        if (data.isSuccess()) {
                            // 曝光成功
                            ExposureTracker.get().add(uid, getLanguage(FairyBoardVideoPreviewViewModel.this));
                        }
                    }

                    @Override
                    public void onStart(Call<BaseResponse<Void>> call) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatSessionManager.getInstance().removeOnlineStatusHandler(onlineStatusListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume subscribes again and sends the exposure only if it was not already sent for
        // this uid and language pair.
        if (loverResponse != null && loverResponse.getUserType() != 1) {
            UserOnlineStatusManager.get().subscribe(loverResponse.getUid(), this);
            if(!ExposureTracker.get().hasSendExposure(loverResponse.getUid(), language)) {
                sendAnchorExposure(loverResponse.getUid());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (loverResponse != null) {
            // Unsubscribes by scene whatever the user type, so it also runs for users that were
            // never subscribed.
            UserOnlineStatusManager.get().unSubscribeByScene(this);
        }
    }

    /**
     * Precondition: the response is non-null, since its user type is read at once; the fragment
     * calls this only with a non-null response.
     */
    public void setLoverResponse(FairyBoardResponseData.FairyBoardResponse response) {
        this.loverResponse = response;

        if (loverResponse.getUserType() != 1) {
            // 添加监听
            ChatSessionManager.getInstance().addOnlineStatusHandler(onlineStatusListener);
        } else {
            typeEvent.setValue(1);
        }
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Static accessor used from the anonymous HTTP callback to read the current language.
     */
    public static String getLanguage(FairyBoardVideoPreviewViewModel vm) {
        return vm.language;
    }

    public boolean isShowGuide() {
        return mModel.isShowDreamLoverGuide();
    }

    public void completeGuide() {
        mModel.completeShowDreamLoverGuide();
    }
}
