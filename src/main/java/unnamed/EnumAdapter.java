package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

public abstract class EnumAdapter<E extends ProtoEnum> extends ProtoAdapter<E> {
    public EnumAdapter(Class<E> type) {
        super(FieldEncoding.VARINT, type);
    }

    /**
     * Unknown wire values throw EnumConstantNotFoundException instead of decoding to null.
     */
    @Override public final E decode(ProtoReader reader) throws IOException {
        int value = reader.readVarint32();
        E constant = fromValue(value);
        if (constant != null) return constant;
        throw new EnumConstantNotFoundException(value, javaType);
    }

    @Override public final void encode(ProtoWriter writer, E value) throws IOException {
        writer.writeVarint32(value.getValue());
    }

    @Override public final int encodedSize(E value) {
        return ProtoWriter.varint32Size(value.getValue());
    }

    /** Return the constant for {@code value} or null. */
    public abstract E fromValue(int value);
}
