/*
 * Pairs the uid being liked with an int type. Both are set in the constructor and exposed only as
 * public fields, with no getters or setters.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class HeartMatchLikeRequest implements Serializable {

    public long likeUid;

    public int type;

    public HeartMatchLikeRequest(long likeUid, int type) {
        this.likeUid = likeUid;
        this.type = type;
    }

    @Override
    public String toString() {
        return "HeatMatchLikeRequest{" +
                "likeUid=" + likeUid +
                ", type=" + type +
                '}';
    }
}
