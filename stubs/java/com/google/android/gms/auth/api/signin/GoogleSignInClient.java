// Stand-in for the Google Sign-In client (play-services-auth), which no registry serves. The
// sign-in intent carries the request; GoogleSignIn.getSignedInAccountFromIntent reads it back.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_SIGN_IN = "signInRequested";

    static final String EXTRA_SCOPES = "scopes";
    static final String EXTRA_ID_TOKEN_CLIENT = "serverClientId";
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : options.scopes) {
            scopes.add(scope.getScopeUri());
        }
        // The real intent opens Google's sign-in screen; this one only carries the request as
        // extras.
        return new Intent(ACTION_SIGN_IN).putExtra(EXTRA_SIGN_IN, true).putStringArrayListExtra(EXTRA_SCOPES, scopes)
                .putExtra(EXTRA_ID_TOKEN_CLIENT, options.serverClientId);
    }

    public Task<Void> signOut() {
        GoogleSignIn.signedInAccount = null;
        return Tasks.forResult(null);
    }
}
