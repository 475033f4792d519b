/*
 * Records one block relation: its own id, the uid, the blocked blockUid and a raw createTime
 * string, plus bean accessors.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class BlackUserResponse implements Serializable {

    public long id;
    public long uid;
    /**
     * uid and blockUid are both plain longs, so nothing here prevents them from being equal.
     */
    public long blockUid;
    public String createTime;

    public long getBlockUid() {
        return blockUid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public void setBlockUid(long blockUid) {
        this.blockUid = blockUid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Prints the three ids unquoted and createTime quoted, so a missing time shows as
     * createTime='null'.
     */
    @Override
    public String toString() {
        return "BlackUserResponse{" +
                "id=" + id +
                ", uid=" + uid +
                ", blockUid=" + blockUid +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
