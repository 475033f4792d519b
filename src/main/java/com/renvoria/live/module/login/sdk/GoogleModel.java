/*
 * A plain holder for the Google account data of a sign-in, filled one setter at a time. Every
 * field starts null and stays null until its setter runs.
 */
package com.renvoria.live.module.login.sdk;

import android.net.Uri;

/**
 * The Google account of a sign-in, with gender and birthday from the People API when granted.
 */
public class GoogleModel {

    private String id;
    private String displayName;
    private String email;
    private String familyName;
    private String givenName;
    /**
     * Kept as an android.net.Uri rather than text, so a caller of getPhotoUrl converts it if it
     * needs a string.
     */
    private Uri photoUrl;
    private String tokenId;
    private String serverAuthCode;
    /**
     * Stored as strings, exactly as set; they stay null when the People API values were not
     * granted and no setter ran.
     */
    private String gender;
    private String birthday;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(Uri photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setServerAuthCode(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
