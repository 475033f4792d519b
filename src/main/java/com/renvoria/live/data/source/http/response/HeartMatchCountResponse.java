/*
 * Holds an int count and a long openTime, each with plain accessors and a toString.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class HeartMatchCountResponse implements Serializable {

    public int count;

    /**
     * A long, so it can hold large numeric time values without truncation.
     */
    public long openTime;

    public int getCount() {
        return count;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    @Override
    public String toString() {
        return "HeartMatchCountResponse{" +
                "count=" + count +
                ", openTime=" + openTime +
                '}';
    }
}
