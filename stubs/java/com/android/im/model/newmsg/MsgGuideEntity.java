/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.newmsg;

/** Payload of an official guide message; type is a SysNotifyType value, extra a JSON map. */
public class MsgGuideEntity extends MsgExtensionData {
    public int type;
    public String text;
    public String image;
    public String link;
    public String extra;
}
