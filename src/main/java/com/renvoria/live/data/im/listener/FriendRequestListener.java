/*
 * Single-method callback type that hands an IMMessage and an int type to its implementer.
 */
package com.renvoria.live.data.im.listener;

import com.android.im.model.newmsg.IMMessage;

public interface FriendRequestListener {
    void onFriendRequest(IMMessage message, int type);
}
