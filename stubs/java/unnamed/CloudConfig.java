// Stand-in for the Xiaomi Mi Push SDK's cloud config message (renamed here; no registry serves
// it): field 1 is the config version; other fields are skipped.
package unnamed;

import com.xiaomi.push.c;

import java.io.IOException;

public final class CloudConfig extends BaseMessage {
    private int version;
    private boolean hasVersion;

    public static CloudConfig parseFrom(CodedInputReader input) {
        return new CloudConfig().mergeFrom(input);
    }

    public int getVersion() {
        return version;
    }

    @Override
    public int getSerializedSize() {
        return hasVersion ? c.b(1, version) : 0;
    }

    @Override
    public CloudConfig mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                version = input.readInt32();
                hasVersion = true;
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(c output) throws IOException {
        if (hasVersion) {
            output.b_5(1, version);
        }
    }
}
