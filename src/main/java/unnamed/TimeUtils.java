package unnamed;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * A call length in milliseconds (as the call's end message carries it) as "mm:ss", or
     * "HH:mm:ss" from one hour on.
     */
    public static String formatDuration(int millis) {
        return TimeFormatUtils.getAutoCountTime(millis);
    }
}
