/*
 * Layered HTTP socket factory that builds a socket over an existing one, following the
 * createSocket(socket, host, port, autoClose) contract.
 */
package unnamed;

import org.apache.http.conn.scheme.LayeredSocketFactory;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

public interface SecureSocketFactory extends LayeredSocketFactory {
    Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException, UnknownHostException;
}
