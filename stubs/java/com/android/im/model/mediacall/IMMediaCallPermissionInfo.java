/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.mediacall;

/** The server's answer on whether a running call may go on; error is null when it may. */
public class IMMediaCallPermissionInfo {
    public IMMediaCallError error;
    public long startTime;
    public long endTime;
    public long leftTime;

    @Override
    public String toString() {
        return "IMMediaCallPermissionInfo{error=" + error + ", leftTime=" + leftTime + '}';
    }
}
