package unnamed;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ConvType;
import com.android.im.model.newmsg.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversations of the signed-in user with their unread counts.
 */
public class UnreadManager {
    private static final UnreadManager INSTANCE = new UnreadManager();

    private final Map<Long, ImConversation> conversations = new LinkedHashMap<>();

    public static UnreadManager getInstance() {
        return INSTANCE;
    }

    public synchronized ImConversation queryConversationByConId(long convId) {
        return conversations.get(convId);
    }

    /** The official account's conversation id, 0 when there is none yet. */
    public synchronized long queryOfficialConvId() {
        for (ImConversation conversation : conversations.values()) {
            if (conversation.convType == ConvType.OFFICIAL) {
                return conversation.convId;
            }
        }
        return 0;
    }

    /** All conversations, the latest first. */
    public synchronized List<ImConversation> queryAllConversations() {
        List<ImConversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, (x, y) -> Long.compare(y.lastUpdateTime, x.lastUpdateTime));
        return list;
    }

    public synchronized int queryAllUnreadCount() {
        int total = 0;
        for (ImConversation conversation : conversations.values()) {
            total += conversation.unreadCount;
        }
        return total;
    }

    public synchronized void updateUnreadCount(long convId, int count) {
        ImConversation conversation = conversations.get(convId);
        if (conversation != null) {
            conversation.unreadCount = count;
        }
    }

    public synchronized void update(ImConversation conversation) {
        conversations.put(conversation.convId, conversation);
    }

    /**
     * A peer's profile changed; their conversation row is touched so the list redraws it.
     */
    public void insertOrUpdate(IMUser user) {
        ImConversation conversation = queryConversationByConId(user.getUid());
        if (conversation != null) {
            ChatSessionManager.getInstance().getMessageDispatcher()
                    .dispatchConversionChanged(ConversationItem.parseFromConversationPO(conversation));
        }
    }

    /** Deletes the conversation with convId and its messages. */
    public void delete(long convId) {
        synchronized (this) {
            conversations.remove(convId);
        }
        ChatMessageStore.getInstance().deleteConversation(convId);
    }

    /** Greeting conversations of peers that are friends now become normal ones. */
    public synchronized void checkDeleteGreet() {
        for (ImConversation conversation : conversations.values()) {
            if (conversation.convType == ConvType.GREET && conversation.friend == 1) {
                conversation.convType = ConvType.SINGLE;
                conversation.greetPending = false;
            }
        }
    }

    /**
     * A message was recalled; when it is the last one of its conversation the row shows the
     * recall instead. Returns the changed row, or null when the row did not change.
     */
    public synchronized ConversationItem updateToRecalled(IMMessage message) {
        ImConversation conversation = conversations.get(message.convId);
        if (conversation == null || message.msgId == null || !message.msgId.equals(conversation.lastMsgId)) {
            return null;
        }
        conversation.content = ChatConstants.chatHelper != null
                ? ChatConstants.chatHelper.getExtensionContent(message.msgType, message) : message.content;
        return ConversationItem.parseFromConversationPO(conversation);
    }

    /**
     * Puts message in its conversation, creating the row when needed, and counts it unread when
     * countUnread. A conversation a peer opens with us stays a greeting until we answer or
     * become friends.
     */
    synchronized ImConversation onMessage(IMMessage message, String content, boolean countUnread, boolean official, int friendType) {
        ImConversation conversation = conversations.get(message.convId);
        if (conversation == null) {
            conversation = new ImConversation();
            conversation.convId = message.convId;
            conversation.friend = friendType;
            if (official) {
                conversation.convType = ConvType.OFFICIAL;
            } else if (message.direction == ChatDirection.RECV && friendType != 1) {
                conversation.convType = ConvType.GREET;
                conversation.greetPending = true;
            }
            conversations.put(message.convId, conversation);
        }
        if (message.direction == ChatDirection.SEND && conversation.convType == ConvType.GREET) {
            conversation.convType = ConvType.SINGLE;
            conversation.greetPending = false;
        }
        conversation.lastMsgId = message.msgId;
        conversation.content = content;
        conversation.lastUpdateTime = message.timestamp;
        if (countUnread) {
            conversation.unreadCount++;
        }
        return conversation;
    }

    synchronized void clear() {
        conversations.clear();
    }
}
