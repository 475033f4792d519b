/*
 * Process-wide holder of the push settings file "mipush_extra". The first getInstance call fixes
 * the Context, preferring the application context so that no activity is held by the singleton.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the push SDK's event-upload manager (the push SDK and its servers are not part of this
 * build). The upload switch is read from the push SDK's local preferences and is off unless set there;
 * an upload has nowhere to go, so it only logs.
 */
public final class PushSdkManager {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile PushSdkManager instance;

    private final Config config;

    private PushSdkManager(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        config = new Config(context.getSharedPreferences("mipush_extra", 0));
    }

    public static PushSdkManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushSdkManager.class) {
                if (instance == null) {
                    // Later calls ignore their Context argument and return this first instance.
                    instance = new PushSdkManager(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public void uploadEvents() {
        LogUtils.i("PushSdkManager", "no push server in this build; events are not uploaded");
    }

    public static final class Config {
        private final SharedPreferences prefs;

        Config(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public boolean isEventUploadSwitchOpen() {
            // Read on every call, so a change to the preference takes effect at the next check.
            return prefs.getBoolean("event_upload_switch", false);
        }
    }
}
