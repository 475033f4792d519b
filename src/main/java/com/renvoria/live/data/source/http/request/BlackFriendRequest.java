/*
 * Wraps one friend's uid as a long in a serializable request object; the uid is set through the
 * constructor or the public field, as there are no setters.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class BlackFriendRequest implements Serializable {

    public long friendUid;

    public BlackFriendRequest(long friendUid) {
        this.friendUid = friendUid;
    }

    @Override
    public String toString() {
        return "PostFriendRequest{" +
                "friendUid=" + friendUid +
                '}';
    }
}
