/*
 * Holds a matched uid plus two int codes, likeType and qatype. All are given to the constructor
 * and can be replaced through setters. Its fields and accessors are the same as those of
 * QuickMatchReportRequest.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class MatchEndReportRequest implements Serializable {

    public long matchUid;

    public int likeType;

    public int qatype;

    /**
     * Both codes are passed through unchanged, because no range is checked here.
     */
    public MatchEndReportRequest(long matchUid, int likeType, int qatype) {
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
        return "MatchEndReportRequest{" +
                "matchUid=" + matchUid +
                ", likeType=" + likeType +
                ", qatype=" + qatype +
                '}';
    }
}
