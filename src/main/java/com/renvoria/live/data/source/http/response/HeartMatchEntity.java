/*
 * Extends RandomMatchEntity with three extra values: ratio, time and lock. Each is tagged with a
 * Room @ColumnInfo name, so Room maps each one to a column of that name.
 */
package com.renvoria.live.data.source.http.response;

import androidx.room.ColumnInfo;

public class HeartMatchEntity extends RandomMatchEntity {

    /**
     * The column names match the field names, so renaming a field here does not change the stored
     * column unless the annotation changes too.
     */
    @ColumnInfo(name = "ratio")
    public int ratio;

    @ColumnInfo(name = "time")
    public int time;

    @ColumnInfo(name = "lock")
    public boolean lock;

    public int getRatio() {
        return ratio;
    }

    public int getTime() {
        return time;
    }

    /**
     * Uses the boolean getter form isLock, which pairs with setLock.
     */
    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Prints this class's three fields followed by fields read directly from RandomMatchEntity and
     * its own supertypes, such as matchedUid, roomId and the user profile fields.
     */
    @Override
    public String toString() {
        return "HeartMatchEntity{" +
                "ratio=" + ratio +
                ", time=" + time +
                ", lock=" + lock +
                ", matchedUid=" + matchedUid +
                ", roomId='" + roomId + '\'' +
                ", sponsorUid=" + sponsorUid +
                ", video='" + video + '\'' +
                ", isFriend=" + isFriend +
                ", appId='" + appId + '\'' +
                ", version='" + version + '\'' +
                ", platform=" + platform +
                ", name='" + name + '\'' +
                ", gender=" + gender +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", language='" + language + '\'' +
                ", avatar='" + avatar + '\'' +
                ", birthday='" + birthday + '\'' +
                ", userType=" + userType +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
