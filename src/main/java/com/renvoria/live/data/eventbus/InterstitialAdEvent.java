/*
 * Carries the scene of an interstitial ad event as one of PROFILE, VIDEO or VIP, numbered 0 to 2.
 */
package com.renvoria.live.data.eventbus;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InterstitialAdEvent {

    public static final int PROFILE = 0;
    public static final int VIDEO = 1;
    public static final int VIP = 2;

    public InterstitialAdEvent(@Scene int scene) {
        this.scene = scene;
    }

    public int scene;

    /**
     * Because Scene has source retention, lint flags other ints passed to the constructor, but
     * nothing is checked at run time.
     */
    @IntDef({PROFILE, VIDEO, VIP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Scene {
    }

}
