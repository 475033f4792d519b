// Stand-in for the Xiaomi Mi Push SDK's payload message nested in a push command (renamed here; no
// registry serves it). None of its fields is read by the app, so all are skipped.
package unnamed;

import com.xiaomi.push.c;

public final class PayloadMessage extends BaseMessage {

    @Override
    public int getSerializedSize() {
        return 0;
    }

    @Override
    public PayloadMessage mergeFrom(CodedInputReader input) {
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && parseUnknownField(input, tag));
        return this;
    }

    @Override
    public void writeTo(c output) {
    }
}
