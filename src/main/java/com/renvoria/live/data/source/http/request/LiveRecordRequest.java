/*
 * Describes a video span, given by start and end seconds, for a room and another user. The
 * constructor fixes the stream id, room id, other uid, type and both seconds. videoUrl is attached
 * afterwards through setVideoUrl, and toString prints all seven fields with the strings quoted.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class LiveRecordRequest implements Serializable {

    /**
     * Null until setVideoUrl runs, since the constructor does not take it; toString then shows
     * videoUrl='null'.
     */
    public String videoUrl;

    public String steamId;

    public String roomId;

    public long otherUid;

    public int type;

    public int startSecond;

    public int endSecond;

    /**
     * Nothing checks how the two seconds relate, so a call with startSecond 30 and endSecond 10
     * stores exactly 30 and 10.
     */
    public LiveRecordRequest(String steamId, String roomId, long otherUid, int type, int startSecond, int endSecond) {
        this.steamId = steamId;
        this.roomId = roomId;
        this.otherUid = otherUid;
        this.type = type;
        this.startSecond = startSecond;
        this.endSecond = endSecond;
    }

    public int getEndSecond() {
        return endSecond;
    }

    public long getOtherUid() {
        return otherUid;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getStartSecond() {
        return startSecond;
    }

    public String getSteamId() {
        return steamId;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setEndSecond(int endSecond) {
        this.endSecond = endSecond;
    }

    public void setOtherUid(long otherUid) {
        this.otherUid = otherUid;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStartSecond(int startSecond) {
        this.startSecond = startSecond;
    }

    public void setSteamId(String steamId) {
        this.steamId = steamId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        return "LiveRecordRequest{" +
                "videoUrl='" + videoUrl + '\'' +
                ", steamId='" + steamId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", otherUid=" + otherUid +
                ", type=" + type +
                ", startSecond=" + startSecond +
                ", endSecond=" + endSecond +
                '}';
    }
}
