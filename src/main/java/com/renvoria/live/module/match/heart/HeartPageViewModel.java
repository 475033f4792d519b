/*
 * Drives one heartbeat match page: it holds the matched user, records the local user's like, saves
 * it to the Room history table and reports it once to the IM layer. setMatchUserInfoEntity has to
 * run first, because the auto-like task, the database write, the server send and the friend-result
 * listener all read matchEntity. Likes collect as bit flags in likeCount. Each setLike writes the
 * record on the database executor. The first state that holds both bits, or onDestroy, triggers a
 * single sendHeartMatchLike call, guarded by likeSent. calculateLike may schedule an automatic
 * like on the handler, which onDestroy cancels. unLockUser runs the unlock request and logs each
 * outcome to analytics.
 */
package com.renvoria.live.module.match.heart;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.db.entity.HeartMatch;
import com.renvoria.live.data.eventbus.AddFriendResultEvent;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.request.HeartbeatUnlockRequest;
import com.renvoria.live.data.source.http.response.HeartMatchEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import java.util.Random;

import org.json.JSONObject;

import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.Clock;
import unnamed.ChatConstants;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.Logger2;

public class HeartPageViewModel extends CommonViewModel<DataRepository> {

    public static final String TAG = "HeartPageViewModel";

    /**
     * Current match. When the friend flag changes in place, the same object is set again so
     * observers are notified (see onCreate).
     */
    public MutableLiveData<HeartMatchEntity> matchEntity = new MutableLiveData<>();

    public MutableLiveData<LoadStatus> loadStatus = new MutableLiveData<>(LoadStatus.IDLE);

    /**
     * Bit mask of likes given: 0 means none, 1 comes from setLike(0), 2 from setLike(1) and 3 from
     * both. It is stored and sent as the mask minus one.
     */
    public MutableLiveData<Integer> likeCount = new MutableLiveData<>(0);

    /**
     * Fires once when the unlock call returns code 20000.
     */
    public SingleLiveEvent<Boolean> needRecharge = new SingleLiveEvent<>();

    /**
     * Taken at construction; autoLikeTask reports the time since then as the duration.
     */
    public long startTime = Clock.get().getRealTime();

    /**
     * The increase of the first like on this match, set only while likeCount is still 0.
     */
    public int initialLike;

    /**
     * Set after the first sendHeartMatchLike call, so any later call to sendToServer does nothing.
     */
    public boolean likeSent = false;

    /**
     * Built without a Looper argument, so it posts to the looper of the thread that creates the
     * view model; only autoLikeTask is posted to it.
     */
    public Handler handler = new Handler();

    /**
     * Room row for this match. It is null until the first saveToDatabase inserts it and is then
     * reused for updates; it is read and written on the database executor thread.
     */
    public HeartMatch currentMatch;

    /**
     * Scheduled by calculateLike. It applies a like of 0 as if the user had liked, then logs
     * heartbeat_liked with the elapsed milliseconds, the target uid and the match index; any
     * exception while building the event is logged, not thrown.
     */
    public Runnable autoLikeTask = () -> {
        setLike(0);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("duration", Clock.get().getRealTime() - startTime);
            jsonObject.put("to_uid", String.valueOf(matchEntity.getValue().getMatchedUid()));
            jsonObject.put("match_index", LocalDataSourceImpl.getInstance().getHeartMatchIndex());
            AnalyticsTracker2.getInstance().sendEvent("heartbeat_liked", jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    };

    public HeartPageViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public HeartPageViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Acts only on results for the user currently shown. On success it sets the friend flag on
        // the held entity and sets the same object again so observers redraw.
        EventBus.getDefault().register(this, AddFriendResultEvent.class, AddFriendResultEvent.class, event -> {
            HeartMatchEntity entity = matchEntity.getValue();
            if (entity != null && entity.getMatchedUid() == event.getUid()) {
                if (event.isSuccess()) {
                    matchEntity.getValue().setFriend(true);
                    matchEntity.setValue(matchEntity.getValue());
                    Logger2.i(TAG, "postFriendRequest," + "onSuccess");
                } else {
                    Logger2.i(TAG, "postFriendRequest," + "onError");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancel a pending auto-like before the final send so it cannot run after destroy.
        handler.removeCallbacks(autoLikeTask);
        // Reports whatever like was given, if there is one and it has not been sent already.
        sendToServer();
    }

    public void setMatchUserInfoEntity(@NonNull HeartMatchEntity entity) {
        matchEntity.setValue(entity);
        // Passes the matched uid to the shared chat helper.
        ChatConstants.chatHelper.setRandomLiveUid(entity.getMatchedUid());
    }

    public boolean isAutoUnlock() {
        return mModel.isAutoUnlockHeartbeatUser();
    }

    public boolean isHeartDailyLimit() {
        return mModel.isHeartDailyLimit();
    }

    public void setAutoUnlock(boolean unlock) {
        mModel.setAutoUnlockHeartbeatUser(unlock);
    }

    /**
     * Example: setLike(1) on 0 gives mask 2 and saves like 1; a later setLike(0) gives 2|1 = 3,
     * which saves like 2 and sends it. Repeating the same value leaves the mask unchanged but
     * still rewrites the row.
     */
    public void setLike(int increase) {
        Integer value = likeCount.getValue();
        if (value == 0) {
            initialLike = increase;
        }
        // Each like value sets its own bit; 3 means both bits are set
        int ml = (getLikeOffset(increase) | value);
        likeCount.setValue(ml);
        // Both like kinds are present, so send now instead of waiting for onDestroy; likeSent
        // stops any resend.
        if (ml == 3) {
            sendToServer();
        }
        saveToDatabase();
    }

    /**
     * Increase 0 maps to bit value 1 and increase 1 to bit value 2.
     */
    private int getLikeOffset(int increase) {
        return increase + 1;
    }

    private void saveToDatabase() {
        // Runs off the main thread. matchEntity and likeCount are read when the task runs, so
        // several quick calls each write the latest mask.
        AppRoomDatabase.databaseWriteExecutor.execute(() -> {
            HeartMatchEntity value = matchEntity.getValue();
            Integer ml = likeCount.getValue();
            if (value != null && ml != null) {
                // Stored like is the mask minus one: 1 becomes 0, 2 becomes 1, 3 becomes 2.
                int like = ml - 1;
                if (currentMatch == null) {
                    currentMatch = HeartMatch.createHeartMatch(value);
                    currentMatch.setLike(like);
                    // Room returns the new row id, which is kept so later updates hit the same
                    // row.
                    long matchId = AppRoomDatabase.getDatabase().heartMatchDao().insert(currentMatch);
                    currentMatch.setMatchId(matchId);
                    // Runs only on the first insert for this page.
                    mModel.addHistoryGuide(2);
                } else {
                    currentMatch.setLike(like);
                    AppRoomDatabase.getDatabase().heartMatchDao().update(currentMatch);
                }
            }
        });
    }

    public void postFriendRequest() {
        // The friend request goes through the app-wide IMViewModel; the result comes back as the
        // AddFriendResultEvent handled in onCreate.
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).addFriend(IMUserFactory.createIMUser(matchEntity.getValue()), 0, 0);
        Logger2.i(TAG, "postFriendRequest,onStart");
    }

    private void sendToServer() {
        if (likeSent) {
            return;
        }
        Integer likeVal = likeCount.getValue();
        HeartMatchEntity value = matchEntity.getValue();
        if (likeVal != null && value != null) {
            // No like yet: nothing is sent and likeSent stays false, so a later call can still
            // send.
            if (likeVal == 0) {
                return;
            }
            int like = likeVal - 1;
            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).sendHeartMatchLike(IMUserFactory.createIMUser(value), like);
            likeSent = true;
        }
    }

    public void calculateLike() {
        HeartMatchEntity value = matchEntity.getValue();
        if (value == null) return;
        int ratio = value.getRatio();
        int time = value.getTime();
        if (ratio <= 0) return;
        // nextInt(101) yields 0 to 100, so ratio acts as a percent chance. Ratio 30 with a draw of
        // 45 returns; with a draw of 20 it schedules. A ratio of 100 or more always schedules.
        // time is in seconds.
        int random = new Random().nextInt(101);
        if (ratio < random) return;
        handler.postDelayed(autoLikeTask, time * 1000);
    }

    public void unLockUser(final HeartMatchEntity entity) {
        // Ignore repeat taps while an unlock request is in flight.
        if (loadStatus.getValue() != null && loadStatus.getValue() == LoadStatus.RUNNING) return;
        loadStatus.setValue(LoadStatus.RUNNING);
        ((DataRepository) mModel).heatMatchUnlock("V1", new HeartbeatUnlockRequest(entity.getMatchedUid()))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onStart(Call<BaseResponse<Void>> call) {
                    }

                    @Override
                    public void onError(Call<BaseResponse<Void>> call, HttpError error) {
                        loadStatus.setValue(LoadStatus.FAILURE);
                        sendUnlockEvent(false);
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                        // Only code 0 on a successful response unlocks. The entity is changed in
                        // place, not posted to matchEntity again.
                        if (response.isSuccess() && response.getCode() == 0) {
                            entity.setLock(false);
                            loadStatus.setValue(LoadStatus.SUCCESS);
                            sendUnlockEvent(true);
                        } else if (response.getCode() == 20000) {
                            // Code 20000 also asks the UI to prompt a recharge, besides failing
                            // the unlock.
                            needRecharge.setValue(true);
                            loadStatus.setValue(LoadStatus.FAILURE);
                            sendUnlockEvent(false);
                        } else {
                            loadStatus.setValue(LoadStatus.FAILURE);
                            sendUnlockEvent(false);
                        }
                    }
                });
    }

    /**
     * Logs heartbeat_diamond_consume with the current asset balance, the result flag and the
     * auto-unlock setting; errors while building the JSON are only logged.
     */
    private void sendUnlockEvent(boolean result) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("diamond", mModel.getUserAsset());
            jsonObject.put("status", result ? "1" : "0");
            jsonObject.put("auto_unlock_status", mModel.isAutoUnlockHeartbeatUser() ? "1" : "0");
            AnalyticsTracker2.getInstance().sendEvent("heartbeat_diamond_consume", jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

}
