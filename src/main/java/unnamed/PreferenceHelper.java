/*
 * Reads and writes long and string values in the private SharedPreferences file named at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.architecture.base.BaseApplication;

/**
 * Typed access to one named SharedPreferences file of the application.
 */
public class PreferenceHelper {

    private final String name;

    public PreferenceHelper(String name) {
        this.name = name;
    }

    /**
     * The file is looked up again on every call, so BaseApplication.getInstance() is needed only
     * when a value is read or written, not when the helper is built.
     */
    private SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void saveLong(String key, long value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // later getLong already sees the new value.
        prefs().edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void saveString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
