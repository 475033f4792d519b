/*
 * Each instance wraps one named SharedPreferences file. Writes go through save, which stores the
 * value and then refreshes any LiveData made for that key. LiveData holders are created on first
 * request and kept, keyed by name, together with the type used to re-read them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A named key-value store over SharedPreferences. Numbers, booleans and strings are kept as they are;
 * any other value is kept as its JSON text. LiveData getters follow every later write of their key.
 */
public class KeyValueStore {

    /**
     * One thread shared by every store, so saveAsync writes run one at a time in the order
     * submitted.
     */
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor();

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    /**
     * Holds one LiveData per observed key. Access is guarded by locking this map, and liveTypes is
     * updated under the same lock.
     */
    private final Map<String, MutableLiveData<Object>> liveValues = new HashMap<>();
    private final Map<String, Class<?>> liveTypes = new HashMap<>();

    public KeyValueStore(String name) {
        // Requires BaseApplication to be initialised before any store is built.
        prefs = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void save(String key, Object value) {
        // Written before notifying, so observers re-read the new value rather than the old one.
        write(key, value);
        notifyLive(key);
    }

    /**
     * Same as save, but the write happens on a background thread.
     */
    public void saveAsync(String key, Object value) {
        // On the writer thread, observers receive the value through postValue.
        WRITER.execute(() -> save(key, value));
    }

    public void remove(String key) {
        // commit writes synchronously. Observers then re-read the absent key: 0 for an Integer key
        // and null otherwise.
        prefs.edit().remove(key).commit();
        notifyLive(key);
    }

    public void clear() {
        prefs.edit().clear().commit();
        // notifyLive takes the same lock again, which Java allows because monitors are reentrant.
        synchronized (liveValues) {
            for (String key : liveValues.keySet()) {
                notifyLive(key);
            }
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        // As with SharedPreferences, reading a key stored under a different type throws
        // ClassCastException instead of returning the default.
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public <T> T getSerializable(String key, Class<T> type) {
        // Returns null both for an absent key and for text Gson cannot parse.
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            LogUtils.e("KeyValueStore", e);
            return null;
        }
    }

    /** The stored list; an absent key reads as an empty list (callers such as BillingManager.getSkuList add it whole). */
    public <T> List<T> getList(String key, Class<T> itemType) {
        // The parameterised TypeToken makes the items come back as itemType rather than generic
        // maps.
        String json = prefs.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            return gson.fromJson(json, TypeToken.getParameterized(List.class, itemType).getType());
        } catch (RuntimeException e) {
            LogUtils.e("KeyValueStore", e);
            // Malformed text yields null here, not an empty list.
            return null;
        }
    }

    public Map<String, Object> getMap(String key) {
        String json = prefs.getString(key, null);
        if (json == null) {
            // Unlike getList, an absent key gives null. Numbers inside come back as Double, Gson's
            // default for Object values.
            return null;
        }
        try {
            return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (RuntimeException e) {
            LogUtils.e("KeyValueStore", e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public LiveData<Integer> getIntLiveData(String key) {
        // Shares one holder per key with getSerializableLiveData. Whichever getter asks first
        // fixes the type used to re-read it.
        return (LiveData<Integer>) (LiveData<?>) live(key, Integer.class);
    }

    /**
     * LiveData of the stored object, starting with the current value. The flag tells whether the key is
     * written with saveAsync; writes from any thread are delivered either way, so it changes nothing here.
     */
    @SuppressWarnings("unchecked")
    public <T> LiveData<T> getSerializableLiveData(String key, Class<T> type, boolean writtenAsync) {
        return (LiveData<T>) (LiveData<?>) live(key, type);
    }

    private MutableLiveData<Object> live(String key, Class<?> type) {
        synchronized (liveValues) {
            MutableLiveData<Object> data = liveValues.get(key);
            // Created with the value read now, so an observer gets the current value at once.
            // Later calls with another type receive this same holder.
            if (data == null) {
                data = new MutableLiveData<>(read(key, type));
                liveValues.put(key, data);
                liveTypes.put(key, type);
            }
            return data;
        }
    }

    private Object read(String key, Class<?> type) {
        // Integer keys are read with getInt. Every other type is read as JSON text through
        // getSerializable.
        if (type == Integer.class) {
            return getInt(key);
        }
        return getSerializable(key, type);
    }

    private void notifyLive(String key) {
        MutableLiveData<Object> data;
        Class<?> type;
        // Only the lookup is locked. Reading preferences and delivering the value happen outside
        // the lock.
        synchronized (liveValues) {
            data = liveValues.get(key);
            type = liveTypes.get(key);
        }
        // Keys that nobody has asked LiveData for are skipped.
        if (data == null) {
            return;
        }
        Object value = read(key, type);
        // On the main thread the value is set immediately. From other threads postValue delivers
        // it later, and when several posts happen before delivery, only the last is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    private void write(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            // Saving null removes the key rather than storing a null.
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            // Types without a preference setter, such as Double or a list, are stored as JSON
            // text. Example: the Double 1.5 is stored as the text "1.5".
            editor.putString(key, gson.toJson(value));
        }
        // commit blocks until written, so a following read sees the value.
        editor.commit();
    }
}
