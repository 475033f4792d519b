/*
 * Bundles an IM user with the details of one live video session: its source type, protocol
 * version, room id, video value and connect time, plus a friend status. The constructor sets only
 * the user and the source, so the other fields stay null or zero until their setters run. Because
 * the wrapper is Serializable, serializing it also serializes imUser and source, which must
 * themselves be serializable.
 */
package com.renvoria.live.data.im;

import com.android.im.model.IMUser;
import com.renvoria.live.data.source.http.ServerProtocol;

import java.io.Serializable;

public class IMLiveUserWrapper implements Serializable {
    public IMUser imUser;
    /**
     * Starts at -2 rather than 0, so a wrapper whose friend status was never set can be told apart
     * from one explicitly set to 0.
     */
    public int friend = -2;
    public long connectTime;
    public ServerProtocol.LiveVideoType source;
    public String protoVersion;
    public String roomId;
    public String video;

    public IMLiveUserWrapper(IMUser imUser, ServerProtocol.LiveVideoType source) {
        this.imUser = imUser;
        this.source = source;
    }

    public IMUser getImUser() {
        return imUser;
    }

    public void setImUser(IMUser imUser) {
        this.imUser = imUser;
    }

    /**
     * The friend status accessors read and write the field named friend under a different name.
     */
    public int getFriendStatus() {
        return friend;
    }

    public void setFriendStatus(int friend) {
        this.friend = friend;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    public String getProtoVersion() {
        return protoVersion;
    }

    public void setProtoVersion(String protoVersion) {
        this.protoVersion = protoVersion;
    }

    public ServerProtocol.LiveVideoType getSource() {
        return source;
    }

    public void setSource(ServerProtocol.LiveVideoType source) {
        this.source = source;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
