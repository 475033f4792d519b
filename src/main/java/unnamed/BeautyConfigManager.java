/*
 * A lazily created singleton that holds beauty settings as name-to-float entries.
 * saveBeautySettingConfig writes them as one JSON string into private shared preferences.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The beauty-filter settings of the camera preview, kept on the device.
 */
public class BeautyConfigManager {
    public static final String PREFS = "beauty_config";
    public static final String KEY_SETTINGS = "beauty_setting";

    public static BeautyConfigManager instance;

    public final Map<String, Float> settings = new HashMap<>();

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized BeautyConfigManager get() {
        if (instance == null) {
            instance = new BeautyConfigManager();
        }
        return instance;
    }

    public void saveBeautySettingConfig() {
        Context context = AppContextHolder.getInstance().getContext();
        // The whole map replaces the previously stored string, and apply writes it to disk
        // asynchronously.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_SETTINGS, new JSONObject(settings).toString())
                .apply();
    }
}
