/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.message;

/** Kind of a chat message. */
public enum ChatType {
    TEXT, IMAGE, VOICE, GIFT, GIFT_REQUEST, LIKE, SAY_HI, RECALL, QUESTION, GUIDANCE,
    ADD_FRIEND, AGREE_FRIEND, AGREE_FRIEND_REQUEST, SEND_FRIEND_REQUEST,
    MEDIA_CALL_CANCEL, MEDIA_CALL_DECLINE, MEDIA_CALL_END, NATIVE_AD, UNKNOWN
}
