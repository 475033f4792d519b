// Stand-in for the Zego sample helper ZGBaseHelper (com.zego.helper) and the LiveRoom engine behind
// it, which no registry serves. A plain stand-in for the video device and renderer: it keeps the
// engine state, room, preview and played streams, and reports the states the app waits for (init
// done, room login, own stream published) on the main thread. There is no camera and no video on
// this machine; the streams other devices publish into a room are announced through
// addRemoteStream/removeRemoteStream (the peer's side of a call stands in for its device there).
package com.zego.helper;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.FuRenderer;

public class ZGBaseHelper {

    public enum ZGBaseState {
        WaitInitState, InitSuccessState, InitFailureState
    }

    public interface ZGVideoCommunicationHelperCallback {
        void addRenderViewByStreamAdd(ZegoStreamInfo streamInfo);

        void removeRenderViewByStreamDelete(ZegoStreamInfo streamInfo);

        void onLoginCompletion();

        void onLoginRoomFailed(int errorCode);

        void onPublishStreamSuccess();

        void onPublishStreamFailed(int errorCode);

        void onPublishQualityUpdate(ZegoPublishStreamQuality quality);

        void onPlayQualityUpdate(ZegoPlayStreamQuality quality);

        void onDisconnect(int errorCode);

        void onKickOut(int reason, String roomID, String customReason);
    }

    private static final ZGBaseHelper INSTANCE = new ZGBaseHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, TextureView> playingViews = new HashMap<>();
    /** room id -> streams other devices publish there */
    private final Map<String, Set<String>> remoteStreams = new HashMap<>();
    private ZGBaseState state = ZGBaseState.WaitInitState;
    private ZegoLiveRoom zegoLiveRoom;
    private FuRenderer fuRenderer;
    private ZGVideoCommunicationHelperCallback callback;
    private FuRenderer.TrackingStatusListener trackingStatusListener;
    private String userId;
    private String userName;
    private String roomId;
    private String publishStreamId;
    private TextureView previewView;
    private boolean frontCam = true;
    private boolean audioEnabled = true;

    public static ZGBaseHelper sharedInstance() {
        return INSTANCE;
    }

    public void setSDKContextEx(String userId, String userName, String logPath, String soFullPath,
                                long logFileSize, Application application) {
        this.userId = userId;
        this.userName = userName;
    }

    public void initZegoSDK(Application application, long appId, byte[] appSign, byte[] authpack,
                            boolean testEnv, IZegoInitSDKCompletionCallback initCallback) {
        zegoLiveRoom = new ZegoLiveRoom();
        fuRenderer = new FuRenderer();
        state = ZGBaseState.InitSuccessState;
        handler.post(() -> initCallback.onInitSDK(0));
    }

    public void unInitZegoSDK() {
        releaseZGVideoCommunicationHelper();
        logoutRoom();
        zegoLiveRoom = null;
        fuRenderer = null;
        previewView = null;
        state = ZGBaseState.WaitInitState;
    }

    public ZGBaseState getZGBaseState() {
        return state;
    }

    public ZegoLiveRoom getZegoLiveRoom() {
        return zegoLiveRoom;
    }

    public FuRenderer getFURenderer() {
        return fuRenderer;
    }

    public void setOnTrackingStatusChangedListener(FuRenderer.TrackingStatusListener listener) {
        trackingStatusListener = listener;
    }

    public void setZGVideoCommunicationHelperCallback(ZGVideoCommunicationHelperCallback callback) {
        this.callback = callback;
    }

    public void releaseZGVideoCommunicationHelper() {
        callback = null;
    }

    public void startPreview(TextureView view) {
        previewView = view;
    }

    public void setFrontCam(boolean front) {
        frontCam = front;
    }

    public void switchFrontCam() {
        frontCam = !frontCam;
    }

    public void enableAudio(boolean enable) {
        audioEnabled = enable;
    }

    /** Logs into the room and publishes the own stream; both are reported as done. */
    public void startVideoCommunication(String roomId, TextureView preview, String streamId) {
        previewView = preview;
        loginAndPublish(roomId, streamId);
    }

    public void startPreloadPublish(String roomId, String streamId) {
        loginAndPublish(roomId, streamId);
    }

    public void stopPreloadPublish() {
        logoutRoom();
    }

    public void startPlaying(String streamId, TextureView view) {
        playingViews.put(streamId, view);
    }

    public void setPlayViewMode(int mode, String streamId) {
        // Nothing is drawn, so there is no view mode to apply.
    }

    public void quitVideoCommunication(List<String> streamIds) {
        for (String streamId : streamIds) {
            playingViews.remove(streamId);
        }
        logoutRoom();
    }

    private void loginAndPublish(String roomId, String streamId) {
        if (state != ZGBaseState.InitSuccessState) {
            handler.post(() -> {
                if (callback != null) {
                    callback.onLoginRoomFailed(-1);
                }
            });
            return;
        }
        this.roomId = roomId;
        this.publishStreamId = streamId;
        handler.post(() -> {
            if (callback != null && roomId.equals(this.roomId)) {
                callback.onLoginCompletion();
            }
        });
        handler.post(() -> {
            if (callback != null && roomId.equals(this.roomId)) {
                callback.onPublishStreamSuccess();
                for (String remote : new ArrayList<>(remoteStreams.getOrDefault(roomId, new LinkedHashSet<>()))) {
                    callback.addRenderViewByStreamAdd(streamInfo(remote));
                }
            }
        });
    }

    /** Another device publishes streamId into roomId; a user in that room sees the stream added. */
    public void addRemoteStream(String roomId, String streamId) {
        handler.post(() -> {
            if (remoteStreams.computeIfAbsent(roomId, k -> new LinkedHashSet<>()).add(streamId)
                    && callback != null && roomId.equals(this.roomId)) {
                callback.addRenderViewByStreamAdd(streamInfo(streamId));
            }
        });
    }

    /** The other device stops publishing streamId in roomId. */
    public void removeRemoteStream(String roomId, String streamId) {
        handler.post(() -> {
            Set<String> streams = remoteStreams.get(roomId);
            if (streams != null && streams.remove(streamId) && callback != null && roomId.equals(this.roomId)) {
                callback.removeRenderViewByStreamDelete(streamInfo(streamId));
            }
        });
    }

    private static ZegoStreamInfo streamInfo(String streamId) {
        ZegoStreamInfo info = new ZegoStreamInfo();
        info.streamID = streamId;
        return info;
    }

    private void logoutRoom() {
        roomId = null;
        publishStreamId = null;
        playingViews.clear();
    }
}
