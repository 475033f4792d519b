/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.mediacall;

public enum IMMediaCallError {
    CONNECT_TIMEOUT(1), INSUFFICIENT_BALANCE(2), MEDIA_CALL_CANCEL(3), MEDIA_CALL_END(4), OTHER_BUSY(5);

    private final int value;

    IMMediaCallError(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
