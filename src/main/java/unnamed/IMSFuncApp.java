/*
 * Callback contract the IM module calls into. It holds no state of its own, and every value comes
 * from the app's implementation.
 */
package unnamed;

import com.android.im.http.model.IMFileBean;
import com.android.im.http.model.IMGiftShopBean;
import com.android.im.http.model.IMImageBean;
import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.TipsType;
import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.data.im.BlackListCallback;

import java.util.List;

/**
 * What the IM module asks of the app: the signed-in user, relations, uploads, translation and the
 * texts it shows. The app registers its implementation through ChatConstants.Builder.
 */
public interface IMSFuncApp {
    boolean isInsertConversation(long pid);

    int getPackageId();

    String getDeviceId();

    IMUser getIMUser();

    List<IMGiftShopBean> fetchGiftShopBean();

    boolean isTiming();

    boolean isTalking(boolean isVideo);

    boolean isOnlineWithoutCall();

    boolean isVip();

    /**
     * setRandomLiveUid and getRandomLiveUid form a pair that stores one uid in the app's state and
     * reads it back.
     */
    void setRandomLiveUid(long uid);

    long getRandomLiveUid();

    int getFriendType(long pid);

    /**
     * Returns its answer directly as a Translator.Result rather than through a callback, so the
     * caller waits for it.
     */
    Translator.Result translate(String translateLanguage, String translateText, int translateMaxCount);

    String getTranslateLanguage();

    boolean isAutoTranslate();

    void fetchBlackList(long uid, BlackListCallback callback);

    int getTranslateMaxCount();

    /**
     * Upload results arrive through UploadCallback rather than a return value: an IMImageBean for
     * images and an IMFileBean for voice files.
     */
    void uploadImage(String path, UploadCallback<IMImageBean> listener, UploadParams uploadParams);

    String getXiaomiToken();

    void uploadVoice(String path, UploadCallback<IMFileBean> listener, UploadParams uploadParams);

    /**
     * The app supplies the display texts. For media-call entries these depend on call type,
     * message type, duration and the deselect flag. The two getExtensionContent overloads cover
     * messages keyed by a chat type or a call type.
     */
    String getExtensionDesc(IMMediaCallType type, IMMediaCallMsgType msgType, int duration, boolean isDeSelect);

    long getCurrentTime();

    String getHuaweiToken();

    String getExtensionContent(ChatType type, IMMessage message);

    String getExtensionContent(IMMediaCallType type, IMMessage message);

    String getTipsContent(TipsType tipsType);

    String getFcmDeviceToken();
}
