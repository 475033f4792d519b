/*
 * Carries the stream id of the preloaded live stream being exited.
 */
package com.renvoria.live.data.eventbus;

public class UserLivePreloadExitEvent {
    public String streamId;

    public UserLivePreloadExitEvent(String streamId) {
        this.streamId = streamId;
    }
}
