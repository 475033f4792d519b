/*
 * Groups the four values a packet is sent with into one immutable Container. PushMessageSender
 * hands that Container to PacketSerializer.
 */
package unnamed;

import com.xiaomi.push.ho;
import com.xiaomi.push.in;

/**
 * Wraps a notification packet for sending: the sending package, the app id and the action the
 * packet is sent as.
 */
public class PushContainerFactory {

    /**
     * A plain constructor call: no argument is checked, and nulls are kept as given.
     */
    public static Container create(String packageName, String appId, in packet, ho action) {
        return new Container(packageName, appId, packet, action);
    }

    public static class Container {
        public final String packageName;
        public final String appId;
        public final in packet;
        public final ho action;

        public Container(String packageName, String appId, in packet, ho action) {
            this.packageName = packageName;
            this.appId = appId;
            this.packet = packet;
            this.action = action;
        }
    }
}
