// Stand-in for the Zego LiveRoom SDK publish quality sample (com.zego.zegoliveroom.entity), which
// no registry serves: audio capture, bitrate and network frame rates of the published stream.
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
    public double acapFps;
    public double akbps;
    public double anetFps;
}
