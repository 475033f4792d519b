// Stand-in for the app's Firebase Remote Config wrapper (the Firebase service can't be reached
// here): fetchAndActivate makes the local defaults the active values and reports at once.
package com.renvoria.live.data.source;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one shared instance whose two maps hold the default values and the values now in effect.
 */
public class FirebaseConfig {
    /**
     * Built eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same maps.
     */
    private static final FirebaseConfig INSTANCE = new FirebaseConfig();

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> active = new HashMap<>();

    public interface OnFetchListener {
        void onComplete(boolean activated);
    }

    public static FirebaseConfig getInstance() {
        return INSTANCE;
    }

    /** No remote values: the defaults become active; activated is true when that changed them. */
    public synchronized void fetchAndActivate(OnFetchListener listener) {
        // Compared before the copy below, because afterwards the maps are equal and the flag would
        // always be false. For example, a second call in a row reports false.
        boolean changed = !active.equals(defaults);
        active.clear();
        active.putAll(defaults);
        if (listener != null) {
            // The listener runs on the calling thread while this object's lock is still held.
            listener.onComplete(changed);
        }
    }
}
