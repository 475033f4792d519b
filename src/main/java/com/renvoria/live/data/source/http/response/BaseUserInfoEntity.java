/*
 * Holds a user's basic profile fields, annotated for Room so each public field maps to a named
 * column with uid as the primary key. BlackListResponse carries lists of it. getEntity returns the
 * instance itself rather than a copy, so changes made through it affect the original.
 */
package com.renvoria.live.data.source.http.response;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * With no serialVersionUID, any field change alters the derived serial id and breaks reading older
 * serialized copies.
 */
public  class BaseUserInfoEntity implements Serializable {


    public BaseUserInfoEntity getEntity() {
        return  this;

    }




    /**
     * uid is a primitive long primary key, so it can never be null, and two objects with the same
     * uid map to the same row.
     */
    @ColumnInfo(name = "uid")
    @PrimaryKey
    public long uid;


    /**
     * Each column name repeats its field name. Renaming a field therefore keeps the stored column
     * unchanged, as long as the name argument is left alone.
     */
    @ColumnInfo(name = "appId")
    public String appId;
    @ColumnInfo(name = "version")
    public String version;
    @ColumnInfo(name = "platform")
    public int platform;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "introduce")
    public String introduce;
    @ColumnInfo(name = "gender")
    public int gender;
    @ColumnInfo(name = "city")
    public String city;

    /**
     * Prints every field, with the string fields quoted, so a null one reads as 'null'.
     */
    @Override
    public String toString() {
        return "BaseUserInfoEntity{" +
                "uid=" + uid +
                ", appId='" + appId + '\'' +
                ", version='" + version + '\'' +
                ", platform=" + platform +
                ", name='" + name + '\'' +
                ", introduce='" + introduce + '\'' +
                ", gender=" + gender +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", language='" + language + '\'' +
                ", avatar='" + avatar + '\'' +
                ", birthday='" + birthday + '\'' +
                ", userType=" + userType +
                ", createTime='" + createTime + '\'' +
                ", isVip=" + isVip +
                ", timezone='" + timezone + '\'' +
                '}';
    }

    @ColumnInfo(name = "country")
    public String country;
    @ColumnInfo(name = "language")
    public String language;
    @ColumnInfo(name = "avatar")
    public String avatar;
    /**
     * birthday and createTime are kept as unparsed strings in their columns.
     */
    @ColumnInfo(name = "birthday")
    public String birthday;
    @ColumnInfo(name = "userType")
    public int userType;
    @ColumnInfo(name = "createTime")
    public String createTime;
    /**
     * isVip is stored as an int rather than a boolean, so any integer value is kept and read back
     * as given.
     */
    @ColumnInfo(name = "isVip")
    public int isVip;
    public String timezone;






    public String getAppId() {
        return appId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGender() {
        return gender;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public int getPlatform() {
        return platform;
    }

    public String getTimezone() {
        return timezone;
    }

    public long getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }

    public String getVersion() {
        return version;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
