/*
 * Implements HttpDataSource by forwarding each method to the same-named method of one
 * ServerApiService object and returning the Call that method builds. The instance is a lazily
 * created singleton guarded by double-checked locking on a volatile field. destroyInstance drops
 * it, so the next getInstance builds a fresh one with empty caches. Services come from a
 * ServiceFactoryRegistry filled in the constructor and are cached by class name in mService, so a
 * factory runs once per service type per instance. Only ServerApiService is registered, so
 * getService throws for any other type.
 */
package com.renvoria.live.data.source.http;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.source.HttpDataSource;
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
import com.renvoria.live.data.source.http.service.ServerApiService;
import com.renvoria.live.data.source.http.service.ServerApiServiceFactory;
import com.renvoria.live.data.source.http.service.ServiceFactory;
import com.renvoria.live.data.source.http.service.ServiceFactoryRegistry;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.Call;

public class HttpDataSourceImpl implements HttpDataSource {

    /**
     * Volatile, so a thread that reads a non-null value also sees a fully constructed instance.
     * The double-checked locking in getInstance relies on this.
     */
    public static volatile HttpDataSourceImpl INSTANCE = null;

    /**
     * The first null check skips the lock on the common path. The second check, inside the class
     * lock, stops two threads that both saw null from each creating an instance. Every caller gets
     * the same object until destroyInstance runs.
     */
    public static HttpDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears only the static reference. Callers still holding the old object keep using its cached
     * services. The next getInstance builds a new instance with a new registry and an empty cache.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Maps service interfaces to the factories that build them. It is filled only in the
     * constructor, so a service type not appended there cannot be obtained.
     */
    public ServiceFactoryRegistry serviceFactoryRegistry;
    /**
     * Cache of created services, keyed by the interface's fully qualified name from getName().
     * Each value is the object a factory created for that interface.
     */
    public Map<String, Object> mService = new HashMap<>();

    /**
     * Registers ServerApiServiceFactory for ServerApiService. This is the one registration, and
     * doing it in the constructor guarantees it precedes any getService call.
     */
    public HttpDataSourceImpl() {
        serviceFactoryRegistry = new ServiceFactoryRegistry();
        serviceFactoryRegistry.append(ServerApiService.class, new ServerApiServiceFactory());
    }

    /**
     * Returns the cached service when one is stored under the class name and is an instance of the
     * requested type. Otherwise it asks the registry for a factory, creates the service, caches it
     * and returns it. The unchecked cast on the cache path is backed by the isAssignableFrom test.
     * Example: the first cancelMatch call finds nothing stored under ServerApiService's name, so
     * it creates the service and stores it; every later call returns that stored object.
     */
    @SuppressWarnings("unchecked")
    private <Service> Service getService(Class<Service> service) {
        Object serviceI = mService.get(service.getName());
        // Because of the type test, a stored value of some other type under the same name is not
        // returned. A fresh service is created and replaces it.
        if (serviceI != null && service.isAssignableFrom(serviceI.getClass())) {
            return (Service) serviceI;
        }
        ServiceFactory<Service> serviceFactory = serviceFactoryRegistry.getFactory(service);
        // A missing factory is treated as a programming error. It is reported as a
        // RuntimeException naming the class instead of handing null to callers.
        if (serviceFactory == null) {
            throw new RuntimeException(String.format("Need to registry service factory for %s in constructor", service.getName()));
        }
        Service newService = serviceFactory.create();
        // Overwrites any mismatched entry under this name, so the factory runs again only when the
        // cache is empty or holds the wrong type.
        mService.put(service.getName(), newService);
        return newService;
    }

    /**
     * Every method below obtains ServerApiService through getService and returns the Call from its
     * same-named method. Nothing here runs the request, so executing it and reading the
     * BaseResponse are left to the caller.
     */
    @Override
    public Call<BaseResponse<Void>> cancelMatch(String token) {
        return getService(ServerApiService.class).cancelMatch(token);
    }

    /**
     * Void as the data type means the body carries no typed payload. Callers act on the
     * BaseResponse itself, such as the code AppBodyCheckStrategy reads.
     */
    @Override
    public Call<BaseResponse<Void>> deleteFriend(String token, long friendId) {
        return getService(ServerApiService.class).deleteFriend(token, friendId);
    }

    @Override
    public Call<BaseResponse<Void>> deleteImage(String token, int newIndex) {
        return getService(ServerApiService.class).deleteImage(token, newIndex);
    }

    @Override
    public Call<BaseResponse<AdConfigResponse>> getAdConfig(String token) {
        return getService(ServerApiService.class).getAdConfig(token);
    }

    @Override
    public Call<BaseResponse<AdConfigSceneResponse>> getAdConfigScene(String token) {
        return getService(ServerApiService.class).getAdConfigScene(token);
    }

    /**
     * The AdConfigRequest is passed through unchanged as the second argument.
     */
    @Override
    public Call<BaseResponse<AdRewardResponse>> getAdReward(String token, AdConfigRequest request) {
        return getService(ServerApiService.class).getAdReward(token, request);
    }

    /**
     * version and channel are forwarded as strings, after the token and in the order given.
     */
    @Override
    public Call<BaseResponse<AppConfigResponse>> getAppConfig(String token, String version, String channel) {
        return getService(ServerApiService.class).getAppConfig(token, version, channel);
    }

    /**
     * Here version is an int, unlike the String version that getAppConfig takes.
     */
    @Override
    public Call<BaseResponse<AppVersionResponse>> getAppVersionInfo(String token, String key, int version) {
        return getService(ServerApiService.class).getAppVersionInfo(token, key, version);
    }

    @Override
    public Call<BaseResponse<GetAwardResponse>> getAward(String token) {
        return getService(ServerApiService.class).getAward(token);
    }

    @Override
    public Call<BaseResponse<BannerResponse>> getBanner(String token, long userId) {
        return getService(ServerApiService.class).getBanner(token, userId);
    }

    @Override
    public Call<BaseResponse<BlackListResponse>> getBlackListUser(String token, int page, int size) {
        return getService(ServerApiService.class).getBlackListUser(token, size, page);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> getCommodityPrice(String token, String interestId) {
        return getService(ServerApiService.class).getCommodityPrice(token, interestId);
    }

    /**
     * The params map is handed to the service as is. This class neither copies nor checks it, so
     * the caller decides which keys are sent.
     */
    @Override
    public Call<BaseResponse<DreamLoverResponseData>> getDreamLover(String token, Map<String, String> params) {
        return getService(ServerApiService.class).getDreamLover(token, params);
    }

    @Override
    public Call<BaseResponse<FairyBoardResponseData>> getFairyBoardHot(String token, int page, String authentication) {
        return getService(ServerApiService.class).getFairyBoardHot(token, page, authentication);
    }

    /**
     * All five arguments go through in the same order: token, page, key, type, authentication.
     */
    @Override
    public Call<BaseResponse<FairyBoardResponseData>> getFairyBoardList(String token, int page, String key, String type, String authentication) {
        return getService(ServerApiService.class).getFairyBoardList(token, page, key, type, authentication);
    }

    /**
     * The data arrives as an untyped HashMap of String to Object rather than a response class, so
     * callers must cast its values themselves.
     */
    @Override
    public Call<BaseResponse<HashMap<String, Object>>> getFirebaseEvent(String token) {
        return getService(ServerApiService.class).getFirebaseEvent(token);
    }

    @Override
    public Call<BaseResponse<FriendRelationResponse>> getFriend(String token, long friendId) {
        return getService(ServerApiService.class).getFriend(token, friendId);
    }

    @Override
    public Call<BaseResponse<FriendCollectResponse>> getFriendCollectStatus(String token, long collectUserId) {
        return getService(ServerApiService.class).getFriendCollectStatus(token, collectUserId);
    }

    @Override
    public Call<BaseResponse<FriendListResponse>> getFriends(String token, int type, int page) {
        return getService(ServerApiService.class).getFriends(token, type, page);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> getGenderPrice(String token, int gender) {
        return getService(ServerApiService.class).getGenderPrice(token, gender);
    }

    /**
     * Same signature and result type as getGenderPrice, but it calls the service's separate
     * getGenderPrice2 method.
     */
    @Override
    public Call<BaseResponse<CommodityResponse>> getGenderPrice2(String token, int gender) {
        return getService(ServerApiService.class).getGenderPrice2(token, gender);
    }

    @Override
    public Call<BaseResponse<HeartMatchCountResponse>> getHeartMatchCount(String token) {
        return getService(ServerApiService.class).getHeartMatchCount(token);
    }

    /**
     * The only method in this class that takes no arguments, so no token is passed for it.
     */
    @Override
    public Call<BaseResponse<InterestResponse>> getInterest() {
        return getService(ServerApiService.class).getInterest();
    }

    @Override
    public Call<BaseResponse<LiveVideoConfigResponse>> getLiveVideoConfig(String token, String query, String option) {
        return getService(ServerApiService.class).getLiveVideoConfig(token, query, option);
    }

    /**
     * Like getDreamLover, it takes a map of String parameters and forwards it untouched.
     */
    @Override
    public Call<BaseResponse<RandomMatchEntity>> getMatch(String token, Map<String, String> params) {
        return getService(ServerApiService.class).getMatch(token, params);
    }

    /**
     * The data type is Void, so only the response status comes back for the
     * MatchRobotQuestionRequest sent.
     */
    @Override
    public Call<BaseResponse<Void>> getMatchRobotQuestions(String token, MatchRobotQuestionRequest params) {
        return getService(ServerApiService.class).getMatchRobotQuestions(token, params);
    }

    @Override
    public Call<BaseResponse<MatchStrategyResponse>> getMatchStrategy(String token) {
        return getService(ServerApiService.class).getMatchStrategy(token);
    }

    @Override
    public Call<BaseResponse<MatchUserQuestionsResponse>> getMatchUserQuestions(String token, String matchId) {
        return getService(ServerApiService.class).getMatchUserQuestions(token, matchId);
    }

    /**
     * count is a long, while gender and type are ints. All four arguments keep their order.
     */
    @Override
    public Call<BaseResponse<CommodityResponse>> getMediaCallPrice(String token, int gender, long count, int type) {
        return getService(ServerApiService.class).getMediaCallPrice(token, gender, count, type);
    }

    @Override
    public Call<BaseResponse<MediaUploadResponse>> getMediaUploadUrl(String token, int type) {
        return getService(ServerApiService.class).getMediaUploadUrl(token, type);
    }

    @Override
    public Call<BaseResponse<TemplateResponse>> getMessageTemplate(String token, String type, int id, int page) {
        return getService(ServerApiService.class).getMessageTemplate(token, type, id, page);
    }

    @Override
    public Call<BaseResponse<PushSettingResponse>> getPushSetting(String token) {
        return getService(ServerApiService.class).getPushSetting(token);
    }

    /**
     * Unlike the other map-based calls, this map holds Object values rather than Strings, and it
     * is forwarded unchanged.
     */
    @Override
    public Call<BaseResponse<ShopProductResponse>> getShopList(String token, Map<String, Object> map) {
        return getService(ServerApiService.class).getShopList(token, map);
    }

    @Override
    public Call<BaseResponse<UserConfigResponse>> getUserConfig(String token) {
        return getService(ServerApiService.class).getUserConfig(token);
    }

    @Override
    public Call<BaseResponse<UserGoldResponse>> getUserGold(String token) {
        return getService(ServerApiService.class).getUserGold(token);
    }

    @Override
    public Call<BaseResponse<UserInfoEntity>> getUserInfo(String token, long userId) {
        return getService(ServerApiService.class).getUserInfo(token, userId);
    }

    @Override
    public Call<BaseResponse<UserTotalPayResponse>> getUserTotalPay(String token) {
        return getService(ServerApiService.class).getUserTotalPay(token);
    }

    @Override
    public Call<BaseResponse<VipStatusResponse>> getVipStatus(String token) {
        return getService(ServerApiService.class).getVipStatus(token);
    }

    /**
     * heatMatch, heatMatchLike and heatMatchUnlock share the same cached service. The map and
     * request objects go through unchanged.
     */
    @Override
    public Call<BaseResponse<HeartMatchEntity>> heatMatch(String token, Map<String, String> map) {
        return getService(ServerApiService.class).heatMatch(token, map);
    }

    @Override
    public Call<BaseResponse<HeartMatchLikeResponse>> heatMatchLike(String token, HeartMatchLikeRequest heartMatchLikeRequest) {
        return getService(ServerApiService.class).heatMatchLike(token, heartMatchLikeRequest);
    }

    @Override
    public Call<BaseResponse<Void>> heatMatchUnlock(String token, HeartbeatUnlockRequest heartbeatUnlockRequest) {
        return getService(ServerApiService.class).heatMatchUnlock(token, heartbeatUnlockRequest);
    }

    /**
     * From here on, methods that take a RequestBody expect a body the caller has already built.
     * This class encodes nothing itself.
     */
    @Override
    public Call<BaseResponse<Void>> postAward(String token, RequestBody body) {
        return getService(ServerApiService.class).postAward(token, body);
    }

    @Override
    public Call<BaseResponse<BlackUserResponse>> postBlackUser(String token, BlackFriendRequest body) {
        return getService(ServerApiService.class).postBlackUser(token, body);
    }

    @Override
    public Call<BaseResponse<PostFriendResponse>> postFriend(String token, PostFriendRequest entity) {
        return getService(ServerApiService.class).postFriend(token, entity);
    }

    /**
     * Google purchase orders and subscription orders use separate service methods with different
     * response types, though both take a prebuilt RequestBody.
     */
    @Override
    public Call<BaseResponse<GooglePurchaseResponse>> postGoogleProductOrder(String token, RequestBody body) {
        return getService(ServerApiService.class).postGoogleProductOrder(token, body);
    }

    @Override
    public Call<BaseResponse<GoogleSubscriptionResponse>> postGoogleSubscriptionOrder(String token, RequestBody body) {
        return getService(ServerApiService.class).postGoogleSubscriptionOrder(token, body);
    }

    @Override
    public Call<BaseResponse<OrderResponse>> postOrder(String token, RequestBody body) {
        return getService(ServerApiService.class).postOrder(token, body);
    }

    /**
     * putAward returns AwardResponse data, while postAward above returns Void, even though both
     * send a RequestBody.
     */
    @Override
    public Call<BaseResponse<AwardResponse>> putAward(String token, RequestBody body) {
        return getService(ServerApiService.class).putAward(token, body);
    }

    @Override
    public Call<BaseResponse<CollectFriendResponse>> putCollectFriend(String token, RequestBody body) {
        return getService(ServerApiService.class).putCollectFriend(token, body);
    }

    @Override
    public Call<BaseResponse<OrderResponse>> putOrder(String token, RequestBody body) {
        return getService(ServerApiService.class).putOrder(token, body);
    }

    /**
     * The id is a long, matching the type used for user and friend ids elsewhere in this class.
     */
    @Override
    public Call<BaseResponse<Void>> removeBlackUser(String token, long id) {
        return getService(ServerApiService.class).removeBlackUser(token, id);
    }

    @Override
    public Call<BaseResponse<EmptyResponse>> reportGuide(String token, ReportGuideRequest body) {
        return getService(ServerApiService.class).reportGuide(token, body);
    }

    @Override
    public Call<BaseResponse<Void>> reportMatchAnswer(String token, MatchAnswerReportRequest body) {
        return getService(ServerApiService.class).reportMatchAnswer(token, body);
    }

    @Override
    public Call<BaseResponse<Void>> reportMatchEnd(String token, MatchEndReportRequest body) {
        return getService(ServerApiService.class).reportMatchEnd(token, body);
    }

    @Override
    public Call<BaseResponse<Void>> reportRobotAnswer(String token, MatchRobotAnswerRequest body) {
        return getService(ServerApiService.class).reportRobotAnswer(token, body);
    }

    /**
     * One of two reportUser overloads. This one sends only a RequestBody; the overload at the end
     * of the class adds a MultipartBody.Part.
     */
    @Override
    public Call<BaseResponse<Void>> reportUser(String token, RequestBody body) {
        return getService(ServerApiService.class).reportUser(token, body);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> requestGiftGuideList(String token, int page) {
        return getService(ServerApiService.class).requestGiftGuideList(token, page);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> requestGiftList(String token, int page) {
        return getService(ServerApiService.class).requestGiftList(token, page);
    }

    @Override
    public Call<BaseResponse<Void>> sendAnchorExposure(String token, String anchorId) {
        return getService(ServerApiService.class).sendAnchorExposure(token, anchorId);
    }

    @Override
    public Call<BaseResponse<Void>> sendLiveImage(String token, LiveImageRequest liveImageRequest) {
        return getService(ServerApiService.class).sendLiveImage(token, liveImageRequest);
    }

    @Override
    public Call<BaseResponse<Void>> sendLiveVideo(String token, LiveRecordRequest map) {
        return getService(ServerApiService.class).sendLiveVideo(token, map);
    }

    @Override
    public Call<BaseResponse<PushSettingResponse>> sendPushSetting(String token, PushSettingRequest setting) {
        return getService(ServerApiService.class).sendPushSetting(token, setting);
    }

    /**
     * No token string is taken here. The PushTokenRequest is the only argument forwarded.
     */
    @Override
    public Call<BaseResponse<Void>> sendPushToken(PushTokenRequest token) {
        return getService(ServerApiService.class).sendPushToken(token);
    }

    @Override
    public Call<BaseResponse<TranslateResponse>> translate(String token, String from, String text) {
        return getService(ServerApiService.class).translate(token, from, text);
    }

    @Override
    public Call<BaseResponse<Void>> unlockDreamLover(String token, UnlockDreamLoverRequest request) {
        return getService(ServerApiService.class).unlockDreamLover(token, request);
    }

    @Override
    public Call<BaseResponse<EmptyResponse>> unlockRandomMatch(String token) {
        return getService(ServerApiService.class).unlockRandomMatch(token);
    }

    @Override
    public Call<BaseResponse<ImageOrderResponse>> updateImageOrder(String token, RequestBody body) {
        return getService(ServerApiService.class).updateImageOrder(token, body);
    }

    /**
     * Takes no token, only the body. userEvaluation likewise forwards just its request.
     */
    @Override
    public Call<BaseResponse<Void>> updateInterest(RequestBody body) {
        return getService(ServerApiService.class).updateInterest( body);
    }

    /**
     * The multipart part and the int id go through after the token, in that order.
     */
    @Override
    public Call<BaseResponse<UploadImageResponse>> updatePhotoImage(String token, MultipartBody.Part body, int id) {
        return getService(ServerApiService.class).updatePhotoImage(token, body, id);
    }

    /**
     * Sends a RequestBody and a MultipartBody.Part in one call and returns the UserInfoEntity data
     * type.
     */
    @Override
    public Call<BaseResponse<UserInfoEntity>> updateUserInfo(String token, RequestBody emailBody, MultipartBody.Part icon) {
        return getService(ServerApiService.class).updateUserInfo(token, emailBody, icon);
    }

    @Override
    public Call<BaseResponse<UploadImageResponse>> uploadImage(String token, MultipartBody.Part body) {
        return getService(ServerApiService.class).uploadImage(token, body);
    }

    @Override
    public Call<BaseResponse<UploadMediaResponse>> uploadMedia(String token, MultipartBody.Part body) {
        return getService(ServerApiService.class).uploadMedia(token, body);
    }

    /**
     * Returns the same UserInfoEntity data type as getUserInfo, updateUserInfo, userLogOut and
     * userLogin.
     */
    @Override
    public Call<BaseResponse<UserInfoEntity>> userAutoSignIn(String token) {
        return getService(ServerApiService.class).userAutoSignIn(token);
    }

    @Override
    public Call<BaseResponse<Void>> userEvaluation(EvaluationRequest request) {
        return getService(ServerApiService.class).userEvaluation(request);
    }

    /**
     * Returns a Call like every other method here. The caller must run it to send the request.
     */
    @Override
    public Call<BaseResponse<UserInfoEntity>> userLogOut(String token) {
        return getService(ServerApiService.class).userLogOut(token);
    }

    /**
     * Takes accessToken where the other methods take token, alongside a RequestBody and a
     * MultipartBody.Part.
     */
    @Override
    public Call<BaseResponse<UserInfoEntity>> userLogin(String accessToken, RequestBody channelBody, MultipartBody.Part avatarBody) {
        return getService(ServerApiService.class).userLogin(accessToken, channelBody, avatarBody);
    }

    /**
     * Overload of reportUser that adds a MultipartBody.Part. Java picks it when three arguments of
     * these types are passed, and the two-argument form otherwise.
     */
    @Override
    public Call<BaseResponse<Void>> reportUser(String token, RequestBody body, MultipartBody.Part part) {
        return getService(ServerApiService.class).reportUser(token, body, part);
    }
}
