/*
 * Single-method callback type that hands one IMMessage to whoever implements it.
 */
package com.renvoria.live.data.im.listener;

import com.android.im.model.newmsg.IMMessage;

public interface FriendAgreeListener {
    void onFriendAgree(IMMessage imMessage);
}
