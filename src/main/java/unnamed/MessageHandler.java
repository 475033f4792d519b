/*
 * Status changes are keyed by msgId, for example the SEND_FAIL that MessageSender dispatches when
 * a message cannot be written.
 */
package unnamed;

import com.android.im.model.message.ChatStatus;
import com.android.im.model.newmsg.IMMessage;

import java.util.List;

/**
 * Chat messages as they arrive or are sent, and later changes of a message's status; called on the
 * main thread.
 */
public interface MessageHandler {
    void onMessagesReceived(List<IMMessage> messages);

    void onMessageStatusChanged(String msgId, ChatStatus status, boolean force);
}
