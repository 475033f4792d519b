// Stand-in for the Zego LiveRoom SDK play quality sample (com.zego.zegoliveroom.entity), which no
// registry serves: audio decode, jitter, bitrate and network frame rates of a played stream.
package com.zego.zegoliveroom.entity;

public class ZegoPlayStreamQuality {
    public double adecFps;
    public double adjFps;
    public double akbps;
    public double anetFps;
}
