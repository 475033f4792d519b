/*
 * Truncates a time to local midnight with a Calendar in the device's default time zone.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Day arithmetic in the device's time zone.
 */
public class DateHelper {
    /**
     * Midnight at the start of the day that contains the given time.
     */
    public static Date getStartTime(long timeMillis) {
        // The default time zone decides which day the time falls in, so the result shifts with the
        // device's zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Milliseconds are cleared too, so two times on the same day give equal Dates.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
