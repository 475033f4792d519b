/*
 * Fetches the media call price for a user and exposes the result as events that the dialog
 * observes. requestCallPrice enqueues the request and then immediately logs a request analytics
 * event. The callback looks for items of type 1 in the response list and sends a receive event
 * whose status marks success or failure.
 */
package com.renvoria.live;

import android.app.Application;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import java.util.List;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsTracker2;
import unnamed.Call;
import unnamed.HttpCallback;
import unnamed.LogUtils;

public class RequestCallPriceViewModel extends CommonViewModel<DataRepository> {
    /**
     * Set with each item of type 1 found in a successful response.
     */
    public SingleLiveEvent<CommodityResponse.Data> commodityData = new SingleLiveEvent<>();
    /**
     * Fired when the call errors or no item of type 1 is found.
     */
    public SingleLiveEvent<Boolean> failureEvent = new SingleLiveEvent<>();

    public RequestCallPriceViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void requestCallPrice(ServerProtocol.LiveVideoType source, IMUser imUser, int from) {
        // Sends the user's uid and the source code of the video type, and binds the call to this
        // view model with bindUntilDestroy.
        mModel.getMediaCallPrice("V1", 1, imUser.getUid(), source.source)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<CommodityResponse>> call) {
                    }

                    @Override
                    public void onError(Call<BaseResponse<CommodityResponse>> call, HttpError error) {
                        super.onError(call, error);
                        // No value is posted on error, so the dialog sees only the failure.
                        failureEvent.call();
                        sendFailEvent(imUser, from, false);
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> response) {
                        boolean hasValue = false;
                        if (response.isSuccess()) {
                            try {
                                List<CommodityResponse.Data> itemList = response.getData().getResult();
                                // Every item of type 1 is posted and logs a success event, because
                                // no break stops the loop.
                                for (CommodityResponse.Data item : itemList) {
                                    if (item.getType() == 1) {
                                        commodityData.setValue(item);
                                        hasValue = true;
                                        sendFailEvent(imUser, from, true);
                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.e(AnalyticsTracker2.TAG, e);
                            }
                        }
                        // Non-success responses and lists without an item of type 1 end up here.
                        if (!hasValue) {
                            failureEvent.call();
                            sendFailEvent(imUser, from,false);
                        }
                    }
                });

        // Logged right after enqueueing, before any response arrives; a failure to build or send
        // it is only logged.
        try {
            AnalyticsEvent event = new AnalyticsEvent(imUser.getUid() + ""
                    , imUser.getUserType() + ""
                    , getGold()
                    , from + ""
                    , "0"
                    , 0
                    , 0);
            AnalyticsTracker2.getInstance().sendEvent("video_connect_price_request", event);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Logs both outcomes under video_connect_price_receive, with status 1 for success and 0 for
     * failure.
     */
    private void sendFailEvent(IMUser imUser, int from, boolean status) {
        try {
            AnalyticsEvent failEvent = new AnalyticsEvent(imUser.getUid() + ""
                    , imUser.getUserType() + ""
                    , getGold()
                    , from + ""
                    , "0"
                    , 0
                    , 0);
            failEvent.put("status", status ? "1" : "0");
            AnalyticsTracker2.getInstance().sendEvent("video_connect_price_receive", failEvent);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
