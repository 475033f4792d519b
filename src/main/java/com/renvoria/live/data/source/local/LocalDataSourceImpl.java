/*
 * Persists the app's settings, user state and cached server responses in three named key-value
 * stores: a user store that clearAllUser empties, an app store that clearAllUser leaves alone, and
 * a small chat store. Most methods are one-key getters and setters, where the getter's default is
 * the value seen before the setter first runs. User info, user config and match strategy are also
 * held in fields that are read lazily from the store and replaced on each set, so reads after the
 * first skip the store. The ad and VIP gate methods combine the VIP result, the ad scene config,
 * and the show counts and times kept in GenderGuideConfig.
 */
package com.renvoria.live.data.source.local;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.common.architecture.base.BaseApplication;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.source.LocalDataSource;
import com.renvoria.live.data.source.http.response.AdConfigSceneResponse;
import com.renvoria.live.data.source.http.response.AppConfigResponse;
import com.renvoria.live.data.source.http.response.BannerResponse;
import com.renvoria.live.data.source.http.response.BaseUserInfoEntity;
import com.renvoria.live.data.source.http.response.MatchStrategyResponse;
import com.renvoria.live.data.source.http.response.PushSettingResponse;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.http.response.VipStatusResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CacheManager;
import unnamed.CacheManagerFactory;
import unnamed.Clock;
import unnamed.GenderGuideConfig;
import unnamed.AnalyticsTracker2;
import unnamed.KeyValueStore;
import unnamed.KeyValueStoreProvider;
import unnamed.JsonConverter;
import unnamed.LogUtils;
import com.google.gson.reflect.TypeToken;

/**
 * Shared through getInstance, so the three cached fields below are seen by every caller; the store
 * fields are built when the instance is created.
 */
public class LocalDataSourceImpl implements LocalDataSource {

    /**
     * Volatile so that the unlocked null check in getInstance sees an instance that is fully built
     * by another thread.
     */
    public static volatile LocalDataSourceImpl INSTANCE;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check inside the lock keeps two racing threads from each creating one.
     */
    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * After this, the next getInstance builds a new object whose cached user info, user config and
     * match strategy start out null and are loaded from the stores again.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * User-scoped values: login flag, profile, prices, per-user counters and the ad scene config,
     * all emptied together by clearAllUser.
     */
    public KeyValueStore mUserPref = KeyValueStoreProvider.getInstance("mmkv_name_user");
    public KeyValueStore mChatPref = KeyValueStoreProvider.getInstance("mmkv_name_chat");
    /**
     * App-scoped values that outlive a user switch, such as remote config, guide flags, product
     * lists and push tokens.
     */
    public KeyValueStore mAppPref = KeyValueStoreProvider.getInstance("mmkv_name_app");

    /**
     * Backs the generic saveCache, getCache and getCacheList methods, and is not linked to the
     * key-value stores.
     */
    public CacheManager cacheManager = CacheManagerFactory.with(BaseApplication.getInstance());

    public AppRoomDatabase appRoomDatabase = AppRoomDatabase.getDatabase();

    /**
     * Memory copy of the profile; null means the next getUserInfo reads it from the user store.
     */
    public UserInfoEntity userInfoEntity;
    /**
     * Memory copy of the user config, filled by getUserConfig and replaced by setUserConfig.
     */
    public UserConfigResponse userConfigResponse;
    /**
     * Memory copy of the match strategy, filled by getMatchStrategyCache and replaced by
     * setMatchStrategyCache.
     */
    public MatchStrategyResponse mMatchStrategyResponse;

    @Override
    public boolean isLoggedIn() {
        return mUserPref.getBoolean("mmkv_key_loggedIn", false);
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        mUserPref.save("mmkv_key_loggedIn", loggedIn);
    }

    @Override
    public void saveUserInfo(UserInfoEntity user) {
        // A null user is ignored, so neither the field nor the stored profile is cleared here;
        // removeUserData is the path that drops it.
        if (user != null) {
            userInfoEntity = user;
            // The field is set before the store write, so getUserInfo on this instance returns the
            // new profile at once.
            mUserPref.saveAsync("mmkv_key_user_info", userInfoEntity);
        }
    }

    @Override
    public void saveUserAsset(int coins) {
        mUserPref.save("mmkv_key_user_gold", coins);
    }

    @Override
    public int getUserAsset() {
        // Reads the same key that saveUserAsset writes and that getLiveUserAsset observes.
        return mUserPref.getInt("mmkv_key_user_gold");
    }

    @Override
    public LiveData<Integer> getLiveUserAsset() {
        return mUserPref.getIntLiveData("mmkv_key_user_gold");
    }

    /**
     * Tries the field first, then the stored profile, then an EmptyUserInfoEntity placeholder, so
     * the result is never null. The placeholder is kept in the field and not written to the store,
     * so later calls keep returning it until saveUserInfo or removeUserData replaces or clears the
     * field.
     */
    @Override
    public UserInfoEntity getUserInfo() {
        if (userInfoEntity == null) {
            userInfoEntity = mUserPref.getSerializable("mmkv_key_user_info", UserInfoEntity.class);
        }
        if (userInfoEntity == null) {
            userInfoEntity = new UserInfoEntity.EmptyUserInfoEntity();
        }
        return userInfoEntity;
    }

    @Override
    public LiveData<UserInfoEntity> getLiveUserInfo() {
        return mUserPref.getSerializableLiveData("mmkv_key_user_info", UserInfoEntity.class, true);
    }

    @Override
    public LiveData<AppConfigResponse> getLiveAppConfig() {
        return mAppPref.getSerializableLiveData("mmkv_key_app_config", AppConfigResponse.class, false);
    }

    @Override
    public int getQuickMatchCount() {
        return mAppPref.getInt("pref_key_quick_match_count");
    }

    @Override
    public void setQuickMatchCount(int count) {
        mAppPref.save("pref_key_quick_match_count", count);
    }

    @Override
    public void setVersionCode(int code) {
        mAppPref.save("pref_key_app_version_code", code);
    }

    @Override
    public int getVersionCode() {
        // A result of -1 means no version code has been stored yet, so it can be told apart from
        // any real saved code.
        return mAppPref.getInt("pref_key_app_version_code", -1);
    }

    @Override
    public int getImAdBannerClickShowRate() {
        // With nothing stored the rate is 80, and the click limits below are 1.
        return mAppPref.getInt("pref_key_im_ad_banner_click_show_rate", 80);
    }

    @Override
    public void setImAdBannerClickShowRate(int rate) {
        mAppPref.save("pref_key_im_ad_banner_click_show_rate", rate);
    }

    @Override
    public int getImAdBannerClickLimit() {
        return mAppPref.getInt("pref_key_im_ad_banner_click_limit", 1);
    }

    @Override
    public void setImAdBannerClickLimit(int imAdBannerClickTimesLimit) {
        mAppPref.save("pref_key_im_ad_banner_click_limit", imAdBannerClickTimesLimit);
    }

    @Override
    public int getImAdRewardedClickLimit() {
        return mAppPref.getInt("pref_key_im_ad_rewarded_click_limit", 1);
    }

    @Override
    public void setImAdRewardedClickLimit(int imAdRewardedClickTimesLimit){
        mAppPref.save("pref_key_im_ad_rewarded_click_limit", imAdRewardedClickTimesLimit);
    }

    @Override
    public long getLastRandomMatchTime() {
        // Stored in the user store, so clearAllUser resets it to the store's default.
        return mUserPref.getLong("pref_key_random_match_time");
    }

    @Override
    public void setLastRandomMatchTime(long time) {
        mUserPref.save("pref_key_random_match_time", time);
    }

    @Override
    public int getRandomMatchCount() {
        // The count lives in the app store and survives clearAllUser, while the random and heart
        // match indexes below are in the user store and do not.
        return mAppPref.getInt("pref_key_heart_match_count", 0);
    }

    @Override
    public void addRandomMatchCount() {
        // Read, add one, write back: a stored 4 becomes 5, and an unset key (default 0) becomes 1.
        int count = getRandomMatchCount();
        mAppPref.save("pref_key_heart_match_count", count + 1);
    }

    @Override
    public int getRandomMatchIndex() {
        // getUserInfo falls back to a placeholder and so never returns null here; the index is
        // read from the user store and belongs to the current user.
        if (getUserInfo() == null) {
            return -1;
        }
        return mUserPref.getInt("pref_key_random_match_index");
    }

    @Override
    public void addRandomMatchIndex() {
        if (getUserInfo() == null) {
            return;
        }
        // Reads through getRandomMatchIndex, so a stored 2 is saved as 3.
        int count = getRandomMatchIndex();
        mUserPref.save("pref_key_random_match_index", count + 1);
    }

    @Override
    public int getHeartMatchIndex() {
        if (getUserInfo() == null) {
            return -1;
        }
        return mUserPref.getInt("pref_key_heart_match_index");
    }

    @Override
    public void addHeartMatchIndex() {
        if (getUserInfo() == null) {
            return;
        }
        // Same read-and-increment as addRandomMatchIndex, but on the heart match key.
        int count = getHeartMatchIndex();
        mUserPref.save("pref_key_heart_match_index", count + 1);
    }

    @Override
    public boolean hasRandomMatch() {
        return mAppPref.getBoolean("pref_key_discount_random_match");
    }

    @Override
    public void setHasRandomMatch(boolean hasRandomMatch) {
        mAppPref.save("pref_key_discount_random_match", hasRandomMatch);
    }

    @Override
    public boolean isHeartDailyLimit() {
        return mUserPref.getBoolean("mmkv_key_heart_match_limit");
    }

    @Override
    public void setHeartDailyLimit(boolean hasHeartDailyLimit) {
        mUserPref.save("mmkv_key_heart_match_limit", hasHeartDailyLimit);
    }

    @Override
    public long getHeartDailyOpenTime() {
        return mUserPref.getLong("mmkv_key_heart_match_open_time");
    }

    @Override
    public void setHeartDailyOpenTime(long time) {
        mUserPref.save("mmkv_key_heart_match_open_time", time);
    }

    @Override
    public void savePushSetting(PushSettingResponse pushSetting) {
        // Stored as a JSON string, and getPushSetting parses it back.
        mAppPref.save("mmkv_key_push_setting", new JsonConverter().toJson(pushSetting));
    }

    @Override
    public PushSettingResponse getPushSetting() {
        String pushSetting = mAppPref.getString("mmkv_key_push_setting", null);

        // With no saved setting, a default object is built with the four flags set to 1 and the
        // current user's uid; getUserInfo never returns null, so the 0L branch is not reached
        // through it.
        if (pushSetting == null) {
            BaseUserInfoEntity userInfoEntity = getUserInfo();
            return new PushSettingResponse(1, 1, 1,
                    1, userInfoEntity == null ? 0L : userInfoEntity.getUid());
        } else {
            // Only the stored JSON is used here, so the uid inside it is the one saved with the
            // setting and not the current user's.
            return new JsonConverter().fromJson(pushSetting, PushSettingResponse.class);
        }
    }

    @Override
    public String getXiaoMiPushToken() {
        // An empty string, not null, means no token was saved.
        return mAppPref.getString("mmkv_key_xiaomi_push_token", "");
    }

    @Override
    public void setXiaoMiPushToken(String token) {
        mAppPref.save("mmkv_key_xiaomi_push_token", token);
    }

    @Override
    public String getHuaWeiPushToken() {
        return mAppPref.getString("mmkv_key_huawei_push_token", "");
    }

    @Override
    public void setHuaWeiPushToken(String token) {
        mAppPref.save("mmkv_key_huawei_push_token", token);
    }

    @Override
    public VipStatusResponse getVipResult() {
        return mUserPref.getSerializable("mmkv_key_is_vip", VipStatusResponse.class);
    }

    @Override
    public LiveData<VipStatusResponse> getVipLiveResult() {
        return mUserPref.getSerializableLiveData("mmkv_key_is_vip", VipStatusResponse.class, false);
    }

    @Override
    public void setVipResult(VipStatusResponse vipResult) {
        mUserPref.save("mmkv_key_is_vip", vipResult);
    }

    @Override
    public boolean isVipUser() {
        // Only an isVip value of exactly 1 counts as VIP; a missing result or any other value
        // gives false.
        return getVipResult() != null && getVipResult().getIsVip() == 1;
    }

    @Override
    public List<ShopProductInfo> getDiscountHttpResponse() {
        // The three product lists are saved and read by the same key pairs, each through getList
        // with ShopProductInfo as the element type.
        return mAppPref.getList("pref_key_app_dis_http_response", ShopProductInfo.class);
    }

    @Override
    public void saveDiscountHttpResponse(List<ShopProductInfo> data) {
        mAppPref.saveAsync("pref_key_app_dis_http_response", data);
    }

    @Override
    public List<ShopProductInfo> getGoldHttpResponse() {
        return mAppPref.getList("pref_key_app_gold_http_response", ShopProductInfo.class);
    }

    @Override
    public void saveGoldHttpResponse(List<ShopProductInfo> data) {
        mAppPref.saveAsync("pref_key_app_gold_http_response", data);
    }

    @Override
    public List<ShopProductInfo> getVipHttpResponse() {
        return mAppPref.getList("pref_key_app_vip_http_response", ShopProductInfo.class);
    }

    @Override
    public void saveVipHttpResponse(List<ShopProductInfo> data) {
        mAppPref.saveAsync("pref_key_app_vip_http_response", data);
    }

    @Override
    public boolean isRandomKeepGuideShow() {
        // Guide and rate flags read true by default and change when marked done; the rate prompt
        // reads true until completeRate stores false.
        return mAppPref.getBoolean("pref_key_random_keep_guide_show", true);
    }

    @Override
    public void setRandomKeepGuideShow(boolean hasShow) {
        mAppPref.save("pref_key_random_keep_guide_show", hasShow);
    }

    @Override
    public void completeRate() {
        mAppPref.save("pref_key_rate_status", false);
    }

    @Override
    public boolean isShowRate() {
        return mAppPref.getBoolean("pref_key_rate_status", true);
    }

    @Override
    public void clearAllUser() {
        // Empties only the user store: the app and chat stores and the three cached fields keep
        // their values.
        mUserPref.clear();
    }

    @Override
    public String getAfAttribute() {
        // Returns the raw JSON string that setAfAttribute wrote, not a map.
        return mAppPref.getString("pref_key_af_attribute");
    }

    @Override
    public void setAfAttribute(Map<String, Object> value) {
        // A null map is ignored, so the last stored value stays.
        if (value != null) {
            mAppPref.save("pref_key_af_attribute", new JsonConverter().toJson(value));
        }
    }

    @Override
    public Map<String, Object> getAfConversionData() {
        return mUserPref.getMap("pref_key_af_conversion_data");
    }

    @Override
    public void setAfConversionData(Map<String, Object> value) {
        mUserPref.save("pref_key_af_conversion_data", value);
    }

    @Override
    public void setChargeChatPrice(int price) {
        mUserPref.save("pref_key_charge_chat_price", price);
    }

    @Override
    public int getChargeChatPrice() {
        // The default of 19 is used while no price has been saved.
        return mUserPref.getInt("pref_key_charge_chat_price", 19);
    }

    @Override
    public void removeUserData(String key) {
        // The profile field is dropped whatever key is removed, so the next getUserInfo reads the
        // store again and sees the change if the key was the profile key.
        userInfoEntity = null;
        mUserPref.remove(key);
    }


    @Override
    public void addHistoryGuide(int showType) {
        // The guide value is a bit set: with a stored 5 (binary 101) and showType 2, 5 | 2 saves
        // 7.
        int type = getHistoryGuide() | showType;
        mUserPref.save("pref_key_history_red_tip", type);
    }

    @Override
    public void removeHistoryGuide(int showType) {
        // Clears just the given bits: with a stored 7 and showType 4, 7 & ~4 saves 3, and the
        // other bits stay set.
        int type = getHistoryGuide() & (~showType);
        mUserPref.save("pref_key_history_red_tip", type);
    }

    @Override
    public int getHistoryGuide() {
        return mUserPref.getInt("pref_key_history_red_tip", 0);
    }

    @Override
    public int getNotificationOpenGuideMaxCount() {
        return mAppPref.getInt("pref_key_notification_open_guide_max_count", 10);
    }

    @Override
    public void setNotificationOpenGuideMaxCount(int count) {
        mAppPref.save("pref_key_notification_open_guide_max_count", count);
    }

    @Override
    public long getNotificationGuideShowTime() {
        return mUserPref.getLong("pref_key_notification_guide_show_time");
    }

    @Override
    public void setNotificationGuideShowTime(long time) {
        mUserPref.save("pref_key_notification_guide_show_time", time);
    }

    @Override
    public int getNotificationGuideShowCount() {
        return mUserPref.getInt("pref_key_notification_guide_show_count");
    }

    @Override
    public void setNotificationGuideShowCount(int count) {
        mUserPref.save("pref_key_notification_guide_show_count", count);
    }

    @Override
    public int getNotificationOpenGuideDays() {
        return mAppPref.getInt("pref_key_notification_open_guide_days", 3);
    }

    @Override
    public void setNotificationOpenGuideDays(int days) {
        mAppPref.save("pref_key_notification_open_guide_days", days);
    }

    @Override
    public void setBannerData(BannerResponse bannerData) {
        mUserPref.save("pref_key_banner_data", bannerData);
    }

    @Override
    public BannerResponse getBannerData() {
        return mUserPref.getSerializable("pref_key_banner_data", BannerResponse.class);
    }

    @Override
    public void setDownloadUrl(String url) {
        mAppPref.save("pref_key_download_url", url);
    }

    @Override
    public void setFirebaseUpdateTime(long time) {
        mAppPref.save("pref_key_firebase_update_time", time);
    }

    @Override
    public long getFirebaseUpdateTime() {
        return mAppPref.getLong("pref_key_firebase_update_time", 0);
    }

    @Override
    public void setDiscountLeftTime(long time) {
        mAppPref.save("pref_key_discount_total_time", time);
    }

    @Override
    public void setAdConfigScene(AdConfigSceneResponse sceneData) {
        mUserPref.save("pref_key_ad_config_scene", sceneData);
    }

    @Override
    public AdConfigSceneResponse getAdConfigScene() {
        AdConfigSceneResponse entity = mUserPref.getSerializable("pref_key_ad_config_scene", AdConfigSceneResponse.class);
        // A fresh AdConfigSceneResponse stands in when nothing is stored, so the ad gates below
        // can call its getters without a null check.
        return entity == null ? new AdConfigSceneResponse() : entity;
    }

    @Override
    public void setMatchStrategyCache(MatchStrategyResponse matchStrategy) {
        // Setting null clears the field as well, so the next getMatchStrategyCache reads the store
        // again.
        mMatchStrategyResponse = matchStrategy;
        mUserPref.saveAsync("pref_key_match_strategy_cache", matchStrategy);
    }

    @Override
    public MatchStrategyResponse getMatchStrategyCache() {
        // Same three steps as getUserInfo: field, then store, then a new empty
        // MatchStrategyResponse kept in the field, so the result is never null.
        if (mMatchStrategyResponse == null) {
            mMatchStrategyResponse = mUserPref.getSerializable("pref_key_match_strategy_cache", MatchStrategyResponse.class);
        }
        if (mMatchStrategyResponse == null) {
            mMatchStrategyResponse = new MatchStrategyResponse();
        }
        return mMatchStrategyResponse;
    }

    @Override
    public void setGiftPreloadDiamond(int diamond) {
        mAppPref.save("pref_key_gift_preload_diamond", diamond);
    }

    @Override
    public int getGiftPreloadDiamond() {
        return mAppPref.getInt("pref_key_gift_preload_diamond", 10);
    }

    @Override
    public List<String> getMessageTemplate() {
        return mAppPref.getList("pref_key_message_template", String.class);
    }

    @Override
    public void setMessageTemplate(List<String> data) {
        mAppPref.saveAsync("pref_key_message_template", data);
    }

    @Override
    public int getOnlineReminderGuideCount() {
        return mUserPref.getInt("pref_key_online_reminder_count");
    }

    @Override
    public void setOnlineReminderGuideCount(int count) {
        mUserPref.save("pref_key_online_reminder_count", count);
    }

    @Override
    public int getOnlineReminderGuideMaxCount() {
        return mAppPref.getInt("pref_key_online_reminder_max_count", 3);
    }

    @Override
    public void setOnlineReminderGuideMaxCount(int count) {
        mAppPref.save("pref_key_online_reminder_max_count", count);
    }

    @Override
    public @NonNull
    UserConfigResponse getUserConfig() {
        // The three-step fallback gives the non-null result that the annotation promises, which
        // getLiveFriendGuide, getChargeActiveType and the VIP gates rely on.
        if (userConfigResponse == null) {
            userConfigResponse = mUserPref.getSerializable("mmkv_key_user_config_v2", UserConfigResponse.class);
        }
        if (userConfigResponse == null) {
            userConfigResponse = new UserConfigResponse();
        }
        return userConfigResponse;
    }

    @Override
    public void setUserConfig(UserConfigResponse userConfig) {
        // The field is assigned before reporting, so the userConfigResponse used below is the same
        // object as userConfig.
        userConfigResponse = userConfig;
        mUserPref.save("mmkv_key_user_config_v2", userConfig);
        // report exp config
        if (userConfig != null) {
            try {
                if (!TextUtils.isEmpty(userConfig.getExperiment())) {
                    JSONObject data = new JSONObject();
                    data.put("exp_config_list", Arrays.asList(userConfigResponse.getExperiment().split(",")));
                    AnalyticsTracker2.getInstance().sendEvent("abtest_config", data);
                }
            } catch (Exception e) {
                // A failure while building or sending the event is logged only, and the config has
                // already been saved by then.
                LogUtils.e(e);
            }

        }
    }

    @Override
    public String getCampaign() {
        return mAppPref.getString("mmkv_key_af_campaign");
    }

    @Override
    public void setCampaign(String value) {
        mAppPref.save("mmkv_key_af_campaign", value);
    }

    @Override
    public String getMediaSource() {
        return mAppPref.getString("mmkv_key_af_source");
    }

    @Override
    public void setMediaSource(String value) {
        mAppPref.save("mmkv_key_af_source", value);
    }

    @Override
    public int getTranslateMaxCount() {
        try {
            // Throws when the LiveData holds no value yet, and the catch then returns 50 as the
            // limit.
            return getLiveAppConfig().getValue().getTranslateCount();
        } catch (Exception e) {
            return 50;
        }
    }

    @Override
    public String getStatusValue() {
        return mAppPref.getString("mmkv_key_af_status");
    }

    @Override
    public void setStatusValue(String status) {
        mAppPref.save("mmkv_key_af_status", status);
    }

    @Override
    public int getVideoCallPrice() {
        return mUserPref.getInt("pref_key_commodity_video_call_price", 60);
    }

    @Override
    public void setVideoCallPrice(int price) {
        mUserPref.save("pref_key_commodity_video_call_price", price);
    }

    @Override
    public int getVideoCallPurchaseGuideTime() {
        return mAppPref.getInt("pref_key_video_calling_purchase_guide_time", 90);
    }

    @Override
    public void setVideoCallPurchaseGuideTime(int time) {
        mAppPref.save("pref_key_video_calling_purchase_guide_time", time);
    }

    @Override
    public boolean isVideoCallConfirmPrice() {
        return mAppPref.getBoolean("pref_key_video_call_confirm_price", true);
    }

    @Override
    public void setVideoCallConfirmPrice(boolean confirmPrice) {
        mAppPref.save("pref_key_video_call_confirm_price", confirmPrice);
    }

    @Override
    public long getDiamondExpireTime() {
        return mUserPref.getLong("pref_key_diamond_expire_time", 0);
    }

    @Override
    public void setDiamondExpireTime(long time) {
        mUserPref.save("pref_key_diamond_expire_time", time);
    }

    @Override
    public int getNormalGenderPrice() {
        return mUserPref.getInt("pref_key_commodity_normal_gender_price", 10);
    }

    @Override
    public void setNormalGenderPrice(int price) {
        mUserPref.save("pref_key_commodity_normal_gender_price", price);
    }

    @Override
    public int getDreamLoverPrice() {
        return mUserPref.getInt("pref_key_commodity_dream_lover_price", 60);
    }

    @Override
    public void setDreamLoverPrice(int price) {
        mUserPref.save("pref_key_commodity_dream_lover_price", price);
    }

    @Override
    public boolean isDreamLoverCallConfirmPrice() {
        return mAppPref.getBoolean("pref_key_dream_lover_call_confirm_price", true);
    }

    @Override
    public void completeDreamLoverCallConfirmPrice() {
        mAppPref.save("pref_key_dream_lover_call_confirm_price", false);
    }

    @Override
    public boolean isShowDreamLoverGuide() {
        return mAppPref.getBoolean("pref_key_show_dream_lover_preview_guide", true);
    }

    @Override
    public void completeShowDreamLoverGuide() {
        mAppPref.save("pref_key_show_dream_lover_preview_guide", false);
    }

    @Override
    public boolean hasGuideSimulationCall() {
        return mAppPref.getBoolean("pref_key_simulation_call_guide", false);
    }

    @Override
    public void setGuideSimulationCall(boolean hasGuide) {
        mAppPref.save("pref_key_simulation_call_guide", hasGuide);
    }

    @Override
    public int getVipGenderPrice() {
        return mUserPref.getInt("pref_key_commodity_vip_gender_price", 8);
    }

    @Override
    public void setVipGenderPrice(int price) {
        mUserPref.save("pref_key_commodity_vip_gender_price", price);
    }

    @Override
    public int getGenderPrice() {
        return mUserPref.getInt("pref_key_commodity_gender_price", 10);
    }

    @Override
    public void setGenderPrice(int price) {
        mUserPref.save("pref_key_commodity_gender_price", price);
    }

    @Override
    public int getHeartUserUnlockPrice() {
        return mUserPref.getInt("pref_key_commodity_heart_unlock_price", 60);
    }

    @Override
    public void setHeartUserUnlockPrice(int price) {
        mUserPref.save("pref_key_commodity_heart_unlock_price", price);
    }

    @Override
    public int getMatchTimesRefreshAds() {
        try {
            // Any failure reading the value is logged, and the method falls through to a default
            // of 3 matches.
            return getAdConfigScene().getVideoMatchedConsecutiveMatchTimes();
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return 3;
    }

    @Override
    public boolean isHeartWarning() {
        return mAppPref.getBoolean("pref_key_heart_warning", true);
    }

    @Override
    public void completeHeartWarning() {
        mAppPref.save("pref_key_heart_warning", false);
    }

    @Override
    public String getAdvertisingId() {
        return mAppPref.getString("mmkv_key_google_ad_id");
    }

    @Override
    public String getLanguageCode() {
        return mAppPref.getString("mmkv_key_set_language_code", null);
    }

    @Override
    public void setLanguageCode(String language) {
        mAppPref.save("mmkv_key_set_language_code", language);
    }

    @Override
    @NonNull
    public UserConfigResponse.FriendGuide getLiveFriendGuide() {
        try {
            UserConfigResponse userConfig = getUserConfig();
            UserConfigResponse.FriendGuide guide = null;
            // The guide is a JSON string inside the user config; an empty string, a null parse
            // result or a parse error all give FriendGuide(0).
            if (!TextUtils.isEmpty(userConfig.getLiveFriendGuide())) {
                guide = new JsonConverter().fromJson(userConfig.getLiveFriendGuide(), UserConfigResponse.FriendGuide.class);
            }
            return guide == null ? new UserConfigResponse.FriendGuide(0) : guide;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return new UserConfigResponse.FriendGuide(0);
    }


    @Override
    public int getSelectPosition() {
        // -1 means no position has been chosen yet.
        return mUserPref.getInt("mmkv_key_select_position", -1);
    }


    @Override
    public void setSelectPosition(int position) {
        mUserPref.save("mmkv_key_select_position", position);
        // Each new selection resets the counter in GenderGuideConfig to 0 as well.
        GenderGuideConfig.get().setGenderBothMaleCount(0);
    }


    @Override
    public void setAdvertisingId(String id) {
        mAppPref.save("mmkv_key_google_ad_id", id);
    }

    @Override
    public boolean isShowHeartLikeGuide() {
        return mAppPref.getBoolean("pref_key_heart_like_guide", true);
    }

    @Override
    public void completeHeartLikeGuide() {
        mAppPref.save("pref_key_heart_like_guide", false);
    }

    @Override
    public int getHeartLikeGuideDuration() {
        // The config gives seconds and callers get milliseconds: 5 becomes 5000.
        return getUserConfig().getHeartLikeGuideDuration() * 1000;
    }

    @Override
    public long getDiscountLeftTime() {
        return mAppPref.getLong("pref_key_discount_total_time", 0);
    }

    @Override
    public void setExitAppTime(long time) {
        mAppPref.save("pref_key_start_discount_time", time);
    }

    @Override
    public long getExitAppTime() {
        return mAppPref.getLong("pref_key_start_discount_time", 0);
    }

    @Override
    public void setShowOptimizeTime(long showOptimizeTime) {
        mAppPref.save("pref_key_show_optimize_time", showOptimizeTime);
    }

    @Override
    public long getShowOptimizeTime() {
        return mAppPref.getLong("pref_key_show_optimize_time", 0);
    }

    @Override
    public void setShowOptimizeCount(int showOptimizeCount) {
        mAppPref.save("pref_key_show_optimize_count", showOptimizeCount);
    }

    @Override
    public int getShowOptimizeCount() {
        return mAppPref.getInt("pref_key_show_optimize_count", 0);
    }

    @Override
    public boolean isPermissionGuide() {
        return mAppPref.getBoolean("mmkv_key_permission_guide", false);
    }

    @Override
    public void setPermissionGuide(boolean permissionGuide) {
        mAppPref.save("mmkv_key_permission_guide", permissionGuide);
    }

    @Override
    public long getDiamondShowTime() {
        return mUserPref.getLong("pref_key_diamond_show_time", 0);
    }

    @Override
    public void setDiamondShowTime(long time) {
        mUserPref.save("pref_key_diamond_show_time", time);
    }

    @Override
    public long getAppStartTime() {
        // With no stored value the current time is returned, so an unset start time looks like now
        // on every call until one is saved.
        return mUserPref.getLong("pref_key_app_start_time", System.currentTimeMillis());
    }

    @Override
    public void setAppStartTime(long time) {
        mUserPref.save("pref_key_app_start_time", time);
    }

    @Override
    public void setAppConfig(AppConfigResponse appConfig) {
        mAppPref.save("mmkv_key_app_config", appConfig);
    }

    @Override
    public AppConfigResponse getAppConfig() {
        return mAppPref.getSerializable("mmkv_key_app_config", AppConfigResponse.class);
    }

    @Override
    public boolean isBlurEffect() {
        return mAppPref.getBoolean("mmkv_key_blur_effect", true);
    }

    @Override
    public void setBlurEffect(boolean blur) {
        mAppPref.save("mmkv_key_blur_effect", blur);
    }

    @Override
    public boolean isAutoUnlockHeartbeatUser() {
        return mAppPref.getBoolean("mmkv_key_heart_match_auto_unlock", true);
    }

    @Override
    public void setAutoUnlockHeartbeatUser(boolean autoUnlock) {
        mAppPref.save("mmkv_key_heart_match_auto_unlock", autoUnlock);
    }

    @Override
    public boolean isAutoTranslate() {
        return mAppPref.getBoolean("mmkv_key_auto_translate", false);
    }

    @Override
    public void setAutoTranslate(boolean currentStatus) {
        mAppPref.save("mmkv_key_auto_translate", currentStatus);
    }

    @Override
    public boolean isTestUser() {
        try {
            UserConfigResponse userConfigResponse = getUserConfig();
            BaseUserInfoEntity userInfo = getUserInfo();
            // getUserConfig and getUserInfo never return null, so the real exits are the
            // empty-string and parse checks below.
            if (userConfigResponse == null || userInfo == null) {
                return false;
            }
            if (TextUtils.isEmpty(userConfigResponse.getTestUsers())) {
                return false;
            }
            // The test user list is a JSON array of ids, read as Long through the TypeToken; for
            // "[101,202]" and uid 202 the result is true.
            ArrayList<Long> testUsers = new JsonConverter().fromJson(userConfigResponse.getTestUsers(),
                    new TypeToken<ArrayList<Long>>() {
                    }.getType());
            if (testUsers == null) {
                return false;
            }
            return testUsers.contains(userInfo.getUid());
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return false;
    }

    @Override
    public int getChargeActiveType() {
        UserConfigResponse userConfig = getUserConfig();
        // Empty config gives 3, "2" gives 2, and text that does not parse, such as "abc", is
        // logged and also gives 3.
        if (TextUtils.isEmpty(userConfig.getChargeActiveType())) {
            return 3;
        } else {
            try {
                return Integer.parseInt(userConfig.getChargeActiveType());
            } catch (Exception e) {
                LogUtils.i(e);
            }
        }
        return 3;
    }

    @Override
    public void completeHistoryGuide() {
        mAppPref.save("pref_key_history_guide", false);
    }

    @Override
    public boolean showHistoryGuide() {
        return mAppPref.getBoolean("pref_key_history_guide", true);
    }

    @Override
    public void completeGiftGuidePreview() {
        mUserPref.save("pref_key_gift_guide_preview", false);
    }

    @Override
    public boolean showGiftGuidePreview() {
        return mUserPref.getBoolean("pref_key_gift_guide_preview", true);
    }

    @Override
    public boolean isVipInterstitialAdEnable() {
        // The cache check is done first, so the interval test runs only for non-VIP users whose
        // scene list has "vip" and whose count is below the limit.
        if (!isVipInterstitialAdCacheEnable()) {
            return false;
        }
        AdConfigSceneResponse config = getAdConfigScene();
        long vipInterstitialDurationSeconds = config.getVipExitTimeInterval();
        long vipInterstitialImagesShowTime = GenderGuideConfig.get().getVipAdShowTime();
        // The interval is in seconds and the times in milliseconds: with 60 s, last shown at
        // 1,000,000 and now 1,030,000, the gap of 30,000 is below 60,000, so the ad is held back.
        if (Clock.get().getRealTime() - vipInterstitialImagesShowTime < vipInterstitialDurationSeconds * 1000) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isVipInterstitialAdCacheEnable() {
        // The cache check needs non-VIP, "vip" in the scene list, and a show count below
        // getVipExitLimitTimes; a limit of 0 always blocks.
        if (isVipUser()) {
            return false;
        }
        AdConfigSceneResponse config = getAdConfigScene();
        if (!containAdScene(config.getScene(), "vip")) {
            return false;
        }
        int currentShowCount = GenderGuideConfig.get().getVipAdShowCount();
        int maxShowCount = config.getVipExitLimitTimes();
        if (currentShowCount >= maxShowCount) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isMessageAdEnable() {
        if (!isMessageAdCacheEnable()) {
            return false;
        }
        AdConfigSceneResponse config = getAdConfigScene();
        long messageInterstitialDurationSeconds = config.getMessageTimeInterval();
        long messageInterstitialShowTime = GenderGuideConfig.get().getMessageAdShowTime();
        // Allowed once at least messageTimeInterval seconds have passed since the last message ad;
        // an interval of 0 passes right away.
        return (Clock.get().getRealTime() - messageInterstitialShowTime) >= (messageInterstitialDurationSeconds * 1000);
    }

    @Override
    public boolean isMessageAdCacheEnable() {
        if (isVipUser()) {
            return false;
        }
        AdConfigSceneResponse config = getAdConfigScene();
        if (!containAdScene(config.getScene(), "message")) {
            return false;
        }
        int currentShowCount = GenderGuideConfig.get().getMessageAdShowCount();
        // The ad is cut off when the count reaches the limit: a count of 3 with a limit of 3
        // returns false.
        int maxShowCount = config.getMessageFrequencyLimitPerDay();
        if (currentShowCount >= maxShowCount) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isVipFunctionIntercept() {
        // isVipIntercept is checked before the VIP test, but it also returns false for VIP users,
        // so a VIP user always gets false in the end.
        if (isVipIntercept()) {
            return true;
        }
        if (isVipUser()) {
            return false;
        }
        UserConfigResponse userConfigResponse = getUserConfig();
        if (!userConfigResponse.isVipFunctionIntercept()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isVipIntercept() {
        if (isVipUser()) {
            return false;
        }
        UserConfigResponse userConfigResponse = getUserConfig();
        // For non-VIP users the result is only the config flag, and getUserConfig guarantees a
        // non-null object.
        return userConfigResponse.isVipIntercept();
    }

    @Override
    public boolean isProfileInterstitialAdEnable() {
        if (!isProfileInterstitialCacheAdEnable()) {
            return false;
        }
        AdConfigSceneResponse config = getAdConfigScene();
        long profileInterstitialDurationSeconds = config.getProfileTimeInterval();
        long profileInterstitialImagesShowTime = GenderGuideConfig.get().getProfileAdShowTime();
        // Same seconds-to-milliseconds gap test as the message ad, using the profile interval and
        // the last profile ad time.
        return (Clock.get().getRealTime() - profileInterstitialImagesShowTime) >= (profileInterstitialDurationSeconds * 1000);
    }

    @Override
    public boolean isProfileInterstitialCacheAdEnable() {
        if (isVipUser()) {
            return false;
        }
        AdConfigSceneResponse config = getAdConfigScene();
        // Either the "profile" or the "video" scene turns on the profile ad; only when both are
        // missing is it off.
        if (!containAdScene(config.getScene(), "profile") && !containAdScene(config.getScene(), "video")) {
            return false;
        }
        int currentShowCount = GenderGuideConfig.get().getProfileAdShowCount();
        int maxShowCount = config.getProfileFrequencyLimitPerDay();
        if (currentShowCount >= maxShowCount) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isRandomMatchAdEnable() {
        if (!isRandomMatchAdCacheEnable()) {
            return false;
        }
        AdConfigSceneResponse config = getAdConfigScene();
        // Uses the video match interval and the random match show time, both compared in
        // milliseconds after multiplying the seconds by 1000.
        long randomMatchInterstitialDurationSeconds = config.getVideoMathedTimeInterval();
        long randomMatchInterstitialImagesShowTime = GenderGuideConfig.get().getRandomMatchAdShowTime();
        return (Clock.get().getRealTime() - randomMatchInterstitialImagesShowTime) >= (randomMatchInterstitialDurationSeconds * 1000);
    }

    @Override
    public boolean isRandomMatchAdCacheEnable() {
        if (isVipUser()) {
            return false;
        }
        AdConfigSceneResponse config = getAdConfigScene();
        // The match must be exact, so a scene list holding "video" alone does not turn this on;
        // "video_match" is needed.
        if (!containAdScene(config.getScene(), "video_match")) {
            return false;
        }
        int currentShowCount = GenderGuideConfig.get().getRandomMatchAdShowCount();
        int maxShowCount = config.getVideoMatchedFrequencyLimitPerDay();
        if (currentShowCount >= maxShowCount) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isChatAttached() {
        // The chat store holds only this flag here, and removeChatData can remove keys from it.
        return mChatPref.getBoolean("mmkv_name_chat_mmkv_key_chat_status");
    }

    @Override
    public void setChatAttach(boolean attached) {
        mChatPref.save("mmkv_name_chat_mmkv_key_chat_status", attached);
    }

    @Override
    public void saveCache(String key, Object value) {
        cacheManager.saveCache(key, value);
    }

    @Override
    public <T> T getCache(String key, Class<T> clazz) {
        return cacheManager.getCache(key, clazz);
    }

    @Override
    public <T> List<T> getCacheList(String key, Class<T> clazz) {
        return cacheManager.getCacheList(key, clazz);
    }

    // Checks whether the comma-separated scene list contains the given scene
    private boolean containAdScene(String str, String scene) {
        // A null list or scene gives false without splitting.
        if (str == null || scene == null) {
            return false;
        }

        // Entries are compared exactly, with no trimming: "vip,message" contains "message", but
        // "vip, message" does not, because of the leading space.
        String[] strings = str.split(",");
        if (strings != null && strings.length > 0) {
            String[] candidates = strings;
            int length = strings.length;

            for (int index = 0; index < length; ++index) {
                String string = candidates[index];
                if (TextUtils.equals(string, scene)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String getDownloadUrl() {
        return mAppPref.getString("pref_key_download_url");
    }

    @Override
    public void removeAppData(String key) {
        // Removes a key from the app store only, and unlike removeUserData it leaves the cached
        // fields as they are.
        mAppPref.remove(key);
    }

    @Override
    public void removeChatData(String key) {
        mChatPref.remove(key);
    }

    @Override
    public void setUploadAvatarCount(int count) {
        mAppPref.save("pref_key_upload_avatar_count", count);
    }

    @Override
    public int getUploadAvatarCount() {
        // The default of 3 is used until a count is saved, while the guide avatar count below
        // starts at 0.
        return mAppPref.getInt("pref_key_upload_avatar_count", 3);
    }

    @Override
    public void setCurrentGuideAvatarCount(int count) {
        mAppPref.save("pref_key_guide_avatar_count", count);
    }

    @Override
    public int getCurrentGuideAvatarCount() {
        return mAppPref.getInt("pref_key_guide_avatar_count", 0);
    }
}
