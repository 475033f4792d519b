/*
 * Reports whether unlocking for the given uid succeeded.
 */
package com.renvoria.live.data.eventbus;

public class UnLockedDreamLoverEvent {
    public long uid;
    public boolean success;

    public UnLockedDreamLoverEvent(long uid, boolean success) {
        this.uid = uid;
        this.success = success;
    }
}
