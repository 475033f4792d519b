/*
 * Parses the birthday strictly, turns its month and day into a sign index, then looks up the
 * localized name and the icon by the sign's key. An empty or unparsable birthday returns
 * defaultValue.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The zodiac sign of a "yyyy-MM-dd" birthday. A sign's name is the string resource
 * "constellation_<key>" (its English name when there is none) and its icon the drawable
 * "ic_constellation_<key>".
 */
public class ConstellationUtils {
    /**
     * KEYS and NAMES are parallel and start at Capricorn, so index m is the sign in force on the
     * first day of month m (January gives Capricorn).
     */
    public static final String[] KEYS = {"capricorn", "aquarius", "pisces", "aries", "taurus", "gemini",
            "cancer", "leo", "virgo", "libra", "scorpio", "sagittarius"};
    public static final String[] NAMES = {"Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini",
            "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius"};
    /** The first day of the month's second sign, January to December. */
    public static final int[] EDGE_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static ConstellationInfo date2Constellation(Context context, String birthday, ConstellationInfo defaultValue) {
        if (TextUtils.isEmpty(birthday)) {
            return defaultValue;
        }
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat format = new SimpleDateFormat(AgeUtils.BIRTHDAY_FORMAT, Locale.US);
            // Non-lenient, so a date such as 2000-02-30 throws and yields defaultValue instead of
            // rolling over into March.
            format.setLenient(false);
            calendar.setTime(format.parse(birthday));
        } catch (Exception e) {
            return defaultValue;
        }
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Days before the month's edge keep the sign that began in the previous month. Examples:
        // March 10 gives 10 < 21, index 2, Pisces; March 25 gives index 3, Aries; December 22
        // gives (11 + 1) % 12 = 0, Capricorn.
        int index = day < EDGE_DAYS[month] ? month : (month + 1) % 12;
        String name = NAMES[index];
        int icon = 0;
        // Without a context the English name and icon 0 are returned.
        if (context != null) {
            String pkg = context.getPackageName();
            int nameId = context.getResources().getIdentifier("constellation_" + KEYS[index], "string", pkg);
            // getIdentifier returns 0 when no such resource exists, and then the English name
            // stays.
            if (nameId != 0) {
                name = context.getString(nameId);
            }
            icon = context.getResources().getIdentifier("ic_constellation_" + KEYS[index], "drawable", pkg);
        }
        return new ConstellationInfo(name, icon);
    }
}
