// Stand-in for an internal class of the Xiaomi Mi Push SDK (vendor jar, no registry serves it; its
// names are the SDK's obfuscated ones, as the first-commit code uses them).
// A received push message; a_6() is the notification packet it carries.
package com.xiaomi.push;

import java.util.HashMap;

public class ik {
    public final in notification = new in().a(new HashMap<>());

    public in a_6() {
        return notification;
    }
}
