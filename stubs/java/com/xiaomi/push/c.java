// Stand-in for the Xiaomi Mi Push SDK's protobuf-micro output stream (class c in the vendor jar, no
// registry serves it). Writes the protobuf wire format: tags, varints and length-delimited
// strings and messages. Method names are the SDK's obfuscated ones as the first-commit code calls
// them: b_5 int32, b_6 int64, a_8 uint32, a_11 string, a_12 message, a_6 flush; the static a/b
// compute the encoded size of a field.
package com.xiaomi.push;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import unnamed.BaseMessage;

public final class c {
    private static final int WIRETYPE_VARINT = 0;
    private static final int WIRETYPE_LENGTH_DELIMITED = 2;

    private final OutputStream output;

    private c(OutputStream output) {
        this.output = output;
    }

    public static c a(OutputStream output) {
        return new c(output);
    }

    public void a_6() throws IOException {
        output.flush();
    }

    public void b_5(int field, int value) throws IOException {
        writeTag(field, WIRETYPE_VARINT);
        writeRawVarint64(value);
    }

    public void b_6(int field, long value) throws IOException {
        writeTag(field, WIRETYPE_VARINT);
        writeRawVarint64(value);
    }

    public void a_8(int field, int value) throws IOException {
        writeTag(field, WIRETYPE_VARINT);
        writeRawVarint64(value & 0xFFFFFFFFL);
    }

    public void a_11(int field, String value) throws IOException {
        writeTag(field, WIRETYPE_LENGTH_DELIMITED);
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeRawVarint64(bytes.length);
        output.write(bytes);
    }

    public void a_12(int field, BaseMessage value) throws IOException {
        writeTag(field, WIRETYPE_LENGTH_DELIMITED);
        writeRawVarint64(value.getCachedSize());
        value.writeTo(this);
    }

    /** Size of an int32 field; negative values take ten bytes. */
    public static int b(int field, int value) {
        return tagSize(field) + (value >= 0 ? varintSize(value) : 10);
    }

    public static int b(int field, long value) {
        return tagSize(field) + varintSize(value);
    }

    public static int a(int field, int value) {
        return tagSize(field) + varintSize(value & 0xFFFFFFFFL);
    }

    public static int a(int field, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return tagSize(field) + varintSize(length) + length;
    }

    public static int a(int field, BaseMessage value) {
        int size = value.getSerializedSize();
        return tagSize(field) + varintSize(size) + size;
    }

    private void writeTag(int field, int wireType) throws IOException {
        writeRawVarint64((field << 3) | wireType);
    }

    private void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            output.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        output.write((int) value);
    }

    private static int tagSize(int field) {
        return varintSize(field << 3);
    }

    private static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }
}
