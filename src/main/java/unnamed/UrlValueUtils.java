/*
 * Decodes URL-encoded text as UTF-8; null stays null and text that fails to decode comes back
 * unchanged.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class UrlValueUtils {

    private UrlValueUtils() {
    }

    /**
     * The URL-decoded (UTF-8) form of an encoded value; a value that does not decode comes back as
     * given.
     */
    public static String getValueDecoded(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // Reached when an escape is malformed, such as a lone trailing percent sign.
            return value;
        }
    }
}
