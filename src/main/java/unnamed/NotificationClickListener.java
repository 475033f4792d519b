/*
 * A single callback with no arguments, run for a notification click.
 */
package unnamed;

public interface NotificationClickListener {
    void onNotificationClick();
}
