/*
 * Lazily creates and caches one KeyValueStore per name in a static map. getInstance is
 * synchronized, so two threads asking for a new name at once still end up sharing a single store.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One KeyValueStore per name for the whole process.
 */
public final class KeyValueStoreProvider {

    private static final Map<String, KeyValueStore> STORES = new HashMap<>();

    private KeyValueStoreProvider() {
    }

    public static synchronized KeyValueStore getInstance(String name) {
        KeyValueStore store = STORES.get(name);
        if (store == null) {
            store = new KeyValueStore(name);
            STORES.put(name, store);
        }
        return store;
    }
}
