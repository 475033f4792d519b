/*
 * Carries the result of deleting a friend: the removed friend's uid and whether the deletion
 * succeeded. Both are public mutable fields that the getters and setters read and write directly.
 */
package com.renvoria.live.data.eventbus;

public class DeleteFriendEvent {
    public long deleteFriendUid;
    public boolean success;

    public DeleteFriendEvent(long deleteFriendUid, boolean success) {
        this.deleteFriendUid = deleteFriendUid;
        this.success = success;
    }

    public long getDeleteFriendUid() {
        return deleteFriendUid;
    }

    public void setDeleteFriendUid(long deleteFriendUid) {
        this.deleteFriendUid = deleteFriendUid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
