/*
 * Reports a friend's reminder setting as the friend's uid plus an int reminder value. Both fields
 * are public and also reachable through paired getters and setters.
 */
package com.renvoria.live.data.eventbus;

public class ReminderFriendEvent {
    public long friendUid;
    public int reminder;

    public ReminderFriendEvent(long friendUid, int reminder) {
        this.friendUid = friendUid;
        this.reminder = reminder;
    }

    public long getFriendUid() {
        return friendUid;
    }

    public void setFriendUid(long friendUid) {
        this.friendUid = friendUid;
    }

    public int getReminder() {
        return reminder;
    }

    public void setReminder(int reminder) {
        this.reminder = reminder;
    }
}
