/*
 * Holds a matched uid plus likeType and qatype int codes, set in the constructor and replaceable
 * through setters. Its fields match those of MatchEndReportRequest, but the two are separate,
 * unrelated types.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class QuickMatchReportRequest implements Serializable {

    public long matchUid;

    public int likeType;

    public int qatype;

    /**
     * Stores the three values without any checks; the long uid and both codes are kept exactly as
     * passed.
     */
    public QuickMatchReportRequest(long matchUid, int likeType, int qatype) {
        this.matchUid = matchUid;
        this.likeType = likeType;
        this.qatype = qatype;
    }

    public int getLikeType() {
        return likeType;
    }

    public long getMatchUid() {
        return matchUid;
    }

    public int getQatype() {
        return qatype;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    public void setMatchUid(long matchUid) {
        this.matchUid = matchUid;
    }

    public void setQatype(int qatype) {
        this.qatype = qatype;
    }

    @Override
    public String toString() {
        return "QuickMatchReportRequest{" +
                "matchUid=" + matchUid +
                ", likeType=" + likeType +
                ", qatype=" + qatype +
                '}';
    }
}
