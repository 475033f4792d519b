/*
 * Holds four int values, a friend uid, an id, a type and a uid, as public fields with getters,
 * setters and a toString that prints all four.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class PostFriendResponse implements Serializable {
    public int friendUid;
    public int id;
    public int type;
    public int uid;

    /**
     * Explicit no-argument constructor; every field starts at 0 until set, so 0 stands for an
     * unset value as well as a real zero.
     */
    public PostFriendResponse() {
    }

    public int getFriendUid() {
        return friendUid;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public void setFriendUid(int friendUid) {
        this.friendUid = friendUid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "PostFriendResponse{" +
                "friendUid=" + friendUid +
                ", id=" + id +
                ", type=" + type +
                ", uid=" + uid +
                '}';
    }
}
