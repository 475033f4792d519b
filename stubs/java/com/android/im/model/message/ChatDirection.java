/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.message;

public enum ChatDirection {
    SEND, RECV
}
