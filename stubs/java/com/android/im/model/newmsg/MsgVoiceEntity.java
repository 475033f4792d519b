/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.newmsg;

/** Payload of a voice message: the local recording, the URL after upload, its length. */
public class MsgVoiceEntity extends MsgExtensionData {
    public String localPath;
    public String url;
    public int duration;
}
