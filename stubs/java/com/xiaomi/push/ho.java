// Stand-in for an internal class of the Xiaomi Mi Push SDK (vendor jar, no registry serves it; its
// names are the SDK's obfuscated ones, as the first-commit code uses them).
// The push action types a packet is sent as.
package com.xiaomi.push;

public enum ho {
    Notification
}
