// Stand-in for an internal class of the Xiaomi Mi Push SDK (vendor jar, no registry serves it; its
// names are the SDK's obfuscated ones, as the first-commit code uses them).
// The push service. There is no push server here: jobs run on the main thread, packets to send are
// dropped, and the region is empty.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

public class XMPushService extends Service {

    public static int v = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;

    /** A unit of work the service runs; a_6() describes it. */
    public abstract static class i {
        public final int type;

        public i(int type) {
            this.type = type;
        }

        public abstract void a();

        public abstract String a_6();
    }

    /** Disconnects the service with a reason. */
    public class f extends i {
        private final Exception error;

        public f(int reason, Exception error) {
            super(reason);
            this.error = error;
        }

        @Override
        public void a() {
            XMPushService.this.a(type, error);
        }

        @Override
        public String a_6() {
            return "disconnect for reason " + type;
        }
    }

    public static boolean b_4(XMPushService service) {
        return false;
    }

    public static void a_11(XMPushService service) {
    }

    public static String a_7(XMPushService service) {
        return "";
    }

    public void a(i job) {
        handler.post(job::a);
    }

    public void a(boolean force) {
        connected = true;
    }

    public void a(int reason, Exception error) {
        connected = false;
        Log.w("XMPushService", "disconnect " + reason, error);
    }

    public void a(String packageName, byte[] content, boolean encrypted) {
        Log.i("XMPushService", "no push server, dropped " + content.length + " bytes for " + packageName);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
