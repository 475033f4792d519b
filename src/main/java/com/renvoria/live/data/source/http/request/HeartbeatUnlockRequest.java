/*
 * Carries one target uid as a long. It is set in the constructor, can be changed later through
 * setUnlockUid, and toString prints the current value.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class HeartbeatUnlockRequest implements Serializable {

    public long unlockUid;

    public HeartbeatUnlockRequest(long unlockUid) {
        this.unlockUid = unlockUid;
    }

    public long getUnlockUid() {
        return unlockUid;
    }

    public void setUnlockUid(long unlockUid) {
        this.unlockUid = unlockUid;
    }

    @Override
    public String toString() {
        return "HeartbeatUnlockRequest{" +
                "unlockUid=" + unlockUid +
                '}';
    }
}
