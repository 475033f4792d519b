/*
 * Wraps the message's a_6() packet in a Container sent from the service's own package, serializes
 * it, and passes the result to service.a with true.
 */
package unnamed;

import com.xiaomi.push.gf;
import com.xiaomi.push.ho;
import com.xiaomi.push.ik;
import com.xiaomi.push.in;
import com.xiaomi.push.service.XMPushService;

/**
 * Hands a push message to the push service as a notification packet of this package.
 */
public class PushMessageSender {

    public static void send(XMPushService service, ik message) throws gf {
        in packet = message.a_6();
        // A packet with no appId fails with gf before anything is serialized or handed to the
        // service.
        if (packet.appId == null) {
            throw new gf("no app id for message " + packet.id);
        }
        String packageName = service.getPackageName();
        service.a(packageName, PacketSerializer.serialize(
                PushContainerFactory.create(packageName, packet.appId, packet, ho.Notification)), true);
    }
}
