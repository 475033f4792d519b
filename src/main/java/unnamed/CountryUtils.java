/*
 * findResource turns a country code into a resource id from a prefix and the lower-cased code, and
 * the name and flag lookups add their fallbacks. getCountryEx prefers telephony data to the
 * locale, and the avatar helpers append a size parameter to a URL.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Country labels and flags by ISO country code, and avatar URLs at the sizes the lists use.
 * A country's name is the string resource "region_<code>" and its flag the drawable
 * "flag_<code>" (code in lower case); a country without a name gets the "unknown country"
 * string and one without a flag gets no bitmap.
 */
public class CountryUtils {
    /** The string shown for a country that has no name of its own. */
    public static final int UNKNOWN_COUNTRY_NAME = 2131820859;

    /**
     * These are the values for the size parameter; each avatar getter passes one of them to sized.
     */
    public static final int SMALL_AVATAR_SIZE = 200;
    public static final int MEDIUM_AVATAR_SIZE = 400;
    public static final int LARGE_AVATAR_SIZE = 800;

    public static int getCountryNameSafety(Context context, String countryCode) {
        int id = findResource(context, "region_", countryCode, "string");
        // Never returns 0, so a caller can pass the result straight to getString.
        return id != 0 ? id : UNKNOWN_COUNTRY_NAME;
    }

    public static Bitmap getCountryBitmapSafety(Context context, String countryCode) {
        int id = findResource(context, "flag_", countryCode, "drawable");
        // A missing resource, a null context or an empty code gives null instead of decoding id 0.
        if (id == 0) {
            return null;
        }
        try {
            return BitmapFactory.decodeResource(context.getResources(), id);
        } catch (Exception e) {
            return null;
        }
    }

    public static int findResource(Context context, String prefix, String countryCode, String type) {
        // Both callers treat 0 as not found.
        if (context == null || TextUtils.isEmpty(countryCode)) {
            return 0;
        }
        // Lower-casing with Locale.US keeps the code ASCII; under a Turkish default locale "IT"
        // would otherwise become "ıt" with a dotless i and miss "region_it".
        return context.getResources().getIdentifier(prefix + countryCode.toLowerCase(Locale.US), type,
                context.getPackageName());
    }

    /**
     * The device's country: the SIM's, else the mobile network's, else the locale's.
     */
    public static String getCountryEx() {
        // Without an app context, the default locale decides.
        Context context = AppContextHolder.getInstance().getContext();
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (!TextUtils.isEmpty(tm.getSimCountryIso())) {
                    return tm.getSimCountryIso();
                }
                if (!TextUtils.isEmpty(tm.getNetworkCountryIso())) {
                    return tm.getNetworkCountryIso();
                }
            }
        }
        // Callers get the code in whatever case its source gives; it can be empty when the default
        // locale has no country.
        return Locale.getDefault().getCountry();
    }

    public static String getSmallAvatar(String url) {
        return sized(url, SMALL_AVATAR_SIZE);
    }

    public static String getMediumAvatar(String url) {
        return sized(url, MEDIUM_AVATAR_SIZE);
    }

    public static String getLargeAvatar(String url) {
        return sized(url, LARGE_AVATAR_SIZE);
    }

    /**
     * The image server scales an image to the width given in its "size" query parameter.
     */
    public static String sized(String url, int size) {
        if (TextUtils.isEmpty(url)) {
            // A null or empty URL is returned unchanged, with no parameter added.
            return url;
        }
        // Example: "a.jpg" becomes "a.jpg?size=200", and "a.jpg?v=2" becomes "a.jpg?v=2&size=200".
        return url + (url.contains("?") ? "&" : "?") + "size=" + size;
    }
}
