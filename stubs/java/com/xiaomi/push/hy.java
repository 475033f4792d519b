// Stand-in for an internal class of the Xiaomi Mi Push SDK (vendor jar, no registry serves it; its
// names are the SDK's obfuscated ones, as the first-commit code uses them).
// Notification types; a_6 is the type string a packet carries.
package com.xiaomi.push;

public enum hy {
    ClientInfoUpdate("client_info_update");

    public final String a_6;

    hy(String value) {
        this.a_6 = value;
    }
}
