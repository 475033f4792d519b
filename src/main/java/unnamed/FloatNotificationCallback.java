/*
 * Declares the callback a FloatWindow reports a dismissal through.
 */
package unnamed;

/**
 * A floating notification went away; byUser is true when it was closed rather than timed out.
 */
public interface FloatNotificationCallback {
    void onDismiss(boolean byUser);
}
