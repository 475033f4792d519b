/*
 * Holds four int notice settings, for messages, calls, friends coming online and likes. They are
 * set together in the constructor and can be adjusted one at a time through setters.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class PushSettingRequest implements Serializable {

    public int messageNotice;

    public int callNotice;

    public int friendOnlineNotice;

    public int likeNotice;

    /**
     * The argument order is message, call, friend-online, like. All four are ints, so swapping two
     * still compiles but stores the values under the wrong fields.
     */
    public PushSettingRequest(int messageNotice, int callNotice, int friendOnlineNotice, int likeNotice) {
        this.messageNotice = messageNotice;
        this.callNotice = callNotice;
        this.friendOnlineNotice = friendOnlineNotice;
        this.likeNotice = likeNotice;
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

    @Override
    public String toString() {
        // Prints the fields in constructor order, so new PushSettingRequest(1, 0, 1, 1) gives
        // PushSettingRequest{messageNotice=1, callNotice=0, friendOnlineNotice=1, likeNotice=1}.
        return "PushSettingRequest{" +
                "messageNotice=" + messageNotice +
                ", callNotice=" + callNotice +
                ", friendOnlineNotice=" + friendOnlineNotice +
                ", likeNotice=" + likeNotice +
                '}';
    }
}
