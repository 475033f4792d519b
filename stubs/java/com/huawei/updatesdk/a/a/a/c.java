// Stand-in for an internal class of the Huawei update SDK (vendor library, no registry serves it; its
// names are the SDK's obfuscated ones, as the first-commit code uses them).
// The TLS socket factory of the SDK's HTTPS connections, checking servers against the system's trust
// store.
package com.huawei.updatesdk.a.a.a;

import android.content.Context;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class c {

    public static SSLSocketFactory a(Context context) throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, null, null);
        return sslContext.getSocketFactory();
    }
}
