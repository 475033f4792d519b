// Stand-in for GoogleAuthUtil (play-services-auth-base), which no registry serves; the Google API
// client's account credential calls it. There is no Google account service here to issue OAuth
// tokens, so asking for one fails as an unreachable service would.
package com.google.android.gms.auth;

import android.content.Context;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        throw new GoogleAuthException("no Google account service to issue a token for " + scope);
    }

    /**
     * Empty here; Play services drops the token from its cache.
     */
    public static void clearToken(Context context, String token) {
    }
}
