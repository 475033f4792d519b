// Stand-in for Google Sign-In (play-services-auth), which no registry serves. There is no Google
// account service here: a sign-in result that carries the client's sign-in request hands back one
// plain local account, granted the scopes the sign-in options asked for (the sign-in's own consent)
// and, when an id token was asked for, a token made here; any other result is a cancelled sign-in.
// No later consent screen exists, so scopes asked for afterwards are never granted.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;

public final class GoogleSignIn {

    static GoogleSignInAccount signedInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * The account lives only in this static field, so it is gone after a process restart; Play
     * services keeps the last signed-in account across restarts.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedInAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !data.getBooleanExtra(GoogleSignInClient.EXTRA_SIGN_IN, false)) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        signedInAccount = new GoogleSignInAccount("1", "user@localhost", "Local", "User");
        for (String scope : data.getStringArrayListExtra(GoogleSignInClient.EXTRA_SCOPES)) {
            signedInAccount.grantedScopes.add(new Scope(scope));
        }
        if (data.getStringExtra(GoogleSignInClient.EXTRA_ID_TOKEN_CLIENT) != null) {
            signedInAccount.idToken = "local-id-token-" + signedInAccount.getId();
        }
        return Tasks.forResult(signedInAccount);
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.grantedScopes.containsAll(Arrays.asList(scopes));
    }

    public static void requestPermissions(Activity activity, int requestCode, GoogleSignInAccount account, Scope... scopes) {
        // No consent screen here: nothing is granted and no result comes back.
    }
}
