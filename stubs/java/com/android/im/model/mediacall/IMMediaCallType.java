/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.mediacall;

public enum IMMediaCallType {
    VIDEO, VOICE
}
