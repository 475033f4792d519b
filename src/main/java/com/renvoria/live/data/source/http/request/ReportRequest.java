/*
 * Holds a report against a uid with an int reason. The five-argument constructor also supplies a
 * room id, a second and a scene.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class ReportRequest implements Serializable {

    public long reportedUid;

    public int reason;

    public String roomId;

    public int second;

    public int scene;

    /**
     * Leaves roomId null and second and scene at 0. Only reason has a setter, so the other fields
     * change only through the public fields.
     */
    public ReportRequest(long reportedUid, int reason) {
        this.reportedUid = reportedUid;
        this.reason = reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "ReportRequest{" +
                "reportedUid=" + reportedUid +
                ", reason=" + reason +
                ", roomId='" + roomId + '\'' +
                ", second=" + second +
                ", scene=" + scene +
                '}';
    }

    /**
     * Sets all five fields at once; the values are not checked.
     */
    public ReportRequest(long reportedUid, int reason, String roomId, int second, int scene) {
        this.reportedUid = reportedUid;
        this.reason = reason;
        this.roomId = roomId;
        this.second = second;
        this.scene = scene;
    }
}
