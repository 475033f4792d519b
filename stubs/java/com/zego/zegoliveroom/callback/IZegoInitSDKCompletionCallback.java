// Stand-in for the Zego LiveRoom SDK init callback (com.zego.zegoliveroom.callback), which no
// registry serves: errorCode 0 means the engine is ready.
package com.zego.zegoliveroom.callback;

public interface IZegoInitSDKCompletionCallback {
    void onInitSDK(int errorCode);
}
