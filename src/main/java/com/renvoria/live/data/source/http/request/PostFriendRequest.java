/*
 * Carries a friend uid with int source and action codes. All three are fixed in the constructor
 * and read only through the public fields, since there are no getters or setters.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class PostFriendRequest implements Serializable {

    public long friendUid;

    public int source;

    public int action;

    public PostFriendRequest(long friendUid, int source, int action) {
        this.friendUid = friendUid;
        this.source = source;
        this.action = action;
    }

    @Override
    public String toString() {
        return "PostFriendRequest{" +
                "friendUid=" + friendUid +
                ", source=" + source +
                ", action=" + action +
                '}';
    }
}
