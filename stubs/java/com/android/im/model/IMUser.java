/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model;

import com.android.im.model.newmsg.IMMessage;

import java.io.Serializable;

/** A user as the IM module knows it: the signed-in user (with token) or a chat peer. */
public class IMUser implements Serializable {
    private long uid;
    private String token;
    private String nickname;
    private String avatar;
    private int gender;
    private String age;
    private String country;
    private String countryIcon;
    private int userType;
    private boolean vip;
    private String timeZone;
    private String language;

    /** The sender of a received message, as far as the message tells. */
    public static IMUser parseFromMessage(IMMessage message) {
        IMUser user = new IMUser();
        user.uid = message.fromId;
        user.nickname = message.fromNick;
        user.avatar = message.avater;
        return user;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryIcon(String countryIcon) {
        this.countryIcon = countryIcon;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
