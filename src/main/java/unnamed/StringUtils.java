package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Contains string utility code functions.
 */
public class StringUtils {

    /**
     * Returns a randomly generated string containing both uppercase and lowercase
     * letters and digits of specified length.
     *
     * @param length number of characters that you want in your random string
     * @return random string
     */
    public static String randomString(int length) {
        // A new unseeded Random on each call, so output cannot be reproduced; a length of 0 or
        // less gives "".
        Random rnd = new Random();
        String availableCharacters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < length; i++) {
            buf.append(availableCharacters.charAt(rnd.nextInt(availableCharacters.length())));
        }

        return buf.toString();
    }

    /**
     * Applies md5 hash on the specified text. If the hash will not be computed for any reason,
     * then it returns the text unchanged.
     *
     * @param text text on which md5 computation will be applied
     * @return md5 computed hash
     */
    public static String md5(String text) {
        // Empty or null input gives "" rather than the hash of an empty string.
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(toUtf8Bytes(text));
            // Uppercase hex left-padded to 32 digits, so leading zero bytes of the digest are
            // kept. Example: a digest starting 0x0A prints "0A...".
            return String.format("%1$032X", new BigInteger(1, md.digest()));
        } catch (NoSuchAlgorithmException e) {
            // do nothing
        }

        // Reached only when MD5 is unavailable; the plain text comes back, so callers cannot tell
        // from the result whether hashing happened.
        return text;
    }

    /**
     * Returns a formatted string, where every step's character is replaced by star (*).
     *
     * @param text text
     * @param step every step's character will be replaced by star (*)
     * @return formatted string
     */
    public static String maskString(String text, int step) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        int len = text.length();
        // A step that is not positive or is longer than the text is replaced by len/3, clamped to
        // 1..3. Example: len 10 gives step 3, so positions 3, 6 and 9 (counting from 1) become
        // '*'.
        if (step <= 0 || len < step) {
            step = len / 3;
            // With step 1 every character is masked, for example any text shorter than 6.
            step = step <= 1 ? 1 : step;
            step = step > 3 ? 3 : step;
        }

        for (int i = 0; i < len; i++) {
            if ((i + 1) % step == 0) {
                sb.append("*");
            } else {
                sb.append(text.charAt(i));
            }
        }

        return sb.toString();
    }

    /**
     * Joins the elements of the provided collection into a single String containing the provided
     * list of elements.
     *
     * @param collection the collection of values to join together, may be null
     * @param separator  the separator character to use
     *
     * @return the joined String, <code>null</code> if null collection input
     */
    public static String joinCollection(Collection<?> collection, String separator) {
        if (collection == null) {
            return null;
        }
        return joinIterator(collection.iterator(), separator);
    }

    /**
     * Joins the elements of the provided iterator into a single String containing the provided elements.
     *
     * @param iterator  the <code>Iterator</code> of values to join together, may be null
     * @param separator the separator character to use
     *
     * @return the joined String, <code>null</code> if null iterator input
     */
    public static String joinIterator(Iterator<?> iterator, String separator) {
        if (iterator == null) {
            return null;
        }

        // Empty input gives "" while a null iterator gives null, so callers can tell the two
        // apart.
        if (!iterator.hasNext()) {
            return "";
        }

        Object first = iterator.next();
        // A single element is returned without separators; a null element becomes "".
        if (!iterator.hasNext()) {
            return first == null ? "" : first.toString();
        }

        // two or more elements
        final StringBuffer buf = new StringBuffer(256);
        if (first != null) {
            buf.append(first);
        }

        while (iterator.hasNext()) {
            // A null separator means elements are joined with nothing between them, and null
            // elements add nothing but their separators stay.
            if (separator != null) {
                buf.append(separator);
            }
            Object obj = iterator.next();
            if (obj != null) {
                buf.append(obj);
            }
        }

        return buf.toString();
    }

    /**
     * Convert byte arrays to string.
     *
     * @param arr array of byte
     * @return the decoded string, <code>null</code> if the array is null or empty
     */
    public static String bytesToString(byte[] arr) {
        if (arr == null || arr.length <= 0) {
            return null;
        }

        try {
            return new String(arr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(arr);
        }
    }

    /**
     * Joins the elements of the provided array into a single String containing the provided list of elements.
     *
     * @param array     the array of values to join together, may be null
     * @param separator the separator character to use
     *
     * @return the joined String, <code>null</code> if null array input
     */
    public static String joinArray(Object[] array, String separator) {
        if (array == null) {
            return null;
        }
        return joinArrayRange(array, separator, 0, array.length);
    }

    /**
     * Joins the elements of the provided array into a single String containing the provided list of elements.
     *
     * @param array     the array of values to join together, may be null
     * @param separator the separator character to use
     * @param startIndex the first index to start joining from.  It is an error to pass in an end index past the end of the array
     * @param endIndex the index to stop joining from (exclusive). It is an error to pass in an end index past the end of the array
     *
     * @return the joined String, <code>null</code> if null array input
     */
    public static String joinArrayRange(Object[] array, String separator, int startIndex, int endIndex) {
        if (array == null) {
            return null;
        }

        if (separator == null) {
            separator = "";
        }

        // endIndex - startIndex > 0: Len = NofStrings *(len(firstString) + len(separator))
        //           (Assuming that all Strings are roughly equally long)
        int bufSize = endIndex - startIndex;
        // An empty or reversed range gives "" before the array is indexed, so startIndex is not
        // checked in that case.
        if (bufSize <= 0) {
            return "";
        }

        // Capacity guess: count times (first element length, or 16 if it is null, plus separator
        // length). Example: 4 items, first "abc", separator "," gives 16. It is only a starting
        // size.
        bufSize *= ((array[startIndex] == null ? 16 : array[startIndex].toString().length()) + separator.length());

        StringBuffer buf = new StringBuffer(bufSize);

        for (int i = startIndex; i < endIndex; i++) {
            if (i > startIndex) {
                buf.append(separator);
            }
            if (array[i] != null) {
                buf.append(array[i]);
            }
        }
        return buf.toString();
    }

    /*
     * return true if the string is ascii chars only
     * we define ascii chars are chars whose ascii codes are between 0 to 127
     * @param String chars
     * @return boolean
     */
    public static boolean isAscii(String chars) {
        // Null counts as ASCII and so does "". c < 0 can never be true for a char, so only c > 127
        // rejects.
        if (chars == null) {
            return true;
        }

        for (int i = 0; i < chars.length(); i++) {
            char c = chars.charAt(i);
            if (c < 0 || c > 127) {
                return false;
            }
        }

        return true;
    }

    /**
     * True when the string is one or more decimal digits.
     */
    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * get string's utf8 return
     *
     * @param s string
     * @return utf8 return
     */
    public static byte[] toUtf8Bytes(String s) {
        try {
            // The encoding name is always supported on Android, so the fallback to the platform
            // default charset is not expected to run. A null s throws.
            return s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s.getBytes();
        }
    }
    /**
     * sha1
     *
     * @return sha1 value in string
     */
    public static String sha1(final String text) {
        // Null gives null here, while md5 gives "" for null.
        if (text != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(toUtf8Bytes(text));
                // Uppercase hex left-padded to 40 digits, the full SHA-1 length, so leading zero
                // half-bytes of the digest are kept.
                return String.format("%1$040X", new BigInteger(1, md.digest()));
            } catch (NoSuchAlgorithmException e) {
                return text;
            }
        }

        return null;
    }
    public static boolean isAlphanumeric(final String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        // Only ASCII letters and digits match, and the whole string has to match.
        Pattern pattern = Pattern.compile("^[A-Za-z0-9]+$");
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }

    public static boolean isRepeatedChar(final String text) {
        // A single character counts as repeated, and empty or null gives false.
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        final char first = text.charAt(0);
        for (int i = 1; i < text.length(); i++) {
            if (text.charAt(i) != first) {
                return false;
            }
        }

        return true;
    }
}
