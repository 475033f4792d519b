/*
 * Two callbacks: one for a purchase the user cancelled, one for a failed purchase with its
 * message.
 */
package unnamed;

/**
 * Told when a purchase flow is cancelled by the user or fails (with the message to show).
 */
public interface BillingEventHandler {
    void onBillingCanceled();

    void onBillingError(String errorCode);
}
