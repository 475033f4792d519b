/*
 * Mutable holder with public fields and plain accessors. No value is validated.
 */
package unnamed;

import com.android.im.model.message.ConvType;

/**
 * One conversation row of the signed-in user: the peer (convId), its kind, unread count, friend
 * relation (-2 unknown, 0 none/requested, 1 friends) and the last message shown in the list.
 */
public class ImConversation {
    public long convId;
    /**
     * New rows default to single chats.
     */
    public ConvType convType = ConvType.SINGLE;
    public int unreadCount;
    /**
     * Starts at -2 until a relation is set. setFriend accepts any int.
     */
    public int friend = -2;
    public long lastUpdateTime;
    public String lastMsgId;
    /**
     * Preview text for the list, set independently of lastMsgId.
     */
    public String content;
    /** A greeting we have not answered yet. */
    public boolean greetPending;

    public long getConvId() {
        return convId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
