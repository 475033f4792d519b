/*
 * Process-wide synchronized map from peer uid to the last friend-type code stored by
 * setFriendType.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Friend relation of each peer as last learnt from the server (see ImConversation.friend).
 */
public class FriendTypeCache {
    private static final FriendTypeCache INSTANCE = new FriendTypeCache();

    private final Map<Long, Integer> types = new HashMap<>();

    public static FriendTypeCache get() {
        return INSTANCE;
    }

    public synchronized void setFriendType(long uid, int type) {
        types.put(uid, type);
    }

    /** The cached relation, or null when it was never learnt. */
    synchronized Integer getFriendType(long uid) {
        // Returning null rather than a default code lets a caller tell an unknown relation from a
        // stored one; remove puts a uid back into that state.
        return types.get(uid);
    }

    public synchronized void remove(long uid) {
        types.remove(uid);
    }
}
