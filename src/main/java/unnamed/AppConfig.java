/*
 * Holds one process-wide flag that callers read and write directly as a static field.
 */
package unnamed;

/**
 * App-wide switches. blockTouch keeps every touch away from the ad views.
 */
public class AppConfig {
    public static boolean blockTouch;
}
