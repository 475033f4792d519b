// Stands in for the maker's key library (com.android.security), which no registry serves: it hands the
// video (Zego) and beauty (FaceUnity) SDKs their keys. No real keys exist here and none are made up:
// the keys come from the app's settings (system properties), empty when unset.
package com.android.security;

public class SecurityKeyProvider {
    private static final SecurityKeyProvider INSTANCE = new SecurityKeyProvider();

    public static SecurityKeyProvider get() {
        return INSTANCE;
    }

    public long getZGAppId() {
        return Long.getLong("zego.appId", 0L);
    }

    public byte[] getZGAppSign() {
        return System.getProperty("zego.appSign", "").getBytes();
    }

    public byte[] getFUAuthpack() {
        return System.getProperty("faceunity.authpack", "").getBytes();
    }
}
