/*
 * Handler that serves two message codes for the given XMPushService: 17 passes the Intent in obj
 * to service.onStart with XMPushService.v, and 18 replies through message.replyTo with a new
 * message of what 18 whose bundle holds XMPushService.a_7(service) under xmsf_region. Other codes
 * are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.xiaomi.push.service.XMPushService;

public class XmppServiceHandler extends Handler {
    public final XMPushService service;

    public XmppServiceHandler(XMPushService xMPushService) {
        service = xMPushService;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message != null) {
            // Any Throwable from the cast, onStart or the reply is caught and dropped, so a null
            // replyTo or a non-Intent obj ends only this message.
            try {
                switch (message.what) {
                    case 17:
                        if (message.obj != null) {
                            Intent intent = (Intent) message.obj;
                            this.service.onStart(intent, XMPushService.v);
                        }
                        break;
                    case 18:
                        Message obtain = Message.obtain(null, 0);
                        obtain.what = 18;
                        Bundle bundle = new Bundle();
                        bundle.putString("xmsf_region", XMPushService.a_7(this.service));
                        obtain.setData(bundle);
                        message.replyTo.send(obtain);
                        break;
                }
            } catch (final Throwable th) {
            }
        }
    }
}
