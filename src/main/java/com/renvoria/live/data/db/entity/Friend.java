/*
 * Builds a friend record by copying the shared user profile fields from a BaseUserInfoEntity and
 * adding two friend-only values, a collect flag and a translation language. Callers get instances
 * through create and then set the two extra values with the setters, because create leaves them
 * unset.
 */
package com.renvoria.live.data.db.entity;

import com.renvoria.live.data.source.http.response.BaseUserInfoEntity;

public class Friend extends BaseUserInfoEntity {

    /**
     * Stored as an int; isCollect reads it as true only when it equals 1, so 0, 2 or -1 all read
     * as false.
     */
    public int collect;

    public String translateLanguage;

    /**
     * Copies thirteen profile values through the source's getters; collect stays 0 and
     * translateLanguage stays null until their setters run.
     */
    public static Friend create(BaseUserInfoEntity user) {
        Friend friend = new Friend();
        friend.uid = user.getUid();
        friend.appId = user.getAppId();
        friend.version = user.getVersion();
        friend.platform = user.getPlatform();
        friend.name = user.getName();
        friend.gender = user.getGender();
        friend.city = user.getCity();
        friend.country = user.getCountry();
        friend.language = user.getLanguage();
        friend.avatar = user.getAvatar();
        friend.birthday = user.getBirthday();
        friend.userType = user.getUserType();
        friend.createTime = user.getCreateTime();
        return friend;
    }

    public String getTranslateLanguage() {
        return translateLanguage;
    }

    public boolean isCollect() {
        return collect == 1;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setTranslateLanguage(String translateLanguage) {
        this.translateLanguage = translateLanguage;
    }

    @Override
    public String toString() {
        // Lists collect and translateLanguage alongside the inherited profile fields, with string
        // values in single quotes.
        return "Friend{" +
                "collect=" + collect +
                ", uid=" + uid +
                ", appId='" + appId + '\'' +
                ", version='" + version + '\'' +
                ", platform=" + platform +
                ", name='" + name + '\'' +
                ", gender=" + gender +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", language='" + language + '\'' +
                ", avatar='" + avatar + '\'' +
                ", birthday='" + birthday + '\'' +
                ", userType=" + userType +
                ", createTime='" + createTime + '\'' +
                ", translateLanguage='" + translateLanguage + '\'' +
                '}';
    }
}
