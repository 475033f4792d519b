/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.newmsg;

/** Payload of a friend request; style tells how the request was made. */
public class MsgAddFriendEntity extends MsgExtensionData {
    public int style;
}
