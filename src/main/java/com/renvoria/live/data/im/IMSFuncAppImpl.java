/*
 * Bridges the IM chat module to the host app by implementing the IMSFuncApp callback interface
 * over DataRepository, the app-scoped view models and platform services. Simple queries read local
 * storage or the repository directly. The friend lookup, translation and gift-shop fallback block
 * the calling thread on Call.execute. Image and voice uploads send a multipart "media" part to
 * uploadMedia and report through an UploadCallback. The remaining methods map chat, call and tip
 * types to localized strings. The one piece of mutable state is randomLiveUid: setRandomLiveUid
 * writes it, and isInsertConversation and the friend-notice text read it to treat that one peer
 * specially.
 */
package com.renvoria.live.data.im;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.android.im.http.IMHttpEntity;
import com.android.im.http.model.IMFileBean;
import com.android.im.http.model.IMGiftShopBean;
import com.android.im.http.model.IMImageBean;
import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.TipsType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgLikeEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.common.architecture.base.BaseApplication;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.http.response.BaseUserInfoEntity;
import com.renvoria.live.data.source.http.response.BlackListResponse;
import com.renvoria.live.data.source.http.response.FriendRelationResponse;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.http.response.ShopProductResponse;
import com.renvoria.live.data.source.http.response.TranslateResponse;
import com.renvoria.live.data.source.http.response.UploadMediaResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ActivityTracker;
import unnamed.BackgroundTask;
import unnamed.Call;
import unnamed.ChatConstants;
import unnamed.Clock;
import unnamed.DeviceInfo;
import unnamed.FloatMediaCallManager;
import unnamed.HttpCallback;
import unnamed.IMSFuncApp;
import unnamed.ImageCompressor;
import unnamed.LocaleHelper;
import unnamed.Logger2;
import unnamed.LogUtils;
import com.android.billingclient.api.SkuDetails;
import unnamed.TaskExecutor;
import unnamed.TimeUtils;
import unnamed.Translator;
import unnamed.UploadCallback;
import unnamed.UploadParams;

/**
 * Process-wide singleton reached through getInstance. Creating it needs VideoChatApp to be
 * running, because the constructor pulls its view models from the app-scoped provider.
 */
public class IMSFuncAppImpl implements IMSFuncApp {

    public static final String TAG = IMSFuncAppImpl.class.getSimpleName();
    /**
     * Stays null until the first getInstance call creates the object.
     */
    public static IMSFuncAppImpl sInstance = null;
    public final DataRepository dataRepository;
    /**
     * Uid of the current random-live peer, 0 until setRandomLiveUid is called. It is compared with
     * pid in isInsertConversation and with message.convId in the friend-request text.
     */
    public long randomLiveUid = 0;

    /**
     * Both view models come from the application-level provider, so this object shares their state
     * with the rest of the app rather than holding its own copies.
     */
    public final IMViewModel imViewModel;
    public final ShopPayViewModel mShopPayViewModel;

    public IMSFuncAppImpl() {
        // Wires the repository with the HTTP and local data-source singletons, so every request
        // below goes through these shared instances.
        dataRepository = DataRepository.getInstance(
                HttpDataSourceImpl.getInstance(),
                LocalDataSourceImpl.getInstance()
        );

        imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
    }

    /**
     * Double-checked locking: after the first creation the outer check returns without taking the
     * class lock.
     */
    public static IMSFuncAppImpl getInstance() {
        if (sInstance == null) {
            synchronized (IMSFuncAppImpl.class) {
                if (sInstance == null) {
                    sInstance = new IMSFuncAppImpl();
                }
            }
        }
        return sInstance;
    }

    @Override
    public boolean isInsertConversation(long pid) {
        // Only the random-live peer is conditional. For that pid the result follows the server
        // flag liveAddFriendInsertIM. For example, with randomLiveUid 42 and pid 42, a flag of 0
        // gives false and any nonzero flag gives true. A pid of 7 skips the check and gives true.
        if (randomLiveUid == pid) {
            return dataRepository.getUserConfig().getLiveAddFriendInsertIM() != 0;
        }
        return true;
    }

    @Override
    public int getPackageId() {
        return 0;
    }

    @Override
    public String getDeviceId() {
        return DeviceInfo.getInstance().getDeviceUUID(BaseApplication.getInstance());
    }

    @Override
    public IMUser getIMUser() {
        UserInfoEntity userInfoEntity = dataRepository.getUserInfo();
        // When there is no stored user info, an empty IMUser is returned instead of null, so the
        // IM module always gets an object.
        if (userInfoEntity == null)
            return new IMUser();

        return IMUserFactory.createIMUser(userInfoEntity);
    }

    @Override
    public List<IMGiftShopBean> fetchGiftShopBean() {
        try {
            List<IMGiftShopBean> productShop = new ArrayList<>();
            List<ShopProductInfo> goods = LocalDataSourceImpl.getInstance().getGoldHttpResponse();
            if (goods != null && goods.size() > 0) {
                for (ShopProductInfo list : goods) {
                    // Google-Play-only items use the first product channel's SkuDetails. When it
                    // is found, its store price goes into the constructor that takes the symbol,
                    // the original price and the SKU price. Otherwise the item falls back to the
                    // server price and currency code.
                    if (mShopPayViewModel.isItemShowGpOnly(list)) {
                        SkuDetails productSku = mShopPayViewModel.getItemProductSku(list.getProductChannels().get(0));
                        if (productSku != null) {
                            productShop.add(new IMGiftShopBean(
                                    list, list.getGold(), list.getPrice(),
                                    list.getCurrencySymbol(), list.getOriginalPrice(), productSku.getPrice()));
                        } else {
                            productShop.add(new IMGiftShopBean(
                                    list, list.getGold(),
                                    list.getPrice(),
                                    list.getCurrency(), list.getCurrencySymbol(),
                                    list.getOriginalPrice()));
                        }
                    } else {
                        productShop.add(new IMGiftShopBean(
                                list, list.getGold(), list.getPrice(),
                                list.getCurrency(), list.getCurrencySymbol(), list.getOriginalPrice()));
                    }

                }
                // Any non-empty cache returns here, so the network request below runs only as a
                // fallback.
                return productShop;
            }

            HashMap<String, Object> paramsMap = new HashMap<>();
            // The shop list is requested with type 0.
            paramsMap.put("type", 0);
            Call<BaseResponse<ShopProductResponse>> rspCall = dataRepository.getShopList("V1", paramsMap);
            // execute runs the request synchronously, so this method blocks the thread that calls
            // it.
            BaseResponse<ShopProductResponse> rsp = rspCall.execute();
            // Items are built only when the response is successful, has code 0 and holds a
            // non-empty result list. Any other response drops through to the null return.
            if (rsp.isSuccess() && rsp.getCode() == 0 && rsp.getData().getResult().size() > 0) {
                List<ShopProductInfo> ShopProductInfoList = rsp.getData().getResult();
                for (ShopProductInfo list : ShopProductInfoList) {
                    if (mShopPayViewModel.isItemShowGpOnly(list)) {
                        SkuDetails productSku = mShopPayViewModel.getItemProductSku(list.getProductChannels().get(0));
                        if (productSku != null) {
                            productShop.add(new IMGiftShopBean(
                                    list, list.getGold(), list.getPrice(),
                                    list.getCurrencySymbol(), list.getOriginalPrice(), productSku.getPrice()));
                        } else {
                            productShop.add(new IMGiftShopBean(
                                    list, list.getGold(),
                                    list.getPrice(),
                                    list.getCurrency(), list.getCurrencySymbol(),
                                    list.getOriginalPrice()));
                        }
                    } else {
                        productShop.add(new IMGiftShopBean(
                                list, list.getGold(), list.getPrice(),
                                list.getCurrency(), list.getCurrencySymbol(), list.getOriginalPrice()));
                    }
                }
                // Products fetched here are returned directly. Nothing in this method writes them
                // into the local cache.
                return productShop;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // One null covers exceptions, failed responses and an empty product list alike.
        return null;
    }

    /**
     * Timing and talking state are not tracked here. Both isTiming and isTalking report false.
     */
    @Override
    public boolean isTiming() {
        return false;
    }

    @Override
    public boolean isTalking(boolean isVideo) {
        return false;
    }

    @Override
    public boolean isOnlineWithoutCall() {
        // Counts as online only while the app is in the foreground and FloatMediaCallManager
        // reports no high-priority IM page. Either condition alone returns false.
        return ActivityTracker.getInstance().isAppForeground() &&
                !FloatMediaCallManager.getInstance().hasIMHighPriorityPage();
    }

    @Override
    public boolean isVip() {
        return dataRepository.isVipUser();
    }

    public void triggerEvent(String appId, String event, Map<String, String> attrMap) {
    }

    @Override
    public void setRandomLiveUid(long uid) {
        randomLiveUid = uid;
    }

    @Override
    public long getRandomLiveUid() {
        return randomLiveUid;
    }


    /**
     * 查询指定用户的关系类型，并返回
     *
     * @param pid : 待查询的用户id
     */
    @Override
    public int getFriendType(long pid) {
        try {
            // Blocking request. A non-success response and a thrown exception both reach the
            // fallback value below.
            Call<BaseResponse<FriendRelationResponse>> call = dataRepository.getFriend("V1", pid);
            BaseResponse<FriendRelationResponse> userResp = call.execute();
            if (userResp.isSuccess()) {
                // On success the server's relation type is passed through unchanged.
                return userResp.getData().getType();
            }
        } catch (Throwable e) {
            LogUtils.e(e);
        }
        return -2;//代表请求失败
    }

    @Override
    public Translator.Result translate(String translateLanguage, String translateText, int translateMaxCount) {
        Logger2.i("device", "language: " + translateLanguage);
        MobclickAgent.onEvent(VideoChatApp.get(), "translate_by_server_try");
        Translator.Result result = null;
        try {
            Call<BaseResponse<TranslateResponse>> call = dataRepository.translate("V1", translateText, translateLanguage);
            BaseResponse<TranslateResponse> baseResponse = call.execute();
            if (baseResponse.isSuccess() && baseResponse.getCode() == 0) {
                // Code 0 is normalized into a Result with code 0.
                result = new Translator.Result(baseResponse.getData().getResult(), 0);
            } else {
                // A non-zero code still reads the response data and keeps that code in the Result.
                // If getData() is null here, the exception is caught, the fail event fires and
                // null is returned.
                result = new Translator.Result(baseResponse.getData().getResult(), baseResponse.getCode());
            }
            // Fires after either branch above, so a reply with a non-zero code still counts as
            // "succ".
            MobclickAgent.onEvent(VideoChatApp.get(), "translate_by_server_succ");
        } catch (Throwable e) {
            e.printStackTrace();
            MobclickAgent.onEvent(VideoChatApp.get(), "translate_by_server_fail");
        }
        return result;
    }

    @Override
    public String getTranslateLanguage() {
        return LocaleHelper.getTranslateLanguage();
    }

    @Override
    public boolean isAutoTranslate() {
        return dataRepository.isAutoTranslate();
    }

    @Override
    public void fetchBlackList(long uid, BlackListCallback callback) {
        // Asks for page 1 with room for 1000 entries, so anything past the first 1000 blocked
        // users is not included.
        Call<BaseResponse<BlackListResponse>> call = dataRepository.getBlackListUser("V1", 1, 1000);
        call.enqueue(new HttpCallback<BaseResponse<BlackListResponse>>() {
            @Override
            public void onStart(Call<BaseResponse<BlackListResponse>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<BlackListResponse>> call, BaseResponse<BlackListResponse> response) {
                // The callback runs only when it is non-null, the response is successful, the data
                // is present and the list is non-empty. An empty blacklist or an HTTP error means
                // onBlackListFetched is not called.
                if (null != callback && response.isSuccess()) {
                    BlackListResponse data = response.getData();
                    if (null != data) {
                        List<BaseUserInfoEntity> blackList = data.getList();
                        if (blackList != null && blackList.size() > 0) {
                            List<Long> blacks = new ArrayList<>();
                            // Only uids are kept; the other profile fields of each entity are
                            // dropped.
                            for (BaseUserInfoEntity entity : blackList) {
                                blacks.add(entity.getUid());
                            }
                            callback.onBlackListFetched(blacks);
                        }
                    }
                }
            }

            @Override
            public void onError(Call<BaseResponse<BlackListResponse>> call, HttpError e) {

            }
        });

    }

    @Override
    public int getTranslateMaxCount() {
        return dataRepository.getTranslateMaxCount();
    }

    @Override
    public void uploadImage(String path, final UploadCallback<IMImageBean> listener,
                            UploadParams uploadParams) {
        // Compression and upload run inside BackgroundTask.doInBackground through TaskExecutor.
        // Its onSuccess then turns the returned entity into the listener call.
        TaskExecutor.execute(new BackgroundTask<IMHttpEntity<IMImageBean>>() {
            @Override
            public IMHttpEntity<IMImageBean> doInBackground() {
                try {
                    // Re-encodes the image as WEBP at quality 75 before upload, and the compressed
                    // file is what gets sent.
                    File file = new ImageCompressor(VideoChatApp.get())
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.WEBP)
                            .compressToFile(new File(path));
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    String filename = file.getName();
                    try {
                        // URL-encodes the name for the multipart header. For example, "pic 1.webp"
                        // becomes "pic+1.webp". If encoding fails, the raw name is kept.
                        filename = URLEncoder.encode(file.getName(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Uses the same "media" form field and uploadMedia endpoint as uploadVoice;
                    // only the MIME type differs.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("media", filename, requestBody);
                    BaseResponse<UploadMediaResponse> response = dataRepository.uploadMedia("V1", part).execute();
                    // Both isSuccess and code 0 are required before the result is wrapped in an
                    // IMImageBean.
                    if (response.isSuccess() && response.getCode() == 0) {
                        UploadMediaResponse mediaResponse = response.getData();
                        IMHttpEntity<IMImageBean> imHttpEntity
                                = new IMHttpEntity<>(new IMImageBean((mediaResponse.getResult())));
                        Logger2.i(TAG, "uploadImage,success");
                        return imHttpEntity;
                    } else {
                        Logger2.i(TAG, "uploadImage,not return url");
                    }
                } catch (Throwable e) {
                    Logger2.i(TAG, "uploadImage,throwable:" + e);
                }
                // Every failure path returns null, which onSuccess below turns into onFailed(0,
                // "", "").
                return null;
            }

            @Override
            public void onSuccess(IMHttpEntity<IMImageBean> imHttpEntity) {
                if (imHttpEntity != null) {
                    listener.onSuccess(imHttpEntity);
                } else
                    listener.onFailed(0, "", "");
            }
        });
    }

    @Override
    public String getXiaomiToken() {
        return LocalDataSourceImpl.getInstance().getXiaoMiPushToken();
    }

    @Override
    public void uploadVoice(String path, UploadCallback<IMFileBean> listener,
                            UploadParams uploadParams) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("audio/*"), file);
        // Same URL-encoding of the filename as in uploadImage, with the raw name kept if encoding
        // fails.
        String filename = file.getName();
        try {
            filename = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("media", filename, requestBody);
        Call<BaseResponse<UploadMediaResponse>> call = dataRepository.uploadMedia("V1", part);
        call.enqueue(new HttpCallback<BaseResponse<UploadMediaResponse>>() {
            @Override
            public void onStart(Call<BaseResponse<UploadMediaResponse>> call) {
            }

            @Override
            public void onSuccess(Call<BaseResponse<UploadMediaResponse>> call, BaseResponse<UploadMediaResponse> response) {
                if (response.isSuccess() && response.getCode() == 0) {
                    UploadMediaResponse mediaResponse = response.getData();
                    IMHttpEntity<IMFileBean> imHttpEntity
                            = new IMHttpEntity<>(new IMFileBean(mediaResponse.getResult()));
                    Logger2.i(TAG, "uploadVoice,success");
                    if (listener != null) {
                        // Listener calls are posted to the UI thread, and a null listener is
                        // skipped.
                        TaskExecutor.runOnUIThread(() -> listener.onSuccess(imHttpEntity));
                    }
                } else
                    onError(call, new HttpError("not return url"));
            }

            @Override
            public void onError(Call<BaseResponse<UploadMediaResponse>> call, HttpError e) {
                Logger2.w(TAG, "uploadVoice:onFailure" + e);
                if (listener != null) {
                    TaskExecutor.runOnUIThread(() -> listener.onFailed(0, "", ""));
                }
            }
        });
    }

    @Override
    public String getExtensionDesc(IMMediaCallType type, IMMediaCallMsgType msgType, int duration, boolean isDeSelect) {
        // isDeSelect takes priority over msgType and always yields the send-failed text.
        if (isDeSelect) {
            return BaseApplication.getInstance().getString(R.string.media_send_fail);
        }
        switch (msgType) {
            case FAILED:
                return BaseApplication.getInstance().getString(R.string.media_send_fail);
            case ONLINE:
                return BaseApplication.getInstance().getString(R.string.chat_server_online);
            case END:
                // END appends the formatted duration to the call-ended label.
                return BaseApplication.getInstance().getString(R.string.media_end) + TimeUtils.formatDuration(duration);
            case NOT_ANSWER:
            // NOT_ANSWER and DECLINE_BY share the not-answered text.
            case DECLINE_BY:
                return BaseApplication.getInstance().getString(R.string.not_answer);
            case CANCEL:
                return BaseApplication.getInstance().getString(R.string.media_cancel);
            case DECLINE:
                return BaseApplication.getInstance().getString(R.string.decline);
            case NOT_ANSWER_BY:
            case CANCEL_BY:
            // NOT_ANSWER_BY, CANCEL_BY and ONLINE_BY share the media_no_end text.
            case ONLINE_BY:
                return BaseApplication.getInstance().getString(R.string.media_no_end);
            default:
                // Types not listed get an empty description.
                return "";
        }
    }

    @Override
    public long getCurrentTime() {
        return Clock.get().getRealTime();
    }

    @Override
    public String getHuaweiToken() {
        return LocalDataSourceImpl.getInstance().getHuaWeiPushToken();
    }

    @Override
    public String getExtensionContent(@NonNull ChatType type, IMMessage message) {
        switch (type) {
            case VOICE:
                return BaseApplication.getInstance().getString(R.string.content_voice);
            case GIFT:
                return BaseApplication.getInstance().getString(R.string.content_gift);
            case GIFT_REQUEST:
                return BaseApplication.getInstance().getString(R.string.content_gift_request);
            case SAY_HI:
                return BaseApplication.getInstance().getString(R.string.content_say_hi);
            case IMAGE:
                return BaseApplication.getInstance().getString(R.string.content_image);
            case GUIDANCE:
                return BaseApplication.getInstance().getString(R.string.chat_title_guidance);
            case LIKE:
                // The liker's nick is used only when extensionData is a MsgLikeEntity; otherwise
                // the bare thumb-up text is shown.
                if (message != null && message.extensionData instanceof MsgLikeEntity)
                    return String.format("%s %s", ((MsgLikeEntity) message.extensionData).nick, BaseApplication.getInstance().getString(R.string.thumb_up));
                else
                    return BaseApplication.getInstance().getString(R.string.thumb_up);
            case RECALL:
                if (message != null) {
                    return String.format("%s %s", message.fromNick, BaseApplication.getInstance().getString(R.string.content_recall));
                } else
                    return BaseApplication.getInstance().getString(R.string.content_recall);
            case QUESTION:
                return BaseApplication.getInstance().getString(R.string.send_questions);
            case ADD_FRIEND:
                return VideoChatApp.get().getString(R.string.chat_add_friend, message.fromNick);
            case AGREE_FRIEND_REQUEST:
                // Inside the current random-live peer's conversation, an accepted request reads as
                // the generic became-friends text instead of the name-based one.
                if (randomLiveUid == message.convId) {
                    return VideoChatApp.get().getString(R.string.chat_have_became_friend);
                }
                return BaseApplication.getInstance().getString(R.string.chat_agree_friend_request, message.fromNick);
            case SEND_FRIEND_REQUEST:
                return BaseApplication.getInstance().getString(R.string.chat_send_friend_request, message.fromNick);
            case AGREE_FRIEND:
                // Same random-live override as AGREE_FRIEND_REQUEST above.
                if (randomLiveUid == message.convId) {
                    return VideoChatApp.get().getString(R.string.chat_have_became_friend);
                }
                return BaseApplication.getInstance().getString(R.string.chat_become_friend, message.fromNick);
            default:
                // Every other chat type gets the generic extension text.
                return BaseApplication.getInstance().getString(R.string.content_extension);
        }
    }

    @Override
    public String getExtensionContent(@NonNull IMMediaCallType type, IMMessage message) {
        if (message == null) {
            switch (type) {
                case VIDEO:
                    return BaseApplication.getInstance().getString(R.string.call_video);
                case VOICE:
                    return BaseApplication.getInstance().getString(R.string.call_audio);
                default:
                    return "";
            }
        } else if (message.msgType == ChatType.MEDIA_CALL_DECLINE) {
            // A decline carrying exception code 1001 reads as not-answered. Any other decline, or
            // one without a MsgMediaCallEntity, reads as media_no_end.
            if (message.extensionData instanceof MsgMediaCallEntity && ((MsgMediaCallEntity) message.extensionData).exception == 1001) {
                return ChatConstants.CALL_PREFIX + BaseApplication.getInstance().getString(R.string.not_answer);
            } else
                return ChatConstants.CALL_PREFIX + BaseApplication.getInstance().getString(R.string.media_no_end);
        } else if (message.msgType == ChatType.MEDIA_CALL_END) {
            if (message.extensionData instanceof MsgMediaCallEntity) {
                MsgMediaCallEntity callEntity = (MsgMediaCallEntity) message.extensionData;
                // A call that ended with CALL_FAILED_CODE shows the online text with CALL_PREFIX.
                // Otherwise the text is CALL_END_PREFIX plus the formatted duration.
                if (callEntity.exception == ChatConstants.CALL_FAILED_CODE) {
                    return ChatConstants.CALL_PREFIX + BaseApplication.getInstance().getString(R.string.chat_server_online);
                } else {
                    return ChatConstants.CALL_END_PREFIX
                            + BaseApplication.getInstance().getString(R.string.media_end) + TimeUtils.formatDuration(callEntity.duration);
                }
            } else
                return BaseApplication.getInstance().getString(R.string.media_end);
        } else if (message.msgType == ChatType.MEDIA_CALL_CANCEL) {
            // Exception code 1000 or a received message shows media_no_end. Only a sent cancel
            // without that code shows the cancel text.
            if (message.extensionData instanceof MsgMediaCallEntity && ((MsgMediaCallEntity) message.extensionData).exception == 1000) {
                return ChatConstants.CALL_PREFIX + BaseApplication.getInstance().getString(R.string.media_no_end);
            } else if (message.direction == ChatDirection.RECV) {
                return ChatConstants.CALL_PREFIX + BaseApplication.getInstance().getString(R.string.media_no_end);
            } else
                return ChatConstants.CALL_PREFIX + BaseApplication.getInstance().getString(R.string.media_cancel);
        } else
            return "";
    }

    @Override
    public String getTipsContent(TipsType tipsType) {
        // BLOCKED maps to a string resource. The two anchor-task types share one fixed literal,
        // and any other tip type gives an empty string.
        switch (tipsType) {
            case BLOCKED:
                return BaseApplication.getInstance().getString(R.string.chat_blocked_tips);
            case ANCHOR_TASK_COMPLETED:
            case ANCHOR_TASK_START:
                return "未作";
            default:
                return "";
        }
    }

    @Override
    public String getFcmDeviceToken() {
        // Starts as an empty string, and both a null token and any thrown Exception leave it that
        // way, so callers never get null.
        String deviceToken = "";
        try {
            deviceToken = FirebaseInstanceId.getInstance().getToken();
            if (deviceToken == null) {
                deviceToken = "";
            }
        } catch (Exception e) {
            //ignore
        }
        return deviceToken;
    }
}
