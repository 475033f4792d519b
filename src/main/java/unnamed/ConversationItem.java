/*
 * Copies an ImConversation's fields into a plain item field by field, so later changes to the
 * conversation do not reach the item.
 */
package unnamed;

import com.android.im.model.message.ConvType;

/**
 * A conversation as the conversation list shows it (a snapshot of an ImConversation).
 */
public class ConversationItem {
    public long userId;
    public ConvType convType;
    public int unreadCount;
    public int friend;
    public String content;
    public long lastUpdateTime;
    public boolean greetPending;

    public static ConversationItem parseFromConversationPO(ImConversation conversation) {
        ConversationItem item = new ConversationItem();
        // The conversation's convId is stored as the item's userId.
        item.userId = conversation.convId;
        item.convType = conversation.convType;
        item.unreadCount = conversation.unreadCount;
        item.friend = conversation.friend;
        item.content = conversation.content;
        item.lastUpdateTime = conversation.lastUpdateTime;
        item.greetPending = conversation.greetPending;
        return item;
    }

    public boolean isGreet() {
        // Only the GREET conversation type counts; greetPending is a separate flag and is not
        // consulted here.
        return convType == ConvType.GREET;
    }
}
