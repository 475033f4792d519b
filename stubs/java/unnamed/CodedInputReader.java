// Stand-in for the protobuf-micro input stream that the Xiaomi Mi Push SDK bundles (renamed here;
// no registry serves that copy). Reads the protobuf wire format from a byte array: tags, varints,
// strings and nested messages. A truncated or malformed input throws IllegalStateException.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class CodedInputReader {
    private final byte[] buffer;
    private int position;
    private int limit;

    private CodedInputReader(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    public static CodedInputReader newInstance(byte[] data) {
        return new CodedInputReader(data);
    }

    public static CodedInputReader from(InputStream input) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = input.read(chunk)) > 0) {
            bytes.write(chunk, 0, n);
        }
        return new CodedInputReader(bytes.toByteArray());
    }

    /** The next field tag, or 0 at the end of the input (or of the current message). */
    public int readTag() {
        if (position >= limit) {
            return 0;
        }
        int tag = (int) readRawVarint64();
        if (tag == 0) {
            throw new IllegalStateException("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    public int readInt32() {
        return (int) readRawVarint64();
    }

    public int readUInt32() {
        return (int) readRawVarint64();
    }

    public long readInt64() {
        return readRawVarint64();
    }

    public String readString() {
        int length = (int) readRawVarint64();
        checkAvailable(length);
        String value = new String(buffer, position, length, StandardCharsets.UTF_8);
        position += length;
        return value;
    }

    public void readMessage(BaseMessage message) {
        int length = (int) readRawVarint64();
        checkAvailable(length);
        int oldLimit = limit;
        limit = position + length;
        // Unlike protobuf-micro, this stub keeps no recursion depth limit and does not check that
        // mergeFrom stopped at the length rather than at an end-group tag; the next line skips
        // whatever was left unread.
        message.mergeFrom(this);
        position = limit;
        limit = oldLimit;
    }

    /** Skips one field; false for an end-group tag. */
    public boolean skipField(int tag) {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip((int) readRawVarint64());
                return true;
            // Unlike protobuf-micro, which requires the end-group tag of the same field number,
            // any end-group tag or the end of the input closes the group here.
            case 3:
                int inner;
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner));
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new IllegalStateException("Protocol message tag had invalid wire type.");
        }
    }

    private long readRawVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            checkAvailable(1);
            byte b = buffer[position++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalStateException("Protocol message contained a malformed varint.");
    }

    private void skip(int length) {
        checkAvailable(length);
        position += length;
    }

    private void checkAvailable(int length) {
        if (length < 0 || position + length > limit) {
            throw new IllegalStateException("Protocol message was truncated.");
        }
    }
}
