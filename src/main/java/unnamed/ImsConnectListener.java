/*
 * Callback for IM connection changes.
 */
package unnamed;

/**
 * Connection state of the IM session; called on the main thread.
 */
public interface ImsConnectListener {
    void onConnecting();

    void onConnected();

    void onConnectFailed(String errorMsg);
}
