/*
 * Describes the result of a random match: the matched and sponsor uids, a room id, a video string,
 * a friend flag and the matched user's profile fields. Each field carries a Room @ColumnInfo whose
 * name equals the field name, so renaming a field without its annotation keeps the old column
 * name. The static create copies the profile part into a new BaseUserInfoEntity, leaving the
 * match-only fields behind.
 */
package com.renvoria.live.data.source.http.response;

import androidx.room.ColumnInfo;

import java.io.Serializable;

public class RandomMatchEntity implements Serializable {

    @ColumnInfo(name = "matchedUid")
    public int matchedUid;

    @ColumnInfo(name = "roomId")
    public String roomId;

    @ColumnInfo(name = "sponsorUid")
    public int sponsorUid;

    @ColumnInfo(name = "video")
    public String video;

    /**
     * The isFriend column maps to a boolean field whose accessors are isFriend() and setFriend(),
     * the bean form for a boolean named isFriend.
     */
    @ColumnInfo(name = "isFriend")
    public boolean isFriend;

    @ColumnInfo(name = "appId")
    public String appId;
    @ColumnInfo(name = "version")
    public String version;
    @ColumnInfo(name = "platform")
    public int platform;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "gender")
    public int gender;
    @ColumnInfo(name = "city")
    public String city;
    @ColumnInfo(name = "country")
    public String country;
    @ColumnInfo(name = "language")
    public String language;
    @ColumnInfo(name = "avatar")
    public String avatar;
    @ColumnInfo(name = "birthday")
    public String birthday;
    @ColumnInfo(name = "userType")
    public int userType;
    @ColumnInfo(name = "createTime")
    public String createTime;
    /**
     * isVip is an int, not a boolean, and create does not copy it.
     */
    @ColumnInfo(name = "isVip")
    public int isVip;
    @ColumnInfo(name = "timezone")
    public String timezone;
    /**
     * matchVersion and translateLanguage are also left out of create.
     */
    @ColumnInfo(name = "matchVersion")
    public String matchVersion;
    @ColumnInfo(name = "translateLanguage")
    public String translateLanguage;

    /**
     * Builds a new BaseUserInfoEntity from 14 profile fields, renaming matchedUid to uid; for
     * example an entity with matchedUid 1001 and gender 1 gives info.uid 1001 and info.gender 1.
     * roomId, sponsorUid, video, isFriend, isVip, matchVersion and translateLanguage are not
     * copied. A null entity throws NullPointerException at the first getter call.
     */
    public static BaseUserInfoEntity create(RandomMatchEntity entity) {
        BaseUserInfoEntity info = new BaseUserInfoEntity();
        // The matched side, not sponsorUid, becomes the profile's uid; sponsorUid is not used here
        // at all.
        info.uid = entity.getMatchedUid();
        info.appId = entity.getAppId();
        info.version = entity.getVersion();
        info.platform = entity.getPlatform();
        info.name = entity.getName();
        info.gender = entity.getGender();
        info.city = entity.getCity();
        info.country = entity.getCountry();
        info.language = entity.getLanguage();
        info.avatar = entity.getAvatar();
        info.birthday = entity.getBirthday();
        info.userType = entity.getUserType();
        info.createTime = entity.getCreateTime();
        info.timezone = entity.getTimezone();
        return info;
    }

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

    public int getIsVip() {
        return isVip;
    }

    public String getLanguage() {
        return language;
    }

    public String getMatchVersion() {
        return matchVersion;
    }

    public int getMatchedUid() {
        return matchedUid;
    }

    public String getName() {
        return name;
    }

    public int getPlatform() {
        return platform;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSponsorUid() {
        return sponsorUid;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getTranslateLanguage() {
        return translateLanguage;
    }

    public int getUserType() {
        return userType;
    }

    public String getVersion() {
        return version;
    }

    public String getVideo() {
        return video;
    }

    public boolean isFriend() {
        return isFriend;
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

    /**
     * The parameter is named friend, so the assignment writes the isFriend field without needing
     * this.
     */
    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMatchVersion(String matchVersion) {
        this.matchVersion = matchVersion;
    }

    public void setMatchedUid(int matchedUid) {
        this.matchedUid = matchedUid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSponsorUid(int sponsorUid) {
        this.sponsorUid = sponsorUid;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTranslateLanguage(String translateLanguage) {
        this.translateLanguage = translateLanguage;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Prints all 21 fields in declaration order, including those create leaves out.
     */
    @Override
    public String toString() {
        return "RandomMatchEntity{" +
                "matchedUid=" + matchedUid +
                ", roomId='" + roomId + '\'' +
                ", sponsorUid=" + sponsorUid +
                ", video='" + video + '\'' +
                ", isFriend=" + isFriend +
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
                ", isVip=" + isVip +
                ", timezone='" + timezone + '\'' +
                ", matchVersion='" + matchVersion + '\'' +
                ", translateLanguage='" + translateLanguage + '\'' +
                '}';
    }
}
