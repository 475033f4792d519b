/*
 * Holds one random-match result as a flat set of Room-annotated columns, built from a server
 * RandomMatchEntity by createRandomMatch and read back through plain getters. The factory copies
 * the match and profile values and reuses the matched uid as the primary key, while isVip,
 * timezone, matchVersion and translateLanguage stay at their defaults until their setters are
 * called. VideoCallHistory.createRandomHistory reads three of those four, so a RandomMatch passed
 * there straight from the factory gives a history row with isVip 0 and a null timezone and
 * translation language.
 */
package com.renvoria.live.data.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import com.renvoria.live.data.source.http.response.RandomMatchEntity;

public class RandomMatch {

    /**
     * Copied from matchedUid by createRandomMatch; the int uid widens to long, so uid 42 becomes
     * key 42.
     */
    @ColumnInfo(name = "matchId")
    @PrimaryKey
    public long matchId;

    /**
     * Set to the construction time in milliseconds; createRandomMatch never overwrites it, so it
     * records when the copy was made.
     */
    @ColumnInfo(name = "matchTime")
    public long matchTime = System.currentTimeMillis();

    /**
     * An int here while matchId is a long; VideoCallHistory uses this value as both its uid and
     * its key for random-history rows.
     */
    @ColumnInfo(name = "matchedUid")
    public int matchedUid;

    @ColumnInfo(name = "roomId")
    public String roomId;

    @ColumnInfo(name = "sponsorUid")
    public int sponsorUid;

    @ColumnInfo(name = "video")
    public String video;

    /**
     * The accessors for this field are isFriend and setFriend, so the setter name drops the is
     * prefix.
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
     * An int rather than a boolean; VideoCallHistory copies it unchanged, so whatever value the
     * setter stores passes straight into the history row.
     */
    @ColumnInfo(name = "isVip")
    public int isVip;

    @ColumnInfo(name = "timezone")
    public String timezone;

    /**
     * Neither createRandomMatch nor the history factories touch this column; only its setter
     * writes it.
     */
    @ColumnInfo(name = "matchVersion")
    public String matchVersion;

    @ColumnInfo(name = "translateLanguage")
    public String translateLanguage;


    /**
     * Makes eighteen setter calls: seventeen copy values from the source and the last reuses its
     * matched uid as matchId. No reference to the source is kept, so later changes to it do not
     * reach this object.
     */
    public static RandomMatch createRandomMatch(RandomMatchEntity match) {
        RandomMatch randomMatch = new RandomMatch();
        randomMatch.setMatchedUid(match.getMatchedUid());
        randomMatch.setRoomId(match.getRoomId());
        randomMatch.setSponsorUid(match.getSponsorUid());
        randomMatch.setVideo(match.getVideo());
        randomMatch.setFriend(match.isFriend());
        randomMatch.setAppId(match.getAppId());
        randomMatch.setVersion(match.getVersion());
        randomMatch.setPlatform(match.getPlatform());
        randomMatch.setName(match.getName());
        randomMatch.setGender(match.getGender());
        randomMatch.setCity(match.getCity());
        randomMatch.setCountry(match.getCountry());
        randomMatch.setLanguage(match.getLanguage());
        randomMatch.setAvatar(match.getAvatar());
        randomMatch.setBirthday(match.getBirthday());
        randomMatch.setUserType(match.getUserType());
        randomMatch.setCreateTime(match.getCreateTime());
        randomMatch.setMatchId(match.getMatchedUid());
        return randomMatch;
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

    public long getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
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
     * Assigns the isFriend field directly; the parameter is named friend, so there is no shadowing
     * to resolve with this.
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

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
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

    @Override
    public String toString() {
        // Prints all twenty-three columns in declaration order with string values in single
        // quotes, so a null string shows as 'null'.
        return "RandomMatch{" +
                "matchId=" + matchId +
                ", matchTime=" + matchTime +
                ", matchedUid=" + matchedUid +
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
