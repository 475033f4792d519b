/*
 * All entries share one private preferences file and one Gson instance. Writes go through apply,
 * so a read right after a save in the same process already sees the new value in memory.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps objects on the device as JSON under a key: saveCache stores one, getCache reads it back
 * as a class, getCacheList as a list of that class. A missing or unreadable entry gives null.
 */
public class CacheManager {
    public static final String PREFS = "app_cache";

    public final SharedPreferences prefs;
    public final Gson gson = new Gson();

    public CacheManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void saveCache(String key, Object value) {
        // Saving null deletes the key, so a later read returns null instead of parsing a stored
        // value.
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    public <T> T getCache(String key, Class<T> clazz) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // Any exception, such as JSON of the wrong shape for clazz, becomes null, so a caller
            // cannot tell a bad entry from a missing one.
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public <T> List<T> getCacheList(String key, Class<T> clazz) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            List<T> list = new ArrayList<>();
            // Each array element is parsed separately against clazz, which avoids needing a
            // generic List<T> type at runtime. A stored value that is not a JSON array throws here
            // and ends up as null.
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(gson.fromJson(element, clazz));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
