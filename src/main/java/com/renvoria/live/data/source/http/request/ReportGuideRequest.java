/*
 * Pairs a boolean flag with a room id string. The field is named isReport, while its accessors are
 * isReport() and setReport(). Under JavaBeans naming, that pair forms a property called report.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class ReportGuideRequest implements Serializable {

    public boolean isReport;

    public String roomId;

    /**
     * roomId is stored as given, including null, which toString prints as 'null'.
     */
    public ReportGuideRequest(boolean isReport, String roomId) {
        this.isReport = isReport;
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public boolean isReport() {
        return isReport;
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        return "ReportGuideRequest{" +
                "isReport=" + isReport +
                ", roomId='" + roomId + '\'' +
                '}';
    }
}
