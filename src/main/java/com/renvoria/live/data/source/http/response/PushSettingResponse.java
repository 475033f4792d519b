/*
 * Holds one user's four notification settings, for calls, friends coming online, likes and
 * messages, as ints together with a long uid. The only constructor takes all five values, so no
 * instance can be made without them, and each setter later changes one field without checks.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class PushSettingResponse implements Serializable {

    /**
     * Each notice setting is an int with no range check, so any value passed in is stored as is.
     */
    public int callNotice;
    public int friendOnlineNotice;
    public int likeNotice;
    public int messageNotice;
    /**
     * The uid here is a long, while PostFriendResponse and ServerBaseResponse store uid as an int.
     */
    public long uid;

    /**
     * Arguments are assigned in parameter order; since the first four share the int type, swapping
     * two at a call site still compiles and silently stores them in the wrong fields.
     */
    public PushSettingResponse(int callNotice, int friendOnlineNotice, int likeNotice, int messageNotice, long uid) {
        this.callNotice = callNotice;
        this.friendOnlineNotice = friendOnlineNotice;
        this.likeNotice = likeNotice;
        this.messageNotice = messageNotice;
        this.uid = uid;
    }

    public int getCallNotice() {
        return callNotice;
    }

    public int getFriendOnlineNotice() {
        return friendOnlineNotice;
    }

    public int getLikeNotice() {
        return likeNotice;
    }

    public int getMessageNotice() {
        return messageNotice;
    }

    public long getUid() {
        return uid;
    }

    public void setCallNotice(int callNotice) {
        this.callNotice = callNotice;
    }

    public void setFriendOnlineNotice(int friendOnlineNotice) {
        this.friendOnlineNotice = friendOnlineNotice;
    }

    public void setLikeNotice(int likeNotice) {
        this.likeNotice = likeNotice;
    }

    public void setMessageNotice(int messageNotice) {
        this.messageNotice = messageNotice;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "PushSettingResponse{" +
                "callNotice=" + callNotice +
                ", friendOnlineNotice=" + friendOnlineNotice +
                ", likeNotice=" + likeNotice +
                ", messageNotice=" + messageNotice +
                ", uid=" + uid +
                '}';
    }
}
