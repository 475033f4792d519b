/*
 * Runs the heartbeat matching loop and tracks the daily match limit for its screen. onCreate hooks
 * the event-bus tokens and loads the limit. The screen's start request becomes startAutoMatch,
 * which posts matchRunnable on the handler. Each run sends one match request, and a locked result
 * goes through unLockUser with a bounded number of retries. Failed attempts repost the runnable,
 * and results reach observers through matchStatus and matchedUser. autoMatching gates each step,
 * so after a cancel the loop stops at its next check.
 */
package com.renvoria.live.module.live.heart;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.request.HeartbeatUnlockRequest;
import com.renvoria.live.data.source.http.response.HeartMatchCountResponse;
import com.renvoria.live.data.source.http.response.HeartMatchEntity;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import java.util.HashMap;

import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.Clock;
import unnamed.Logger2;

public class HeartMatchViewModel extends CommonViewModel<DataRepository> {
    public static final String TAG = HeartMatchViewModel.class.getSimpleName();

    public SingleLiveEvent<Boolean> startMatchEvent = new SingleLiveEvent<>();//开始匹配
    public MutableLiveData<LoadStatus> matchStatus = new MutableLiveData<>(LoadStatus.IDLE);//匹配状态，匹配中，匹配成功，匹配失败
    public MutableLiveData<RandomMatchEntity> matchedUser = new MutableLiveData<>(); //匹配到的用户信息
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that creates the
     * ViewModel. matchRunnable, the limit retry and the unlock retries all run there.
     */
    public Handler handler = new Handler();
    public MutableLiveData<Boolean> autoMatching = new MutableLiveData<>(false); //是否正在匹配
    public MutableLiveData<Integer> heartLimitState = new MutableLiveData<>(-1); //心动每日限制状态：1 受限，0 未受限，-1 未知
    private int unlockRetryCount;

    public HeartMatchViewModel(@NonNull Application application) {
        super(application);
    }

    public HeartMatchViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * 获取心动匹配限制状态
     */
    public void fetchHeartbeatLimit() {
        mModel.getHeartMatchCount("V1")
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<HeartMatchCountResponse>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<HeartMatchCountResponse>> call, BaseResponse<HeartMatchCountResponse> response) {
                        // A reply other than success with code 0 changes nothing, so
                        // heartLimitState keeps its previous value.
                        if (response.isSuccess() && response.getCode() == 0) {
                            HeartMatchCountResponse heartMatchLimitResponse = response.getData();
                            // Limited means the server's open time is still in the future. With an
                            // open time of 1000, a real time of 900 gives limited (state 1), while
                            // a real time of 1000 or later gives unlimited (state 0).
                            if (heartMatchLimitResponse.getOpenTime() <= Clock.get().getRealTime()) {
                                mModel.setHeartDailyLimit(false);
                            } else {
                                mModel.setHeartDailyLimit(true);
                            }
                            mModel.setHeartDailyOpenTime(heartMatchLimitResponse.getOpenTime());
                            // The state is read back from the model after both values are stored,
                            // so observers see the flag just written.
                            heartLimitState.setValue(mModel.isHeartDailyLimit() ? 1 : 0);
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<HeartMatchCountResponse>> call, HttpError error) {
                        // A network failure retries every 2 seconds, with no limit on the number
                        // of retries.
                        handler.postDelayed(HeartMatchViewModel.this::fetchHeartbeatLimit, 2000);
                    }

                    @Override
                    public void onStart(Call<BaseResponse<HeartMatchCountResponse>> call) {
                    }
                });
    }

    /*
     *2s后重试匹配
     */
    private void retryMatch() {
        startMatch(2 * 1000);
    }

    /**
     * Any pending copy is removed first, so at most one run of matchRunnable is queued and
     * repeated calls reset the delay instead of stacking runs.
     */
    private void startMatch(long delay) {
        handler.removeCallbacks(matchRunnable);
        handler.postDelayed(matchRunnable, delay);
    }

    /**
     * Clears only the model's limit flag; heartLimitState keeps its last value.
     */
    public void finishCountDown() {
        mModel.setHeartDailyLimit(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The start token does not start matching directly. It raises startMatchEvent so the
        // observing screen can set up its matching view before it calls startAutoMatch.
        EventBus.getDefault().register(this, "token_start_heart_match", () -> {
            startMatchEvent.setValue(true);
        });

        EventBus.getDefault().register(this, "token_stop_heart_match", this::cancelAutoMatch);
        fetchHeartbeatLimit();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming reposts the loop at once, but matchRunnable returns unless autoMatching is
        // true, so this only continues a session that was already active.
        startMatch(0);
    }

    public void startAutoMatch() {
        // autoMatching is created with false, so unboxing getValue() has a value from the start. A
        // call made while already matching is ignored.
        if (autoMatching.getValue()) return;
        autoMatching.setValue(true);
        startMatch(0);

    }


    /**
     * 停止匹配
     */
    public void cancelAutoMatch() {
        // Setting IDLE here lets a later run pass its RUNNING check. A queued run or an in-flight
        // reply sees autoMatching as false and stops.
        if (!autoMatching.getValue()) return;
        autoMatching.setValue(false);
        matchStatus.setValue(LoadStatus.IDLE);
    }

    /**
     * 开始心跳匹配
     */
    public Runnable matchRunnable = () -> {
        if (!autoMatching.getValue()) {
            return;
        }
        if (matchStatus.getValue() != null && matchStatus.getValue() == LoadStatus.RUNNING) {
            return;
        }
        matchStatus.setValue(LoadStatus.RUNNING);
        HashMap<String, String> map = new HashMap<>();
        // The match index goes up before every request, including the reruns after a failure.
        mModel.addHeartMatchIndex();
        // The call is tied to ON_PAUSE, so leaving the screen ends it; onResume later reposts the
        // runnable.
        mModel.heatMatch("V1", map)
                .bindToLifecycle(this, Lifecycle.Event.ON_PAUSE)
                .enqueue(new HttpCallback<BaseResponse<HeartMatchEntity>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<HeartMatchEntity>> call, BaseResponse<HeartMatchEntity> response) {
                        // A reply that arrives after cancelAutoMatch is dropped, so a stale match
                        // does not overwrite the IDLE status.
                        if (!autoMatching.getValue()) {
                            return;
                        }
                        if (response.isSuccess() && response.getCode() == 0) {
                            HeartMatchEntity data = response.getData();
                            if (data.isLock()) { //被锁定
                                // The retry budget is reset for each locked match, so every unlock
                                // chain gets its own attempts.
                                unlockRetryCount = 0;
                                unLockUser(data);
                            } else { //匹配成功
                                matchStatus.setValue(LoadStatus.SUCCESS);
                                matchedUser.setValue(data);
                            }
                        } else if (response.getCode() == 1000) {
                            matchStatus.setValue(LoadStatus.SUCCESS);
                            matchedUser.setValue(null);
                        } else { //请求失败
                            // Any other reply goes through onError, so it counts as FAIL and is
                            // retried.
                            onError(call, new HttpError("fail"));
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<HeartMatchEntity>> call, HttpError error) {
                        matchStatus.setValue(LoadStatus.FAIL);
                        // Setting FAIL clears the RUNNING guard, so the rerun one second later can
                        // send a new request.
                        startMatch(1000);
                    }

                    @Override
                    public void onStart(Call<BaseResponse<HeartMatchEntity>> call) {
                    }
                });
    };

    /**
     * Asks the server to unlock the matched user by uid, then publishes the entity as the match.
     * The call is bound to destroy rather than ON_PAUSE, so it keeps running across pauses. Its
     * result is published without checking autoMatching.
     */
    public void unLockUser(HeartMatchEntity entity) {
        mModel.heatMatchUnlock("V1", new HeartbeatUnlockRequest(entity.getMatchedUid()))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                        if (response.isSuccess() && response.getCode() == 0) {
                            entity.setLock(false);
                            matchStatus.setValue(LoadStatus.SUCCESS);
                            matchedUser.setValue(entity);
                            Logger2.i(TAG, "unLockUser,onSuccess");
                        } else if (response.getCode() == 20000) {
                            matchStatus.setValue(LoadStatus.SUCCESS);
                            matchedUser.setValue(entity);
                            Logger2.i(TAG, "unLockUser,balance not enough");
                        } else {
                            onError(call, new HttpError("fail"));
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<Void>> call, HttpError error) {
                        // Counting from the reset in matchRunnable, failures at counts 0, 1 and 2
                        // each schedule a retry 1.5 s later, and a failure at count 3 ends the
                        // chain. One unlock can therefore send up to four requests.
                        if (unlockRetryCount < 3) {
                            unlockRetryCount++;
                            handler.postDelayed(() -> {
                                unLockUser(entity);
                            }, 1500);

                        } else {
                            // The else branch marks the attempt failed and starts a new match.
                            matchStatus.setValue(LoadStatus.FAIL);
                            startMatch(0);
                        }
                        // Logged on both the retry branch and the give-up branch.
                        Logger2.i(TAG, "unLockUser,onError");

                    }

                    @Override
                    public void onStart(Call<BaseResponse<Void>> call) {
                        Logger2.i(TAG, "unLockUser,onStart");

                    }

                });
    }

}
