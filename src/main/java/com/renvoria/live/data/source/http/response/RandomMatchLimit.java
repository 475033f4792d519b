/*
 * Holds a random-match limit: an expire value kept as a long, remaining seconds as an int, an
 * unblock flag and a gold amount, with plain accessors and no checks.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class RandomMatchLimit implements Serializable {

    /**
     * expire is a long while remainSecond is an int; nothing here relates or converts the two.
     */
    public long expire;
    public int remainSecond;
    /**
     * Boolean field named isUnblock; its getter is isUnblock() and its setter setUnblock(), the
     * bean form for such a boolean.
     */
    public boolean isUnblock;
    public int gold;

    public long getExpire() {
        return expire;
    }

    public int getGold() {
        return gold;
    }

    public int getRemainSecond() {
        return remainSecond;
    }

    public boolean isUnblock() {
        return isUnblock;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setRemainSecond(int remainSecond) {
        this.remainSecond = remainSecond;
    }

    public void setUnblock(boolean unblock) {
        isUnblock = unblock;
    }

    @Override
    public String toString() {
        return "RandomMatchLimit{" +
                "expire=" + expire +
                ", remainSecond=" + remainSecond +
                ", isUnblock=" + isUnblock +
                ", gold=" + gold +
                '}';
    }
}
