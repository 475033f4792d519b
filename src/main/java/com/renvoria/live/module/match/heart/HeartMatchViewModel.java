/*
 * Runs the match queue behind the heart-match pages. matchRunnable, posted on a Handler, requests
 * one match at a time from the repository and hands the reply to HeartMatchCallback. unLockUser
 * puts unlocked entities on pendingEntities. Each HeartMatchEvent calls next(), which publishes
 * the head of that queue to matchEntityLive and, unless dailyLimitReached is set, schedules
 * another request. loadStatusLive reports request progress and also blocks overlapping requests.
 */
package com.renvoria.live.module.match.heart;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.eventbus.HeartMatchEvent;
import com.renvoria.live.data.source.http.request.HeartbeatUnlockRequest;
import com.renvoria.live.data.source.http.response.HeartMatchEntity;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONObject;

import unnamed.AnalyticsTracker2;
import unnamed.Call;
import unnamed.Clock;
import unnamed.EventBus;
import unnamed.HeartMatchCallback;
import unnamed.HttpCallback;
import unnamed.LogUtils;
import unnamed.Logger2;
import unnamed.PreloadManager;

public class HeartMatchViewModel extends CommonViewModel<DataRepository> {
    public final static String TAG = HeartMatchViewModel.class.getSimpleName();
    public MutableLiveData<HeartMatchEntity> matchEntityLive = new MutableLiveData<>();
    /**
     * Starts IDLE; while it is RUNNING, matchRunnable skips new requests.
     */
    public MutableLiveData<LoadStatus> loadStatusLive = new MutableLiveData<>(LoadStatus.IDLE);

    /**
     * push adds at the head and poll takes from the head, so the most recently unlocked entity is
     * shown first.
     */
    public LinkedList<HeartMatchEntity> pendingEntities = new LinkedList<>();
    /**
     * Start of the interval reported as duration in the next heartbeat_next event; reset after
     * each event.
     */
    public long lastEventTime = Clock.get().getRealTime();

    /**
     * When true, next() stops scheduling requests and sends "token_heart_match_limit" once it
     * finds the queue empty.
     */
    public boolean dailyLimitReached;

    public HeartMatchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created with no looper argument, so it uses the constructing thread's looper; matchRunnable
     * and unlock retries run there.
     */
    public Handler handler = new Handler();


    // requests a new match unless one is already queued or a request is running
    public Runnable matchRunnable = () -> {
        // One queued entity is enough to stop further requests until next() takes it.
        if (pendingEntities.size() >= 1) {
            return;
        }
        if (loadStatusLive.getValue() != null &&
                loadStatusLive.getValue() == LoadStatus.RUNNING) {
            return;
        }
        loadStatusLive.setValue(LoadStatus.RUNNING);
        HashMap<String, String> param = new HashMap<>();
        // The match index is advanced before each request; the pages read it for analytics.
        mModel.addHeartMatchIndex();
        mModel.heatMatch("V1", param)
                .bindToLifecycle(this, Lifecycle.Event.ON_PAUSE)
                .enqueue(new HeartMatchCallback(this));
    };

    public boolean isEnableMediaCallPassive() {
        // True only when the call-notification config equals "1"; a null config value gives false.
        return "1".equals(mModel.getUserConfig().getCallNotification());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first match request is posted as soon as the view model is created.
        handler.post(matchRunnable);
        // On each HeartMatchEvent the queue advances first, then heartbeat_next is sent with the
        // time since the previous event, the reason, and "2" or "1" depending on whether the video
        // was loading.
        EventBus.getDefault().register(this, HeartMatchEvent.class, HeartMatchEvent.class, event -> {
            next();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("duration", Clock.get().getRealTime() - lastEventTime);
                jsonObject.put("reason_char", String.valueOf(event.reason));
                jsonObject.put("video_satus", event.videoLoading ? "2" : "1");
                AnalyticsTracker2.getInstance().sendEvent("heartbeat_next", jsonObject);
            } catch (Exception e) {
                LogUtils.e(e);
            }
            lastEventTime = Clock.get().getRealTime();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(matchRunnable);
    }

    /**
     * Example: with B queued, B is published and its video preload task dropped, then a new match
     * is scheduled. When the limit is reached, nothing is scheduled, and the limit token is sent
     * only if the queue was already empty.
     */
    public void next() {
        HeartMatchEntity entity = pendingEntities.poll();
        if (entity != null) {
            pushNewEntity(entity);
            PreloadManager.getInstance().removePreloadTask(entity.getVideo());
        }

        if (dailyLimitReached) {
            if (entity == null) {
                EventBus.getDefault().sendNoMsg("token_heart_match_limit");
            }
        } else {
            startMatch(0);
        }
    }

    public void pushNewEntity(HeartMatchEntity entity) {
        matchEntityLive.setValue(entity);
    }

    public void retryMatch() {
        startMatch(1000);
    }

    /**
     * Removing before posting keeps at most one scheduled run, so a later call replaces an earlier
     * delay.
     */
    private void startMatch(long delay) {
        handler.removeCallbacks(matchRunnable);
        handler.postDelayed(matchRunnable, delay);
    }


    /**
     * Code 0 clears the lock, sets SUCCESS and queues the entity. Code 20000 queues it too but
     * leaves it locked. Any other reply goes through onError. startMatch(0) follows in both
     * success cases, but matchRunnable returns early while the entity waits in the queue.
     */
    public void unLockUser(HeartMatchEntity entity) {
        mModel.heatMatchUnlock("V1",
                new HeartbeatUnlockRequest(entity.getMatchedUid()))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    // Counted per unLockUser call, because each call creates its own callback
                    // object.
                    public int retryCount;

                    @Override
                    public void onStart(Call<BaseResponse<Void>> call) {
                        Logger2.i(TAG, "unLockUser,onStart");
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> baseResponse) {
                        if (baseResponse.isSuccess() && baseResponse.getCode() == 0) {
                            entity.setLock(false);
                            loadStatusLive.setValue(LoadStatus.SUCCESS);
                            pendingEntities.push(entity);
                            startMatch(0);
                            Logger2.i(TAG, "unLockUser,onSuccess");
                        } else if (baseResponse.getCode() == 20000) {
                            loadStatusLive.setValue(LoadStatus.SUCCESS);
                            pendingEntities.push(entity);
                            startMatch(0);
                            Logger2.i(TAG, "unLockUser,balance not enough");
                        } else {
                            onError(call, new HttpError("fail"));
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<Void>> call, HttpError error) {
                        // retry the unlock with a delay, otherwise continue matching
                        if (retryCount < 3) {
                            handler.postDelayed(() -> {
                                retryCount++;
                                mModel.heatMatchUnlock("V1",
                                        new HeartbeatUnlockRequest(entity.getMatchedUid()))
                                        .bindUntilDestroy(HeartMatchViewModel.this)
                                        .enqueue(this);
                            }, 1500);
                        } else {
                            loadStatusLive.setValue(LoadStatus.FAIL);
                            startMatch(0);
                        }
                        Logger2.i(TAG, "unLockUser,onError");
                    }
                });
    }

    public HeartMatchViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
