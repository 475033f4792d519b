/*
 * Records past random matches and direct video calls as rows of a Room table named
 * video_call_history_table, one profile snapshot per row, with a type column telling the two kinds
 * apart. Two createRandomHistory overloads turn a RandomMatch or a RandomMatchEntity into a
 * TYPE_RANDOM row, and createVideoCallHistory turns an IMUser into a TYPE_CALL row with an
 * incoming-call flag. Each factory passes the other side's birthday or age value through
 * AgeUtils.getAge to get the stored age string, and stamps the row with the uid of the user signed
 * in through LocalDataSourceImpl.
 */
package com.renvoria.live.data.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.android.im.model.IMUser;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import unnamed.AgeUtils;

@Entity(tableName = "video_call_history_table")
public class VideoCallHistory {

    /**
     * Written to the type column; a row holding any other value matches neither constant.
     */
    public static final int TYPE_RANDOM = 0;
    public static final int TYPE_CALL = 1;

    /**
     * Room treats 0 as unset and assigns a new id on insert. The random factories set this key to
     * the matched uid, so random rows for the same user share one key, while call rows keep 0 and
     * get a fresh id each time.
     */
    @ColumnInfo(name = "matchId")
    @PrimaryKey(autoGenerate = true)
    public long matchId;

    /**
     * Construction time in milliseconds; no factory changes it, so it records when the row object
     * was created.
     */
    @ColumnInfo(name = "matchTime")
    public long matchTime = System.currentTimeMillis();

    @ColumnInfo(name = "appUserId")
    public long appUserId;

    @ColumnInfo(name = "uid")
    public long uid;

    @ColumnInfo(name = "avatar")
    public String avatar;

    @ColumnInfo(name = "name")
    public String name;

    /**
     * Kept as text, exactly as AgeUtils.getAge returns it.
     */
    @ColumnInfo(name = "age")
    public String age;

    @ColumnInfo(name = "gender")
    public int gender;

    @ColumnInfo(name = "country")
    public String country;

    @ColumnInfo(name = "userType")
    public int userType;

    @ColumnInfo(name = "translateLanguage")
    public String translateLanguage;

    /**
     * Either 1 or 0 on the call path, mapped from receiver.isVip(); on the random paths the
     * source's int is copied without mapping.
     */
    @ColumnInfo(name = "isVip")
    public int isVip;

    @ColumnInfo(name = "timezone")
    public String timezone;

    @ColumnInfo(name = "type")
    public int type;

    /**
     * Only createVideoCallHistory sets this; random rows keep false.
     */
    @ColumnInfo(name = "callIn")
    public boolean callIn;

    /**
     * No factory sets it, so it stays false until setAdTestAnim is called.
     */
    @ColumnInfo(name = "adTestAnim")
    public boolean adTestAnim;

    /**
     * Reads isVip, timezone and translateLanguage from the RandomMatch; after
     * RandomMatch.createRandomMatch alone these are 0, null and null, and the row takes on those
     * defaults.
     */
    public static VideoCallHistory createRandomHistory(RandomMatch randomMatch) {
        VideoCallHistory history = new VideoCallHistory();
        history.setUid(randomMatch.getMatchedUid());
        history.setName(randomMatch.getName());
        history.setGender(randomMatch.getGender());
        history.setCountry(randomMatch.getCountry());
        history.setAvatar(randomMatch.getAvatar());
        history.setAge(AgeUtils.getAge(randomMatch.getBirthday()));
        history.setUserType(randomMatch.getUserType());
        history.setMatchId(randomMatch.getMatchedUid());
        history.setIsVip(randomMatch.getIsVip());
        history.setTimezone(randomMatch.getTimezone());
        history.setTranslateLanguage(randomMatch.getTranslateLanguage());
        history.setType(TYPE_RANDOM);
        history.setAppUserId(LocalDataSourceImpl.getInstance().getUserInfo().getUid());
        return history;
    }

    /**
     * Same steps as the RandomMatch overload, reading directly from the server entity, so isVip,
     * timezone and translateLanguage come from it instead.
     */
    public static VideoCallHistory createRandomHistory(RandomMatchEntity randomMatch) {
        VideoCallHistory history = new VideoCallHistory();
        history.setUid(randomMatch.getMatchedUid());
        history.setName(randomMatch.getName());
        history.setGender(randomMatch.getGender());
        history.setCountry(randomMatch.getCountry());
        history.setAvatar(randomMatch.getAvatar());
        history.setAge(AgeUtils.getAge(randomMatch.getBirthday()));
        history.setUserType(randomMatch.getUserType());
        history.setMatchId(randomMatch.getMatchedUid());
        history.setIsVip(randomMatch.getIsVip());
        history.setTimezone(randomMatch.getTimezone());
        history.setTranslateLanguage(randomMatch.getTranslateLanguage());
        history.setType(TYPE_RANDOM);
        history.setAppUserId(LocalDataSourceImpl.getInstance().getUserInfo().getUid());
        return history;
    }

    /**
     * matchId stays 0 here, so Room assigns the key. translateLanguage is filled from
     * receiver.getLanguage(), and AgeUtils receives the receiver's age value rather than a
     * birthday.
     */
    public static VideoCallHistory createVideoCallHistory(IMUser receiver, boolean callIn) {
        VideoCallHistory history = new VideoCallHistory();
        history.setUid(receiver.getUid());
        history.setName(receiver.getNickname());
        history.setGender(receiver.getGender());
        history.setCountry(receiver.getCountry());
        history.setAvatar(receiver.getAvatar());
        history.setAge(AgeUtils.getAge(receiver.getAge()));
        history.setUserType(receiver.getUserType());
        history.setIsVip(receiver.isVip() ? 1 : 0);
        history.setTimezone(receiver.getTimeZone());
        history.setTranslateLanguage(receiver.getLanguage());
        history.setType(TYPE_CALL);
        history.setCallIn(callIn);
        // Like the other factories, this calls getUid() directly on getUserInfo(), so it needs a
        // signed-in user or throws a NullPointerException.
        history.setAppUserId(LocalDataSourceImpl.getInstance().getUserInfo().getUid());
        return history;
    }

    public String getAge() {
        return age;
    }

    public long getAppUserId() {
        return appUserId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCountry() {
        return country;
    }

    public int getGender() {
        return gender;
    }

    public int getIsVip() {
        return isVip;
    }

    public long getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getName() {
        return name;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getTranslateLanguage() {
        return translateLanguage;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isAdTestAnim() {
        return adTestAnim;
    }

    public boolean isCallIn() {
        return callIn;
    }

    public void setAdTestAnim(boolean adTestAnim) {
        this.adTestAnim = adTestAnim;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAppUserId(long appUserId) {
        this.appUserId = appUserId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCallIn(boolean callIn) {
        this.callIn = callIn;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTranslateLanguage(String translateLanguage) {
        this.translateLanguage = translateLanguage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Leaves out appUserId and adTestAnim; the remaining fourteen columns appear in
        // declaration order.
        return "VideoCallHistory{" +
                "matchId=" + matchId +
                ", matchTime=" + matchTime +
                ", uid=" + uid +
                ", avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", age='" + age + '\'' +
                ", gender=" + gender +
                ", country='" + country + '\'' +
                ", userType=" + userType +
                ", translateLanguage='" + translateLanguage + '\'' +
                ", isVip=" + isVip +
                ", timezone='" + timezone + '\'' +
                ", type=" + type +
                ", callIn=" + callIn +
                '}';
    }
}
