/*
 * Callback for connection state changes and a finish notice.
 */
package unnamed;

public interface ConnectListener {

    void onStateChanged(ConnectionState lifecycle);

    void onFinished();

}
