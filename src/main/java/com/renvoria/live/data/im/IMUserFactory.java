/*
 * Builds IMUser objects from the app's user, call-history, match and ranking records, and wraps
 * them with a room id and video type for a live call. Most builders copy the same profile fields
 * and attach the signed-in user's access token, read from local storage by
 * getAccessTokenCheckNull, which falls back to an empty string when no user is stored. Builders
 * for Friend and the dream-lover response reuse the BaseUserInfoEntity builder and then add a
 * translation language. Each wrapper builder calls the matching createIMUser and then picks a room
 * id, random unless the source carries one to reuse.
 */
package com.renvoria.live.data.im;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.renvoria.live.data.db.entity.Friend;
import com.renvoria.live.data.db.entity.VideoCallHistory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.BaseUserInfoEntity;
import com.renvoria.live.data.source.http.response.DreamLoverResponseData;
import com.renvoria.live.data.source.http.response.FairyBoardResponseData;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import unnamed.DeviceInfo;
import unnamed.QuickMatchHistory;

/**
 * user实体生成器
 */
public class IMUserFactory {
    /**
     * Reads the stored user info on every call, so the token reflects the latest stored login;
     * with no stored user it returns an empty string instead of null.
     */
    public static String getAccessTokenCheckNull() {
        UserInfoEntity user = LocalDataSourceImpl.getInstance().getUserInfo();
        if (user != null) {
            return user.getAccessToken();
        }
        return "";
    }


    /**
     * Age is taken from getAge here, while the other record builders pass a birthday value to
     * setAge.
     */
    public static IMUser createIMUser(@NonNull VideoCallHistory newVideoCallHistory) {
        IMUser user = new IMUser();
        user.setUid(newVideoCallHistory.getUid());
        user.setToken(getAccessTokenCheckNull());
        user.setNickname(newVideoCallHistory.getName());
        user.setAvatar(newVideoCallHistory.getAvatar());
        user.setGender(newVideoCallHistory.getGender());
        user.setAge(newVideoCallHistory.getAge());
        user.setCountry(newVideoCallHistory.getCountry());
        // The icon field gets the country value itself; every builder repeats this except the one
        // for IMMediaCallConnectInfo, which has its own icon field.
        user.setCountryIcon(newVideoCallHistory.getCountry());
        user.setUserType(newVideoCallHistory.getUserType());
        // Only an isVip of exactly 1 marks the user as VIP; 0, 2 or any other value gives false.
        user.setVip(newVideoCallHistory.getIsVip() == 1);
        user.setTimeZone(newVideoCallHistory.getTimezone());
        user.setLanguage(newVideoCallHistory.getTranslateLanguage());
        return user;
    }


    public static IMUser createIMUser(@NonNull Friend newFriend) {
        // Friend goes through the BaseUserInfoEntity builder, which sets no language, so the
        // translation language is added afterward; the dream-lover builder uses the same two
        // steps.
        IMUser user = createIMUser(newFriend, getAccessTokenCheckNull());
        user.setLanguage(newFriend.getTranslateLanguage());
        return user;
    }


    /**
     * The token comes from the caller instead of storage, and the language is left unset.
     */
    public static IMUser createIMUser(@NonNull BaseUserInfoEntity entity,  @NonNull String token) {
        IMUser user = new IMUser();
        user.setUid(entity.getUid());
        user.setToken(token);
        user.setNickname(entity.getName());
        user.setAvatar(entity.getAvatar());
        user.setGender(entity.getGender());
        user.setAge(entity.getBirthday());
        user.setCountry(entity.getCountry());
        user.setCountryIcon(entity.getCountry());
        user.setUserType(entity.getUserType());
        user.setVip(entity.getIsVip() == 1);
        user.setTimeZone(entity.getTimezone());
        return user;
    }


    @NonNull
    public static IMUser createIMUser(@NonNull UserInfoEntity userInfoEntity) {
        // Uses the stored token; the two-argument form lets a caller pass a token it already
        // holds.
        return createIMUser(userInfoEntity, getAccessTokenCheckNull());
    }
    public static IMUser createIMUser(@NonNull UserInfoEntity userInfoEntity, @NonNull String AccessToken) {
        IMUser user = new IMUser();
        user.setUid(userInfoEntity.getUid());
        user.setToken(AccessToken);
        user.setNickname(userInfoEntity.getName());
        user.setAvatar(userInfoEntity.getAvatar());
        user.setGender(userInfoEntity.getGender());
        user.setAge(userInfoEntity.getBirthday());
        user.setCountry(userInfoEntity.getCountry());
        user.setCountryIcon(userInfoEntity.getCountry());
        user.setUserType(userInfoEntity.getUserType());
        user.setVip(userInfoEntity.getIsVip() == 1);
        user.setTimeZone(userInfoEntity.getTimezone());
        // The language here is an object; only its code is copied, and a null language leaves the
        // user's language unset.
        UserInfoEntity.Language language = userInfoEntity.getTranslateLanguage();
        if(language != null) {
            user.setLanguage(language.getCode());
        }
        return user;
    }

    public static IMUser createIMUser(@NonNull RandomMatchEntity entity) {
        IMUser user = new IMUser();
        // The matched user's uid, not the current user's, becomes the IMUser uid.
        user.setUid(entity.getMatchedUid());
        user.setToken(getAccessTokenCheckNull());
        user.setNickname(entity.getName());
        user.setAvatar(entity.getAvatar());
        user.setGender(entity.getGender());
        user.setAge(entity.getBirthday());
        user.setCountry(entity.getCountry());
        user.setCountryIcon(entity.getCountry());
        user.setUserType(entity.getUserType());
        user.setVip(entity.getIsVip() == 1);
        user.setTimeZone(entity.getTimezone());
        user.setLanguage(entity.getTranslateLanguage());
        return user;
    }

    /**
     * Fields come from the calling side of the connect info (fromUin, fromNickname, fromUserType);
     * VIP is a boolean taken as is, and no time zone is set.
     */
    public static IMUser createIMUser(@NonNull IMMediaCallConnectInfo info) {
        IMUser user = new IMUser();
        user.setUid(info.fromUin);
        user.setToken(getAccessTokenCheckNull());
        user.setNickname(info.fromNickname);
        user.setAvatar(info.avatar);
        user.setGender(info.gender);
        user.setAge(info.age);
        user.setCountry(info.country);
        user.setCountryIcon(info.countryIcon);
        user.setVip(info.isVip);
        user.setUserType(info.fromUserType);
        user.setLanguage(info.translateLanguage);
        return user;
    }

    /**
     * No VIP flag is set for quick-match history entries.
     */
    public static IMUser createIMUser(@NonNull QuickMatchHistory model) {
        IMUser user = new IMUser();
        user.setUid(model.getMatchedUid());
        user.setToken(getAccessTokenCheckNull());
        user.setNickname(model.getName());
        user.setAvatar(model.getAvatar());
        user.setGender(model.getGender());
        user.setAge(model.getBirthday());
        user.setCountry(model.getCountry());
        user.setCountryIcon(model.getCountry());
        user.setUserType(model.getUserType());
        user.setTimeZone(model.getTimeZone());
        user.setLanguage(model.getLanguage());
        return user;
    }


    public static IMUser createIMUser(@NonNull DreamLoverResponseData.DreamLoverResponse response) {
        IMUser user = createIMUser(response, getAccessTokenCheckNull());
        user.setLanguage(response.getTranslateLanguage());
        return user;
    }

    /**
     * The nickname comes from getUsername, and no VIP flag is set.
     */
    public static IMUser createIMUser(@NonNull FairyBoardResponseData.FairyBoardResponse response) {
        IMUser user = new IMUser();
        user.setToken(getAccessTokenCheckNull());
        user.setUid(response.getUid());
        user.setNickname(response.getUsername());
        user.setAvatar(response.getAvatar());
        user.setAge(response.getBirthday());
        user.setCountry(response.getCountry());
        user.setCountryIcon(response.getCountry());
        user.setGender(response.getGender());
        user.setUserType(response.getUserType());
        user.setTimeZone(response.getTimeZone());
        user.setLanguage(response.getTranslateLanguage());
        return user;
    }


    //创建livedata需要数据结构
    public static IMLiveUserWrapper createLiveWrapperUser(VideoCallHistory newVideoCallHistory, ServerProtocol.LiveVideoType liveType) {
        // Each call generates a fresh UUID, so every wrapper built from history or a bare IMUser
        // gets its own room id.
        IMLiveUserWrapper wrapper = new IMLiveUserWrapper(createIMUser(newVideoCallHistory), liveType);
        //房间号随机
        wrapper.setRoomId(DeviceInfo.generateUUID());
        return wrapper;
    }

    public static IMLiveUserWrapper createLiveWrapperUser(QuickMatchHistory newVideoCallHistory, ServerProtocol.LiveVideoType liveType) {
        IMLiveUserWrapper wrapper = new IMLiveUserWrapper(createIMUser(newVideoCallHistory), liveType);
        //房间号随机
        wrapper.setRoomId(DeviceInfo.generateUUID());
        return wrapper;
    }

    public static IMLiveUserWrapper createLiveWrapperUser(IMUser user, ServerProtocol.LiveVideoType liveType) {
        IMLiveUserWrapper wrapper = new IMLiveUserWrapper(user, liveType);
        //房间号随机
        wrapper.setRoomId(DeviceInfo.generateUUID());
        return wrapper;
    }

    public static IMLiveUserWrapper createLiveWrapperUser(RandomMatchEntity entity, boolean isNewRoom, ServerProtocol.LiveVideoType liveType) {
        IMLiveUserWrapper wrapper = new IMLiveUserWrapper(createIMUser(entity), liveType);
        //没有房间号或需新房间时房间号随机
        if (!TextUtils.isEmpty(entity.getRoomId()) && !isNewRoom) {
            // A server room id is reused only when present and no new room is asked for: roomId r1
            // with isNewRoom false keeps r1, while isNewRoom true, or a null or empty roomId, gets
            // a new UUID.
            wrapper.setRoomId(entity.getRoomId());
        } else {
            wrapper.setRoomId(DeviceInfo.generateUUID());
        }
        // The match version and video flag are copied as the entity gives them, after the room id
        // has been chosen.
        wrapper.setProtoVersion(entity.getMatchVersion());
        wrapper.setVideo(entity.getVideo());

        return wrapper;
    }


    public static IMLiveUserWrapper createLiveWrapperUser(IMMediaCallConnectInfo info, ServerProtocol.LiveVideoType liveType) {
        IMLiveUserWrapper wrapper = new IMLiveUserWrapper(createIMUser(info), liveType);
        // The numeric protocol version is stored as a string, and the room id is taken from the
        // connect info with no random fallback.
        wrapper.setProtoVersion(String.valueOf(info.protoVersion));
        wrapper.setRoomId(info.roomId);
        return wrapper;
    }
}
