/*
 * getDeviceId reads ANDROID_ID and maps an empty value to null; getUUID computes its value once
 * per process and caches it in a static field under the class lock.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Ids of this device: the system's Android id, and a UUID derived from it (a random one, kept,
 * when the device has none).
 */
public class DeviceIdUtils {
    public static String uuid;

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context, boolean unused) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? null : androidId;
    }

    public static synchronized String getUUID() {
        if (uuid == null) {
            Context context = AppContextHolder.getInstance().getContext();
            String androidId = getDeviceId(context, false);
            if (androidId != null) {
                // A name-based UUID, so the same Android id always yields the same UUID without
                // anything being stored.
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
            } else {
                // Only when there is no Android id is a random UUID made and kept in the
                // "device_id" preferences, so it survives restarts.
                android.content.SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
                uuid = prefs.getString("uuid", null);
                if (uuid == null) {
                    uuid = UUID.randomUUID().toString();
                    // apply writes in the background; the static cache already holds the value for
                    // this process.
                    prefs.edit().putString("uuid", uuid).apply();
                }
            }
        }
        return uuid;
    }
}
