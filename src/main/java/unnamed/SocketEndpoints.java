/*
 * Exposes both ends of a socket: local and remote address and port.
 */
package unnamed;

import java.net.InetAddress;

public interface SocketEndpoints extends SocketInfo {
    int getRemotePort();
    int getLocalPort();
    InetAddress getRemoteAddress();
    InetAddress getLocalAddress();
}
