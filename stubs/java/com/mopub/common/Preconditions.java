// Stand-in for the MoPub SDK argument checks (com.mopub.common.Preconditions), which no registry
// serves.
package com.mopub.common;

public final class Preconditions {

    private Preconditions() {
    }

    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Object can not be null.");
        }
    }
}
