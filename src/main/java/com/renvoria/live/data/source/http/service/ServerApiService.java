/*
 * Declares the app's HTTP API as annotated method signatures from which Retrofit builds requests.
 * Each method pairs an HTTP verb and a relative path with arguments bound to path segments, query
 * parameters, bodies or multipart parts. Most paths contain a {version} segment, filled from the
 * first String argument, and every result is wrapped in BaseResponse; Void or EmptyResponse marks
 * calls whose payload is not read. Several endpoints share one path and differ only by verb, so
 * the verb picks the action. Arguments typed as RequestBody or MultipartBody.Part are already
 * encoded by the caller.
 */
package com.renvoria.live.data.source.http.service;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.mock.anno.Mock;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import unnamed.Call;

public interface ServerApiService {

    //获取是否有奖励
    @POST("api/user/app/{version}/ad/config")
    Call<BaseResponse<AdRewardResponse>> getAdReward(@Path("version") String version, @Body AdConfigRequest request);

    /**
     * Same path as getAdReward: GET reads the ad configuration, while the POST sends an
     * AdConfigRequest and reads an AdRewardResponse instead.
     */
    @GET("api/user/app/{version}/ad/config")
    Call<BaseResponse<AdConfigResponse>> getAdConfig(@Path("version") String version);

    /**
     * The scene configuration sits one segment below the general ad config and takes no other
     * input besides the version.
     */
    @GET("api/user/app/{version}/ad/config/scene")
    Call<BaseResponse<AdConfigSceneResponse>> getAdConfigScene(@Path("version") String versionName);

	//拉黑
	@POST("api/friend/app/{version}/blacklist")
	Call<BaseResponse<BlackUserResponse>> postBlackUser(@Path("version") String version, @Body BlackFriendRequest request);

	//取消拉黑
	@DELETE("api/friend/app/{version}/blacklist/{blockUid}")
	Call<BaseResponse<Void>> removeBlackUser(@Path("version") String version, @Path("blockUid") long otherUid);
    //获取奖励
    @Mock(assets = "getAward.json")
    @GET("api/asset/app/{version}/user/award")
    Call<BaseResponse<GetAwardResponse>> getAward(@Path("version") String version);

    //领取奖励
    @Mock(assets = "putAward.json")
    @PUT("api/asset/app/{version}/user/award")
    Call<BaseResponse<AwardResponse>> putAward(@Path("version") String version, @Body RequestBody requestBody);

    //上传奖励
    @Mock(assets = "postAward.json")
    @POST("api/asset/app/{version}/user/award")
    Call<BaseResponse<Void>> postAward(@Path("version") String version, @Body RequestBody requestBody);

    //创建订单
    @POST("api/payment/app/{version}/order")
    Call<BaseResponse<OrderResponse>> postOrder(@Path("version") String version, @Body RequestBody requestBody);

    /**
     * Google Play one-time products and subscriptions have separate order paths, and both are
     * separate from the generic postOrder. The caller must build the RequestBody, so its content
     * type is set there.
     */
    @POST("api/payment/app/{version}/google/order/product")
    Call<BaseResponse<GooglePurchaseResponse>> postGoogleProductOrder(@Path("version") String version, @Body RequestBody requestBody);

    /**
     * Same contract as the product order above, but on the subscription path and with its own
     * response type.
     */
    @POST("api/payment/app/{version}/google/order/subscription")
    Call<BaseResponse<GoogleSubscriptionResponse>> postGoogleSubscriptionOrder(@Path("version") String version, @Body RequestBody requestBody);

    //更新订单
    @PUT("api/payment/app/{version}/order")
    Call<BaseResponse<OrderResponse>> putOrder(@Path("version") String version, @Body RequestBody requestBody);

    @POST("api/feed/app/{version}/recommend/fb/exposure")
    Call<BaseResponse<Void>> sendAnchorExposure(@Path("version") String version, @Query("anchorIds") String anchorIds);

    //获取banner配置
    @GET("/api/user/app/{version}/banner/config")
    Call<BaseResponse<BannerResponse>> getBanner(@Path("version") String version, @Query("uid") long otherUid);

    /**
     * One of the few paths with no {version} segment, so the same URL is used whatever the app
     * version.
     */
    @POST("api/user/app/evaluation")
    Call<BaseResponse<Void>> userEvaluation(@Body EvaluationRequest request);

    //请求AppConfig
    @GET("api/user/app/{version}/config")
    Call<BaseResponse<AppConfigResponse>> getAppConfig(@Path("version") String versionName, @Query("country") String country, @Query("campaign") String campaign);


	//获取firebase事件配置
    @GET("api/data/app/{version}/firebase")
    Call<BaseResponse<HashMap<String, Object>>> getFirebaseEvent(@Path("version") String versionName);

    //获取用户的总支付数据
    @GET("api/payment/app/{version}/user/payment/data")
    Call<BaseResponse<UserTotalPayResponse>> getUserTotalPay(@Path("version") String versionName);

    //获取用户金币
    @GET("api/asset/app/{version}/user/gold")
    Call<BaseResponse<UserGoldResponse>> getUserGold(@Path("version") String versionName);

    //获取用户配置
    @GET("api/user/app/{version}/user/config")
    Call<BaseResponse<UserConfigResponse>> getUserConfig(@Path("version") String versionName);

    //获取版本信息
    @GET("api/user/app/{version}/version")
    Call<BaseResponse<AppVersionResponse>> getAppVersionInfo(@Path("version") String appVersionName, @Query("version") String versionName, @Query("platform") int platform);

    //登录
    @Mock(assets = "userLogin.json")
    @Multipart
    @POST("api/user/app/{version}/users")
    Call<BaseResponse<UserInfoEntity>> userLogin(@Path("version") String version, @Part("data") RequestBody requestBody, @Part MultipartBody.Part image);

    /**
     * Shares the users path with login (POST), update (PUT) and lookup (GET); here DELETE signs
     * the current session out and still reads a UserInfoEntity.
     */
    @DELETE("api/user/app/{version}/users")
    Call<BaseResponse<UserInfoEntity>> userLogOut(@Path("version") String version);

    /**
     * PATCH on the users path with no body and no user data sent. Retrofit supplies an empty body,
     * so the server must identify the user from the request alone.
     */
    @PATCH("api/user/app/{version}/users")
    Call<BaseResponse<UserInfoEntity>> userAutoSignIn(@Path("version") String version);


    //更新用户信息
    @Multipart
    @PUT("api/user/app/{version}/users")
    Call<BaseResponse<UserInfoEntity>> updateUserInfo(@Path("version") String version, @Part("data") RequestBody body, @Part MultipartBody.Part image);

    /**
     * no-cache makes any HTTP cache revalidate with the server, so a profile is not served stale.
     * The uid query selects whose profile is read.
     */
    @GET("api/user/app/{version}/users")
    @Headers("Cache-Control: no-cache")
    Call<BaseResponse<UserInfoEntity>> getUserInfo(@Path("version") String version, @Query("uid") long uid);
    //上传图片
    @Multipart
    @POST("api/user/app/{version}/users/image")
    Call<BaseResponse<UploadImageResponse>> uploadImage(@Path("version") String version, @Part MultipartBody.Part image);

    //删除图片
    @DELETE("api/user/app/{version}/users/image/{id}")
    Call<BaseResponse<Void>> deleteImage(@Path("version") String version,@Path("id") int id);

    @Multipart
    @PUT("/api/user/app/{version}/users/image/{id}")
    Call<BaseResponse<UploadImageResponse>> updatePhotoImage(@Path("version") String version,@Part MultipartBody.Part photo,
                                                              @Path("id") int id);

    /**
     * PUT on the image collection with no {id}; the whole body goes in one request and the reply
     * is an ImageOrderResponse rather than a single image.
     */
    @PUT("api/user/app/{version}/users/image")
    Call<BaseResponse<ImageOrderResponse>> updateImageOrder(@Path("version") String version, @Body RequestBody body);

	//请求礼物列表,聊天礼物
	@Headers("Cache-Control: public, max-stale=600")
	@GET("api/asset/app/{version}/commodity/chat")
	Call<BaseResponse<CommodityResponse>> requestGiftGuideList(@Path("version") String version, @Query("types") int types);

    //请求礼物列表,全部礼物
    @Headers("Cache-Control: public, max-stale=600")
    @GET("api/asset/app/{version}/commodity")
    Call<BaseResponse<CommodityResponse>> requestGiftList(@Path("version") String version, @Query("types") int types);


	//获取金币商品
	@GET("api/payment/app/{version}/product")
	@Mock(assets = "product.json")
	Call<BaseResponse<ShopProductResponse>> getShopList(@Path("version") String version, @QueryMap Map<String, Object> map);


    //获取商品价格
    @Headers("Cache-Control: public, max-stale=600")
    @GET("api/asset/app/{version}/commodity")
    Call<BaseResponse<CommodityResponse>> getGenderPrice(@Path("version") String version, @Query("types") int types);

    //获取通用商品价格
    @GET("api/asset/app/{version}/commodity/general")
    Call<BaseResponse<CommodityResponse>> getGenderPrice2(@Path("version") String version, @Query("types") int types);

    //获取vip状态
    @Mock(assets = "vip.json")
    @GET("api/asset/app/{version}/user/vip")
    Call<BaseResponse<VipStatusResponse>> getVipStatus(@Path("version") String version);

    //获取商品价格
    @Headers("Cache-Control: public, max-stale=600")
    @GET("api/asset/app/{version}/commodity")
    Call<BaseResponse<CommodityResponse>> getCommodityPrice(@Path("version") String version, @Query("types") String types);

    //获取通话价格
    @Headers("Cache-Control: no-cache")
    @GET("api/asset/app/{version}/commodity")
    Call<BaseResponse<CommodityResponse>> getMediaCallPrice(@Path("version") String version, @Query("types") int types, @Query("assignUid") long assignUid, @Query("source") int source);

    //获取视频的参数
    @GET("api/video/app/{version}/video/config")
    Call<BaseResponse<LiveVideoConfigResponse>> getLiveVideoConfig(@Path("version") String version, @Query("roomId") String roomId, @Query("otherUid") String otherUid);

    //举报用户
    @Multipart
    @POST("api/video/app/{version}/report")
    Call<BaseResponse<Void>> reportUser(@Path("version") String version, @Part("data") RequestBody data, @Part MultipartBody.Part evidenceFile);

    //举报用户
    @Multipart
    @POST("api/video/app/{version}/report")
    Call<BaseResponse<Void>> reportUser(@Path("version") String version, @Part("data") RequestBody data);

    //上传通话记录
    @POST("api/video/app/{version}/record")
    Call<BaseResponse<Void>> sendLiveVideo(@Path("version") String version,@Body LiveRecordRequest request);

    //上传图片
    @POST("api/video/app/{version}/image")
    Call<BaseResponse<Void>> sendLiveImage(@Path("version") String version,@Body LiveImageRequest request);

    /**
     * Paged by size and page. no-cache forces each page to be checked with the server, so
     * additions and removals show up at once.
     */
    @GET("api/friend/app/{version}/friend")
    @Headers("Cache-Control: no-cache")
    Call<BaseResponse<FriendListResponse>> getFriends(@Path("version") String version, @Query("size") int size, @Query("page") int page);

    //添加好友
    @POST("api/friend/app/{version}/friend")
    Call<BaseResponse<PostFriendResponse>> postFriend(@Path("version") String version, @Body PostFriendRequest request);

    /**
     * The long uid is written into the path as its decimal text, for example 1234 gives
     * friend/1234.
     */
    @DELETE("api/friend/app/{version}/friend/{friendUid}")
    Call<BaseResponse<Void>> deleteFriend(@Path("version") String version, @Path("friendUid") long friendUid);

    /**
     * Each map entry becomes one query parameter. Retrofit rejects a null key or value when it
     * builds the request, so callers must leave such entries out.
     */
    @GET("api/feed/app/{version}/dream/lover")
    Call<BaseResponse<DreamLoverResponseData>> getDreamLover(@Path("version") String version,@QueryMap Map<String, String> dataMap);

    //解锁
    @POST("api/feed/app/{version}/dream/lover")
    Call<BaseResponse<Void>> unlockDreamLover(@Path("version") String version, @Body UnlockDreamLoverRequest body);

    @GET("api/feed/app/{version}/recommend/fb/language")
    Call<BaseResponse<FairyBoardResponseData>> getFairyBoardList(@Path("version") String version, @Query("page") int page,
                                                                 @Query("mediaType") String mediaType, @Query("tabLanguage") String tabLanguage,
                                                                 @Query("allTabLanguage") String allTabLanguage);

    /**
     * Same paging and mediaType as the language list, but with no language filters.
     */
    @GET("api/feed/app/{version}/recommend/fb/hot")
    Call<BaseResponse<FairyBoardResponseData>> getFairyBoardHot(@Path("version") String version, @Query("page") int page, @Query("mediaType") String mediaType);

    //获取翻译
    @GET("api/message/app/{version}/translate")
    Call<BaseResponse<TranslateResponse>> translate(@Path("version") String version, @Query("text") String text, @Query("target") String to);

    /**
     * Requests count templates of the given type in the given language; the language code is sent
     * as given.
     */
    @GET("api/message/app/{version}/message/template")
    Call<BaseResponse<TemplateResponse>> getMessageTemplate(@Path("version") String version,
                                                            @Query("language") String languageCode, @Query("count") int count, @Query("type") int type);

    //获取兴趣
    @GET("api/portrayal/app/tag/interest")
    Call<BaseResponse<InterestResponse>> getInterest();

    //上传兴趣
    @POST("api/portrayal/app/tag/user/interest")
    Call<BaseResponse<Void>> updateInterest(@Body RequestBody body);


    /**
     * Reads the match strategy for this version; no input besides the path.
     */
    @GET("api/match/app/{version}/matchStrategy/get")
    Call<BaseResponse<MatchStrategyResponse>> getMatchStrategy(@Path("version") String version) ;

    /**
     * GET and POST share this path: GET reads the current push settings, and sendPushSetting
     * writes them and reads the result.
     */
    @GET("api/push/app/{version}/setting")
    Call<BaseResponse<PushSettingResponse>> getPushSetting(@Path("version") String version) ;

    /**
     * The reply has the same type as getPushSetting, so callers can refresh local state from the
     * response.
     */
    @POST("api/push/app/{version}/setting")
    Call<BaseResponse<PushSettingResponse>> sendPushSetting(@Path("version") String version, @Body PushSettingRequest request);

    /**
     * Sends the user's answers from the match question flow; no payload is read back.
     */
    @POST("api/message/app/{version}/strategy/qa/report")
    Call<BaseResponse<Void>> reportMatchAnswer(@Path("version") String version, @Body MatchAnswerReportRequest report);

    /**
     * Like userEvaluation, this path has no {version} segment.
     */
    @POST("api/push/app/token")
    Call<BaseResponse<Void>> sendPushToken(@Body PushTokenRequest request);

    //获取用户回答列表问题
    @GET("api/message/app/{version}/strategy/user/question")
    Call<BaseResponse<MatchUserQuestionsResponse>> getMatchUserQuestions(@Path("version") String version, @Query("triggerIdList") String triggerIdList);

    /**
     * Reports a robot answer in the message strategy flow and expects no payload.
     */
    @POST("api/message/app/{version}/strategy/robot/answer")
    Call<BaseResponse<Void>> reportRobotAnswer(@Path("version") String version, @Body MatchRobotAnswerRequest answerRequest);

    /**
     * Despite the get in its name, this POSTs the request and declares BaseResponse<Void>, so no
     * question data is parsed from the reply.
     */
    @POST("api/message/app/{version}/strategy/robot/question")
    Call<BaseResponse<Void>> getMatchRobotQuestions(@Path("version") String version, @Body MatchRobotQuestionRequest questionRequest);

    /**
     * Declares EmptyResponse rather than Void, so a payload object is still parsed even though it
     * carries nothing.
     */
    @POST("api/video/app/{version}/report/guide")
    Call<BaseResponse<EmptyResponse>> reportGuide(@Path("version") String version, @Body ReportGuideRequest request);

    /**
     * Path segments are spelled heat/beat. no-cache keeps the remaining count from being served
     * stale by the cache.
     */
    @GET("api/match/app/{version}/heat/beat/count")
 	@Headers("Cache-Control: no-cache")
    Call<BaseResponse<HeartMatchCountResponse>> getHeartMatchCount (@Path("version") String version);

    /**
     * Match filters come from the map as query parameters, and the response is never cached, so
     * each call asks for a fresh heartbeat match.
     */
    @GET("api/match/app/{version}/heat/beat/match")
 	@Headers("Cache-Control: no-cache")
    Call<BaseResponse<HeartMatchEntity>> heatMatch(@Path("version") String version, @QueryMap Map<String, String> dataMap);

    /**
     * PUT with no body on the random match unblock path; Retrofit sends an empty body.
     */
    @PUT("api/match/app/{version}/random/match/unblock")
    Call<BaseResponse<EmptyResponse>> unlockRandomMatch(@Path("version") String version);

    /**
     * GET and cancelMatch's DELETE share this path: GET asks for a random match with the map's
     * filters, and DELETE cancels the pending one.
     */
    @GET("api/match/app/{version}/random/match")
    @Headers("Cache-Control: no-cache")
    Call<BaseResponse<RandomMatchEntity>> getMatch(@Path("version") String version, @QueryMap Map<String, String> dataMap);

    /**
     * Sends a like for a heartbeat match and reads the like result.
     */
    @POST("api/match/app/{version}/heat/beat/like")
    Call<BaseResponse<HeartMatchLikeResponse>> heatMatchLike(@Path("version") String version, @Body HeartMatchLikeRequest request);

    /**
     * Unlocks a heartbeat match; the outcome is only the BaseResponse wrapper.
     */
    @POST("api/match/app/{version}/heat/beat/unlock")
    Call<BaseResponse<Void>> heatMatchUnlock(@Path("version") String version, @Body HeartbeatUnlockRequest request);

    /**
     * Reports how a heartbeat match ended; nothing is read back.
     */
    @POST("api/match/app/{version}/heat/beat/report")
    Call<BaseResponse<Void>> reportMatchEnd(@Path("version") String version, @Body MatchEndReportRequest request);

    /**
     * Needs no body or query; the server must know the pending match from the request alone.
     */
    @DELETE("api/match/app/{version}/random/match")
    Call<BaseResponse<Void>> cancelMatch(@Path("version") String version);

    /**
     * Same path as deleteFriend but GET, reading the relation to that uid instead of removing it.
     */
    @GET("api/friend/app/{version}/friend/{friendUid}")
    Call<BaseResponse<FriendRelationResponse>> getFriend(@Path("version") String version, @Path("friendUid") long friendUid);

    /**
     * Reads whether the given friend is collected, via the collect sub-path.
     */
    @GET("api/friend/app/{version}/friend/collect/{friendUid}")
    Call<BaseResponse<FriendCollectResponse>> getFriendCollectStatus(@Path("version") String version, @Path("friendUid") long friendUid);

    /**
     * Blocked users are paged by size and page, like the friend list.
     */
    @GET("api/friend/app/{version}/blacklist")
    Call<BaseResponse<BlackListResponse>> getBlackListUser(@Path("version") String version,  @Query("size") int size, @Query("page") int page);

    /**
     * Asks for a media upload URL for the given media type.
     */
    @GET("api/video/app/{version}/media/url")
    Call<BaseResponse<MediaUploadResponse>> getMediaUploadUrl(@Path("version") String version, @Query("type") int type);

    /**
     * Leading slash, so the path resolves from the host root; the file arrives as one
     * MultipartBody.Part.
     */
    @Multipart
    @POST("/api/message/app/{version}/media")
    Call<BaseResponse<UploadMediaResponse>> uploadMedia(@Path("version") String version, @Part MultipartBody.Part image);

	/**
	 * PUT on the friend path that POST uses to add friends; the caller-built body selects the
	 * collect change.
	 */
	@PUT("api/friend/app/{version}/friend")
	Call<BaseResponse<CollectFriendResponse>> putCollectFriend(@Path("version")String version, @Body RequestBody body);
}
