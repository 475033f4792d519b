/*
 * Keeps IM users in memory only, in one HashMap behind the instance lock. Nothing is persisted.
 */
package unnamed;

import com.android.im.model.IMUser;

import java.util.HashMap;
import java.util.Map;

/**
 * The IM users (chat peers) known on this device, by uid.
 */
public class IMUserCache {
    private static final IMUserCache INSTANCE = new IMUserCache();

    private final Map<Long, IMUser> users = new HashMap<>();

    public static IMUserCache getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null for a uid that was never inserted or has been deleted.
     */
    public synchronized IMUser queryUser(long uid) {
        return users.get(uid);
    }

    /**
     * A null user is ignored. A second user with the same uid replaces the first.
     */
    public synchronized void insertOrUpdate(IMUser user) {
        if (user != null) {
            users.put(user.getUid(), user);
        }
    }

    public synchronized void delete(long uid) {
        users.remove(uid);
    }

    /**
     * Package-private, so only code in this package can empty the whole cache.
     */
    synchronized void clear() {
        users.clear();
    }
}
