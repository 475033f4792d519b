// Stand-in for the Zego sample helper JoinLiveView (com.zego.helper), which no registry serves:
// ties a stream id to the TextureView that shows it.
package com.zego.helper;

import android.view.TextureView;

import com.zego.zegoliveroom.ZegoLiveRoom;

public class JoinLiveView {
    public TextureView textureView;
    public boolean isPublishView;
    public String streamID;
    private ZegoLiveRoom zegoLiveRoom;

    public JoinLiveView(TextureView textureView, boolean isPublishView, String streamID) {
        this.textureView = textureView;
        this.isPublishView = isPublishView;
        this.streamID = streamID;
    }

    public void setZegoLiveRoom(ZegoLiveRoom zegoLiveRoom) {
        this.zegoLiveRoom = zegoLiveRoom;
    }
}
