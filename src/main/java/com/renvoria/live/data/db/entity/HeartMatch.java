/*
 * Persists heart-match results in a Room table named heart_match_table, combining the profile and
 * match fields inherited from HeartMatchEntity with four local columns. createHeartMatch turns a
 * server-side match into a row: it copies the inherited values, keys the row by the matched user's
 * uid and stamps it with the uid of the signed-in user read from the local data source.
 */
package com.renvoria.live.data.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.renvoria.live.data.source.http.response.HeartMatchEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

@Entity(tableName = "heart_match_table")
public class HeartMatch extends HeartMatchEntity {

    /**
     * Primary key; createHeartMatch fills it from the matched uid, so two matches with the same
     * user produce the same key and cannot be stored as separate rows.
     */
    @ColumnInfo(name = "matchId")
    @PrimaryKey
    public long matchId;

    /**
     * Milliseconds since the epoch taken when the object is constructed, so a copy made by
     * createHeartMatch records the time of conversion rather than a time from the server.
     */
    @ColumnInfo(name = "matchTime")
    public long matchTime = System.currentTimeMillis();

    /**
     * Starts at -1 and keeps that value until setLike is called; createHeartMatch does not change
     * it.
     */
    @ColumnInfo(name = "like")
    public int like = -1;

    /**
     * Uid of the signed-in user when the row was built, so rows written under different accounts
     * carry different values here.
     */
    @ColumnInfo(name = "appUserId")
    public long appUserId;

    public static HeartMatch createHeartMatch(HeartMatchEntity match) {
        HeartMatch heartMatch = new HeartMatch();
        heartMatch.matchedUid = match.getMatchedUid();
        heartMatch.roomId = match.getRoomId();
        heartMatch.sponsorUid = match.getSponsorUid();
        heartMatch.video = match.getVideo();
        heartMatch.isFriend = match.isFriend();
        heartMatch.appId = match.getAppId();
        heartMatch.version = match.getVersion();
        heartMatch.platform = match.getPlatform();
        heartMatch.name = match.getName();
        heartMatch.gender = match.getGender();
        heartMatch.city = match.getCity();
        heartMatch.country = match.getCountry();
        heartMatch.language = match.getLanguage();
        heartMatch.avatar = match.getAvatar();
        heartMatch.birthday = match.getBirthday();
        heartMatch.userType = match.getUserType();
        heartMatch.createTime = match.getCreateTime();
        heartMatch.ratio = match.getRatio();
        heartMatch.time = match.getTime();
        heartMatch.setMatchId(match.getMatchedUid());
        // getUserInfo must return a user at this point; a null result would throw a
        // NullPointerException before the row is returned.
        heartMatch.setAppUserId(LocalDataSourceImpl.getInstance().getUserInfo().getUid());
        return heartMatch;
    }

    public long getAppUserId() {
        return appUserId;
    }

    public int getLike() {
        return like;
    }

    public long getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setAppUserId(long appUserId) {
        this.appUserId = appUserId;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    @Override
    public String toString() {
        // appUserId is left out of this text; the other three local columns come first, followed
        // by the copied match and profile values.
        return "HeartMatch{" +
                "matchId=" + matchId +
                ", matchTime=" + matchTime +
                ", like=" + like +
                ", ratio=" + ratio +
                ", time=" + time +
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
                '}';
    }
}
