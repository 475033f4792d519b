/*
 * Pairs an int reason with a videoLoading flag. The BY_ constants supply reasons 1 to 5, but the
 * constructor accepts any int and checks nothing.
 */
package com.renvoria.live.data.eventbus;

public class HeartMatchEvent {

    public static final int BY_USER = 1;

    public static final int BY_TIME_OUT = 2;

    public static final int BY_REPORT = 3;

    public static final int BY_CALL_FINISH = 4;

    public static final int BY_VIDEO_ERROR = 5;

    public int reason;

    public boolean videoLoading;

    public HeartMatchEvent(int reason, boolean videoLoading) {
        this.reason = reason;
        this.videoLoading = videoLoading;
    }
}
