/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.message;

/** State of a message: sending/sent/failed for our own, unread/read for received ones. */
public enum ChatStatus {
    SENDING, SEND_SUCC, SEND_FAIL, RECV_UNREADED, RECV_READED
}
