// Stand-in for the Zego LiveRoom SDK stream entity (com.zego.zegoliveroom.entity), which no
// registry serves.
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String streamID = "";
}
