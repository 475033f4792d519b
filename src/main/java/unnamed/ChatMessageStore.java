/*
 * Keeps chat messages in memory in two maps that must change together: each conversation's list is
 * sorted by timestamp, and byId finds any message by its id. All access is synchronized on the
 * singleton. save places a message by scanning back from the newest, and any update that moves a
 * message's time saves it again to keep the order. Nothing is written out, so clear and
 * deleteConversation drop messages for good.
 */
package unnamed;

import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgExtensionData;
import com.android.im.model.newmsg.MsgPictureEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat messages of the signed-in user, per conversation, oldest first.
 */
public class ChatMessageStore {
    /** Messages in one page of history. */
    public static final int PAGE_SIZE = 20;

    private static final ChatMessageStore INSTANCE = new ChatMessageStore();

    /**
     * Per-conversation lists, oldest first. They hold the same message objects as byId.
     */
    private final Map<Long, List<IMMessage>> conversations = new HashMap<>();
    /**
     * Ids are unique across conversations, so a second save with the same id replaces the first
     * wherever it sits.
     */
    private final Map<String, IMMessage> byId = new HashMap<>();

    public static ChatMessageStore getInstance() {
        return INSTANCE;
    }

    /** Adds a message, or replaces the stored one with the same id; keeps time order. */
    synchronized void save(IMMessage message) {
        List<IMMessage> list = conversations.get(message.convId);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(message.convId, list);
        }
        // The old copy is taken out of the list before it is reinserted, so saving again after a
        // time change moves the message instead of duplicating it.
        IMMessage old = byId.put(message.msgId, message);
        if (old != null) {
            list.remove(old);
        }
        // Scans back from the end, so a message that arrives in order costs one comparison. The
        // test is strict, so a message with the same timestamp as older ones goes after them.
        // Example: times 10, 20, 30 and a new 20 give index 2, making 10, 20, 20, 30.
        int i = list.size();
        while (i > 0 && list.get(i - 1).timestamp > message.timestamp) {
            i--;
        }
        list.add(i, message);
    }

    synchronized IMMessage find(String msgId) {
        return byId.get(msgId);
    }

    /**
     * One page of messages older than timestamp (0: the newest page), oldest first.
     */
    public synchronized List<IMMessage> loadChatList(long convId, long timestamp) {
        List<IMMessage> result = new ArrayList<>();
        List<IMMessage> list = conversations.get(convId);
        if (list != null) {
            int end = list.size();
            // Steps end back past every message at or after timestamp, then takes up to PAGE_SIZE
            // messages before it. Example: with 50 messages, timestamp 0 gives indexes 30 to 49;
            // passing the time of index 30 then gives indexes 10 to 29.
            if (timestamp > 0) {
                while (end > 0 && list.get(end - 1).timestamp >= timestamp) {
                    end--;
                }
            }
            result.addAll(list.subList(Math.max(0, end - PAGE_SIZE), end));
        }
        return result;
    }

    public synchronized boolean hasMessageRecord(long convId) {
        List<IMMessage> list = conversations.get(convId);
        return list != null && !list.isEmpty();
    }

    public synchronized List<MsgPictureEntity> queryAllImageMsgs(long convId) {
        List<MsgPictureEntity> result = new ArrayList<>();
        List<IMMessage> list = conversations.get(convId);
        if (list != null) {
            for (IMMessage message : list) {
                if (message.extensionData instanceof MsgPictureEntity) {
                    result.add((MsgPictureEntity) message.extensionData);
                }
            }
        }
        return result;
    }

    /**
     * Sets the status of a stored message, and its time unless timestamp is negative.
     */
    public synchronized void updateStatus(String msgId, long timestamp, com.android.im.model.message.ChatStatus status) {
        IMMessage message = byId.get(msgId);
        if (message != null) {
            message.status = status;
            // A negative timestamp leaves the time and the order untouched. Otherwise save
            // re-sorts the message under its new time.
            if (timestamp >= 0) {
                message.timestamp = timestamp;
                save(message);
            }
        }
    }

    public synchronized void updateToRecalled(String msgId) {
        IMMessage message = byId.get(msgId);
        if (message != null) {
            message.msgType = ChatType.RECALL;
            message.extensionData = null;
        }
    }

    public synchronized void updateToTypingEnd(String msgId) {
        IMMessage message = byId.get(msgId);
        if (message != null) {
            message.typing = false;
            message.typingTime = 0;
        }
    }

    /** Stores the (changed) payload of message on the stored copy. */
    public synchronized void updateExtension(IMMessage message) {
        IMMessage stored = byId.get(message.msgId);
        if (stored != null) {
            MsgExtensionData data = message.extensionData;
            stored.extensionData = data;
        }
    }

    synchronized void deleteConversation(long convId) {
        List<IMMessage> list = conversations.remove(convId);
        if (list != null) {
            for (IMMessage message : list) {
                byId.remove(message.msgId);
            }
        }
    }

    synchronized void clear() {
        conversations.clear();
        byId.clear();
    }
}
