/*
 * Holds one friend relation record with four int fields: type, friendUid, collect and
 * onlineNotification. Each has a getter and setter that only read or write it, and toString prints
 * all four.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class FriendRelationResponse implements Serializable {
    /**
     * "friendUid": 3,
     * "collect": 1,
     * "type": 1
     */

    public int type;

    public int friendUid;

    public int collect;

    /**
     * Not part of the sample in the comment above, so it stays 0 whenever it is never assigned.
     */
    public int onlineNotification;

    public int getCollect() {
        return collect;
    }

    public int getFriendUid() {
        return friendUid;
    }

    public int getOnlineNotification() {
        return onlineNotification;
    }

    public int getType() {
        return type;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setFriendUid(int friendUid) {
        this.friendUid = friendUid;
    }

    public void setOnlineNotification(int onlineNotification) {
        this.onlineNotification = onlineNotification;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "FriendRelationResponse{" +
                "type=" + type +
                ", friendUid=" + friendUid +
                ", collect=" + collect +
                ", onlineNotification=" + onlineNotification +
                '}';
    }
}
