/*
 * Keeps device-level values in a single shared preference store under fixed keys: a user id, a
 * longitude, a latitude and a country.
 */
package unnamed;

public class DevicePrefs extends PreferenceHelper {
    public static final DevicePrefs instance;

    static {
        // Created when the class loads, so `get()` never returns null.
        instance = new DevicePrefs("com.common.architecture.DEVICE_PREF_HELPER");
    }

    public static DevicePrefs get() {
        return instance;
    }

    public DevicePrefs(String name) {
        super(name);
    }

    public long getUid() {
        // Returns 0 when no id has been saved.
        return this.getLong("u_id", 0);
    }

    public void setUid(long uid) {
        this.saveLong("u_id", uid);
    }

    public String getLongitude() {
        // Returns the text "denied" when no longitude has been saved. The same default applies to
        // latitude.
        return this.getString("longitude", "denied");
    }

    public void setLongitude(String longitude) {
        this.saveString("longitude", longitude);
    }

    public String getLatitude() {
        return this.getString("latitude", "denied");
    }

    public void setLatitude(String latitude) {
        this.saveString("latitude", latitude);
    }

    public void setCountry(String country) {
        this.saveString("country", country);
    }

    public String getCountry() {
        // Returns an empty string when no country has been saved.
        return this.getString("country", "");
    }

}
