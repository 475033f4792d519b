/*
 * Declares the local store that sits beside the HTTP source: cached server responses, the current
 * user and asset, prices, ad switches, guide flags, counters and timestamps. Most values come as
 * get/set pairs. Some are also offered as LiveData for observers next to a plain getter for
 * one-off reads; one-shot guides use an is/complete pair, and some counters only grow through add
 * methods. The commodity price task writes prices here and reads the user type, VIP state, config
 * and asset to decide gift downloads.
 */
package com.renvoria.live.data.source;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.renvoria.live.data.source.http.response.AdConfigSceneResponse;
import com.renvoria.live.data.source.http.response.AppConfigResponse;
import com.renvoria.live.data.source.http.response.BannerResponse;
import com.renvoria.live.data.source.http.response.MatchStrategyResponse;
import com.renvoria.live.data.source.http.response.PushSettingResponse;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.http.response.VipStatusResponse;

import java.util.List;
import java.util.Map;

public interface LocalDataSource {
    /**
     * Interface fields are implicitly public static final, so these two guide types are shared
     * constants for any implementer or caller.
     */
    int HISTORY_GUIDE_RANDOM = 1;
    int HISTORY_GUIDE_HEART = 2;

    /**
     * Observable form of the asset; getUserAsset returns the current value as a plain int for
     * one-off checks such as the gift download test.
     */
    LiveData<Integer> getLiveUserAsset();

    LiveData<VipStatusResponse> getVipLiveResult();

    MatchStrategyResponse getMatchStrategyCache();

    void setMatchStrategyCache(MatchStrategyResponse cache);

    VipStatusResponse getVipResult();

    void setVipResult(VipStatusResponse cache);

    PushSettingResponse getPushSetting();

    void savePushSetting(PushSettingResponse data);

    void saveUserInfo(UserInfoEntity userinfo);

    UserInfoEntity getUserInfo();

    LiveData<UserInfoEntity> getLiveUserInfo();

    BannerResponse getBannerData();

    @NonNull
    UserConfigResponse.FriendGuide getLiveFriendGuide();

    void setBannerData(BannerResponse data);

    String getAdvertisingId();

    void setAdvertisingId(String advertisingId);

    <T> T getCache(String cacheKey, Class<T> cls);

    <T> List<T> getCacheList(String cacheKey, Class<T> cls);

    /**
     * Stores any object under a key; the generic getCache and getCacheList above read it back,
     * using the Class argument to give typed results.
     */
    void saveCache(String cacheKey, Object data);

    void removeUserData(String cacheKey);

    void removeAppData(String cacheKey);

    void removeChatData(String cacheKey);

    String getXiaoMiPushToken();

    void setXiaoMiPushToken(String token);

    String getHuaWeiPushToken();

    void setHuaWeiPushToken(String token);

    //是否登录过
    boolean isLoggedIn();

    void setLoggedIn(boolean loggedIn);

    //发送消息模版
    void setMessageTemplate(List<String> messageTemplate);

    List<String> getMessageTemplate();

    //app中配置的参数
    AppConfigResponse getAppConfig();

    LiveData<AppConfigResponse> getLiveAppConfig();

    void setAppConfig(AppConfigResponse appConfigResponse);

    /**
     * Warnings and guides like this one pair a query with a complete method, and no way to turn
     * them back on is declared here.
     */
    boolean isHeartWarning();

    void completeHeartWarning();

    void setDownloadUrl(String downloadUrl);

    String getDownloadUrl();

    void setStatusValue(String statusValue);

    boolean isShowRate();

    void completeRate();

    String getStatusValue();

    boolean isBlurEffect();

    void setBlurEffect(boolean blurEffect);

    void setCampaign(String campaign);

    String getCampaign();

    void setMediaSource(String mediaSource);

    String getMediaSource();

    /**
     * The attribution value is set from a map but read back as one String, so the implementation
     * has to do the conversion.
     */
    String getAfAttribute();

    void setAfAttribute(Map<String, Object> map);

    /**
     * Written by the commodity price task for entries of type 0; the normal and VIP variants below
     * are separate values with their own setters.
     */
    void setGenderPrice(int value);

    int getGenderPrice();

    void setNormalGenderPrice(int value);

    int getNormalGenderPrice();

    void setVipGenderPrice(int value);

    int getVipGenderPrice();

    void saveUserAsset(int value);

    /**
     * The price task compares this value with gift prices and with the config threshold; with
     * asset 500, a gift priced 500 qualifies and one priced 501 does not.
     */
    int getUserAsset();

    void saveVipHttpResponse(List<ShopProductInfo> vipData);

    List<ShopProductInfo> getVipHttpResponse();

    void saveGoldHttpResponse(List<ShopProductInfo> goldData);

    List<ShopProductInfo> getGoldHttpResponse();

    void saveDiscountHttpResponse(List<ShopProductInfo> discountData);

    List<ShopProductInfo> getDiscountHttpResponse();

    void setDiscountLeftTime(long leftTime);

    long getDiscountLeftTime();

    void setExitAppTime(long time);

    long getExitAppTime();

    //聊天文件附件
    void setChatAttach(boolean isAttach);

    boolean isChatAttached();

    long getFirebaseUpdateTime();

    void setFirebaseUpdateTime(long time);

    Map<String, Object> getAfConversionData();

    void setAfConversionData(Map<String, Object> map);

    boolean isVipIntercept();

    boolean isVipFunctionIntercept();

    /**
     * The commodity price task reads a field of this result without a null check and relies on
     * this annotation.
     */
    @NonNull
    UserConfigResponse getUserConfig();

    void setUserConfig(UserConfigResponse response);

    String getLanguageCode();

    void setLanguageCode(String lanugage);

    int getVersionCode();

    void setVersionCode(int versionCode);

    /**
     * The commodity price task fills this setter and the three price setters below it from entry
     * types 1, 3, 4 and 5 respectively.
     */
    void setVideoCallPrice(int price);

    int getVideoCallPrice();

    void setDreamLoverPrice(int price);

    int getDreamLoverPrice();

    void setHeartUserUnlockPrice(int price);

    int getHeartUserUnlockPrice();

    void setChargeChatPrice(int price);

    int getChargeChatPrice();

    void setDiamondShowTime(long showTime);

    long getDiamondShowTime();

    void setDiamondExpireTime(long expireTime);

    long getDiamondExpireTime();

    void setShowOptimizeCount(int count);

    int getShowOptimizeCount();

    void setShowOptimizeTime(long time);

    long getShowOptimizeTime();

    void setQuickMatchCount(int count);

    int getQuickMatchCount();

    /**
     * The random match index and count have no setter; they change only through
     * addRandomMatchIndex and addRandomMatchCount.
     */
    int getRandomMatchIndex();

    int getRandomMatchCount();

    void setLastRandomMatchTime(long time);

    void setHasRandomMatch(boolean hasRandomMatch);

    boolean hasRandomMatch();

    long getLastRandomMatchTime();

    void setHeartDailyLimit(boolean limit);

    void setHeartDailyOpenTime(long time);

    boolean isHeartDailyLimit();

    long getHeartDailyOpenTime();

    int getImAdRewardedClickLimit();

    void setImAdRewardedClickLimit(int value);

    int getImAdBannerClickLimit();

    void setImAdBannerClickLimit(int value);

    int getImAdBannerClickShowRate();

    void setImAdBannerClickShowRate(int value);

    void completeGiftGuidePreview();

    void setPermissionGuide(boolean auth);

    boolean isPermissionGuide();

    boolean showGiftGuidePreview();

    void setGiftPreloadDiamond(int value);

    int getGiftPreloadDiamond();

    boolean isAutoUnlockHeartbeatUser();

    void setAutoUnlockHeartbeatUser(boolean value);

    void clearAllUser();

    boolean isAutoTranslate();

    void setAutoTranslate(boolean value);

    void setSelectPosition(int value);

    int getSelectPosition();

    void setCurrentGuideAvatarCount(int value);

    int getCurrentGuideAvatarCount();

    boolean showHistoryGuide();

    /**
     * A single int is read back, while types are added and removed one at a time.
     */
    int getHistoryGuide();

    void addHistoryGuide(int type);

    void removeHistoryGuide(int type);

    void addRandomMatchIndex();

    void addHeartMatchIndex();

    int getHeartMatchIndex();

    void addRandomMatchCount();

    void completeHistoryGuide();

    int getTranslateMaxCount();

    boolean isRandomMatchAdEnable();

    boolean isRandomMatchAdCacheEnable();

    /**
     * This is the second route to gift downloads in the commodity price task, after user type 2.
     */
    boolean isVipUser();

    boolean isProfileInterstitialAdEnable();

    boolean isProfileInterstitialCacheAdEnable();

    boolean isTestUser();

    boolean isMessageAdEnable();

    boolean isMessageAdCacheEnable();

    boolean isRandomKeepGuideShow();

    void setRandomKeepGuideShow(boolean randomKeepGuideShow);

    /**
     * The video call confirmation can be set either way, while the dream lover one can only be
     * completed.
     */
    boolean isVideoCallConfirmPrice();

    void setVideoCallConfirmPrice(boolean video_call_price_confirm);

    boolean isDreamLoverCallConfirmPrice();

    void completeDreamLoverCallConfirmPrice();

    boolean isShowDreamLoverGuide();

    void completeShowDreamLoverGuide();

    boolean isShowHeartLikeGuide();

    void completeHeartLikeGuide();

    //广告配置
    void setAdConfigScene(AdConfigSceneResponse config);

    AdConfigSceneResponse getAdConfigScene();

    boolean isVipInterstitialAdCacheEnable();

    boolean isVipInterstitialAdEnable();

    //guide simulation call
    boolean hasGuideSimulationCall();

    void setGuideSimulationCall(boolean value);

    //notification open guide
    long getNotificationGuideShowTime();

    int getNotificationGuideShowCount();

    void setNotificationGuideShowTime(long value);

    void setNotificationGuideShowCount(int value);

    /**
     * The max count and the day span are stored values with setters, so they can change at
     * runtime.
     */
    int getNotificationOpenGuideMaxCount();

    void setNotificationOpenGuideMaxCount(int value);

    int getNotificationOpenGuideDays();

    void setNotificationOpenGuideDays(int value);

    //video call purchase guide
    void setVideoCallPurchaseGuideTime(int value);

    int getVideoCallPurchaseGuideTime();

    /**
     * Read-only in this interface, like getTranslateMaxCount; its value can only come from the
     * implementation.
     */
    int getHeartLikeGuideDuration();

    void setUploadAvatarCount(int value);

    int getUploadAvatarCount();

    void setOnlineReminderGuideCount(int value);

    int getOnlineReminderGuideCount();

    void setOnlineReminderGuideMaxCount(int value);

    int getOnlineReminderGuideMaxCount();

    void setAppStartTime(long value);

    /**
     * Stored as a long like most time values here, although getVideoCallPurchaseGuideTime is an
     * int.
     */
    long getAppStartTime();

    int getChargeActiveType();

    /**
     * Like getChargeActiveType above, this has no setter here, so its value can only come from the
     * implementation.
     */
    int getMatchTimesRefreshAds();
}
