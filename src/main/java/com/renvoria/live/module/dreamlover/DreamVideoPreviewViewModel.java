/*
 * Tracks one dream lover for a preview page. It holds the lover the page sets, sends unlock
 * requests through the app-wide IMViewModel, and turns EventBus unlock results into single-shot
 * events. pendingUid holds at most one unlock in flight. A repeat request for that uid is dropped
 * until a result or limit event for it clears the field. Online status arrives in two ways:
 * setLoverResponse attaches onlineStatusListener to ChatSessionManager, while onResume and onPause
 * subscribe and unsubscribe the lover's uid with UserOnlineStatusManager. For a lover whose user
 * type is 1, neither happens and status 1 is posted directly.
 */
package com.renvoria.live.module.dreamlover;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.eventbus.UnLockedDreamLoverEvent;
import com.renvoria.live.data.eventbus.UnlockDreamLoverLimitEvent;
import com.renvoria.live.data.source.http.response.DreamLoverResponseData;
import com.renvoria.live.data.source.http.response.VipStatusResponse;
import com.renvoria.live.manager.UserOnlineStatusManager;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import unnamed.EventBus;
import unnamed.OnlineStatusHandler;
import unnamed.ChatSessionManager;

public class DreamVideoPreviewViewModel extends CommonViewModel<DataRepository> {

    public DreamVideoPreviewViewModel(@NonNull Application application) {
        super(application);
    }

    public DreamVideoPreviewViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public DreamLoverResponseData.DreamLoverResponse loverResponse;
    /**
     * Carries the uid of every successful unlock, not only the current lover's.
     */
    public SingleLiveEvent<Long> unlockedUidEvent = new SingleLiveEvent<>();
    /**
     * Set to true only when a limit event names the uid this model is waiting on.
     */
    public SingleLiveEvent<Boolean> limitReachedEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Integer> onlineStatusEvent = new SingleLiveEvent<>();
    /**
     * Uid of the unlock request still awaiting a result, or -1 when none is.
     */
    public long pendingUid = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        // Every success is published, since the page refreshes its shared unlock count for any
        // uid; only the current lover's uid marks it shown, and only a result for the pending uid
        // clears pendingUid, success or not, so that uid can be requested again.
        EventBus.getDefault().register(this, UnLockedDreamLoverEvent.class, UnLockedDreamLoverEvent.class, event -> {
            if (event.success) {
                unlockedUidEvent.setValue(event.uid);
                if (loverResponse != null && loverResponse.getUid() == event.uid) {
                    loverResponse.setShow(true);
                }
            }
            if (pendingUid == event.uid) {
                pendingUid = -1;
            }
        });

        // A limit event for any other uid is ignored, so a request for a different uid cannot
        // raise this page's limit event.
        EventBus.getDefault().register(this, UnlockDreamLoverLimitEvent.class, UnlockDreamLoverLimitEvent.class, event -> {
            if (pendingUid == event.uid) {
                limitReachedEvent.setValue(true);
                pendingUid = -1;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the addOnlineStatusHandler call made in setLoverResponse.
        ChatSessionManager.getInstance().removeOnlineStatusHandler(onlineStatusListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribes by scene (this model) rather than by uid, and only once a lover has been
        // set.
        if(null != loverResponse) {
            UserOnlineStatusManager.get().unSubscribeByScene(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resubscribes the lover's uid on every resume, pairing with the unsubscribe in onPause.
        // User type 1 is skipped, as in setLoverResponse.
        if(null != loverResponse && loverResponse.getUserType() != 1) {
            UserOnlineStatusManager.get().subscribe(loverResponse.getUid(), this);
        }
    }

    /**
     * 设置当前DreamLover
     */
    public void setLoverResponse(DreamLoverResponseData.DreamLoverResponse loverResponse) {
        this.loverResponse = loverResponse;
        // The argument must not be null, since getUserType is called on it before any check.
        if (loverResponse.getUserType() != 1) {
            ChatSessionManager.getInstance().addOnlineStatusHandler(onlineStatusListener);
        } else {
            onlineStatusEvent.setValue(1);
        }
    }

    /**
     * 解锁 dreamLover
     */
    public void unlockDreamUser(long uid) {
        // Only a repeat of the same uid is dropped. A different uid replaces pendingUid, so the
        // earlier uid's result no longer clears it. For example, with pending 5, a request for 7
        // sets pending to 7, and a later result for 5 leaves it at 7.
        if (pendingUid == uid) {
            return;
        }
        pendingUid = uid;
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).unlockDreamLover(uid);
    }

    /**
     * Scans a batch of status infos and posts the type of the first one whose uid matches the
     * current lover. A batch without that uid posts nothing.
     */
    public OnlineStatusHandler onlineStatusListener = infos -> {
        for (SubOnlineStatusInfo info : infos) {
            if (loverResponse != null && info.getUid() == loverResponse.getUid()) {
                onlineStatusEvent.setValue(info.getType());
                break;
            }
        }
    };

    /**
     * 是否显示引导页
     */
    public boolean isShowGuide() {
        return mModel.isShowDreamLoverGuide();
    }

    /**
     * 完成dream引导
     */
    public void completeGuide() {
        mModel.completeShowDreamLoverGuide();
    }

    public LiveData<VipStatusResponse> getVipLiveResult() {
        return mModel.getVipLiveResult();
    }

    /**
     * dream lover 是否直接电话权限控制
     */
    public boolean isDreamLoverCallConfirmPrice() {
        return mModel.isDreamLoverCallConfirmPrice();
    }
}
