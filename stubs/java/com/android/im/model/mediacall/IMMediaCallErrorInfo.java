/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.mediacall;

public class IMMediaCallErrorInfo {
    public IMMediaCallError error;
    public long uid;

    @Override
    public String toString() {
        return "IMMediaCallErrorInfo{error=" + error + ", uid=" + uid + '}';
    }
}
