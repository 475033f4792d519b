/*
 * Holds three optional string fields (name, value and category), reads them from a tag stream and
 * writes out only those whose has-flag is set. Setters mark a field present and clear the cached
 * size, so getSerializedSize recomputes it through computeSize on the next call. mergeFrom loops
 * over tags until the input ends or it meets an unknown field it cannot skip.
 */
package unnamed;

import java.io.IOException;

public final class PushCommandMessage2 extends BaseMessage {
    
    // optional string category = 3;
    public boolean hasCategory;
    public String category_;
    public boolean hasName;
    public String name_;
    // optional string value = 2;
    public boolean hasValue;
    public String value_;
    // 获得数据field的字节数
    public int cachedSize = -1;
    {
        name_ = "";
        value_ = "";
        category_ = "";
    }
    public PushCommandMessage2() {
    }

    @Override
    public int getSerializedSize() {
        // Computed on first use and then cached. Each setter resets the cache, so the next read
        // after a set recomputes the size.
        if (cachedSize < 0) 
            computeSize();
        return cachedSize;
    }

    // optional string name = 1;
    public String getName() {
        return name_;
    }

    @Override
    public PushCommandMessage2 mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 marks the end of the input.
                case 0:
                    return this;
                // Each tag packs field number and wire type as (number << 3) | 2, so 10, 18 and 26
                // are fields 1, 2 and 3 as length-delimited strings.
                case 10:
                    setName(input.readString());
                    break;
                case 18:
                    setValue(input.readString());
                    break;
                case 26:
                    setCategory(input.readString());
                    break;
                default:
                    // Any other tag goes to parseUnknownField; when it returns false, parsing
                    // stops and the fields read so far are kept.
                    if (!parseUnknownField(input, tag)){
                        return this;
                    }
                    break;
            }
        }
    }

    public PushCommandMessage2 setName(String name) {
        // The flag is set even for an empty string, so the field is then written.
        hasName = true;
        name_ = name;
        cachedSize = -1;
        return this;
    }

    public static PushCommandMessage2 parseFrom(byte[] data) {
        return (PushCommandMessage2) new PushCommandMessage2().mergeFrom(data);
    }

    @Override
    public void writeTo(com.xiaomi.push.c output) throws IOException {
        if (hasName()) {
            output.a_11(1, getName());
        }
        if (hasValue()) {
            output.a_11(2, getValue());
        }
        if (hasCategory()) {
            output.a_11(3, getCategory());
        }
    }

    public boolean hasName() {
        return hasName;
    }

    @Override
    public int computeSize() {
        // Starts from zero and adds the helper's value for each present field in field order;
        // absent fields add nothing, so an empty message sizes to 0.
        int categorySize;
        int nameSize;
        int size = 0;
        if (hasName())
            nameSize = com.xiaomi.push.c.a(1, getName()) + 0;
        else 
            nameSize = 0;
        size = nameSize;
        if (hasValue())
            categorySize = com.xiaomi.push.c.a(2, getValue()) + size;
        else
            categorySize = size;
        size = categorySize;
        if (hasCategory())
            size = categorySize + com.xiaomi.push.c.a(3, getCategory());
        this.cachedSize = size;
        return size;
    }

    public String getValue() {
        return value_;
    }

    public PushCommandMessage2 setValue(String value) {
        hasValue = true;
        value_ = value;
        cachedSize = -1;
        return this;
    }

    public boolean hasValue() {
        return hasValue;
    }

    public String getCategory() {
        return category_;
    }

    public PushCommandMessage2 setCategory(String category) {
        hasCategory = true;
        category_ = category;
        cachedSize = -1;
        return this;
    }

    public boolean hasCategory() {
        return hasCategory;
    }
}
