package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts for chat rows and call screens.
 */
public final class TimeFormatter {

    /**
     * Messages closer together than this share one time label.
     */
    public static final long NEAR_ENOUGH_MILLIS = 5 * 60 * 1000L;

    private TimeFormatter() {
    }

    /**
     * A length of time in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String formatTime(long millis) {
        return TimeFormatUtils.getAutoCountTime(millis);
    }

    public static String getTimeString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static boolean isNearEnough(long time, long otherTime) {
        return Math.abs(time - otherTime) < NEAR_ENOUGH_MILLIS;
    }
}
