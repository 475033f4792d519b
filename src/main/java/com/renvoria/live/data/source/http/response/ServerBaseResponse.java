/*
 * Holds five values: a block type, an expiry time as a long, a notice text, a uid and a scope, all
 * plain fields whose getters and setters do no checks.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class ServerBaseResponse implements Serializable {
    /**
     * blockType and scope are bare ints; no constants or checks here fix their allowed values.
     */
    public int blockType;
    public long expireTime;
    public String notice;
    public int uid;
    public int scope;

    public int getBlockType() {
        return blockType;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getNotice() {
        return notice;
    }

    public int getScope() {
        return scope;
    }

    public int getUid() {
        return uid;
    }

    public void setBlockType(int blockType) {
        this.blockType = blockType;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * The printed label is ServerResponse rather than the class name, so searches through printed
     * values should look for that prefix.
     */
    @Override
    public String toString() {
        return "ServerResponse{" +
                "blockType=" + blockType +
                ", expireTime=" + expireTime +
                ", notice='" + notice + '\'' +
                ", uid=" + uid +
                ", scope=" + scope +
                '}';
    }
}
