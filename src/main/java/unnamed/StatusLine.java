/*
 * Read-only view of a response status line: protocol version, numeric status code and reason
 * phrase.
 */
package unnamed;

import org.apache.http.ProtocolVersion;

public interface StatusLine {

    ProtocolVersion getProtocolVersion();

    int getStatusCode();

    String getReasonPhrase();

}
