/*
 * Backs a user profile screen by holding the profiled user's id and exposing their chat-user
 * record, profile info, friend relation, online status, country and a clock value as LiveData.
 * setUserData must run first, because userId feeds every request, the status filter and the
 * subscription made in onResume. fetchUserInfo and checkFriendStatus load data through the
 * repository. fetchUserInfo also refreshes the cached chat user and the country in background
 * tasks. Online status comes from a listener registered with ChatSessionManager or from a
 * subscription made in onResume and dropped in onPause, and onDestroy removes the listener and
 * stops the timer.
 */
package com.renvoria.live.module.profile.detail;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.eventbus.DeleteFriendEvent;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.response.FriendRelationResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.manager.CountryProvider;
import com.renvoria.live.manager.UserOnlineStatusManager;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import unnamed.BackgroundTask;
import unnamed.Call;
import unnamed.ChatSessionManager;
import unnamed.Clock;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.IMUserCache;
import unnamed.Logger2;
import unnamed.OnlineStatusListener;
import unnamed.TaskExecutor;
import unnamed.UnreadManager;

public class ProfileViewModel extends CommonViewModel<DataRepository> {
    public static final String TAG = "ProfileViewModel";

    /**
     * userLiveData also gates the online-status subscription in onResume through its user type.
     */
    public SingleLiveEvent<IMUser> userLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<UserInfoEntity> userInfoLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<FriendRelationResponse> friendRelationLiveData = new SingleLiveEvent<>();

    /**
     * Holds -1 until a status is known. It is fixed to 1 for the own profile and for users of type
     * 1; otherwise it takes the type reported through onlineStatusHandler.
     */
    public MutableLiveData<Integer> onlineStatusLiveData = new MutableLiveData<>(-1);
    public MutableLiveData<CountryProvider.CountryInfo> countryLiveData = new MutableLiveData<>(null);
    /**
     * Holds -1 until timerTask first runs.
     */
    public MutableLiveData<Long> realTimeLiveData = new MutableLiveData<>(-1L);

    public long userId;

    /**
     * Built with the Looper of the thread that constructs the view model, and timerTask runs on
     * that thread.
     */
    public Handler handler = new Handler();

    /**
     * Takes the first entry in a batch whose uid matches userId and ignores entries for other
     * users. A batch with no match leaves the value unchanged.
     */
    public OnlineStatusListener onlineStatusHandler = list -> {
        for (SubOnlineStatusInfo statusInfo : list) {
            if (statusInfo.getUid() == userId) {
                onlineStatusLiveData.setValue(statusInfo.getType());
                break;
            }
        }
    };

    /**
     * Reposts itself every 1000 ms and publishes Clock's real time on each tick, until it is
     * removed by startTimer or onDestroy.
     */
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            long time = Clock.get().getRealTime();
            realTimeLiveData.setValue(time);
            handler.postDelayed(this, 1000);
        }
    };

    public ProfileViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Finishes the screen only when a successful delete event names the uid of the loaded
        // profile. While no profile info is loaded, every event is ignored.
        EventBus.getDefault().register(this, DeleteFriendEvent.class, DeleteFriendEvent.class, event -> {
            if (userInfoLiveData.getValue()!=null && userInfoLiveData.getValue().getUid() == event.getDeleteFriendUid()) {
                if(event.isSuccess()) {
                    postFinishActivityEvent();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatSessionManager.getInstance().removeOnlineStatusHandler(onlineStatusHandler);
        handler.removeCallbacks(timerTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops every subscription made with this view model as the scene, pairing with the
        // subscribe call in onResume.
        UserOnlineStatusManager.get().unSubscribeByScene(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes only once a user is known and its type is not 1. Type 1 users get a fixed
        // status in setUserData instead.
        if (userLiveData.getValue()!=null && userLiveData.getValue().getUserType() != 1) {
            UserOnlineStatusManager.get().subscribe(userId,this);
        }
    }

    /**
     * With a null userInfo only the id is stored, so nothing is published and no status source is
     * attached.
     */
    public void setUserData(long userId, @Nullable IMUser userInfo) {
        this.userId = userId;
        if (userInfo != null) {
            userLiveData.setValue(userInfo);
            UserInfoEntity currentUserInfo = mModel.getUserInfo();
            // When viewing one's own profile, the stored account info is shown directly and the
            // status is fixed to 1 without any listener.
            if (userId == currentUserInfo.getUid()) {
                userInfoLiveData.setValue(currentUserInfo);
                updateLocation(currentUserInfo.getCountry());
                onlineStatusLiveData.setValue(1);
            } else {
                if (userInfo.getUserType() != 1) {
                    // Removed again in onDestroy.
                    ChatSessionManager.getInstance().addOnlineStatusHandler(onlineStatusHandler);
                } else {
                    onlineStatusLiveData.setValue(1);
                }
            }
        }
    }

    /**
     * Maps the loaded relation to an event code: not loaded gives 3, type 1 gives 2, type -1 gives
     * 0, and any other type, such as 0, gives 1.
     */
    public int getEventFriendRelation(){
        FriendRelationResponse response = friendRelationLiveData.getValue();
        if(response == null) {
            return 3;
        }

        return response.getType() == 1 ? 2
                : ( response.getType() == -1 ? 0
                : 1);
    }

    @Override
    public UserInfoEntity getUserInfo() {
        return mModel.getUserInfo();
    }

    /**
     * Runs the country lookup in a background task and publishes its result in onSuccess, whatever
     * the lookup returns for the code.
     */
    private void updateLocation(String countryCode) {
        //更新国家信息
        TaskExecutor.execute(new unnamed.BackgroundTask<CountryProvider.CountryInfo>() {
            @Override
            public CountryProvider.CountryInfo doInBackground() {
                return CountryProvider.get().queryByCountryCode(countryCode);
            }

            @Override
            public void onSuccess(CountryProvider.CountryInfo countryInfo) {
                countryLiveData.setValue(countryInfo);
            }
        });
    }

    public void checkFriendStatus() {
        // The call is bound to this view model's destruction. A reply counts only when isSuccess
        // holds and the code is 0, and errors leave friendRelationLiveData unchanged.
        mModel.getFriend("V1",userId)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<FriendRelationResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<FriendRelationResponse>> call) {
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<FriendRelationResponse>> call, BaseResponse<FriendRelationResponse> response) {
                        if (response.isSuccess() && response.getCode() == 0) {
                            friendRelationLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<FriendRelationResponse>> call, HttpError error) {
                    }
                });
    }

    public void fetchUserInfo(){
        mModel.getUserInfo("V1",userId)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
                    @Override
                    public void onStart(Call<BaseResponse<UserInfoEntity>> call) {
                        Logger2.i(TAG, "fetchUserInfo,onStart");
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                        // A successful reply without data is routed to onError, which only logs
                        // it.
                        if (response.isSuccess() && response.getData() != null) {
                            Logger2.i(TAG, "fetchUserInfo,onSuccess:" + response.toString());
                            userInfoLiveData.setValue(response.getData());
                            // The chat-user record is rebuilt from the fresh profile, then used
                            // both for the screen and for refreshing the local cache.
                            IMUser userData = IMUserFactory.createIMUser(response.getData());
                            userLiveData.setValue(userData);
                            checkUpdateIMUser(userData);

                            //更新国家信息
                            updateLocation(response.getData().getCountry());
                        }else{
                            onError(call,new HttpError("no data"));
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<UserInfoEntity>> call, HttpError error) {
                        Logger2.i(TAG, "fetchUserInfo,onError:" + error);
                    }
                });
    }

    private void checkUpdateIMUser(IMUser userData) {
        //检查user是否在缓存表，在才更新信息
        TaskExecutor.execute(new unnamed.BackgroundTask<IMUser>() {
            @Override
            public IMUser doInBackground() {
                // Only users already in the cache table are rewritten, in both the cache and the
                // unread store. Any other user returns null, so no event is sent.
                if(IMUserCache.getInstance().queryUser(userData.getUid())!=null) {
                    IMUserCache.getInstance().insertOrUpdate(userData);
                    UnreadManager.getInstance().insertOrUpdate(userData);
                    return userData;
                }else{
                    return null;
                }
            }

            @Override
            public void onSuccess(IMUser result) {
                if(result != null) {
                    // Broadcasts the updated user to subscribers of IMUser events.
                    EventBus.getDefault().send(result, IMUser.class);
                }
            }
        });
    }


    public boolean isVideoCallConfirmPrice(){
        return mModel.isVideoCallConfirmPrice();
    }

    public int getChargeChatPrice(){
        return mModel.getChargeChatPrice();
    }

    public void startTimer() {
        // Removing the pending runnable first keeps a single chain. Two calls without it would
        // post two self-reposting runnables and double the tick rate.
        handler.removeCallbacks(timerTask);
        handler.post(timerTask);
    }

}
