/*
 * An eager singleton supplies the app id, user id, timestamp, nonce and platform for request
 * headers, plus a per-install UUID cached in memory after its first read from preferences. The
 * static helpers give the version name and a map projection.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import java.util.UUID;

/**
 * Identity values the app sends with each API request (App-* headers) and a few device helpers.
 */
public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();
    private String deviceUUID;

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a fresh random UUID on each call; nothing is stored.
     */
    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }

    /** No Google Play services here, so no advertising id: empty. */
    public static String getGaid(Context context) {
        return "";
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string when the package manager cannot find the package.
            return "";
        }
    }

    /** Web-Mercator y pixel of a latitude at the given zoom (256-pixel tiles). */
    public static double latToPixel(double latitude, int zoom) {
        double sin = Math.sin(Math.toRadians(latitude));
        // Example: latitude 0 gives sin 0 and log(1) = 0, so y = 0.5 × 256 = 128 at zoom 0 (the
        // map's middle) and 256 at zoom 1. At ±90 degrees the log term is infinite.
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256 * Math.pow(2, zoom);
    }

    public String getAppId() {
        return "com.renvoria.live";
    }

    /** Uid of the signed-in user, 0 before sign-in. */
    public long getAppUId() {
        UserInfoEntity user = LocalDataSourceImpl.getInstance().getUserInfo();
        // Reads the locally stored user on every call; with no user the result is 0.
        return user != null ? user.getUid() : 0;
    }

    public long getAppTime() {
        // Wall-clock time, so it follows changes to the device clock, unlike Clock.getRealTime.
        return System.currentTimeMillis();
    }

    public String getAppNonce() {
        // 32 hex characters, a random UUID with its four hyphens removed, new on each call.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public int getAppPlatform() {
        return ServerProtocol.PLATFORM_ANDROID;
    }

    /** A random id made once per install and kept in preferences. */
    public synchronized String getDeviceUUID(Context context) {
        // Checked and set under the instance lock, so concurrent first calls cannot make two
        // different ids.
        if (deviceUUID == null) {
            // Uses its own "device_info" file, separate from DeviceIdUtils' "device_id", so the
            // two random ids are independent.
            SharedPreferences sp = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
            deviceUUID = sp.getString("uuid", null);
            if (deviceUUID == null) {
                deviceUUID = generateUUID();
                // apply writes asynchronously; the field already holds the id for this process.
                sp.edit().putString("uuid", deviceUUID).apply();
            }
        }
        return deviceUUID;
    }
}
