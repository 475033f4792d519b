/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.mediacall;

/** A call ended; uid is the peer of the side that is told. */
public class IMMediaCallFinishInfo {
    public long uid;
    public IMMediaCallMsgType msgType;
    public IMMediaCallMsgType reason;
    public String roomId;

    @Override
    public String toString() {
        return "IMMediaCallFinishInfo{uid=" + uid + ", msgType=" + msgType + ", roomId=" + roomId + '}';
    }
}
