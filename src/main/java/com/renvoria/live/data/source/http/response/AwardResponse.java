/*
 * Carries a uid with remain and gold amounts, all as long so values beyond the int range fit.
 * There is no toString, so printing shows only the class identity.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class AwardResponse implements Serializable {

    public long uid;
    public long remain;
    public long gold;

    public long getGold() {
        return gold;
    }

    public long getRemain() {
        return remain;
    }

    public long getUid() {
        return uid;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public void setRemain(long remain) {
        this.remain = remain;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
