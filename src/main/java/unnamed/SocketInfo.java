package unnamed;

/**
 * A socket connection; SocketEndpoints adds its addresses and ports.
 */
public interface SocketInfo {
}
