/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.mediacall;

/** The server took a call request; onlineStatus is the callee's status (0 offline). */
public class IMMediaCallPreparedInfo {
    public long uid;
    public int onlineStatus;
}
