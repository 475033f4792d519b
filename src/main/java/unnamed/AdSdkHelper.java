/*
 * Reports the ad SDK as initialized at all times, so callers never wait for start-up.
 */
package unnamed;

/**
 * Stand-in for the ad SDK's start-up state: the placeholder ad network of AdManager needs no
 * start-up, so it is ready at once.
 */
public class AdSdkHelper {
    public static boolean isSdkInitialized() {
        return true;
    }
}
