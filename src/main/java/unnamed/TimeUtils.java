package unnamed;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * A call length in seconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String formatDuration(int seconds) {
        return TimeFormatUtils.getAutoCountTime(seconds * 1000L);
    }
}
