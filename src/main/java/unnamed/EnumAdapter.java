/*
 * A Wire proto adapter that writes enum constants as varints of their getValue number. Subclasses
 * map numbers back to constants through fromValue.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;

import java.io.IOException;

public abstract class EnumAdapter<E extends WireEnum> extends ProtoAdapter<E> {
    public final Class<E> javaType;

    public EnumAdapter(Class<E> type) {
        super(FieldEncoding.VARINT, type);
        this.javaType = type;
    }

    @Override public final E decode(ProtoReader reader) throws IOException {
        int value = reader.readVarint32();
        E constant = fromValue(value);
        // A number with no matching constant fails decoding with EnumConstantNotFoundException,
        // which carries the number and the enum class, instead of being skipped.
        if (constant != null) return constant;
        throw new unnamed.EnumConstantNotFoundException(value, javaType);
    }

    @Override public final void encode(ProtoWriter writer, E value) throws IOException {
        writer.writeVarint32(value.getValue());
    }

    @Override public final int encodedSize(E value) {
        // Sized as a uint32 of the same number that encode writes.
        return ProtoAdapter.UINT32.encodedSize(value.getValue());
    }

    /** Return the constant for {@code value} or null. */
    public abstract E fromValue(int value);
}
