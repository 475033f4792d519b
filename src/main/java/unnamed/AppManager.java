/*
 * A static alias that returns the ActivityTracker singleton, so both names reach one shared stack.
 */
package unnamed;

/**
 * The app's activity stack, reached as AppManager.getAppManager(): the same stack that
 * ActivityTracker keeps.
 */
public class AppManager {
    public static ActivityTracker getAppManager() {
        return ActivityTracker.getInstance();
    }
}
