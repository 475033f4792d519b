/*
 * Parses the range, orders it so max is never below min, draws a whole number of seconds with the
 * shared Random and converts it to milliseconds. Malformed text such as "abc" or ",5" throws
 * NumberFormatException and falls back to the 10–15 s defaults.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Random;

/**
 * How long a match video plays before the page moves on: a random time within the configured
 * range "min,max" (seconds), never longer than the clip itself.
 */
public class HeartDurations {
    public static final long DEFAULT_MIN_SECONDS = 10;
    public static final long DEFAULT_MAX_SECONDS = 15;
    public static final Random random = new Random();

    public static long getEndDuration(long videoDurationMillis, String playRange) {
        long min = DEFAULT_MIN_SECONDS;
        long max = DEFAULT_MAX_SECONDS;
        if (!TextUtils.isEmpty(playRange)) {
            try {
                String[] parts = playRange.split(",");
                min = Long.parseLong(parts[0].trim());
                // A single value such as "12" gives min = max = 12, so the result is exactly 12000
                // ms.
                max = parts.length > 1 ? Long.parseLong(parts[1].trim()) : min;
            } catch (NumberFormatException e) {
                min = DEFAULT_MIN_SECONDS;
                max = DEFAULT_MAX_SECONDS;
            }
        }
        if (max < min) {
            max = min;
        }
        // Example: "5,8" gives 5 + floor(d × 4) with d in [0, 1), so 5–8 s, that is 5000–8000 ms.
        long end = (min + (long) (random.nextDouble() * (max - min + 1))) * 1000L;
        if (end > max * 1000L) {
            end = max * 1000L;
        }
        // A zero or negative video length is treated as unknown, and the random end is returned
        // uncapped.
        return videoDurationMillis > 0 ? Math.min(end, videoDurationMillis) : end;
    }
}
