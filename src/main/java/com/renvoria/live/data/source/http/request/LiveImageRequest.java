/*
 * Describes an image tied to a room and another user. The constructors fix roomId, otherUid and
 * type, and optionally second. imageUrl is filled in later through setImageUrl, and toString
 * prints all five fields.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class LiveImageRequest implements Serializable {
    public String roomId;

    public long otherUid;

    public int type;

    public int second;

    public String imageUrl;

    /**
     * Leaves second at 0 and imageUrl null; use the four-argument form to set second at
     * construction.
     */
    public LiveImageRequest(String roomId, long otherUid, int type) {
        this.roomId = roomId;
        this.otherUid = otherUid;
        this.type = type;
    }

    /**
     * Same as the three-argument form but also stores second; imageUrl is still null afterwards.
     */
    public LiveImageRequest(String roomId, long otherUid, int type, int second) {
        this.roomId = roomId;
        this.otherUid = otherUid;
        this.type = type;
        this.second = second;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getOtherUid() {
        return otherUid;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSecond() {
        return second;
    }

    public int getType() {
        return type;
    }

    /**
     * imageUrl is set only here or through the public field, because neither constructor takes it.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOtherUid(long otherUid) {
        this.otherUid = otherUid;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "LiveImageRequest{" +
                "roomId='" + roomId + '\'' +
                ", otherUid=" + otherUid +
                ", type=" + type +
                ", second=" + second +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
