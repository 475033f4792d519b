// Stand-in for the Zego LiveRoom SDK engine (com.zego.zegoliveroom.ZegoLiveRoom), which no registry
// serves. It only keeps the settings the app makes; there is no audio or video engine behind it.
package com.zego.zegoliveroom;

public class ZegoLiveRoom {

    private static int audioDeviceMode;

    private int latencyMode;

    public static void setAudioDeviceMode(int mode) {
        audioDeviceMode = mode;
    }

    public boolean setLatencyMode(int mode) {
        latencyMode = mode;
        return true;
    }
}
