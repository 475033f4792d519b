/*
 * Holds the values of one ad scene configuration: an id, app and user strings, a platform code, a
 * scene string, a set of int limits and intervals, and two raw timestamps. Every field is public
 * and also has a bean getter and setter, so code may read either way with the same result. No
 * logic lives here beyond carrying values and printing them.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class structure. Adding, removing
 * or renaming a field therefore makes previously serialized copies fail to load.
 */
public class AdConfigSceneResponse implements Serializable {

    /**
     * Int fields left unset keep Java's default 0, so a missing limit cannot be told apart from an
     * explicit 0 here.
     */
    public int id;
    public String appId;
    public String userTag;
    public int platform;
    /**
     * scene is a free string; nothing in this class checks it against a fixed set of values.
     */
    public String scene;
    /**
     * Each limit and interval is a plain int with no range check, so a negative number is stored
     * and returned exactly as given.
     */
    public int profileFrequencyLimitPerDay;
    public int profileTimeInterval;
    public int videoMatchedFrequencyLimitPerDay;
    /**
     * The field, getter and setter all share the spelling videoMathedTimeInterval. Renaming one
     * without the others splits the bean property name from the public field name.
     */
    public int videoMathedTimeInterval;
    public int messageFrequencyLimitPerDay;
    public int messageTimeInterval;
    /**
     * createTime and updateTime stay as unparsed strings; any date handling must parse them
     * elsewhere.
     */
    public String createTime;
    public String updateTime;
    public int vipExitLimitTimes;
    public int vipExitTimeInterval;
    public int videoMatchedConsecutiveMatchTimes;

    public String getAppId() {
        return appId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getMessageFrequencyLimitPerDay() {
        return messageFrequencyLimitPerDay;
    }

    public int getMessageTimeInterval() {
        return messageTimeInterval;
    }

    public int getPlatform() {
        return platform;
    }

    public int getProfileFrequencyLimitPerDay() {
        return profileFrequencyLimitPerDay;
    }

    public int getProfileTimeInterval() {
        return profileTimeInterval;
    }

    public String getScene() {
        return scene;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserTag() {
        return userTag;
    }

    public int getVideoMatchedConsecutiveMatchTimes() {
        return videoMatchedConsecutiveMatchTimes;
    }

    public int getVideoMatchedFrequencyLimitPerDay() {
        return videoMatchedFrequencyLimitPerDay;
    }

    public int getVideoMathedTimeInterval() {
        return videoMathedTimeInterval;
    }

    public int getVipExitLimitTimes() {
        return vipExitLimitTimes;
    }

    public int getVipExitTimeInterval() {
        return vipExitTimeInterval;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageFrequencyLimitPerDay(int messageFrequencyLimitPerDay) {
        this.messageFrequencyLimitPerDay = messageFrequencyLimitPerDay;
    }

    public void setMessageTimeInterval(int messageTimeInterval) {
        this.messageTimeInterval = messageTimeInterval;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setProfileFrequencyLimitPerDay(int profileFrequencyLimitPerDay) {
        this.profileFrequencyLimitPerDay = profileFrequencyLimitPerDay;
    }

    public void setProfileTimeInterval(int profileTimeInterval) {
        this.profileTimeInterval = profileTimeInterval;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public void setVideoMatchedConsecutiveMatchTimes(int videoMatchedConsecutiveMatchTimes) {
        this.videoMatchedConsecutiveMatchTimes = videoMatchedConsecutiveMatchTimes;
    }

    public void setVideoMatchedFrequencyLimitPerDay(int videoMatchedFrequencyLimitPerDay) {
        this.videoMatchedFrequencyLimitPerDay = videoMatchedFrequencyLimitPerDay;
    }

    public void setVideoMathedTimeInterval(int videoMathedTimeInterval) {
        this.videoMathedTimeInterval = videoMathedTimeInterval;
    }

    public void setVipExitLimitTimes(int vipExitLimitTimes) {
        this.vipExitLimitTimes = vipExitLimitTimes;
    }

    public void setVipExitTimeInterval(int vipExitTimeInterval) {
        this.vipExitTimeInterval = vipExitTimeInterval;
    }

    /**
     * Prints fields in declaration order and quotes the string fields. A null string therefore
     * shows as 'null' and cannot be told apart from the text "null".
     */
    @Override
    public String toString() {
        return "AdConfigSceneResponse{" +
                "id=" + id +
                ", appId='" + appId + '\'' +
                ", userTag='" + userTag + '\'' +
                ", platform=" + platform +
                ", scene='" + scene + '\'' +
                ", profileFrequencyLimitPerDay=" + profileFrequencyLimitPerDay +
                ", profileTimeInterval=" + profileTimeInterval +
                ", videoMatchedFrequencyLimitPerDay=" + videoMatchedFrequencyLimitPerDay +
                ", videoMathedTimeInterval=" + videoMathedTimeInterval +
                ", messageFrequencyLimitPerDay=" + messageFrequencyLimitPerDay +
                ", messageTimeInterval=" + messageTimeInterval +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", vipExitLimitTimes=" + vipExitLimitTimes +
                ", vipExitTimeInterval=" + vipExitTimeInterval +
                ", videoMatchedConsecutiveMatchTimes=" + videoMatchedConsecutiveMatchTimes +
                '}';
    }
}
