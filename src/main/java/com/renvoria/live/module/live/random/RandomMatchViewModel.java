/*
 * Runs a repeated match loop on a Handler. startMatch posts matchTask, which sends one match
 * request and uses matchStatus as a busy flag. The reply either ends the loop with a result, stops
 * it, or schedules the next request. autoMatchEnabled gates both the task and the reply. Lifecycle
 * calls pause and resume the loop, and EventBus tokens let others stop or retry it.
 */
package com.renvoria.live.module.live.random;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.eventbus.RandomMatchEvent;
import com.renvoria.live.data.source.http.response.EmptyResponse;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import java.util.HashMap;

import unnamed.Call;
import unnamed.EventBus;
import unnamed.FloatMediaCallManager;
import unnamed.HttpCallback;
import unnamed.Logger2;

/**
 * Random video match on the live page. A RandomMatchEvent (tap on the page, or the main screen
 * asked to start one) raises matchStartEvent; the fragment then checks camera and gold and calls
 * startAutoMatch, after which match requests repeat until a user is found or matching is stopped.
 */
public class RandomMatchViewModel extends CommonViewModel<DataRepository> {
    public static final String TAG = RandomMatchViewModel.class.getSimpleName();

    public SingleLiveEvent<Boolean> matchStartEvent = new SingleLiveEvent<>();
    /**
     * Doubles as the in-flight flag: matchTask returns early while it is RUNNING, so only one
     * match request runs at a time.
     */
    public MutableLiveData<LoadStatus> matchStatus = new MutableLiveData<>(LoadStatus.IDLE);
    public SingleLiveEvent<RandomMatchEntity> matchResultEvent = new SingleLiveEvent<>();
    /**
     * Starts false, so the unboxing getValue() checks below always see a value.
     */
    public MutableLiveData<Boolean> autoMatchEnabled = new MutableLiveData<>(false);
    /** The server refused the match for want of gold: open the pay gate. */
    public SingleLiveEvent<Boolean> gateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<LoadStatus> unlockStatusEvent = new SingleLiveEvent<>();
    /** Unlocking the match limit failed for want of gold. */
    public SingleLiveEvent<Boolean> gemShortageEvent = new SingleLiveEvent<>();

    /**
     * Bound to the looper of the thread that builds the view model. matchTask runs there and calls
     * LiveData.setValue, which needs the main thread.
     */
    public Handler handler = new Handler();
    /**
     * Kept from onStart so cancelMatch can cancel the running request.
     */
    public Call<BaseResponse<RandomMatchEntity>> matchCall;

    public RandomMatchViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A RandomMatchEvent raises matchStartEvent, the stop token turns auto matching off, and
        // the load-fail token retries at once. All three are removed in onDestroy.
        EventBus.getDefault().register(this, RandomMatchEvent.class, RandomMatchEvent.class, event -> matchStartEvent.setValue(true));
        EventBus.getDefault().register(this, "token_stop_random_match", this::cancelAutoMatch);
        // startMatch(0) still goes through matchTask, so the retry does nothing unless auto
        // matching is on and no request is running.
        EventBus.getDefault().register(this, "token_random_match_load_fail", () -> startMatch(0));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing cancels scheduled and running requests but keeps autoMatchEnabled. onResume
        // reads that flag and restarts the loop after 2000 ms.
        cancelMatch();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (autoMatchEnabled.getValue()) {
            startMatch(2000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the pending task is dropped here; unlike onPause, no cancel request goes to the
        // server.
        handler.removeCallbacks(matchTask);
        EventBus.getDefault().unregister(this);
    }

    public void startAutoMatch() {
        // A second call while matching is on is ignored, so the freeze delay is not restarted.
        if (autoMatchEnabled.getValue()) {
            return;
        }
        autoMatchEnabled.setValue(true);
        // The first request waits the configured freeze time, which is given in seconds: a value
        // of 3 gives 3000 ms.
        startMatch(mModel.getUserConfig().getRandomMatchFreezeTime() * 1000L);
    }

    public void cancelAutoMatch() {
        if (!autoMatchEnabled.getValue()) {
            return;
        }
        autoMatchEnabled.setValue(false);
        cancelMatch();
    }

    /**
     * Schedules one match request; a pending one is replaced.
     */
    public void startMatch(long delay) {
        // Removing first keeps at most one matchTask queued. The task itself checks the flags when
        // it runs.
        handler.removeCallbacks(matchTask);
        handler.postDelayed(matchTask, delay);
    }

    private void cancelMatch() {
        // Set to IDLE first, so a later matchTask is not blocked by the request being cancelled.
        matchStatus.setValue(LoadStatus.IDLE);
        handler.removeCallbacks(matchTask);
        if (matchCall != null && !matchCall.isCanceled()) {
            matchCall.cancel();
        }
        // The server is told to cancel on every call, whether or not a request was running, and
        // the result is only logged.
        mModel.cancelMatch("V2").enqueue(new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onStart(Call<BaseResponse<Void>> call) {
            }

            @Override
            public void onError(Call<BaseResponse<Void>> call, HttpError error) {
                Logger2.i(TAG, "cancelMatch,onError:" + error);
            }

            @Override
            public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
            }
        });
    }

    public Runnable matchTask = () -> {
        // Does nothing while auto matching is off, a request is in flight, or the floating call
        // manager reports a passive call. None of these cases schedules a retry.
        if (!autoMatchEnabled.getValue() || matchStatus.getValue() == LoadStatus.RUNNING
                || FloatMediaCallManager.getInstance().isFloatMediaCallPassive()) {
            return;
        }
        matchStatus.setValue(LoadStatus.RUNNING);
        HashMap<String, String> map = new HashMap<>();
        // With gender 2 (everyone) the parameter is left out; 0 or 1 is sent as text.
        int gender = askedGender();
        if (gender != 2) {
            map.put("gender", String.valueOf(gender));
        }
        mModel.addRandomMatchIndex();
        mModel.getMatch("V2", map).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<RandomMatchEntity>>() {
            @Override
            public void onStart(Call<BaseResponse<RandomMatchEntity>> call) {
                matchCall = call;
            }

            @Override
            public void onError(Call<BaseResponse<RandomMatchEntity>> call, HttpError error) {
                Logger2.i(TAG, "startMatch,onError:" + error);
                // FAILURE frees the busy flag, and the next request follows after 2000 ms.
                matchStatus.setValue(LoadStatus.FAILURE);
                startMatch(2000);
            }

            @Override
            public void onSuccess(Call<BaseResponse<RandomMatchEntity>> call, BaseResponse<RandomMatchEntity> response) {
                // A reply that arrives after matching was turned off is dropped without touching
                // matchStatus.
                if (!autoMatchEnabled.getValue()) {
                    return;
                }
                if (response.isSuccess()) {
                    matchStatus.setValue(LoadStatus.SUCCESS);
                    // Success ends the loop: no further request is scheduled, and the match goes
                    // out through matchResultEvent.
                    matchResultEvent.setValue(response.getData());
                    EventBus.getDefault().sendNoMsg("token_get_user_info");
                } else if (response.getCode() == 40001) {
                    // Limit reached: the limit itself arrives as a RandomMatchLimit event.
                    matchStatus.setValue(LoadStatus.IDLE);
                } else if (response.getCode() == 40000) {
                    // Code 40000 retries at once. The reset to IDLE must come first, or matchTask
                    // would see RUNNING and return.
                    matchStatus.setValue(LoadStatus.IDLE);
                    startMatch(0);
                } else if (response.getCode() == 20000) {
                    matchStatus.setValue(LoadStatus.IDLE);
                    EventBus.getDefault().sendNoMsg("token_get_user_info");
                    // Code 20000 stops the loop, asks for fresh user info and opens the pay gate.
                    gateEvent.setValue(true);
                } else {
                    matchStatus.setValue(LoadStatus.IDLE);
                    // Any other code waits 60 * 1000 = 60000 ms before the next try.
                    startMatch(60 * 1000);
                }
            }
        });
    };

    public void unlockRandomMatch() {
        // unlockStatusEvent serves as the busy flag, so calls made during a running unlock are
        // ignored.
        if (unlockStatusEvent.getValue() == LoadStatus.RUNNING) {
            return;
        }
        unlockStatusEvent.setValue(LoadStatus.RUNNING);
        mModel.unlockRandomMatch("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<EmptyResponse>>() {
            @Override
            public void onStart(Call<BaseResponse<EmptyResponse>> call) {
            }

            @Override
            public void onError(Call<BaseResponse<EmptyResponse>> call, HttpError error) {
                unlockStatusEvent.setValue(LoadStatus.FAILURE);
            }

            @Override
            public void onSuccess(Call<BaseResponse<EmptyResponse>> call, BaseResponse<EmptyResponse> response) {
                // Only code 0 counts as unlocked. Code 20000 returns to IDLE and raises
                // gemShortageEvent; anything else is a failure.
                if (response.getCode() == 0) {
                    unlockStatusEvent.setValue(LoadStatus.SUCCESS);
                } else if (response.getCode() == 20000) {
                    unlockStatusEvent.setValue(LoadStatus.IDLE);
                    gemShortageEvent.setValue(true);
                } else {
                    unlockStatusEvent.setValue(LoadStatus.FAILURE);
                }
            }
        });
    }

    /**
     * The gender a match asks for: the filter's position (1 male, 0 female, 2 everyone, as the live
     * tab's label reads it), or with nothing chosen yet (-1) the opposite of the user's own.
     */
    private int askedGender() {
        int gender = mModel.getSelectPosition();
        // With no filter chosen, an own gender of 1 gives 0, and any other own gender, 0 included,
        // gives 1.
        return gender != -1 ? gender : mModel.getUserInfo().getGender() == 1 ? 0 : 1;
    }

    /**
     * True when the balance covers the match as the gender filter prices it: asking for men (1) is
     * free, asking for women (0) or everyone (2) costs the price the filter loaded.
     */
    public boolean isMatchGoldEnough() {
        // The gender check comes first, so balance and price are read only when the match is not
        // asking for men.
        return askedGender() == 1 || mModel.getUserAsset() >= mModel.getGenderPrice();
    }

    public boolean isRandomGuideKeepShow() {
        return mModel.isRandomKeepGuideShow();
    }

    /**
     * The first-purchase discount is offered once the user has matched at least once.
     */
    public boolean requestFirstDiscount() {
        return mModel.hasRandomMatch();
    }

    public void addHistoryGuide() {
        mModel.addHistoryGuide(1);
        mModel.addRandomMatchCount();
    }
}
