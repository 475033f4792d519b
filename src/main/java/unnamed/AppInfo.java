/*
 * A plain holder with one mutable public field for the app id.
 */
package unnamed;

/**
 * The push client's registered app.
 */
public class AppInfo {
    public String appId;
}
