// Stand-in for an internal class of the Huawei update SDK (vendor library, no registry serves it; its
// names are the SDK's obfuscated ones, as the first-commit code uses them).
// The HTTP proxy of the system settings (http.proxyHost / http.proxyPort), if one is set.
package com.huawei.updatesdk.a.a.c.b;

import android.content.Context;
import android.text.TextUtils;

import java.net.InetSocketAddress;
import java.net.Proxy;

public class b {

    /** Whether a proxy is configured. */
    public static boolean b(Context context) {
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    public static Proxy a() {
        String host = System.getProperty("http.proxyHost");
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        int port;
        try {
            port = Integer.parseInt(System.getProperty("http.proxyPort", "80"));
        } catch (NumberFormatException e) {
            port = 80;
        }
        return new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(host, port));
    }
}
