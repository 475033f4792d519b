/*
 * Turns a stored yyyy-MM-dd birthday into whole years against Clock's real time, and builds that
 * string from a Google People profile date.
 */
package unnamed;

import android.text.TextUtils;

import com.google.api.services.people.v1.model.Date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Birthdays are kept as "yyyy-MM-dd" strings; getAge turns one into the age in whole years that
 * the screens show.
 */
public class AgeUtils {
    public static final String BIRTHDAY_FORMAT = "yyyy-MM-dd";

    public static String getAge(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return "";
        }
        Calendar birth = Calendar.getInstance();
        try {
            SimpleDateFormat format = new SimpleDateFormat(BIRTHDAY_FORMAT, Locale.US);
            // Strict parsing rejects values such as month 13 instead of rolling them into the next
            // year.
            format.setLenient(false);
            birth.setTime(format.parse(birthday));
        } catch (ParseException e) {
            // Not a date: the value already is an age.
            return birthday;
        }
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(Clock.get().getRealTime());
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Subtracts one when this year's birthday has not come yet: born on day 15 of month 8, on
        // day 14 of month 8 twenty-four years later, the count is 24 - 1 = 23.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birthday in the future would give a negative age, shown as 0.
        return String.valueOf(Math.max(age, 0));
    }

    /**
     * The birthday of a Google profile as "yyyy-MM-dd"; a date without a year gives an empty
     * string, since no age can be told from it.
     */
    public static String getGoogleBirthday(Date date) {
        if (date.getYear() == null || date.getYear() <= 0) {
            return "";
        }
        // A missing month or day defaults to 1, so a year alone ends in -01-01.
        int month = date.getMonth() == null ? 1 : date.getMonth();
        int day = date.getDay() == null ? 1 : date.getDay();
        return String.format(Locale.US, "%04d-%02d-%02d", date.getYear(), month, day);
    }
}
