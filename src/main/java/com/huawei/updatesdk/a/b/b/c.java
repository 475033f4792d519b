/*
 * Builds HTTP connections from a URL string through one lazily created shared instance. Each
 * connection goes through a proxy when one is selected and gets fixed timeouts, no caching and
 * identity encoding. For HTTPS it also gets a custom SSL socket factory and the Apache strict
 * hostname verifier, and it is returned unconnected for the caller to use.
 */
package com.huawei.updatesdk.a.b.b;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;


public class c {
    public static volatile c a;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized c a() {
        if (a == null) {
            a = new c();
        }
        return a;
    }

    /**
     * Returns a proxy only when the check on a_2.a().b() passes; null means the connection is
     * opened directly.
     */
    private Proxy b() {
        return com.huawei.updatesdk.a.a.c.b.b.b(com.huawei.updatesdk.a.b.a.a_2.a().b()) ? com.huawei.updatesdk.a.a.c.b.b.a() : null;
    }

    public HttpURLConnection a(String str) throws IOException, CertificateException, NoSuchAlgorithmException, KeyStoreException, KeyManagementException, IllegalAccessException {
        URL url = new URL(str);
        Proxy proxy = b();
        HttpURLConnection httpURLConnection = (HttpURLConnection) (proxy == null ? url.openConnection() : url.openConnection(proxy));
        // The connect timeout is 7 s and the read timeout is 10 s, both given in milliseconds.
        httpURLConnection.setConnectTimeout(7000);
        httpURLConnection.setReadTimeout(10000);
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setDoInput(true);
        httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
        httpURLConnection.setInstanceFollowRedirects(true);
        if (httpURLConnection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpURLConnection;
            httpsURLConnection.setSSLSocketFactory(com.huawei.updatesdk.a.a.a.c.a(com.huawei.updatesdk.a.b.a.a_2.a().b()));
            httpsURLConnection.setHostnameVerifier(org.apache.http.conn.ssl.SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        }
        return httpURLConnection;
    }
}
