/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.message;

/** Kind of a conversation: a normal chat, a greeting from a non-friend, or the official account. */
public enum ConvType {
    SINGLE, GREET, OFFICIAL
}
