/*
 * Reports a change to a friend's collect state as a uid plus an int flag. The getter for that flag
 * is named isCollect but returns the int, not a boolean.
 */
package com.renvoria.live.data.eventbus;

public class CollectFriendEvent {
    public long friendUid;
    public int collect;


    public CollectFriendEvent(long friendUid, int collect) {
        this.friendUid = friendUid;
        this.collect = collect;
    }

    public long getFriendUid() {
        return friendUid;
    }

    public void setFriendUid(long friendUid) {
        this.friendUid = friendUid;
    }

    public int isCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}
