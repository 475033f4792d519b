/*
 * Wraps one playSound flag, read through isPlaySound, in a Serializable object.
 */
package com.renvoria.live.data.eventbus;

import java.io.Serializable;

public class PlaySoundEvent implements Serializable {
    public boolean playSound;

    public PlaySoundEvent(boolean playSound) {
        this.playSound = playSound;
    }

    public boolean isPlaySound() {
        return playSound;
    }
}
