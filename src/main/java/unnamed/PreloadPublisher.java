/*
 * Drives a preload publish attempt through the shared ZGBaseHelper instance and reports its
 * outcome to an optional controller. startPreloadPublish records the start time, marks the state
 * RUNNING, arms a 30-second timeout on the handler and installs a callback whose login, publish
 * and stream events decide success or failure. Success and failure each cancel the timeout and
 * notify the controller once per state change, while the timeout stops publishing and then
 * reports. stopPreloadPublish returns the state to IDLE. Error texts accumulate in errorMessage,
 * and progress events are OR-ed into loadProgress.
 */
package unnamed;

import android.os.Handler;

import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.eventbus.UserLivePreloadExitEvent;
import com.zego.helper.ZGBaseHelper;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.Locale;

public class PreloadPublisher {
    public static final String TAG = "mh1";
    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds this
     * object, and the timeout runs there.
     */
    public final Handler handler = new Handler();
    /**
     * Runs only if neither success nor failure cancels it first; it stops the publish, which
     * resets the state to IDLE, then tells the controller.
     */
    public final Runnable timeoutTask = () -> {
        stopPreloadPublish();
        onPreloadPublishTimeOut();
    };
    public long startTime;
    public PreloadController controller;
    public StringBuilder errorMessage;
    public int loadProgress;
    public LoadStatus preloadStatus = LoadStatus.IDLE;

    /**
     * Created on the first error and appended to across attempts; reset does not clear it, so
     * getErrorMessage returns null until something fails.
     */
    private void collectErrorMessage(String msg) {
        if (errorMessage == null) {
            errorMessage = new StringBuilder();
        }
        errorMessage.append(msg);
    }

    /**
     * 预推流失败
     */
    private void onPreloadPublishFailure() {
        // A repeated failure, such as a disconnect after a login failure, notifies the controller
        // only once; a failure after success still switches the state.
        if (preloadStatus == LoadStatus.FAILURE) {
            return;
        }
        // 预推流失败
        preloadStatus = LoadStatus.FAILURE;
        handler.removeCallbacks(timeoutTask);
        PreloadCallback callback = controller;
        if (callback != null) {
            callback.onPreloadPublishFailure();
        }
        LogUtils.i(TAG, "onPreloadPublishFailure");
    }

    /**
     * 预推流成功
     */
    private void onPreloadPublishSuccess() {
        if (preloadStatus == LoadStatus.SUCCESS) {
            return;
        }
        // 推流成功
        preloadStatus = LoadStatus.SUCCESS;
        handler.removeCallbacks(timeoutTask);
        PreloadCallback callback = controller;
        if (callback != null) {
            // Reports the time elapsed since startPreloadPublish.
            callback.onPreloadPublishSuccess(Clock.get().getRealTime() - startTime);
        }
        LogUtils.i(TAG, "onPreloadPublishSuccess");
    }

    /**
     * 预推流超时
     */
    private void onPreloadPublishTimeOut() {
        PreloadCallback callback = controller;
        if (callback != null) {
            callback.onPreloadPublishTimeOut();
        }
    }

    public StringBuilder getErrorMessage() {
        return errorMessage;
    }

    public long getLoadDuration() {
        return Clock.get().getRealTime() - startTime;
    }

    /**
     * Returns the OR of the progress flags set by callback events, not preloadStatus.
     */
    public int getLoadStatus() {
        return loadProgress;
    }

    public LoadStatus getPreloadStatus() {
        return preloadStatus;
    }

    public void reset() {
        preloadStatus = LoadStatus.IDLE;
    }

    public void setController(PreloadController controller) {
        this.controller = controller;
    }

    public void startPreloadPublish(String sessionId, String streamId) {
        startTime = Clock.get().getRealTime();
        preloadStatus = LoadStatus.RUNNING;
        // Removing first leaves only one pending timeout when start is called again before the
        // last attempt ends.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, 30_000);
        // The helper must be initialised and must hold a room object; otherwise the attempt fails
        // at once, which also cancels the timeout just armed.
        if (ZGBaseHelper.sharedInstance().getZGBaseState() != ZGBaseHelper.ZGBaseState.InitSuccessState) {
            collectErrorMessage("即构未初始化\n");
            onPreloadPublishFailure();
            return;
        }
        if (ZGBaseHelper.sharedInstance().getZegoLiveRoom() == null) {
            collectErrorMessage("ZegoLiveRoom为空\n");
            onPreloadPublishFailure();
            return;
        }
        // Replaces any earlier callback, so only the latest attempt gets events, and its flags
        // start false for each attempt.
        ZGBaseHelper.sharedInstance().setZGVideoCommunicationHelperCallback(new ZGBaseHelper.ZGVideoCommunicationHelperCallback() {
            public boolean loginCompleted;
            public boolean publishCompleted;
            public boolean streamAdded;
            public boolean successNotified;

            private void checkSuccess() {
                if (successNotified) {
                    return;
                }
                if (loginCompleted && publishCompleted) {
                    // Parsed as (controller present and compatible) or streamAdded, so in compat
                    // mode the stream-add event is not needed; successNotified stops a second
                    // report.
                    if (controller != null && controller.preloadCompat() || streamAdded) {
                        onPreloadPublishSuccess();
                        successNotified = true;
                    }
                }
            }

            @Override
            public void addRenderViewByStreamAdd(ZegoStreamInfo info) {
                LogUtils.i(TAG, "addRenderViewByStreamAdd");
                streamAdded = true;
                // The flags 0x01, 0x0A and 0x64 share no bits, so loadProgress shows which events
                // have arrived, in any order.
                loadProgress |= 0x01;
                checkSuccess();
            }

            @Override
            public void onDisconnect(int errorCode) {
                collectErrorMessage(String.format(Locale.US, "连接断开：%d\n", errorCode));
                onPreloadPublishFailure();
            }

            @Override
            public void onKickOut(int errorCode, String s, String s1) {
                // disable
            }

            @Override
            public void onLoginCompletion() {
                LogUtils.i(TAG, "onLoginCompletion");
                loginCompleted = true;
                checkSuccess();
                loadProgress |= 0x64;
            }

            @Override
            public void onLoginRoomFailed(int i) {
                collectErrorMessage(String.format(Locale.US, "登录房间失败,错误码：%d\n", i));
                onPreloadPublishFailure();
            }

            @Override
            public void onPlayQualityUpdate(ZegoPlayStreamQuality quality) {
                // disable
            }

            @Override
            public void onPublishQualityUpdate(ZegoPublishStreamQuality quality) {
                // disable
            }

            @Override
            public void onPublishStreamFailed(int i) {
                collectErrorMessage(String.format(Locale.US,"推流失败,错误码：%d\n", i));
                onPreloadPublishFailure();
            }

            @Override
            public void onPublishStreamSuccess() {
                LogUtils.i(TAG, "onPublishStreamSuccess");
                publishCompleted = true;
                loadProgress |= 0x0A;
                checkSuccess();
            }

            @Override
            public void removeRenderViewByStreamDelete(ZegoStreamInfo info) {
                LogUtils.i(TAG, "removeRenderViewByStreamDelete");
                // Forwards the removed stream's id on the event bus and leaves the preload state
                // unchanged.
                EventBus.getDefault().send(new UserLivePreloadExitEvent(info.streamID), UserLivePreloadExitEvent.class);
            }
        });
        ZGBaseHelper.sharedInstance().startPreloadPublish(sessionId, String.valueOf(streamId));
    }

    public void stopPreloadPublish() {
        if (preloadStatus == LoadStatus.RUNNING || preloadStatus == LoadStatus.SUCCESS) {
            // The SDK publish is stopped only while running or after success, and only when the
            // camera is not in use; the state and timeout are reset in every case.
            if (!CameraManager.get().isCameraUsed()) {
                ZGBaseHelper.sharedInstance().stopPreloadPublish();
                EventBus.getDefault().sendNoMsg("token_zg_preload_publish_stop");
                LogUtils.d(TAG, "cancelPreloadPublish");
            }
        }
        preloadStatus = LoadStatus.IDLE;
        handler.removeCallbacks(timeoutTask);
    }

    public interface PreloadController extends PreloadCallback {
        boolean preloadCompat();
    }
}
