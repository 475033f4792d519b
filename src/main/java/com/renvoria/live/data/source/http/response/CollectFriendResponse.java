/*
 * Holds a relation between uid and friendUid: its own id, a type, block, collect and
 * onlineNotification values, and a raw createTime string. The class only stores these with bean
 * accessors and a toString. No rule ties the values together, so a record may mark both block and
 * collect without complaint.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class CollectFriendResponse implements Serializable {

    public long id;
    public long uid;
    public long friendUid;
    public int type;
    /**
     * block, collect and onlineNotification are ints, not booleans, so values other than 0 or 1
     * are kept as given rather than rejected.
     */
    public int block;
    public int collect;
    public String createTime;
    public int onlineNotification;

    public int getBlock() {
        return block;
    }

    public int getCollect() {
        return collect;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getFriendUid() {
        return friendUid;
    }

    public long getId() {
        return id;
    }

    public int getOnlineNotification() {
        return onlineNotification;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFriendUid(long friendUid) {
        this.friendUid = friendUid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOnlineNotification(int onlineNotification) {
        this.onlineNotification = onlineNotification;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * createTime is the only quoted field in the output.
     */
    @Override
    public String toString() {
        return "CollectFriendResponse{" +
                "id=" + id +
                ", uid=" + uid +
                ", friendUid=" + friendUid +
                ", type=" + type +
                ", block=" + block +
                ", collect=" + collect +
                ", createTime='" + createTime + '\'' +
                ", onlineNotification=" + onlineNotification +
                '}';
    }
}
