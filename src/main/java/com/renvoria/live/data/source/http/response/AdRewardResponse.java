/*
 * Carries three int counters, remain, gold and count, with bean accessors and a toString that
 * prints them in that order.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class AdRewardResponse implements Serializable {

    /**
     * Unset counters stay 0, so a response missing gold reads the same as one granting none.
     */
    public int remain;
    public int gold;
    public int count;

    public int getCount() {
        return count;
    }

    public int getGold() {
        return gold;
    }

    public int getRemain() {
        return remain;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    @Override
    public String toString() {
        return "AdRewardResponse{" +
                "remain=" + remain +
                ", gold=" + gold +
                ", count=" + count +
                '}';
    }
}
