// Stand-in for a Google Sign-In account (play-services-auth), which no registry serves: the one
// plain local account the sign-in stand-in hands back, with the scopes granted to it.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String givenName;
    private final String familyName;
    final Set<Scope> grantedScopes = new HashSet<>();
    String idToken;

    GoogleSignInAccount(String id, String email, String givenName, String familyName) {
        this.id = id;
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getDisplayName() {
        return givenName + " " + familyName;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    /** The id token made at sign-in when one was asked for; no server auth code is issued here. */
    public String getIdToken() {
        return idToken;
    }

    public String getServerAuthCode() {
        return null;
    }

    public Account getAccount() {
        return new Account(email, "com.google");
    }
}
