/*
 * Backs the contact menu dialog. It keeps the friend relation in LiveData and forwards friend
 * actions to the app-wide IM view model. Auto-translate settings are read from and written to the
 * repository. onCreate must run before any action method, because that is where imViewModel is
 * assigned. Event bus subscriptions keep the held relation in step with favorite and reminder
 * changes. They change the object in place without setValue, so observers are not notified again.
 */
package com.renvoria.live.module.profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.eventbus.CollectFriendEvent;
import com.renvoria.live.data.eventbus.ReminderFriendEvent;
import com.renvoria.live.data.source.http.response.FriendRelationResponse;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;

public class ProfileMenuViewModel extends CommonViewModel<DataRepository> {
    public IMViewModel imViewModel;
    public IMUser imUser;
    /**
     * Holds the relation the dialog observes; it is set once, either from setImUser or from the
     * fetch result.
     */
    public MutableLiveData<FriendRelationResponse> friendRelationLiveData = new MutableLiveData<>();

    public ProfileMenuViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
        // Applies a favorite change only when the event's uid matches the held relation's friend.
        EventBus.getDefault().register(this, CollectFriendEvent.class, CollectFriendEvent.class, event -> {
            if (friendRelationLiveData.getValue() != null && friendRelationLiveData.getValue().getFriendUid() == event.getFriendUid()) {
                friendRelationLiveData.getValue().setCollect(event.isCollect());
            }
        });
        // Same uid check for reminder changes, updating the online-notification flag in place.
        EventBus.getDefault().register(this, ReminderFriendEvent.class, ReminderFriendEvent.class, event -> {
            if (friendRelationLiveData.getValue() != null && friendRelationLiveData.getValue().getFriendUid() == event.getFriendUid()) {
                friendRelationLiveData.getValue().setOnlineNotification(event.getReminder());
            }
        });
    }

    /**
     * Must be called before the other action methods that rely on imUser; a provided relation
     * skips the network request.
     */
    public void setImUser(IMUser imUser, FriendRelationResponse friendRelation) {
        this.imUser = imUser;
        if (friendRelation == null) {
            requestCollectStatus();
        } else {
            friendRelationLiveData.setValue(friendRelation);
        }
    }

    /**
     * 黑名单屏蔽
     */
    public void blockUser(IMUser imUser) {
        imViewModel.blockUser(imUser);
    }

    public void collectFriend(long uid, int status) {
        imViewModel.collectFriend(uid, status);
    }

    public void reminderFriend(long uid, int type) {
        imViewModel.reminderFriend(uid, type);
    }

    public void deleteFriend(long uid) {
        imViewModel.deleteFriend(uid);
    }

    public void setAutoTranslate(boolean isChecked) {
        mModel.setAutoTranslate(isChecked);
    }

    /**
     * With no user there is nothing to look up, so no request is made and the LiveData stays
     * empty.
     */
    private void requestCollectStatus() {
        if (imUser == null) {
            return;
        }
        mModel.getFriend("V1", imUser.getUid())
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<FriendRelationResponse>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<FriendRelationResponse>> call, BaseResponse<FriendRelationResponse> response) {
                        // Only a successful response with code 0 is published; any other outcome,
                        // including onError, leaves the dialog's friend rows hidden.
                        if (response.isSuccess() && response.getCode() == 0) {
                            friendRelationLiveData.setValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<FriendRelationResponse>> call, HttpError error) {

                    }

                    @Override
                    public void onStart(Call<BaseResponse<FriendRelationResponse>> call) {

                    }
                });
    }

    public boolean isAutoTranslate() {
        return mModel.isAutoTranslate();
    }

    public int getTranslateMaxCount() {
        return mModel.getTranslateMaxCount();
    }
}
