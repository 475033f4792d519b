/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.imstatus;

/** Online status of a subscribed user: 0 offline, 1 online, 2 busy in a call. */
public class SubOnlineStatusInfo {
    public long uid;
    public int type;

    public long getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }
}
