/*
 * Room entity with one row per quick match in quick_match_history_table. Each row stores a
 * snapshot of the matched user's profile together with the id of the local app user who owns the
 * record. createQuickMatchHistory builds a row from an IMUser. The generated id, matchTime and
 * like get their starting values from field initializers and Room, not from the factory.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.android.im.model.IMUser;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

@Entity(tableName = "quick_match_history_table")
public class QuickMatchHistory {

    /**
     * With autoGenerate, a row inserted while matchId is 0 is given a new id by the database.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "matchId")
    public long matchId;

    /**
     * Set in epoch milliseconds when the object is constructed, so a row built through the factory
     * records when it was built, not when it was inserted.
     */
    @ColumnInfo(name = "matchTime")
    public long matchTime = System.currentTimeMillis();

    /**
     * Both this initializer and the factory start a new row at -1; any other value comes only from
     * setLike.
     */
    @ColumnInfo(name = "like")
    public int like = -1;

    @ColumnInfo(name = "matchedUid")
    public long matchedUid;

    @ColumnInfo(name = "userType")
    public int userType;

    @ColumnInfo(name = "birthday")
    public String birthday;

    @ColumnInfo(name = "avatar")
    public String avatar;

    @ColumnInfo(name = "language")
    public String language;

    @ColumnInfo(name = "country")
    public String country;

    @ColumnInfo(name = "gender")
    public int gender;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "timeZone")
    public String timeZone;

    /**
     * The factory does not set this, so new rows start as false.
     */
    @ColumnInfo(name = "likeGuide")
    public boolean likeGuide;

    /**
     * Uid of the local user who owns this row, filled in by the factory rather than taken from the
     * matched user.
     */
    @ColumnInfo(name = "appUserId")
    public long appUserId;

    /**
     * Copies uid, nickname, gender, country, language, avatar, user type and time zone from
     * imUser. likeGuide and matchId keep their defaults.
     */
    public static QuickMatchHistory createQuickMatchHistory(IMUser imUser) {
        QuickMatchHistory qmh = new QuickMatchHistory();
        qmh.setMatchedUid(imUser.getUid());
        qmh.setName(imUser.getNickname());
        qmh.setGender(imUser.getGender());
        qmh.setCountry(imUser.getCountry());
        qmh.setLanguage(imUser.getLanguage());
        qmh.setAvatar(imUser.getAvatar());
        qmh.setBirthday(imUser.getAge());
        qmh.setUserType(imUser.getUserType());
        qmh.setTimeZone(imUser.getTimeZone());
        qmh.setLike(-1);
        // Reads the uid from the user info stored in the LocalDataSourceImpl singleton, so that
        // info must be present when this factory runs.
        qmh.setAppUserId(LocalDataSourceImpl.getInstance().getUserInfo().getUid());
        return qmh;
    }

    public long getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(long appUserId) {
        this.appUserId = appUserId;
    }

    public boolean isLikeGuide() {
        return likeGuide;
    }

    public void setLikeGuide(boolean likeGuide) {
        this.likeGuide = likeGuide;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public long getMatchedUid() {
        return matchedUid;
    }

    public void setMatchedUid(long matchedUid) {
        this.matchedUid = matchedUid;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // appUserId is not part of this text; likeGuide is printed inside quotes even though it is
        // a boolean.
        return "QuickMatchHistory{" +
                "matchId=" + matchId +
                ", matchTime=" + matchTime +
                ", like=" + like +
                ", matchedUid=" + matchedUid +
                ", userType=" + userType +
                ", birthday='" + birthday + '\'' +
                ", avatar='" + avatar + '\'' +
                ", language='" + language + '\'' +
                ", country='" + country + '\'' +
                ", gender=" + gender +
                ", name='" + name + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", likeGuide='" + likeGuide + '\'' +
                '}';
    }
}
