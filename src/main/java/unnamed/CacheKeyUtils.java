/*
 * Hashes a URL with MD5 into 32 lowercase hex characters; a null URL becomes the text "null"
 * before hashing.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a URL into a cache key that is safe as a file name: the MD5 of the URL in hex.
 */
public class CacheKeyUtils {
    public static String encodeKey(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(url).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 keeps two digits per byte; for example, byte -1 prints as ff
                // rather than as a sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the string's hashCode is used instead: a shorter decimal key
            // that is more likely to collide.
            return String.valueOf(String.valueOf(url).hashCode());
        }
    }
}
