/*
 * Declared in connection order, so ordinal() follows it: CONNECTING 0, CONNECTED 1, DISCONNECTED
 * 2.
 */
package unnamed;

/**
 * States of a connection, in the order a connection goes through them.
 */
public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
