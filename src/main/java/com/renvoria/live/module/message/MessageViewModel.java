/*
 * Backs the message screen: it loads the diamond reward ad config, claims ad rewards, decides
 * whether to show the notification-permission guide, and resolves a conversation's user before
 * opening it. Network replies and event bus callbacks are turned into LiveData that the view
 * observes. The `rewardAdShowed` flag and `loadStatus` are shared state. The first couples
 * `setRewardAdShowed` to the next `onResume`, and the second keeps more than one config request
 * from running at a time. Delayed config checks go through `handler`, whose callbacks are cleared
 * in `onDestroy`.
 */
package com.renvoria.live.module.message;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleForeverLiveEvent;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.eventbus.DeleteFriendEvent;
import com.renvoria.live.data.source.http.request.AdConfigRequest;
import com.renvoria.live.data.source.http.response.AdConfigResponse;
import com.renvoria.live.data.source.http.response.AdRewardResponse;
import com.renvoria.live.data.source.http.response.VipStatusResponse;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import unnamed.DateHelper;
import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.IMUserCache;
import unnamed.Clock;
import unnamed.BackgroundTask;
import unnamed.TaskExecutor;
import unnamed.ConversationItem;
import unnamed.NotificationHelper;
import unnamed.Logger2;
import unnamed.DeviceIdUtils;

public class MessageViewModel extends CommonViewModel<DataRepository> {

    public static final String TAG = "MessageViewModel";
    public Handler handler = new Handler();

    /**
     * Receives 1 when a reward is available or granted, and 0 when a reward claim fails.
     */
    public MutableLiveData<Integer> diamondRewardResult = new MutableLiveData<>();
    public SingleForeverLiveEvent<AdRewardResponse> rewardAdResult = new SingleForeverLiveEvent<>();

    /**
     * Set by `setRewardAdShowed`, then read and reset by the next `onResume`.
     */
    public boolean rewardAdShowed;
    /**
     * Guards `checkPreloadRewardDiamond`. While RUNNING, further calls return at once, so only one
     * config request is in flight.
     */
    public LoadStatus loadStatus = LoadStatus.IDLE;

    /**
     * Carries a conversation and its resolved user to the view. It is reset to null right after
     * each value is set, so observers must ignore null.
     */
    public MutableLiveData<ConversationPayload> conversationPayload = new MutableLiveData<>();
    public SingleLiveEvent<Long> deletedFriendUid = new SingleLiveEvent<>();

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    public MessageViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Forwards the uid from every DeleteFriendEvent to `deletedFriendUid` for the view.
        EventBus.getDefault().register(this, DeleteFriendEvent.class, DeleteFriendEvent.class, event -> {
            deletedFriendUid.setValue(event.getDeleteFriendUid());
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending delayed config checks and retries so that none run after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause and set again on resume, so the repository's chat-attached flag tracks
        // whether this screen is in the foreground.
        mModel.setChatAttach(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mModel.setChatAttach(true);
        // After a reward ad, the config check waits 2500 ms instead of running at once. The flag
        // is reset first, so only that one resume is delayed.
        if (rewardAdShowed) {
            rewardAdShowed = false;
            handler.postDelayed(this::checkPreloadRewardDiamond, 2500L);
        } else {
            checkPreloadRewardDiamond();
        }
    }

    public LiveData<VipStatusResponse> getVipLiveResult() {
        return mModel.getVipLiveResult();
    }

    public int getImAdRewardedClickLimit() {
        return mModel.getImAdRewardedClickLimit();
    }

    public int getImAdBannerClickLimit() {
        return mModel.getImAdBannerClickLimit();
    }

    public int getImAdBannerClickShowRate() {
        return mModel.getImAdBannerClickShowRate();
    }

    /**
     * Claims the reward for ad code "V1" with this device's UUID. An error reports 0 and re-checks
     * the config. Any other reply that is not a success, or has no data, changes nothing.
     */
    public void sendDiamondRewardSuccess() {
        String adCode = "V1";
        AdConfigRequest params = new AdConfigRequest(DeviceIdUtils.getUUID());
        mModel.getAdReward(adCode, params)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<AdRewardResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<AdRewardResponse>> call) {

                    }

                    @Override
                    public void onError(Call<BaseResponse<AdRewardResponse>> call, HttpError error) {
                        super.onError(call, error);
                        diamondRewardResult.setValue(0);
                        checkPreloadRewardDiamond();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<AdRewardResponse>> call, BaseResponse<AdRewardResponse> data) {
                        if (data.isSuccess() && data.getData() != null) {
                            // Reports 1 only when count is above 0. The gold and the response are
                            // applied regardless of count.
                            if (data.getData().getCount() > 0) {
                                diamondRewardResult.setValue(1);
                            }
                            // Adds the granted gold to the stored asset total. For example, 100
                            // stored plus 20 gold saves 120.
                            mModel.saveUserAsset(mModel.getUserAsset() + data.getData().getGold());
                            rewardAdResult.setValue(data.getData());
                        }
                    }
                });
    }

    public void setRewardAdShowed() {
        rewardAdShowed = true;
    }

    public void checkPreloadRewardDiamond() {
        if (loadStatus == LoadStatus.RUNNING) {
            return;
        }
        loadStatus = LoadStatus.RUNNING;
        // Any finished reply marks SUCCESS, even one that is not a success. Only `isResult`
        // decides whether 1 is posted.
        mModel.getAdConfig("V1")
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<AdConfigResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<AdConfigResponse>> call) {

                    }

                    @Override
                    public void onError(Call<BaseResponse<AdConfigResponse>> call, HttpError error) {
                        super.onError(call, error);
                        loadStatus = LoadStatus.FAILURE;
                        // Retries every 2000 ms for as long as errors continue. The FAILURE status
                        // set just before lets the retried call pass the RUNNING guard.
                        retry();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<AdConfigResponse>> call, BaseResponse<AdConfigResponse> data) {
                        if (data.isSuccess() && data.getData() != null) {
                            if (data.getData().isResult()) {
                                diamondRewardResult.setValue(1);
                            }
                        }
                        loadStatus = LoadStatus.SUCCESS;
                    }

                    private void retry() {
                        handler.postDelayed(() -> checkPreloadRewardDiamond(), 2000);
                    }
                });
    }

    /**
     * Returns true at most once per qualifying day, and records the count and time of each true
     * result. It returns false when notifications are already enabled or the show count has
     * reached the maximum.
     */
    public boolean checkNotifyGuide() {
        if (NotificationHelper.isNotificationEnabled(VideoChatApp.get())) {
            return false;
        }
        int count = mModel.getNotificationGuideShowCount();
        if (count >= mModel.getNotificationOpenGuideMaxCount()) {
            return false;
        }
        long lastShowTime = mModel.getNotificationGuideShowTime();
        int days = mModel.getNotificationOpenGuideDays();
        boolean success = true;
        // The first show (count 0) or a missing timestamp skips the day check.
        if (count > 0 && lastShowTime > 0) {
            // Whole days between the day starts of now and of the last show. For example, a
            // difference of 172,800,000 ms gives 2, and with `days` = 3 the guide stays hidden.
            long offset = (DateHelper.getStartTime(Clock.get().getRealTime()).getTime() - DateHelper.getStartTime(lastShowTime).getTime()) / (1000 * 60 * 60 * 24);
            if (offset < days) {
                success = false;
            }
        }
        if (success) {
            mModel.setNotificationGuideShowCount(count + 1);
            mModel.setNotificationGuideShowTime(Clock.get().getRealTime());
        }
        return success;
    }

    public boolean isVideoCallConfirmPrice() {
        return mModel.isVideoCallConfirmPrice();
    }

    /**
     * Looks up the IM user for the conversation in a background task, then publishes the pair. A
     * missing user sends a REFRESH_LANGUAGE_EVENT and only logs a warning.
     */
    public void startConversation(ConversationItem conversation) {
        TaskExecutor.execute(new BackgroundTask<IMUser>() {
            @Override
            public IMUser doInBackground() {
                return IMUserCache.getInstance().queryUser(conversation.userId);
            }

            @Override
            public void onSuccess(IMUser result) {
                if (result != null) {
                    conversationPayload.setValue(new ConversationPayload(conversation, result));
                    // Clearing right after the dispatch keeps a later observer from receiving the
                    // same conversation again.
                    conversationPayload.setValue(null);
                } else {
                    EventBus.getDefault().sendNoMsg("REFRESH_LANGUAGE_EVENT");
                    Logger2.w(TAG, "invalid user(user is null)");
                }
            }

            @Override
            public void onFail(Throwable error) {
                super.onFail(error);
                Logger2.w(TAG, "query user fail:" + error);
            }
        });
    }

    /**
     * Pairs a conversation list item with the IM user resolved for it.
     */
    public static class ConversationPayload {

        public ConversationItem conversation;
        public IMUser user;

        public ConversationPayload(ConversationItem conversation, IMUser user) {
            this.conversation = conversation;
            this.user = user;
        }
    }
}
