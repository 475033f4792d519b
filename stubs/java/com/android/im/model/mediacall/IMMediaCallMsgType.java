/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.mediacall;

/** How a call ended, seen from the side that is told: X is this side's act, X_BY the peer's. */
public enum IMMediaCallMsgType {
    CANCEL, CANCEL_BY, DECLINE, DECLINE_BY, END, FAILED, NOT_ANSWER, NOT_ANSWER_BY, ONLINE, ONLINE_BY
}
