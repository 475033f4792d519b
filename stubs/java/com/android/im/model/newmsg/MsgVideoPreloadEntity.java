/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.newmsg;

/** Payload of the command that asks to preload a video. */
public class MsgVideoPreloadEntity extends MsgExtensionData {
    public String url;
}
