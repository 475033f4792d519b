// Stand-in for the protobuf-micro message base that the Xiaomi Mi Push SDK bundles (renamed here;
// no registry serves that copy). A message sizes itself, writes its set fields to the SDK's
// output stream (com.xiaomi.push.c) and merges fields read by CodedInputReader, skipping unknown
// ones.
package unnamed;

import com.xiaomi.push.c;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class BaseMessage {

    public abstract int getSerializedSize();

    public int computeSize() {
        return getSerializedSize();
    }

    /**
     * This stub caches no size, so every call recomputes it, unlike protobuf-micro messages, which
     * return the size stored by their last getSerializedSize.
     */
    public int getCachedSize() {
        return getSerializedSize();
    }

    public abstract BaseMessage mergeFrom(CodedInputReader input);

    public abstract void writeTo(c output) throws IOException;

    public BaseMessage mergeFrom(byte[] data) {
        return mergeFrom(CodedInputReader.newInstance(data));
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(getSerializedSize());
        try {
            c output = c.a(bytes);
            writeTo(output);
            output.a_6();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Skips the field of an unknown tag; false when the tag ends a group. */
    protected boolean parseUnknownField(CodedInputReader input, int tag) {
        return input.skipField(tag);
    }
}
