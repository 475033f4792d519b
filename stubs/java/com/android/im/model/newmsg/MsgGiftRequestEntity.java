/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.newmsg;

/** Payload of a message asking for a gift: the gift that is asked for. */
public class MsgGiftRequestEntity extends MsgExtensionData {
    public int giftId;
    public String name;
    public String image;
    public String animation;
    public int type;
    public int value;
    public int kind;
    public boolean voice;
}
