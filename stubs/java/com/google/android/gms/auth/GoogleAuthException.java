// Stand-in for GoogleAuthException (play-services-auth-base), which no registry serves: the failure
// of an OAuth token request.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {

    public GoogleAuthException(String message) {
        super(message);
    }
}
