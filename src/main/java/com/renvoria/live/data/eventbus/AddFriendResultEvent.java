/*
 * Carries the outcome of an add-friend request as a plain mutable holder: the target uid, whether
 * it succeeded, and the resulting friend status code. All three are public and also exposed
 * through getters and setters.
 */
package com.renvoria.live.data.eventbus;

public class AddFriendResultEvent {
    public long uid;
    public boolean success;
    public int friendStatus;

    public AddFriendResultEvent(long uid, boolean success, int friendStatus) {
        this.uid = uid;
        this.success = success;
        this.friendStatus = friendStatus;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
