/*
 * Makes a new ik from a received one. The chained a, b and c calls on the new ik's a_6() receive
 * the original id, the original appId and the text "ack".
 */
package unnamed;

import com.xiaomi.push.ik;
import com.xiaomi.push.in;
import com.xiaomi.push.service.XMPushService;

/**
 * Builds the acknowledgement of a received push message: same id and app id, type "ack", with
 * the original message's extras.
 */
public class PushAckHelper {

    public static ik createAckMessage(XMPushService service, ik message) {
        in original = message.a_6();
        ik ack = new ik();
        ack.a_6().a(original.id).b(original.appId).c("ack");
        // A null extra is skipped, so the ack's map stays as a_6().a_6() returned it.
        if (original.extra != null) {
            ack.a_6().a_6().putAll(original.extra);
        }
        return ack;
    }
}
