/*
 * Sends an ack for the given ik message when a() runs: PushAckHelper.createAckMessage builds it
 * from the service and message, a flag entry set to "1" is added through a_6().a, and
 * PushMessageSender.send sends it.
 */
package unnamed;

import com.xiaomi.push.gf;
import com.xiaomi.push.ik;
import com.xiaomi.push.service.XMPushService;

public final class UnrecognizedMessageAckJob extends XMPushService.i {

    public final XMPushService service;
    public final ik message;

    public UnrecognizedMessageAckJob(int type, XMPushService service, ik message) {
        super(type);
        this.service = service;
        this.message = message;
    }

    @Override
    public String a_6() {
        return "send ack message for unrecognized new miui message.";
    }

    @Override
    public void a() {
        // A gf thrown while building or sending is logged, then passed to service.a with 10;
        // nothing is retried.
        try {
            ik new_message = PushAckHelper.createAckMessage(this.service, this.message);
            new_message.a_6().a("miui_message_unrecognized", "1");
            PushMessageSender.send(this.service, new_message);
        } catch (gf e) {
            ErrorLogger.logException(e);
            this.service.a(10, e);
        }
    }
}
