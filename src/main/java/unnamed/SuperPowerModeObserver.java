/*
 * A content observer for the push service. On each change it logs the flag returned by
 * XMPushService.b_4, calls a_11, and then makes one of two service calls depending on that flag.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.xiaomi.push.service.XMPushService;

public class SuperPowerModeObserver extends ContentObserver {
    public final XMPushService service;

    public SuperPowerModeObserver(XMPushService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        boolean superPowerMode = XMPushService.b_4(this.service);
        ErrorLogger.log("SuperPowerMode:" + superPowerMode);
        // Runs on every change before the branch, whatever the flag's value.
        XMPushService.a_11(this.service);
        if (superPowerMode) {
            XMPushService xMPushService = this.service;
            // When the flag is set, a new f built with 24 and null goes to the service. Otherwise
            // a(true) is called.
            xMPushService.a(xMPushService.new f(24, null));
        } else {
            this.service.a(true);
        }
    }
}
