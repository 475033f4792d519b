/*
 * A persistent job that reads the device GAID through DeviceInfo and compares it with the copy
 * stored under the GAID/gaid key. When the GAID is non-empty and has changed, the job saves it and
 * sends it to the push service as a client-info update carrying the app id.
 */
package unnamed;

import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;

public final class GaidSyncJob extends PersistentJobManager.Job {
    public final AppInfo appInfo;
    public final XMPushService service;

    public GaidSyncJob(String job, long interval, XMPushService service, AppInfo appInfo) {
        super(job, interval);
        this.service = service;
        this.appInfo = appInfo;
    }

    @Override
    public void execute(PersistentJobManager sharedPrefs) {
        String gaid;
        String code = sharedPrefs.getValue("GAID", "gaid");
        gaid = DeviceInfo.getGaid(service);
        ErrorLogger.print("gaid :" + gaid);
        // An empty or unchanged GAID sends nothing. The new value is stored before the send, so
        // later runs do not resend that same value.
        if (!TextUtils.isEmpty(gaid) && !TextUtils.equals(code, gaid)) {
            sharedPrefs.putValue("GAID", "gaid", gaid);
            com.xiaomi.push.in clientInfo = new com.xiaomi.push.in();
            clientInfo.b(this.appInfo.appId);
            clientInfo.c(com.xiaomi.push.hy.ClientInfoUpdate.a_6);
            clientInfo.a(PacketIdGenerator.generate());
            clientInfo.a(new HashMap());
            clientInfo.a_6().put("gaid", gaid);
            // The payload is wrapped with the service's package name and the app id, serialized to
            // bytes, and handed to the service.
            byte[] content = PacketSerializer.serialize(PushContainerFactory.create(this.service.getPackageName(), this.appInfo.appId, clientInfo, com.xiaomi.push.ho.Notification));
            XMPushService xMPushService = this.service;
            xMPushService.a(xMPushService.getPackageName(), content, true);
        }
    }
}
