/*
 * Holds three int values, friendType, uid and likeUid, with plain accessors and a toString that
 * prints all three.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class HeartMatchLikeResponse implements Serializable {

    public int friendType;

    public int uid;

    public int likeUid;

    public int getFriendType() {
        return friendType;
    }

    public int getLikeUid() {
        return likeUid;
    }

    public int getUid() {
        return uid;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    public void setLikeUid(int likeUid) {
        this.likeUid = likeUid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "HeartMatchLikeResponse{" +
                "friendType=" + friendType +
                ", uid=" + uid +
                ", likeUid=" + likeUid +
                '}';
    }
}
