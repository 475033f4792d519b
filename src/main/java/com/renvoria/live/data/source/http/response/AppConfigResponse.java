/*
 * Holds three app-wide values with bean accessors but no toString, so printing it shows only the
 * class name and hash.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class AppConfigResponse implements Serializable {

    public int translateCount;
    /**
     * serverTime is a long, so values beyond the int limit of about 2.1 billion still fit.
     */
    public long serverTime;
    public int quickLoginPosition;

    public int getQuickLoginPosition() {
        return quickLoginPosition;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getTranslateCount() {
        return translateCount;
    }

    public void setQuickLoginPosition(int quickLoginPosition) {
        this.quickLoginPosition = quickLoginPosition;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public void setTranslateCount(int translateCount) {
        this.translateCount = translateCount;
    }
}
