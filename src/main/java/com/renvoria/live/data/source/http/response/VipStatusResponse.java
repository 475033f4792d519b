/*
 * Carries a user's VIP status from an HTTP response: the uid, an int isVip flag, and start and
 * expiry times as longs. It exposes them through plain getters and setters, with no checks or
 * derived values.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class VipStatusResponse implements Serializable {
    public int uid;
    public int isVip;
    public long startTime;
    public long expireTime;

    public long getExpireTime() {
        return expireTime;
    }

    public int getIsVip() {
        return isVip;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getUid() {
        return uid;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
