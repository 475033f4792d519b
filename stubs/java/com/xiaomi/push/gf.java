// Stand-in for an internal class of the Xiaomi Mi Push SDK (vendor jar, no registry serves it; its
// names are the SDK's obfuscated ones, as the first-commit code uses them).
// The SDK's packet send failure.
package com.xiaomi.push;

public class gf extends Exception {
    public gf(String message) {
        super(message);
    }
}
