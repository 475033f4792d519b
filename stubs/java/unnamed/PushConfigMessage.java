// Stand-in for the Xiaomi Mi Push SDK's config push message (renamed here; no registry serves it):
// field 1 is the config version the server announces; other fields are skipped.
package unnamed;

import com.xiaomi.push.c;

import java.io.IOException;

public final class PushConfigMessage extends BaseMessage {
    private int configVersion;
    private boolean hasConfigVersion;

    public int getConfigVersion() {
        return configVersion;
    }

    public boolean hasConfigVersion() {
        return hasConfigVersion;
    }

    @Override
    public int getSerializedSize() {
        return hasConfigVersion ? c.b(1, configVersion) : 0;
    }

    @Override
    public PushConfigMessage mergeFrom(CodedInputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                configVersion = input.readInt32();
                hasConfigVersion = true;
            } else if (!parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public void writeTo(c output) throws IOException {
        if (hasConfigVersion) {
            output.b_5(1, configVersion);
        }
    }
}
