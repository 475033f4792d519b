/*
 * Carries one message's id, its new status and a flag for redrawing the whole list instead of one
 * row; the constructor fills the three public fields in that order.
 */
package unnamed;

import com.android.im.model.message.ChatStatus;

/**
 * A message's new status, published for the chat list to redraw that row.
 */
public class MessageStatusEvent {
    /** The message id. */
    public String first;
    /** Its new status. */
    public ChatStatus second;
    /** Whether the whole list is redrawn. */
    public boolean third;

    public MessageStatusEvent(String msgId, ChatStatus status, boolean refreshList) {
        this.first = msgId;
        this.second = status;
        this.third = refreshList;
    }
}
