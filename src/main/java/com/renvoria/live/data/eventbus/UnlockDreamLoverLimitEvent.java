/*
 * Carries only the uid that an unlock limit applies to.
 */
package com.renvoria.live.data.eventbus;

public class UnlockDreamLoverLimitEvent {
    public long uid;

    public UnlockDreamLoverLimitEvent(long uid) {
        this.uid = uid;
    }
}
