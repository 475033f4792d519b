/*
 * Holds the single showUid for an unlock request; the public field and the setter let it change
 * after construction.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class UnlockDreamLoverRequest implements Serializable {

    public long showUid;

    public UnlockDreamLoverRequest(long showUid){
        this.showUid=showUid;

    }

    public long getShowUid() {
        return showUid;
    }

    public void setShowUid(long showUid) {
        this.showUid = showUid;
    }
}
