// Stand-in for an internal class of the Xiaomi Mi Push SDK (vendor jar, no registry serves it; its
// names are the SDK's obfuscated ones, as the first-commit code uses them).
// Meta information that goes with a packet.
package com.xiaomi.push;

public class ib {
}
