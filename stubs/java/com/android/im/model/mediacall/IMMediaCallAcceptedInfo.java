/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.mediacall;

/** A call was accepted: uid placed the call, fromUin accepted it. Told to both sides. */
public class IMMediaCallAcceptedInfo {
    public long uid;
    public long fromUin;
    public int protoVersion;
    public String roomId;

    @Override
    public String toString() {
        return "IMMediaCallAcceptedInfo{uid=" + uid + ", fromUin=" + fromUin + ", roomId=" + roomId + '}';
    }
}
