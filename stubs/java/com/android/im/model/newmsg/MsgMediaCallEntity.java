/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.newmsg;

import com.android.im.model.mediacall.IMMediaCallType;

/** Payload of a call record in the chat: its length in seconds and an exception code (0 none). */
public class MsgMediaCallEntity extends MsgExtensionData {
    public IMMediaCallType mediaType = IMMediaCallType.VIDEO;
    public int duration;
    public int exception;
    public String roomId;
}
