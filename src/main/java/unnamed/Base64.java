/*
 * Converts between byte arrays and standard Base64 text with '=' padding. Encoding packs each
 * three bytes into a 24-bit value and emits four alphabet characters. Decoding works four
 * characters at a time, skipping whitespace between groups, and uses the per-character decode to
 * map each symbol back to its 6-bit index.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64 {
    public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Collects the stream-based decode into a byte array, and turns an I/O failure into an
     * unchecked exception.
     */
    public static byte[] decode(String data) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            decode(data, os);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        byte[] decoded = os.toByteArray();
        try {
            os.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }
        return decoded;
    }

    /**
     * Example: bytes 77, 97, 110 form d = 0x4D616E, whose 6-bit fields 19, 22, 5, 46 give "TWFu".
     * After the loop zero, one or two bytes remain for the padded tail.
     */
    public static String encode(byte[] data) {
        int length = data.length;
        StringBuffer buf = new StringBuffer(data.length * 3 / 2);
        int end = length - 3;
        int i = 0;
        int n = 0;
        while(i <= end) {
            int d = ((data[i] & 0xFF) << 16) |
                    ((data[i + 1] & 0xFF) << 8) |
                    (data[i + 2] & 0xFF);

            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append(ALPHABET[(d >> 6) & 63]);
            buf.append(ALPHABET[d & 63]);

            i += 3;

            // a space after every 15 groups
            if (n++ >= 14) {
                buf.append(" ");
                n = 0;
            }
        }
        // Two leftover bytes fill 16 bits, so three characters and one '=' are written; for
        // example, 77, 97 gives "TWE=".
        if (i == length - 2) {
            int d = ((data[i] & 0xFF) << 16) | ((data[i + 1] & 0xFF) << 8);
            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append(ALPHABET[(d >> 6) & 63]);
            buf.append("=");
        } else if (i == --length) {
            int d = ((data[i] & 0xFF) << 16);
            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append("==");
        }
        return buf.toString();
    }

    public static void decode(String s, OutputStream os)
            throws IOException {
        int max = s.length();
        int index = 0;
        int c = 0;

        do {
            // skip whitespace
            while (index < max && s.charAt(index) <= ' ')
                index++;

            if (index == max)
                break;

            // '=' decodes to zero, so padding adds no bits; for example, "TWE=" gives c =
            // 0x4D6100, written as 0x4D and 0x61.
            c = (decode(s.charAt(index)) << 18) +
                    (decode(s.charAt(index + 1)) << 12) +
                    (decode(s.charAt(index + 2)) << 6) +
                    (decode(s.charAt(index + 3)));

            os.write((c >> 16) & 255);
            // A '=' in third place means the group held one byte, and in fourth place two bytes,
            // so decoding stops there.
            if (s.charAt(index + 2) == '=')
                break;

            os.write((c >> 8) & 255);
            if (s.charAt(index + 3) == '=')
                break;

            os.write(c & 255);
            index += 4;
        } while (true);
    }

    /**
     * Maps A-Z to 0-25, a-z to 26-51 and digits to 52-61; any character outside the alphabet or
     * '=' throws.
     */
    public static int decode(char ch) {

        if (ch >= 'A' && ch <= 'Z') return (ch - 'A');
        if (ch >= 'a' && ch <= 'z') return (ch - 'a' + 26);
        if (ch >= '0' && ch <= '9') return (ch - '0' + 26 + 26);

        switch (ch) {
            case '+':
                return 62;
            case '/':
                return 63;
            case '=':
                return 0;
            default:
                throw new RuntimeException("unexpected code: " + ch);
        }
    }
}
