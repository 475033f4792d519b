// Stand-in for an internal class of the Xiaomi Mi Push SDK (vendor jar, no registry serves it; its
// names are the SDK's obfuscated ones, as the first-commit code uses them).
// The push channel bookkeeping: b is one channel (id h, bound peer r), b.c a peer bound to it.
package com.xiaomi.push.service;

public class am {

    public static class b {
        public String h;
        public Object r;

        public static class c {
            public b a;
            public Object b_3;
        }
    }
}
