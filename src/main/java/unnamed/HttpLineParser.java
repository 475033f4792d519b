/*
 * Declares parsers that read the HTTP protocol version, request line, status line and header line
 * from a character buffer.
 */
package unnamed;

import org.apache.http.Header;
import org.apache.http.RequestLine;
import org.apache.http.message.ParserCursor;
import org.apache.http.util.CharArrayBuffer;

import org.apache.http.ParseException;
import org.apache.http.ProtocolVersion;

public interface HttpLineParser {
    /**
     * The cursor marks the position where parsing starts within the buffer.
     */
    boolean hasProtocolVersion(CharArrayBuffer buffer, ParserCursor cursor);

    ProtocolVersion parseProtocolVersion(CharArrayBuffer buffer, ParserCursor cursor) throws ParseException;

    RequestLine parseRequestLine(CharArrayBuffer buffer, ParserCursor cursor) throws ParseException;

    StatusLine parseStatusLine(CharArrayBuffer buffer, ParserCursor cursor) throws ParseException;

    /**
     * Takes a whole buffer holding one header, with no cursor.
     */
    Header parseHeader(CharArrayBuffer buffer) throws ParseException;
}
