/*
 * Single-method callback that receives one IMMessage from the chat list.
 */
package unnamed;

import com.android.im.model.newmsg.IMMessage;

/**
 * The chat list hands a newly shown message (such as a gift whose effect is played) to its screen.
 */
public interface MessageListCallback {
    void onMessage(IMMessage message);
}
