/*
 * Gives the app one access point for both locally stored state and server requests. It implements
 * both data-source interfaces by forwarding each call to one of two delegates fixed at
 * construction. Every interface method returns its delegate's result unchanged, so caching,
 * defaults and persistence live in the local source and request building lives in the network
 * source. Nothing flows between the two here: a value fetched through a network Call is stored
 * locally only when a caller passes it to the matching save or set method. getInstance lazily
 * builds one shared instance, and destroyInstance clears it so it can be rebuilt with other
 * sources.
 */
package com.renvoria.live.data;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;

import com.common.architecture.base.mvvm.model.BaseModel;
import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.source.HttpDataSource;
import com.renvoria.live.data.source.LocalDataSource;
import com.renvoria.live.data.source.http.request.AdConfigRequest;
import com.renvoria.live.data.source.http.request.BlackFriendRequest;
import com.renvoria.live.data.source.http.request.EvaluationRequest;
import com.renvoria.live.data.source.http.request.HeartMatchLikeRequest;
import com.renvoria.live.data.source.http.request.HeartbeatUnlockRequest;
import com.renvoria.live.data.source.http.request.LiveImageRequest;
import com.renvoria.live.data.source.http.request.LiveRecordRequest;
import com.renvoria.live.data.source.http.request.MatchAnswerReportRequest;
import com.renvoria.live.data.source.http.request.MatchEndReportRequest;
import com.renvoria.live.data.source.http.request.MatchRobotAnswerRequest;
import com.renvoria.live.data.source.http.request.MatchRobotQuestionRequest;
import com.renvoria.live.data.source.http.request.PostFriendRequest;
import com.renvoria.live.data.source.http.request.PushSettingRequest;
import com.renvoria.live.data.source.http.request.PushTokenRequest;
import com.renvoria.live.data.source.http.request.ReportGuideRequest;
import com.renvoria.live.data.source.http.request.UnlockDreamLoverRequest;
import com.renvoria.live.data.source.http.response.AdConfigResponse;
import com.renvoria.live.data.source.http.response.AdConfigSceneResponse;
import com.renvoria.live.data.source.http.response.AdRewardResponse;
import com.renvoria.live.data.source.http.response.AppConfigResponse;
import com.renvoria.live.data.source.http.response.AppVersionResponse;
import com.renvoria.live.data.source.http.response.AwardResponse;
import com.renvoria.live.data.source.http.response.BannerResponse;
import com.renvoria.live.data.source.http.response.BlackListResponse;
import com.renvoria.live.data.source.http.response.BlackUserResponse;
import com.renvoria.live.data.source.http.response.CollectFriendResponse;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.renvoria.live.data.source.http.response.DreamLoverResponseData;
import com.renvoria.live.data.source.http.response.EmptyResponse;
import com.renvoria.live.data.source.http.response.FairyBoardResponseData;
import com.renvoria.live.data.source.http.response.FriendCollectResponse;
import com.renvoria.live.data.source.http.response.FriendListResponse;
import com.renvoria.live.data.source.http.response.FriendRelationResponse;
import com.renvoria.live.data.source.http.response.GetAwardResponse;
import com.renvoria.live.data.source.http.response.GooglePurchaseResponse;
import com.renvoria.live.data.source.http.response.GoogleSubscriptionResponse;
import com.renvoria.live.data.source.http.response.HeartMatchCountResponse;
import com.renvoria.live.data.source.http.response.HeartMatchEntity;
import com.renvoria.live.data.source.http.response.HeartMatchLikeResponse;
import com.renvoria.live.data.source.http.response.ImageOrderResponse;
import com.renvoria.live.data.source.http.response.InterestResponse;
import com.renvoria.live.data.source.http.response.LiveVideoConfigResponse;
import com.renvoria.live.data.source.http.response.MatchStrategyResponse;
import com.renvoria.live.data.source.http.response.MatchUserQuestionsResponse;
import com.renvoria.live.data.source.http.response.MediaUploadResponse;
import com.renvoria.live.data.source.http.response.OrderResponse;
import com.renvoria.live.data.source.http.response.PostFriendResponse;
import com.renvoria.live.data.source.http.response.PushSettingResponse;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.http.response.ShopProductResponse;
import com.renvoria.live.data.source.http.response.TemplateResponse;
import com.renvoria.live.data.source.http.response.TranslateResponse;
import com.renvoria.live.data.source.http.response.UploadImageResponse;
import com.renvoria.live.data.source.http.response.UploadMediaResponse;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.http.response.UserGoldResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.http.response.UserTotalPayResponse;
import com.renvoria.live.data.source.http.response.VipStatusResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.Call;

/**
 * Implementing both interfaces lets this object be passed to code typed against either one.
 * Several names exist in both halves: the overload without a token reads local state, and the one
 * taking a token returns a network Call. For example, getUserInfo() reads locally while
 * getUserInfo(token, userId) builds a request.
 */
public class DataRepository extends BaseModel implements HttpDataSource, LocalDataSource {

    /**
     * Read and written by the double-checked lock in getInstance. Volatile makes other threads see
     * the fully constructed object before they can see a non-null reference. Because it is public
     * it can also be read directly, and it is null until getInstance first runs or after
     * destroyInstance.
     */
    public volatile static DataRepository INSTANCE;

    /**
     * Final and set only in the constructor, so the delegates can't be swapped later. Using other
     * sources means destroying and rebuilding the singleton.
     */
    public final HttpDataSource mHttpDataSource;
    /**
     * Receives every call in the local section below; none of the network methods touch it.
     */
    public final LocalDataSource mLocalDataSource;

    public DataRepository(@NonNull HttpDataSource httpDataSource, @NonNull LocalDataSource localDataSource) {
        this.mHttpDataSource = httpDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * The arguments count only on the call that creates the instance. If a first call passes
     * sources A and B and a later call passes C and D, the later call still returns the object
     * wired to A and B. The outer null check skips locking once the instance exists. The inner
     * check stops two threads that both saw null from each constructing one.
     */
    public static DataRepository getInstance(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Only clears the static reference, and takes no lock. Holders of the old instance keep using
     * it, and the next getInstance builds a fresh one from whatever sources it is given.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    // ================================================LocalDataSource=====================================================

    public boolean isUserLogin() {
        // Needs both a stored user entity and a set logged-in flag. The check short-circuits, so
        // with no entity the flag is never read, and a set flag without a saved entity still gives
        // false. Unlike its neighbours it is not an interface override; it combines two of this
        // class's own forwarding methods.
        return getUserInfo() != null && isLoggedIn();
    }

    @Override
    public void saveUserInfo(UserInfoEntity userInfoEntity) {
        // Stores locally only and sends nothing to the server. An entity returned by userLogin,
        // userAutoSignIn or the token form of getUserInfo reaches this store only if a caller
        // passes it here.
        mLocalDataSource.saveUserInfo(userInfoEntity);
    }

    @Override
    public UserInfoEntity getUserInfo() {
        // No-argument overload that reads local state. The getUserInfo taking a token and a user
        // id returns a network Call instead, so the argument list decides which source answers.
        return mLocalDataSource.getUserInfo();
    }

    @Override
    public LiveData<UserInfoEntity> getLiveUserInfo() {
        // Observable form of the stored user. Whether it emits after saveUserInfo is decided by
        // the local source, not by this class.
        return mLocalDataSource.getLiveUserInfo();
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        // The flag is kept apart from the stored entity, and isUserLogin reads both, so clearing
        // either one makes isUserLogin return false.
        mLocalDataSource.setLoggedIn(loggedIn);
    }

    @Override
    public boolean isLoggedIn() {
        return mLocalDataSource.isLoggedIn();
    }

    @Override
    public void removeUserData(String key) {
        // Removes one entry by key, with the key set defined by the local source. User, chat and
        // app data each have their own remove method, and each is routed to its own local method.
        mLocalDataSource.removeUserData(key);
    }

    @Override
    public void setUserConfig(UserConfigResponse config) {
        // Caches a config object locally. The token form of getUserConfig fetches one from the
        // server, and linking the two is the caller's job.
        mLocalDataSource.setUserConfig(config);
    }

    @NonNull
    @Override
    public UserConfigResponse getUserConfig() {
        // Callers may rely on the @NonNull contract. Producing a non-null value, including before
        // setUserConfig has ever run, is left entirely to the local source.
        return mLocalDataSource.getUserConfig();
    }

    @NonNull
    @Override
    public UserConfigResponse.FriendGuide getLiveFriendGuide() {
        // Carries the same non-null contract as getUserConfig, here for the nested guide type.
        return mLocalDataSource.getLiveFriendGuide();
    }

    @Override
    public void saveUserAsset(int coin) {
        // The asset is a plain int count. The network getUserGold returns fresh figures, but this
        // class never writes them back itself.
        mLocalDataSource.saveUserAsset(coin);
    }

    @Override
    public int getUserAsset() {
        return mLocalDataSource.getUserAsset();
    }

    @Override
    public LiveData<Integer> getLiveUserAsset() {
        // Observable view of the same asset value. Observers see a change only if the local source
        // publishes one when saveUserAsset runs.
        return mLocalDataSource.getLiveUserAsset();
    }

    @Override
    public void saveCache(String key, Object value) {
        // Takes the value as an untyped Object, and serialisation is up to the local source.
        // Reading it back through getCache needs a matching class.
        mLocalDataSource.saveCache(key, value);
    }

    @Override
    public <T> T getCache(String key, Class<T> clazz) {
        // The Class argument is needed because Java erases T at runtime, so the local source has
        // no other way to know which type to rebuild. What happens when a key is read with a class
        // other than the one saved depends wholly on the local source.
        return mLocalDataSource.getCache(key, clazz);
    }

    @Override
    public <T> List<T> getCacheList(String key, Class<T> clazz) {
        // List form of getCache. The element Class serves the same erasure purpose, since a
        // List<T> alone cannot tell the source what T is.
        return mLocalDataSource.getCacheList(key, clazz);
    }

    @Override
    public void removeChatData(String key) {
        mLocalDataSource.removeChatData(key);
    }

    @Override
    public void clearAllUser() {
        // Forwards a bulk clear whose scope is defined by the local source. The logged-in flag has
        // its own setter and isn't named here.
        mLocalDataSource.clearAllUser();
    }

    @Override
    public void removeAppData(String key) {
        mLocalDataSource.removeAppData(key);
    }

    @Override
    public void setChatAttach(boolean isAttach) {
        // Flag pair with isChatAttached. The repository keeps no copy, so every read goes back to
        // the local source.
        mLocalDataSource.setChatAttach(isAttach);
    }

    @Override
    public boolean isChatAttached() {
        return mLocalDataSource.isChatAttached();
    }

    @Override
    public void setNormalGenderPrice(int normalGenderPrice) {
        // Three separate prices are kept: normal, VIP and a plain gender price. This class never
        // chooses between them; callers pick the one that applies.
        mLocalDataSource.setNormalGenderPrice(normalGenderPrice);
    }

    @Override
    public int getNormalGenderPrice() {
        return mLocalDataSource.getNormalGenderPrice();
    }

    @Override
    public void setVipGenderPrice(int vipGenderPrice) {
        mLocalDataSource.setVipGenderPrice(vipGenderPrice);
    }

    @Override
    public int getVipGenderPrice() {
        return mLocalDataSource.getVipGenderPrice();
    }

    @Override
    public void setGenderPrice(int price) {
        // This int setter shares its getter name with the network getGenderPrice, which takes a
        // token and a gender. getGenderPrice2 is the second network variant.
        mLocalDataSource.setGenderPrice(price);
    }

    @Override
    public int getGenderPrice() {
        return mLocalDataSource.getGenderPrice();
    }

    @Override
    public void setExitAppTime(long systemTimeLong) {
        // Every time value in this class is a plain long passed through untouched, so its unit and
        // clock come from the caller.
        mLocalDataSource.setExitAppTime(systemTimeLong);
    }

    @Override
    public long getExitAppTime() {
        return mLocalDataSource.getExitAppTime();
    }

    @Override
    public void setLanguageCode(String languageCode) {
        // The code is stored as given. Network calls that take a lang argument, such as
        // getAppConfig or getLiveVideoConfig, receive it only when the caller reads it here and
        // passes it in.
        mLocalDataSource.setLanguageCode(languageCode);
    }

    @Override
    public String getLanguageCode() {
        return mLocalDataSource.getLanguageCode();
    }

    @Override
    public void removeHistoryGuide(int showCount) {
        // The history guide is handled by five methods: add, remove, read, show-check and
        // complete. Both the counting and the show decision live in the local source.
        mLocalDataSource.removeHistoryGuide(showCount);
    }

    @Override
    public boolean showHistoryGuide() {
        return mLocalDataSource.showHistoryGuide();
    }

    @Override
    public void addHistoryGuide(int showCount) {
        mLocalDataSource.addHistoryGuide(showCount);
    }

    @Override
    public int getHistoryGuide() {
        return mLocalDataSource.getHistoryGuide();
    }

    @Override
    public void completeHistoryGuide() {
        mLocalDataSource.completeHistoryGuide();
    }

    @Override
    public int getSelectPosition() {
        // The selection position is an int kept locally, with no range check here.
        return mLocalDataSource.getSelectPosition();
    }

    @Override
    public void setSelectPosition(int selectPosition) {
        mLocalDataSource.setSelectPosition(selectPosition);
    }

    @Override
    public boolean isBlurEffect() {
        // Plain boolean flag pair forwarded as is.
        return mLocalDataSource.isBlurEffect();
    }

    @Override
    public void setBlurEffect(boolean blurEffect) {
        mLocalDataSource.setBlurEffect(blurEffect);
    }

    @Override
    public void completeGiftGuidePreview() {
        // completeGiftGuidePreview takes no argument, so the local source alone decides what
        // showGiftGuidePreview reports afterwards.
        mLocalDataSource.completeGiftGuidePreview();
    }

    @Override
    public boolean showGiftGuidePreview() {
        return mLocalDataSource.showGiftGuidePreview();
    }

    @Override
    public void saveGoldHttpResponse(List<ShopProductInfo> response) {
        // Gold, discount and VIP product lists are cached under separate methods as
        // ShopProductInfo lists. The network getShopList returns a ShopProductResponse instead, so
        // the caller converts before saving here.
        mLocalDataSource.saveGoldHttpResponse(response);
    }

    @Override
    public List<ShopProductInfo> getGoldHttpResponse() {
        return mLocalDataSource.getGoldHttpResponse();
    }

    @Override
    public void saveDiscountHttpResponse(List<ShopProductInfo> response) {
        mLocalDataSource.saveDiscountHttpResponse(response);
    }

    @Override
    public List<ShopProductInfo> getDiscountHttpResponse() {
        return mLocalDataSource.getDiscountHttpResponse();
    }

    @Override
    public void setDiamondShowTime(long time) {
        // Show time and expire time are two independent longs. Nothing here checks that one comes
        // before the other.
        mLocalDataSource.setDiamondShowTime(time);
    }

    @Override
    public long getDiamondShowTime() {
        return mLocalDataSource.getDiamondShowTime();
    }

    @Override
    public void setDiamondExpireTime(long time) {
        mLocalDataSource.setDiamondExpireTime(time);
    }

    @Override
    public long getDiamondExpireTime() {
        return mLocalDataSource.getDiamondExpireTime();
    }

    @Override
    public void saveVipHttpResponse(List<ShopProductInfo> response) {
        mLocalDataSource.saveVipHttpResponse(response);
    }

    @Override
    public List<ShopProductInfo> getVipHttpResponse() {
        return mLocalDataSource.getVipHttpResponse();
    }

    @Override
    public void setVipResult(VipStatusResponse vipResult) {
        // Caches the VIP status object. Its network counterpart is getVipStatus, whose result
        // lands here only through a caller.
        mLocalDataSource.setVipResult(vipResult);
    }

    @Override
    public VipStatusResponse getVipResult() {
        return mLocalDataSource.getVipResult();
    }

    @Override
    public LiveData<VipStatusResponse> getVipLiveResult() {
        // Observable VIP status. Emitting after setVipResult is up to the local source.
        return mLocalDataSource.getVipLiveResult();
    }

    @Override
    public boolean isVipUser() {
        // Membership is decided inside the local source from whatever it has stored; this class
        // adds no logic of its own.
        return mLocalDataSource.isVipUser();
    }

    @Override
    public long getDiscountLeftTime() {
        // Stored and returned as given. No countdown runs in this class, so the value doesn't
        // shrink unless a caller sets it again.
        return mLocalDataSource.getDiscountLeftTime();
    }

    @Override
    public void setDiscountLeftTime(long time) {
        mLocalDataSource.setDiscountLeftTime(time);
    }

    @Override
    public void savePushSetting(PushSettingResponse setting) {
        // Local counterpart of the network getPushSetting and sendPushSetting. The no-argument
        // getPushSetting below reads this cache; the one taking a token makes a request.
        mLocalDataSource.savePushSetting(setting);
    }

    @Override
    public PushSettingResponse getPushSetting() {
        return mLocalDataSource.getPushSetting();
    }

    @Override
    public void setQuickMatchCount(int count) {
        // setQuickMatchCount and getQuickMatchCount are far apart in the file but form one pair.
        mLocalDataSource.setQuickMatchCount(count);
    }

    @Override
    public boolean isAutoTranslate() {
        // The flag and getTranslateMaxCount are local values. The network translate call neither
        // reads nor updates them here.
        return mLocalDataSource.isAutoTranslate();
    }

    @Override
    public void setAutoTranslate(boolean isAutoTranslate) {
        mLocalDataSource.setAutoTranslate(isAutoTranslate);
    }

    @Override
    public boolean isPermissionGuide() {
        return mLocalDataSource.isPermissionGuide();
    }

    @Override
    public void setPermissionGuide(boolean isPermissionGuide) {
        mLocalDataSource.setPermissionGuide(isPermissionGuide);
    }

    @Override
    public String getCampaign() {
        // The campaign string is stored and returned unchanged.
        return mLocalDataSource.getCampaign();
    }

    @Override
    public void setCampaign(String campaign) {
        mLocalDataSource.setCampaign(campaign);
    }

    @Override
    public int getGiftPreloadDiamond() {
        return mLocalDataSource.getGiftPreloadDiamond();
    }

    @Override
    public void setGiftPreloadDiamond(int giftPreloadDiamond) {
        mLocalDataSource.setGiftPreloadDiamond(giftPreloadDiamond);
    }

    @Override
    public int getChargeActiveType() {
        // Has no matching setter in this class, so its value comes only from within the local
        // source.
        return mLocalDataSource.getChargeActiveType();
    }

    @Override
    public int getQuickMatchCount() {
        return mLocalDataSource.getQuickMatchCount();
    }

    @Override
    public void setMessageTemplate(List<String> messageTemplate) {
        // This overload stores and returns a List<String>. The network getMessageTemplate with
        // language, type and gender returns a TemplateResponse, so the caller extracts the strings
        // before storing them.
        mLocalDataSource.setMessageTemplate(messageTemplate);
    }

    @Override
    public List<String> getMessageTemplate() {
        return mLocalDataSource.getMessageTemplate();
    }

    @Override
    public void setStatusValue(String statusValue) {
        mLocalDataSource.setStatusValue(statusValue);
    }

    @Override
    public String getStatusValue() {
        return mLocalDataSource.getStatusValue();
    }

    @Override
    public void setMediaSource(String mediaSource) {
        mLocalDataSource.setMediaSource(mediaSource);
    }

    @Override
    public String getMediaSource() {
        return mLocalDataSource.getMediaSource();
    }

    @Override
    public String getAfAttribute() {
        // The attribute is set as a map but read back here as a String, so the conversion happens
        // inside the local source. getAfConversionData, by contrast, returns its map form.
        return mLocalDataSource.getAfAttribute();
    }

    @Override
    public void setAfAttribute(Map<String, Object> data) {
        mLocalDataSource.setAfAttribute(data);
    }

    @Override
    public Map<String, Object> getAfConversionData() {
        return mLocalDataSource.getAfConversionData();
    }

    @Override
    public void setAfConversionData(Map<String, Object> data) {
        mLocalDataSource.setAfConversionData(data);
    }

    @Override
    public void setDreamLoverPrice(int price) {
        // A plain int price kept locally. The unlockDreamLover request doesn't read it here.
        mLocalDataSource.setDreamLoverPrice(price);
    }

    @Override
    public int getDreamLoverPrice() {
        return mLocalDataSource.getDreamLoverPrice();
    }

    @Override
    public void completeShowDreamLoverGuide() {
        // Complete-and-check pairs for two one-time prompts. Whether the check reports true before
        // or after completion is the local source's rule.
        mLocalDataSource.completeShowDreamLoverGuide();
    }

    @Override
    public boolean isShowDreamLoverGuide() {
        return mLocalDataSource.isShowDreamLoverGuide();
    }

    @Override
    public void completeDreamLoverCallConfirmPrice() {
        mLocalDataSource.completeDreamLoverCallConfirmPrice();
    }

    @Override
    public boolean isDreamLoverCallConfirmPrice() {
        return mLocalDataSource.isDreamLoverCallConfirmPrice();
    }

    @Override
    public void setXiaoMiPushToken(String pushToken) {
        // Two push tokens are stored through separate setter pairs. The network sendPushToken
        // takes only a request object, and the repository doesn't fill it from these values.
        mLocalDataSource.setXiaoMiPushToken(pushToken);
    }

    @Override
    public String getXiaoMiPushToken() {
        return mLocalDataSource.getXiaoMiPushToken();
    }

    @Override
    public void setHuaWeiPushToken(String pushToken) {
        mLocalDataSource.setHuaWeiPushToken(pushToken);
    }

    @Override
    public String getHuaWeiPushToken() {
        return mLocalDataSource.getHuaWeiPushToken();
    }

    @Override
    public void setShowOptimizeCount(int showOptimizeCount) {
        // The count and time for the same prompt are set separately. Nothing here ties an
        // increment of one to an update of the other.
        mLocalDataSource.setShowOptimizeCount(showOptimizeCount);
    }

    @Override
    public int getShowOptimizeCount() {
        return mLocalDataSource.getShowOptimizeCount();
    }

    @Override
    public void setShowOptimizeTime(long showOptimizeTime) {
        mLocalDataSource.setShowOptimizeTime(showOptimizeTime);
    }

    @Override
    public long getShowOptimizeTime() {
        return mLocalDataSource.getShowOptimizeTime();
    }

    @Override
    public void setChargeChatPrice(int chargeChatPrice) {
        // The chat price is an int stored as given.
        mLocalDataSource.setChargeChatPrice(chargeChatPrice);
    }

    @Override
    public int getChargeChatPrice() {
        return mLocalDataSource.getChargeChatPrice();
    }

    @Override
    public void setAppStartTime(long time) {
        // The start time is a long passed through unchanged, like the other timestamps here.
        mLocalDataSource.setAppStartTime(time);
    }

    @Override
    public long getAppStartTime() {
        return mLocalDataSource.getAppStartTime();
    }

    @Override
    public void setVersionCode(int versionCode) {
        // The stored version code and download URL sit beside the network getAppVersionInfo, which
        // takes a versionCode argument. Comparing the two is left to callers.
        mLocalDataSource.setVersionCode(versionCode);
    }

    @Override
    public int getVersionCode() {
        return mLocalDataSource.getVersionCode();
    }

    @Override
    public void setDownloadUrl(String downloadUrl) {
        mLocalDataSource.setDownloadUrl(downloadUrl);
    }

    @Override
    public String getDownloadUrl() {
        return mLocalDataSource.getDownloadUrl();
    }

    @Override
    public void setFirebaseUpdateTime(long time) {
        // Another long timestamp pair with no logic in this class.
        mLocalDataSource.setFirebaseUpdateTime(time);
    }

    @Override
    public long getFirebaseUpdateTime() {
        return mLocalDataSource.getFirebaseUpdateTime();
    }

    @Override
    public void setRandomKeepGuideShow(boolean isShow) {
        // Plain boolean flag pair.
        mLocalDataSource.setRandomKeepGuideShow(isShow);
    }

    @Override
    public boolean isRandomKeepGuideShow() {
        return mLocalDataSource.isRandomKeepGuideShow();
    }

    @Override
    public int getImAdBannerClickLimit() {
        // Click limits and the show rate are plain ints. Nothing here enforces a limit or treats
        // the rate as a percentage.
        return mLocalDataSource.getImAdBannerClickLimit();
    }

    @Override
    public void setImAdBannerClickLimit(int limit) {
        mLocalDataSource.setImAdBannerClickLimit(limit);
    }

    @Override
    public int getImAdBannerClickShowRate() {
        return mLocalDataSource.getImAdBannerClickShowRate();
    }

    @Override
    public void setImAdBannerClickShowRate(int rate) {
        mLocalDataSource.setImAdBannerClickShowRate(rate);
    }

    @Override
    public int getImAdRewardedClickLimit() {
        return mLocalDataSource.getImAdRewardedClickLimit();
    }

    @Override
    public void setImAdRewardedClickLimit(int limit) {
        mLocalDataSource.setImAdRewardedClickLimit(limit);
    }

    @Override
    public void setAdConfigScene(AdConfigSceneResponse scene) {
        // Caches the scene config object. The token overload getAdConfigScene fetches one from the
        // network, so the overload chosen decides cache versus request.
        mLocalDataSource.setAdConfigScene(scene);
    }

    @Override
    public AdConfigSceneResponse getAdConfigScene() {
        return mLocalDataSource.getAdConfigScene();
    }

    @Override
    public boolean isMessageAdEnable() {
        // Each ad switch comes in an enable form and a cache-enable form, asked separately. This
        // class never combines them, so callers needing both must query both.
        return mLocalDataSource.isMessageAdEnable();
    }

    @Override
    public boolean isMessageAdCacheEnable() {
        return mLocalDataSource.isMessageAdCacheEnable();
    }

    @Override
    public boolean isProfileInterstitialAdEnable() {
        return mLocalDataSource.isProfileInterstitialAdEnable();
    }

    @Override
    public boolean isProfileInterstitialCacheAdEnable() {
        return mLocalDataSource.isProfileInterstitialCacheAdEnable();
    }

    @Override
    public boolean isVipInterstitialAdEnable() {
        return mLocalDataSource.isVipInterstitialAdEnable();
    }

    @Override
    public boolean isVipInterstitialAdCacheEnable() {
        return mLocalDataSource.isVipInterstitialAdCacheEnable();
    }

    @Override
    public boolean isRandomMatchAdEnable() {
        return mLocalDataSource.isRandomMatchAdEnable();
    }

    @Override
    public boolean isRandomMatchAdCacheEnable() {
        return mLocalDataSource.isRandomMatchAdCacheEnable();
    }

    @Override
    public boolean isVipIntercept() {
        // Two separate intercept flags, each answered by the local source with no setter in this
        // class.
        return mLocalDataSource.isVipIntercept();
    }

    @Override
    public boolean isVipFunctionIntercept() {
        return mLocalDataSource.isVipFunctionIntercept();
    }

    @Override
    public int getRandomMatchCount() {
        // Count, last time and the increment are separate calls. Recording a match means calling
        // both addRandomMatchCount and setLastRandomMatchTime, because neither triggers the other
        // here.
        return mLocalDataSource.getRandomMatchCount();
    }

    @Override
    public long getLastRandomMatchTime() {
        return mLocalDataSource.getLastRandomMatchTime();
    }

    @Override
    public void addRandomMatchCount() {
        // Takes no argument, so the step size is decided by the local source.
        mLocalDataSource.addRandomMatchCount();
    }

    @Override
    public void setLastRandomMatchTime(long time) {
        mLocalDataSource.setLastRandomMatchTime(time);
    }

    @Override
    public boolean hasGuideSimulationCall() {
        // Boolean pairs whose defaults before any set come from the local source.
        return mLocalDataSource.hasGuideSimulationCall();
    }

    @Override
    public void setGuideSimulationCall(boolean hasGuideSimulationCall) {
        mLocalDataSource.setGuideSimulationCall(hasGuideSimulationCall);
    }

    @Override
    public boolean hasRandomMatch() {
        return mLocalDataSource.hasRandomMatch();
    }

    @Override
    public void setHasRandomMatch(boolean hasRandomMatch) {
        mLocalDataSource.setHasRandomMatch(hasRandomMatch);
    }

    @Override
    public int getNotificationOpenGuideMaxCount() {
        // Notification guide state is four values: max count, days, shown count and last show
        // time. Comparing shown count with max count, or time with days, is not done in this
        // class.
        return mLocalDataSource.getNotificationOpenGuideMaxCount();
    }

    @Override
    public void setNotificationOpenGuideMaxCount(int maxCount) {
        mLocalDataSource.setNotificationOpenGuideMaxCount(maxCount);
    }

    @Override
    public int getNotificationOpenGuideDays() {
        return mLocalDataSource.getNotificationOpenGuideDays();
    }

    @Override
    public void setNotificationOpenGuideDays(int days) {
        mLocalDataSource.setNotificationOpenGuideDays(days);
    }

    @Override
    public int getNotificationGuideShowCount() {
        return mLocalDataSource.getNotificationGuideShowCount();
    }

    @Override
    public void setNotificationGuideShowCount(int showCount) {
        mLocalDataSource.setNotificationGuideShowCount(showCount);
    }

    @Override
    public long getNotificationGuideShowTime() {
        return mLocalDataSource.getNotificationGuideShowTime();
    }

    @Override
    public void setNotificationGuideShowTime(long showTime) {
        mLocalDataSource.setNotificationGuideShowTime(showTime);
    }

    @Override
    public int getOnlineReminderGuideMaxCount() {
        // The maximum and the current count are stored separately. Checking one against the other
        // is left to callers.
        return mLocalDataSource.getOnlineReminderGuideMaxCount();
    }

    @Override
    public void setOnlineReminderGuideMaxCount(int maxCount) {
        mLocalDataSource.setOnlineReminderGuideMaxCount(maxCount);
    }

    @Override
    public int getOnlineReminderGuideCount() {
        return mLocalDataSource.getOnlineReminderGuideCount();
    }

    @Override
    public void setOnlineReminderGuideCount(int count) {
        mLocalDataSource.setOnlineReminderGuideCount(count);
    }

    @Override
    public boolean isTestUser() {
        // Has no setter here; the answer comes only from the local source.
        return mLocalDataSource.isTestUser();
    }

    @Override
    public void setAppConfig(AppConfigResponse appConfig) {
        // Caches the app config. getAppConfig with token, language and channel is the network
        // form, and getLiveAppConfig observes the cached value.
        mLocalDataSource.setAppConfig(appConfig);
    }

    @Override
    public AppConfigResponse getAppConfig() {
        return mLocalDataSource.getAppConfig();
    }

    @Override
    public LiveData<AppConfigResponse> getLiveAppConfig() {
        return mLocalDataSource.getLiveAppConfig();
    }

    @Override
    public void setAdvertisingId(String advertisingId) {
        // The advertising id is stored as a plain string.
        mLocalDataSource.setAdvertisingId(advertisingId);
    }

    @Override
    public String getAdvertisingId() {
        return mLocalDataSource.getAdvertisingId();
    }

    @Override
    public int getTranslateMaxCount() {
        return mLocalDataSource.getTranslateMaxCount();
    }

    @Override
    public boolean isShowRate() {
        // Rate prompt pair: completeRate takes no argument, and isShowRate reports whatever the
        // local source decides afterwards.
        return mLocalDataSource.isShowRate();
    }

    @Override
    public void completeRate() {
        mLocalDataSource.completeRate();
    }

    @Override
    public void setUploadAvatarCount(int uploadAvatarCount) {
        // Upload count and current guide count are two separate ints.
        mLocalDataSource.setUploadAvatarCount(uploadAvatarCount);
    }

    @Override
    public int getUploadAvatarCount() {
        return mLocalDataSource.getUploadAvatarCount();
    }

    @Override
    public void setCurrentGuideAvatarCount(int currentGuideAvatarCount) {
        mLocalDataSource.setCurrentGuideAvatarCount(currentGuideAvatarCount);
    }

    @Override
    public int getCurrentGuideAvatarCount() {
        return mLocalDataSource.getCurrentGuideAvatarCount();
    }

    @Override
    public int getVideoCallPrice() {
        // The video call price is an int stored as given.
        return mLocalDataSource.getVideoCallPrice();
    }

    @Override
    public void setVideoCallPrice(int videoCallPrice) {
        mLocalDataSource.setVideoCallPrice(videoCallPrice);
    }

    @Override
    public int getVideoCallPurchaseGuideTime() {
        // Unlike the long timestamps above, this time is an int, whose maximum is 2,147,483,647,
        // so it can't hold a current epoch value in milliseconds.
        return mLocalDataSource.getVideoCallPurchaseGuideTime();
    }

    @Override
    public void setVideoCallPurchaseGuideTime(int videoCallPurchaseGuideTime) {
        mLocalDataSource.setVideoCallPurchaseGuideTime(videoCallPurchaseGuideTime);
    }

    @Override
    public int getHeartUserUnlockPrice() {
        // Stored locally. The network heatMatchUnlock request doesn't read it here.
        return mLocalDataSource.getHeartUserUnlockPrice();
    }

    @Override
    public void setHeartUserUnlockPrice(int heartUserUnlockPrice) {
        mLocalDataSource.setHeartUserUnlockPrice(heartUserUnlockPrice);
    }

    @Override
    public int getHeartMatchIndex() {
        return mLocalDataSource.getHeartMatchIndex();
    }

    @Override
    public void addHeartMatchIndex() {
        // Takes no argument, so how far the index advances is decided by the local source.
        mLocalDataSource.addHeartMatchIndex();
    }

    @Override
    public boolean isAutoUnlockHeartbeatUser() {
        return mLocalDataSource.isAutoUnlockHeartbeatUser();
    }

    @Override
    public void setAutoUnlockHeartbeatUser(boolean unlockHeartbeatUser) {
        mLocalDataSource.setAutoUnlockHeartbeatUser(unlockHeartbeatUser);
    }

    @Override
    public long getHeartDailyOpenTime() {
        // The daily open time and the daily limit flag are separate values. Resetting the flag
        // when a new day starts is not done in this class.
        return mLocalDataSource.getHeartDailyOpenTime();
    }

    @Override
    public void setHeartDailyOpenTime(long heartDailyOpenTime) {
        mLocalDataSource.setHeartDailyOpenTime(heartDailyOpenTime);
    }

    @Override
    public boolean isHeartDailyLimit() {
        return mLocalDataSource.isHeartDailyLimit();
    }

    @Override
    public void setHeartDailyLimit(boolean heartDailyLimit) {
        mLocalDataSource.setHeartDailyLimit(heartDailyLimit);
    }

    @Override
    public int getHeartLikeGuideDuration() {
        // Getter only, with no setter among these methods.
        return mLocalDataSource.getHeartLikeGuideDuration();
    }

    @Override
    public boolean isShowHeartLikeGuide() {
        return mLocalDataSource.isShowHeartLikeGuide();
    }

    @Override
    public void completeHeartLikeGuide() {
        mLocalDataSource.completeHeartLikeGuide();
    }

    @Override
    public boolean isHeartWarning() {
        // Warning prompt pair: complete, then check.
        return mLocalDataSource.isHeartWarning();
    }

    @Override
    public void completeHeartWarning() {
        mLocalDataSource.completeHeartWarning();
    }

    @Override
    public boolean isVideoCallConfirmPrice() {
        // Plain flag pair consulted before a priced call.
        return mLocalDataSource.isVideoCallConfirmPrice();
    }

    @Override
    public void setVideoCallConfirmPrice(boolean videoCallConfirmPrice) {
        mLocalDataSource.setVideoCallConfirmPrice(videoCallConfirmPrice);
    }

    @Override
    public int getMatchTimesRefreshAds() {
        // Getter only; its value comes from the local source.
        return mLocalDataSource.getMatchTimesRefreshAds();
    }

    @Override
    public void addRandomMatchIndex() {
        // This index is a counter distinct from getRandomMatchCount. The repository doesn't move
        // one when the other changes.
        mLocalDataSource.addRandomMatchIndex();
    }

    @Override
    public int getRandomMatchIndex() {
        return mLocalDataSource.getRandomMatchIndex();
    }

    @Override
    public BannerResponse getBannerData() {
        // Local banner cache. The network getBanner(token, time) fetches fresh data, and storing
        // it here is the caller's step.
        return mLocalDataSource.getBannerData();
    }

    @Override
    public void setBannerData(BannerResponse bannerData) {
        mLocalDataSource.setBannerData(bannerData);
    }

    @Override
    public void setMatchStrategyCache(MatchStrategyResponse matchStrategyResponse) {
        // Local copy of the strategy. The network getMatchStrategy(token) result is saved here
        // only by a caller.
        mLocalDataSource.setMatchStrategyCache(matchStrategyResponse);
    }

    @Override
    public MatchStrategyResponse getMatchStrategyCache() {
        return mLocalDataSource.getMatchStrategyCache();
    }


    // ================================================HttpDataSource=====================================================

    @Override
    public Call<BaseResponse<MediaUploadResponse>> getMediaUploadUrl(String token, int type) {
        // Every network method below forwards its arguments untouched and returns the source's
        // Call as is. The repository neither runs the Call nor inspects the BaseResponse, so when
        // it runs and how errors are handled is up to the caller.
        return mHttpDataSource.getMediaUploadUrl(token, type);
    }

    @Override
    public Call<BaseResponse<UserInfoEntity>> userLogin(String token, RequestBody source, MultipartBody.Part pictures) {
        // Login and profile update each send a caller-built RequestBody plus one
        // MultipartBody.Part. The returned UserInfoEntity is not saved locally by this class.
        return mHttpDataSource.userLogin(token, source, pictures);
    }

    @Override
    public Call<BaseResponse<UserInfoEntity>> userAutoSignIn(String token) {
        // Signs in from the token alone, with no body.
        return mHttpDataSource.userAutoSignIn(token);
    }

    @Override
    public Call<BaseResponse<UserInfoEntity>> getUserInfo(String token, long userId) {
        // Network overload taking a long user id. Compare the local getUserInfo() above, which
        // needs no token.
        return mHttpDataSource.getUserInfo(token, userId);
    }

    @Override
    public Call<BaseResponse<UserInfoEntity>> updateUserInfo(String token, RequestBody source, MultipartBody.Part pictures) {
        return mHttpDataSource.updateUserInfo(token, source, pictures);
    }

    @Override
    public Call<BaseResponse<UserInfoEntity>> userLogOut(String token) {
        // Makes only the network call. The local logged-in flag and stored user are unchanged
        // until setLoggedIn or clearAllUser is called.
        return mHttpDataSource.userLogOut(token);
    }

    @Override
    public Call<BaseResponse<Void>> deleteImage(String token, int index) {
        // Images are addressed by an int index. deleteImage removes by index, uploadImage adds
        // without one, and updatePhotoImage takes an index alongside the new part.
        return mHttpDataSource.deleteImage(token, index);
    }

    @Override
    public Call<BaseResponse<UploadImageResponse>> uploadImage(String token, MultipartBody.Part pictures) {
        return mHttpDataSource.uploadImage(token, pictures);
    }

    @Override
    public Call<BaseResponse<UploadMediaResponse>> uploadMedia(String token, MultipartBody.Part media) {
        return mHttpDataSource.uploadMedia(token, media);
    }

    @Override
    public Call<BaseResponse<ImageOrderResponse>> updateImageOrder(String token, RequestBody imageOrder) {
        // The new order goes as a raw RequestBody that the caller encodes.
        return mHttpDataSource.updateImageOrder(token, imageOrder);
    }

    @Override
    public Call<BaseResponse<Void>> postAward(String token, RequestBody body) {
        // The three award calls differ in payload. Posting gives no typed data, putting returns an
        // AwardResponse, and getting returns a GetAwardResponse.
        return mHttpDataSource.postAward(token, body);
    }

    @Override
    public Call<BaseResponse<AwardResponse>> putAward(String token, RequestBody body) {
        return mHttpDataSource.putAward(token, body);
    }

    @Override
    public Call<BaseResponse<GetAwardResponse>> getAward(String token) {
        return mHttpDataSource.getAward(token);
    }

    @Override
    public Call<BaseResponse<Void>> reportUser(String token, RequestBody body, MultipartBody.Part file) {
        // reportUser has two overloads, with and without a file part. Choose by whether an
        // attachment exists; both return no typed data.
        return mHttpDataSource.reportUser(token, body, file);
    }

    @Override
    public Call<BaseResponse<Void>> reportUser(String token, RequestBody body) {
        return mHttpDataSource.reportUser(token, body);
    }

    @Override
    public Call<BaseResponse<EmptyResponse>> unlockRandomMatch(String token) {
        // Returns an EmptyResponse payload rather than Void, so callers handle it through a
        // different generic type than the Void calls.
        return mHttpDataSource.unlockRandomMatch(token);
    }

    @Override
    public Call<BaseResponse<BlackUserResponse>> postBlackUser(String token, BlackFriendRequest blackFriendRequest) {
        // Blacklisting sends a request object, removal takes a long user id, and the list is
        // fetched page by page through getBlackListUser.
        return mHttpDataSource.postBlackUser(token, blackFriendRequest);
    }

    @Override
    public Call<BaseResponse<Void>> removeBlackUser(String token, long userId) {
        return mHttpDataSource.removeBlackUser(token, userId);
    }

    @Override
    public Call<BaseResponse<OrderResponse>> postOrder(String token, RequestBody orderRequest) {
        // postOrder and putOrder both carry a caller-built RequestBody and return the same
        // OrderResponse type.
        return mHttpDataSource.postOrder(token, orderRequest);
    }

    @Override
    public Call<BaseResponse<OrderResponse>> putOrder(String token, RequestBody orderRequest) {
        return mHttpDataSource.putOrder(token, orderRequest);
    }

    @Override
    public Call<BaseResponse<FairyBoardResponseData>> getFairyBoardHot(String token, int page, String lang) {
        // The hot board is paged by an int page number. getFairyBoardList instead takes a type and
        // String ids, with a language code in both.
        return mHttpDataSource.getFairyBoardHot(token, page, lang);
    }

    @Override
    public Call<BaseResponse<FairyBoardResponseData>> getFairyBoardList(String token, int type, String userId, String fairyId, String lang) {
        return mHttpDataSource.getFairyBoardList(token, type, userId, fairyId, lang);
    }

    @Override
    public Call<BaseResponse<TranslateResponse>> translate(String token, String text, String scene) {
        // Text and scene go as given. The local auto-translate flag and translate limit are not
        // consulted here.
        return mHttpDataSource.translate(token, text, scene);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> getCommodityPrice(String token, String commodityId) {
        // The commodity, gift and price calls below all return CommodityResponse, so the caller
        // decides how to read each one.
        return mHttpDataSource.getCommodityPrice(token, commodityId);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> requestGiftList(String token, int receiver) {
        return mHttpDataSource.requestGiftList(token, receiver);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> requestGiftGuideList(String token, int activityId) {
        return mHttpDataSource.requestGiftGuideList(token, activityId);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> getGenderPrice(String token, int gender) {
        // getGenderPrice and getGenderPrice2 have identical signatures and payload types; which to
        // use is decided by the caller.
        return mHttpDataSource.getGenderPrice(token, gender);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> getGenderPrice2(String token, int gender) {
        return mHttpDataSource.getGenderPrice2(token, gender);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> getMediaCallPrice(String token, int gender, long targetId, int sourceType) {
        // Takes the gender, a long target id and an int source type, all forwarded unchanged.
        return mHttpDataSource.getMediaCallPrice(token, gender, targetId, sourceType);
    }

    @Override
    public Call<BaseResponse<MatchStrategyResponse>> getMatchStrategy(String token) {
        return mHttpDataSource.getMatchStrategy(token);
    }

    @Override
    public Call<BaseResponse<GooglePurchaseResponse>> postGoogleProductOrder(String token, RequestBody orderRequest) {
        // One-time purchases and subscriptions use separate calls with distinct response types,
        // each built from a caller-made RequestBody.
        return mHttpDataSource.postGoogleProductOrder(token, orderRequest);
    }

    @Override
    public Call<BaseResponse<GoogleSubscriptionResponse>> postGoogleSubscriptionOrder(String token, RequestBody orderRequest) {
        return mHttpDataSource.postGoogleSubscriptionOrder(token, orderRequest);
    }

    @Override
    public Call<BaseResponse<EmptyResponse>> reportGuide(String token, ReportGuideRequest reportGuideRequest) {
        // Sends a typed request object and returns an EmptyResponse payload.
        return mHttpDataSource.reportGuide(token, reportGuideRequest);
    }

    @Override
    public Call<BaseResponse<RandomMatchEntity>> getMatch(String token, Map<String, String> params) {
        // Match parameters go as a String map, and the repository adds or removes no keys.
        return mHttpDataSource.getMatch(token, params);
    }

    @Override
    public Call<BaseResponse<Void>> reportMatchEnd(String token, MatchEndReportRequest matchEndReportRequest) {
        // The end and answer reports return no typed data, so success shows only in the response
        // envelope.
        return mHttpDataSource.reportMatchEnd(token, matchEndReportRequest);
    }

    @Override
    public Call<BaseResponse<Void>> reportMatchAnswer(String token, MatchAnswerReportRequest matchAnswerReportRequest) {
        return mHttpDataSource.reportMatchAnswer(token, matchAnswerReportRequest);
    }

    @Override
    public Call<BaseResponse<Void>> getMatchRobotQuestions(String token, MatchRobotQuestionRequest matchRobotQuestionRequest) {
        return mHttpDataSource.getMatchRobotQuestions(token, matchRobotQuestionRequest);
    }

    @Override
    public Call<BaseResponse<Void>> reportRobotAnswer(String token, MatchRobotAnswerRequest matchRobotAnswerRequest) {
        return mHttpDataSource.reportRobotAnswer(token, matchRobotAnswerRequest);
    }

    @Override
    public Call<BaseResponse<PushSettingResponse>> getPushSetting(String token) {
        return mHttpDataSource.getPushSetting(token);
    }

    @Override
    public Call<BaseResponse<PushSettingResponse>> sendPushSetting(String token, PushSettingRequest pushSettingRequest) {
        // The network half of push settings. The returned setting is cached only if the caller
        // passes it to savePushSetting.
        return mHttpDataSource.sendPushSetting(token, pushSettingRequest);
    }

    @Override
    public Call<BaseResponse<Void>> sendPushToken(PushTokenRequest pushTokenRequest) {
        // One of the few network methods with no token parameter; the request object is all that
        // is forwarded.
        return mHttpDataSource.sendPushToken(pushTokenRequest);
    }

    @Override
    public Call<BaseResponse<PostFriendResponse>> postFriend(String token, PostFriendRequest request) {
        // Adding takes a request object, deletion takes a long id, and a single relation is read
        // through getFriend.
        return mHttpDataSource.postFriend(token, request);
    }

    @Override
    public Call<BaseResponse<Void>> deleteFriend(String token, long id) {
        return mHttpDataSource.deleteFriend(token, id);
    }

    @Override
    public Call<BaseResponse<BannerResponse>> getBanner(String token, long time) {
        // The long time argument goes through unchanged. The local setBannerData is the place to
        // keep the result.
        return mHttpDataSource.getBanner(token, time);
    }

    @Override
    public Call<BaseResponse<BlackListResponse>> getBlackListUser(String token, int page, int pageSize) {
        // Paged by page number and size. getBlackListUser(token, 2, 20) forwards exactly 2 and 20,
        // because the repository does no paging math.
        return mHttpDataSource.getBlackListUser(token, page, pageSize);
    }

    @Override
    public Call<BaseResponse<CollectFriendResponse>> putCollectFriend(String token, RequestBody body) {
        // Updating sends a RequestBody, and the status check is per long target id.
        return mHttpDataSource.putCollectFriend(token, body);
    }

    @Override
    public Call<BaseResponse<FriendCollectResponse>> getFriendCollectStatus(String token, long targetId) {
        return mHttpDataSource.getFriendCollectStatus(token, targetId);
    }

    @Override
    public Call<BaseResponse<Void>> updateInterest(RequestBody body) {
        // updateInterest and getInterest take no token; only the body, or nothing at all, is
        // forwarded.
        return mHttpDataSource.updateInterest(body);
    }

    @Override
    public Call<BaseResponse<InterestResponse>> getInterest() {
        return mHttpDataSource.getInterest();
    }

    @Override
    public Call<BaseResponse<UploadImageResponse>> updatePhotoImage(String token, MultipartBody.Part pictures,
                                                                    int imageIndex) {
        // The index is passed beside the picture part, so which slot is replaced is the caller's
        // choice.
        return mHttpDataSource.updatePhotoImage(token, pictures, imageIndex);
    }

    @Override
    public Call<BaseResponse<LiveVideoConfigResponse>> getLiveVideoConfig(String token, String configType, String lang) {
        // Config type and language go as strings.
        return mHttpDataSource.getLiveVideoConfig(token, configType, lang);
    }

    @Override
    public Call<BaseResponse<DreamLoverResponseData>> getDreamLover(String token, Map<String, String> params) {
        // Lookup takes a String parameter map; unlocking sends a typed request object and returns
        // no typed data.
        return mHttpDataSource.getDreamLover(token, params);
    }

    @Override
    public Call<BaseResponse<Void>> unlockDreamLover(String token, UnlockDreamLoverRequest unlockDreamLoverRequest) {
        return mHttpDataSource.unlockDreamLover(token, unlockDreamLoverRequest);
    }

    @Override
    public Call<BaseResponse<FriendRelationResponse>> getFriend(String token, long userId) {
        return mHttpDataSource.getFriend(token, userId);
    }

    @Override
    public Call<BaseResponse<FriendListResponse>> getFriends(String token, int lastIndex, int showNum) {
        // Paged by lastIndex and showNum rather than by page number. getFriends(token, 40, 20)
        // forwards exactly those two ints, and working out the next lastIndex is up to the caller.
        return mHttpDataSource.getFriends(token, lastIndex, showNum);
    }

    @Override
    public Call<BaseResponse<UserGoldResponse>> getUserGold(String token) {
        // Fresh balance from the server. saveUserAsset is the local store if the caller keeps it.
        return mHttpDataSource.getUserGold(token);
    }

    @Override
    public Call<BaseResponse<VipStatusResponse>> getVipStatus(String token) {
        // The network VIP status. setVipResult caches it when a caller passes it on.
        return mHttpDataSource.getVipStatus(token);
    }

    @Override
    public Call<BaseResponse<ShopProductResponse>> getShopList(String token, Map<String, Object> params) {
        // Unlike the match calls, this parameter map is valued as Object, so non-string values can
        // be passed through.
        return mHttpDataSource.getShopList(token, params);
    }

    @Override
    public Call<BaseResponse<AppVersionResponse>> getAppVersionInfo(String token, String appName, int versionCode) {
        // The app name and int version code are forwarded; the local setVersionCode is not
        // touched.
        return mHttpDataSource.getAppVersionInfo(token, appName, versionCode);
    }

    @Override
    public Call<BaseResponse<Void>> sendAnchorExposure(String token, String anchorIds) {
        // Anchor ids travel as one String, so any list of ids must be joined by the caller first.
        return mHttpDataSource.sendAnchorExposure(token, anchorIds);
    }

    @Override
    public Call<BaseResponse<Void>> sendLiveImage(String token, LiveImageRequest request) {
        // The image and video reports each carry a typed request and return no typed data.
        return mHttpDataSource.sendLiveImage(token, request);
    }

    @Override
    public Call<BaseResponse<Void>> sendLiveVideo(String token, LiveRecordRequest liveStreamingRecording) {
        return mHttpDataSource.sendLiveVideo(token, liveStreamingRecording);
    }

    @Override
    public Call<BaseResponse<Void>> userEvaluation(EvaluationRequest request) {
        // Takes no token parameter; only the request object is forwarded.
        return mHttpDataSource.userEvaluation(request);
    }

    @Override
    public Call<BaseResponse<Void>> cancelMatch(String token) {
        // Cancels with the token alone and returns no typed data.
        return mHttpDataSource.cancelMatch(token);
    }

    @Override
    public Call<BaseResponse<AppConfigResponse>> getAppConfig(String token, String lang, String channel) {
        // The network form of getAppConfig. setAppConfig is where a caller caches the result.
        return mHttpDataSource.getAppConfig(token, lang, channel);
    }

    @Override
    public Call<BaseResponse<UserConfigResponse>> getUserConfig(String token) {
        // The network form of getUserConfig; the local setUserConfig is not called here.
        return mHttpDataSource.getUserConfig(token);
    }

    @Override
    public Call<BaseResponse<MatchUserQuestionsResponse>> getMatchUserQuestions(String token, String conversationId) {
        // The conversation id is a String forwarded unchanged.
        return mHttpDataSource.getMatchUserQuestions(token, conversationId);
    }

    @Override
    public Call<BaseResponse<TemplateResponse>> getMessageTemplate(String token, String language, int type, int gender) {
        // Language, type and gender select the templates. The local setMessageTemplate stores the
        // extracted strings.
        return mHttpDataSource.getMessageTemplate(token, language, type, gender);
    }

    @Override
    public Call<BaseResponse<AdRewardResponse>> getAdReward(String token, AdConfigRequest adConfigRequest) {
        // Sends an ad config request object and returns an AdRewardResponse.
        return mHttpDataSource.getAdReward(token, adConfigRequest);
    }

    @Override
    public Call<BaseResponse<AdConfigResponse>> getAdConfig(String token) {
        // The general ad config and the scene config are separate requests with separate response
        // types.
        return mHttpDataSource.getAdConfig(token);
    }

    @Override
    public Call<BaseResponse<AdConfigSceneResponse>> getAdConfigScene(String token) {
        return mHttpDataSource.getAdConfigScene(token);
    }

    @Override
    public Call<BaseResponse<UserTotalPayResponse>> getUserTotalPay(String token) {
        // Fetches the total paid with the token alone.
        return mHttpDataSource.getUserTotalPay(token);
    }

    @Override
    public Call<BaseResponse<HeartMatchEntity>> heatMatch(String token, Map<String, String> params) {
        // Match lookup takes a String parameter map. Like, count and unlock follow as separate
        // calls with their own types.
        return mHttpDataSource.heatMatch(token, params);
    }

    @Override
    public Call<BaseResponse<HeartMatchLikeResponse>> heatMatchLike(String token, HeartMatchLikeRequest heatMatchLikeRequest) {
        return mHttpDataSource.heatMatchLike(token, heatMatchLikeRequest);
    }

    @Override
    public Call<BaseResponse<HeartMatchCountResponse>> getHeartMatchCount(String token) {
        return mHttpDataSource.getHeartMatchCount(token);
    }

    @Override
    public Call<BaseResponse<Void>> heatMatchUnlock(String token, HeartbeatUnlockRequest heatMatchUnlockRequest) {
        // Unlocking returns no typed data. The local getHeartUserUnlockPrice is not read here.
        return mHttpDataSource.heatMatchUnlock(token, heatMatchUnlockRequest);
    }

    @Override
    public Call<BaseResponse<HashMap<String, Object>>> getFirebaseEvent(String token) {
        // The payload is a raw HashMap of String to Object, so values arrive untyped and callers
        // must cast each one; no conversion happens here.
        return mHttpDataSource.getFirebaseEvent(token);
    }


}
