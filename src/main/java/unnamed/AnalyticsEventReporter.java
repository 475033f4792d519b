/*
 * Static helpers that turn purchase, login, profile, VIP and popup actions into analytics events.
 * Most methods put their arguments into a map, usually as decimal text, wrap it in an org.json
 * JSONObject and hand it with a fixed event name to the AnalyticsTracker2 singleton. A few send
 * only the event name, and one forwards a ready-made EventProperties. The class keeps no state of
 * its own, so calls need no set order. Several reporters also read cached attribution data or user
 * config from the LocalDataSourceImpl singleton at call time, and add those fields only when the
 * cached object is not null.
 */
package unnamed;

import com.android.im.http.model.IMGiftShopBean;
import com.renvoria.live.data.source.http.response.ProductChannels;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every member is static and no fields are declared, so callers use the class name and nothing
 * carries over between calls.
 */
public class AnalyticsEventReporter {

    /**
     * 钻石套餐点击事件上报
     */
    public static void diamondItemClickEvent(int showType, String id, int diamonds, String action, String isSelected) {
        // The map is built in two stages: base keys go into map, then data copies it and adds the
        // rest, so the sent object holds all five keys. Ints are sent as decimal text, so a
        // showType of 2 becomes "2".
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(showType));
        map.put("package_id", id);

        Map<String, String> data = new HashMap<>(map);
        data.put("from", String.valueOf(diamonds));
        data.put("profile_from", action);
        data.put("pay_channel", isSelected);

        // org.json turns each map entry into one member of the JSON object, so these properties
        // arrive as flat string values.
        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("diamond_item_click", event);
    }

    /**
     * 限时购关闭点
     */
    public static void diamondLimitedCloseEvent(ArrayList<ShopProductInfo> shopProductInfos, String showType, String remainTime) {
        // Each package id is turned into text in list order, so ids 101 and 205 give ["101",
        // "205"]. A null list throws NullPointerException at the loop, and an empty list sends an
        // empty array.
        List<String> productIds = new ArrayList<>();
        for (ShopProductInfo info : shopProductInfos) {
            productIds.add("" + info.getPackageId());
        }

        Map<String, Object> data = new HashMap<>();
        data.put("packages", productIds);
        data.put("type ", showType);
        data.put("from", remainTime);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("diamond_limited_time_close", event);
    }

    /**
     * 限时购付费点
     */
    public static void diamondLimitedPayEvent(String shop, String diamonds, String remainTime) {
        // All three arguments are stored as given, with no conversion.
        Map<String, String> data = new HashMap<>();
        data.put("package_id", shop);
        data.put("type ", diamonds);
        data.put("from", remainTime);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("diamond_limited_time_pay", event);
    }

    /**
     * 支付渠道点击量
     */
    public static void diamondPaymentChannelClickEvent(int diamonds, int showType, int channel, int vipDays, int isHot, int packageId, String action, int isShow) {
        // String.valueOf and concatenation with "" give the same decimal text, so a channel of 7
        // is sent as "7".
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(showType));
        map.put("channel_id", "" + channel);

        // data starts as a copy of map, so type and channel_id go out together with the six keys
        // added below.
        Map<String, String> data = new HashMap<>(map);
        data.put("package_id", "" + packageId);
        data.put("from", String.valueOf(diamonds));
        data.put("kind", "" + vipDays);
        data.put("is_hot", "" + isHot);
        data.put("is_show", "" + isShow);
        data.put("profile_from", action);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("diamond_payment_channel_click", event);
    }

    /**
     * 支付渠道曝光量，上报当前的渠道列表
     */
    public static void diamondPaymentChannelShowEvent(int showType, List<ProductChannels> channel, int packageId, int vipDays, int diamonds, String action, int isShow) {
        // Each channel value is collected as text in the order the list gives. The loop needs a
        // non-null list, and an empty one sends channels_list as an empty JSON array.
        List<String> data1 = new ArrayList<>();
        for (ProductChannels info : channel) {
            data1.add("" + info.getChannel());
        }

        Map<String, Object> map = new HashMap<>();
        map.put("type", String.valueOf(showType));
        map.put("channels_list", data1);

        // The copy carries type and channels_list into the sent object. The keys added after it
        // would overwrite a copied key of the same name, but none repeat here.
        Map<String, Object> data = new HashMap<>(map);
        data.put("from", String.valueOf(packageId));
        data.put("kind", "" + vipDays);
        data.put("is_hot", "" + diamonds);
        data.put("is_show", "" + isShow);
        data.put("profile_from", action);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("diamond_payment_channel_show", event);
    }

    /**
     * 钻石充值曝光点
     */
    public static void diamondShowEvent(ArrayList<ShopProductInfo> shopProductInfos, int isVip, String remainTime, int orderType) {
        Map<String, Object> map = new HashMap<>();
        // orderType, not a separate show type, fills the type key.
        map.put("type", String.valueOf(orderType));

        // Package ids are listed in the order given, so the list must not be null. isVip is sent
        // as special_show text, so 1 becomes "1".
        List<String> productIds = new ArrayList<>();
        for (ShopProductInfo info : shopProductInfos) {
            productIds.add("" + info.getPackageId());
        }

        Map<String, Object> data = new HashMap<>(map);
        data.put("from", remainTime);
        data.put("packages", productIds);
        data.put("special_show", "" + isVip);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("diamond_show", event);
    }

    /**
     * IM钻石充值曝光点
     */
    public static void diamondShowEvent(List<IMGiftShopBean> shopProductInfos, int isVip, int from, int orderType, String action) {
        // IM beans hold the product in organicData. Each one must contain a ShopProductInfo, or
        // the cast throws ClassCastException; a null organicData throws NullPointerException at
        // getPackageId.
        List<String> productIds = new ArrayList<>();
        for (IMGiftShopBean info : shopProductInfos) {
            ShopProductInfo data2 = (ShopProductInfo) info.organicData;
            productIds.add("" + data2.getPackageId());
        }

        // Sends the same event name as the shop overload, but from comes from an int here and
        // profile_from is added.
        Map<String, Object> data = new HashMap<>();
        data.put("from", String.valueOf(from));
        data.put("type", String.valueOf(orderType));
        data.put("profile_from", action);
        data.put("packages", productIds);
        data.put("special_show", "" + isVip);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("diamond_show", event);
    }


    /**
     * 钻石充值关闭事件上报
     */
    public static void diamondWindowCloseEvent(ArrayList<ShopProductInfo> shopProductInfos, int remainTime, int showType) {
        // Unlike the IM variant, this loop needs a non-null list.
        List<String> productIds = new ArrayList<>();
        for (ShopProductInfo info : shopProductInfos) {
            productIds.add("" + info.getPackageId());
        }

        Map<String, Object> data = new HashMap<>();
        data.put("packages", productIds);
        data.put("type", "" + showType);
        // Both ints are concatenated into text, so a remainTime of 30 is sent as "30".
        data.put("from", "" + remainTime);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("diamond_close", event);
    }

    public static void diamondWindowCloseEventIM(List<IMGiftShopBean> shopProductInfos, int remainTime, int showType) {
        Map<String, Object> data = new HashMap<>();

        // A null list is allowed here, and the packages key is then left out entirely. An empty
        // list still sends packages as an empty array.
        if (shopProductInfos != null) {
            List<String> productIds = new ArrayList<>();
            for (IMGiftShopBean info : shopProductInfos) {
                // Each bean's organicData must hold a ShopProductInfo, or the cast fails.
                ShopProductInfo data2 = (ShopProductInfo) info.organicData;
                productIds.add("" + data2.getPackageId());
            }

            data.put("packages", productIds);
        }
        data.put("type", "" + showType);
        data.put("from", "" + remainTime);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("diamond_close", event);
    }

    /**
     * 支付结果上报 打点
     */
    public static void gpPurchaseShowEvent(int from, int success, String price, String packageIn, String result, String reason) {
        // from and success are ints converted to text. The four string arguments are stored
        // unchanged under the keys below.
        Map<String, String> data = new HashMap<>();
        data.put("type", "" + success);
        data.put("from", "" + from);
        data.put("package_id", packageIn);
        data.put("profile_from", price);
        data.put("result", result);
        data.put("reason", reason);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("gp_purchase_show", event);
    }

    /**
     * 支付取消上报 打点
     */
    public static void gpPurchaseCancelEvent(int from, int type, String price, String currencyUnit) {
        // Only the two ints are converted to text; the two strings go in as given.
        Map<String, String> data = new HashMap<>();
        data.put("type", "" + type);
        data.put("from", "" + from);
        data.put("package_id", price);
        data.put("profile_from", currencyUnit);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("gp_purchase_cancel", event);
    }


    /**
     * 支付状态上报
     */
    public static void gpPurchaseStatusEvent(int from, int type, String price, String currencyUnit, String status, String reason, String result) {
        // Seven properties are sent. Only type and from are converted from int, and the five
        // strings are stored as given, so the event's content depends on argument order.
        Map<String, String> data = new HashMap<>();
        data.put("type", "" + type);
        data.put("from", "" + from);
        data.put("package_id", price);
        data.put("channel_id", currencyUnit);
        data.put("profile_from", status);
        data.put("status", reason);
        data.put("reason", result);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("purchase_status", event);
    }

    /**
     * 限制用户事件上报
     */
    public static void limitUserShow(String bannedReason) {
        // The reason is a string stored unchanged; loginFailedShow uses the same key with an int
        // code.
        Map<String, String> data = new HashMap<>();
        data.put("banned_reason", bannedReason);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("limit_user_show", event);
    }

    /**
     * 登陆首页曝光事件上报
     */
    public static void loginHomeShowEvent(int type) {
        // Attribution data is read first. When it is null, only media_source and from are sent.
        Map<String, Object> conversionData = LocalDataSourceImpl.getInstance().getAfConversionData();

        Map<String, String> data = new HashMap<>();
        data.put("media_source", LocalDataSourceImpl.getInstance().getMediaSource());
        if (conversionData != null) {
            // Each value is concatenated with "", so a missing key or null value is sent as the
            // text "null" and a number becomes its decimal text.
            data.put("install_time", conversionData.get("install_time") + "");
            data.put("af_channel", conversionData.get("af_channel") + "");
            data.put("campaign", conversionData.get("campaign") + "");
        }
        data.put("from", String.valueOf(type));

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("login_home_show", event);
    }

    /**
     * 点击FB登录按钮
     */
    public static void loginFBClickEvent() {
        Map<String, String> data = new HashMap<>();
        // installed is "1" when PackageUtils.isApkInstalled returns true for the Facebook app
        // package, and "0" otherwise.
        data.put("installed", PackageUtils.isApkInstalled("com.facebook.katana") ? "1" : "0");
        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("login_fb_click", event);
    }

    /**
     * FB授权界面曝光点
     */
    public static void loginFbAuthShow() {
        // This sendEvent overload takes no properties, so only the event name is reported.
        AnalyticsTracker2.getInstance().sendEvent("login_fb_auth_show");
    }

    /**
     * FB授权点击上报
     */
    public static void loginFbAuthClick(int from) {
        // The int argument is sent under the action key as decimal text, so 1 becomes "1".
        Map<String, String> data = new HashMap<>();
        data.put("action", from + "");

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("login_fb_auth_click", event);
    }

    /**
     * GMAIL登录点击
     */
    public static void loginGmailClickEvent() {
        // Sends the name alone, like the other argument-free login reporters.
        AnalyticsTracker2.getInstance().sendEvent("login_gmail_click");
    }

    /**
     * 点击协议登录按钮
     */
    public static void loginTermsClickEvent() {
        AnalyticsTracker2.getInstance().sendEvent("login_terms_click");
    }

    /**
     * 点击隐私协议按钮
     */
    public static void loginPrivacyClickEvent() {
        AnalyticsTracker2.getInstance().sendEvent("login_privacy_click");
    }

    /**
     * 登录成功
     */
    public static void loginSuccessEvent(int loginChannel, int type, int appId, long userId, String country) {
        // Attribution data is read before the tracker login call, so both use the cached state as
        // it stands at this moment.
        Map<String, Object> conversionData = LocalDataSourceImpl.getInstance().getAfConversionData();
        // login is called with the user id as decimal text before login_succ is sent, so the event
        // goes out only after that call returns.
        AnalyticsTracker2.getInstance().login(String.valueOf(userId));

        Map<String, String> data = new HashMap<>();
        // Uses the same attribution fields as the home-screen event, with the same "null" text for
        // missing keys.
        data.put("media_source", LocalDataSourceImpl.getInstance().getMediaSource());
        if (conversionData != null) {
            data.put("install_time", conversionData.get("install_time") + "");
            data.put("af_channel", conversionData.get("af_channel") + "");
            data.put("campaign", conversionData.get("campaign") + "");
        }
        data.put("operation", appId + "");
        data.put("source", type + "");
        // app_id is a fixed package name, not taken from the arguments.
        data.put("app_id", "com.renvoria.live");
        data.put("country", country);
        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("login_succ", event);
    }

    /**
     * FB登陆授权失败
     */
    public static void loginFbError(String errorMsg) {
        Map<String, String> data = new HashMap<>();
        data.put("error", errorMsg);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("login_fb_error", event);
    }

    /**
     * 登陆失败
     */
    public static void loginFailedShow(int bannedReason) {
        Map<String, String> data = new HashMap<>();
        // The int ban code is sent as text, so 3 becomes "3".
        data.put("banned_reason", bannedReason + "");

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("login_failed_show", event);
    }

    /**
     * 填写资料曝光
     */
    public static void loginProfileInfoShowEvent(int hasAvatar, int hasNickName, int hasAge, int hasGender, int fromCode) {
        // Each filled flag is sent as text of the int given, for example 0 becomes "0".
        Map<String, String> data = new HashMap<>();
        data.put("source", fromCode + "");
        data.put("photo_filled", hasAvatar + "");
        data.put("nickname_filled", hasNickName + "");
        data.put("birthday_filled", hasAge + "");
        data.put("sex_filled", hasGender + "");

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("login_profile_setting_show", event);
    }

    /**
     * 填写资料，头像点击
     */
    public static void loginProfilePhotoClick(int hasAvatar) {
        Map<String, String> data = new HashMap<>();
        // Each single-field profile click below sends one flag as text under the same key that the
        // profile-screen show event uses.
        data.put("photo_filled", hasAvatar + "");

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("login_profile_setting_photo_click", event);
    }

    /**
     * 填写资料，昵称页面
     */
    public static void loginProfileNicknameClick(int hasNickName) {
        Map<String, String> data = new HashMap<>();
        data.put("nickname_filled", hasNickName + "");

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("login_profile_setting_nickname_click", event);
    }

    /**
     * 填写资料，年龄页面
     */
    public static void loginProfileBirthdayClick(int hasAge) {
        Map<String, String> data = new HashMap<>();
        data.put("birthday_filled", hasAge + "");

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("login_profile_setting_birthday_click", event);
    }

    /**
     * 填写资料，性别页面
     */
    public static void loginProfileSexClick(int hasGender) {
        Map<String, String> data = new HashMap<>();
        data.put("sex_filled", hasGender + "");

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("login_profile_setting_sex_click", event);
    }

    /**
     * 填写资料完成
     */
    public static void loginProfileDone(int resultCode, int fromCode, int hasAvatar, int hasNickName, int hasAge, int hasGender, int type, float duration) {
        // The map holds Object values so that duration can stay a Float.
        Map<String, Object> data = new HashMap<>();
        data.put("source", fromCode + "");
        data.put("result", resultCode + "");
        data.put("photo_filled", hasAvatar + "");
        data.put("nickname_filled", hasNickName + "");
        data.put("birthday_filled", hasAge + "");
        data.put("sex_filled", hasGender + "");
        data.put("type", type + "");
        // duration is stored as a Float, not text, so it becomes a JSON number while the other
        // properties are strings; 2.5f is sent as 2.5.
        data.put("duration", duration);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("login_profile_done", event);
    }

    /**
     * 引导登录界面曝光点
     */
    public static void loginGoogleAuthShow() {
        // Sends the name alone, with no properties.
        AnalyticsTracker2.getInstance().sendEvent("login_google_auth_show");
    }

    /**
     * 点击登录按钮上报
     */
    public static void loginGoogleAuthClick(int from) {
        Map<String, String> data = new HashMap<>();
        data.put("action", from + "");

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("login_google_auth_click", event);
    }

    /**
     * 支付渠道支付上报
     */
    public static void paymentChannelPayEvent(int channel, int packageId, int kind, int isHot, int from, int showType, String action) {
        // The two base keys are copied into data, and the five added keys make seven properties in
        // total.
        Map<String, String> map = new HashMap<>();
        map.put("channel_id", "" + channel);
        map.put("package_id", "" + packageId);

        Map<String, String> data = new HashMap<>(map);
        data.put("from", String.valueOf(from));
        data.put("kind", "" + kind);
        data.put("is_hot", "" + isHot);
        data.put("profile_from", action);
        data.put("type", String.valueOf(showType));

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("diamond_payment_channel_pay", event);
    }

    /**
     * 刷VIP页面展示事件上报
     */
    public static void showVipPageEvent(int from, int index) {
        // User config is read at call time. When none is cached, average_price_label is left out;
        // otherwise it holds the config's VIP day price notice.
        UserConfigResponse userConfig = LocalDataSourceImpl.getInstance().getUserConfig();

        Map<String, String> data = new HashMap<>();
        data.put("from", String.valueOf(from));
        data.put("index", "" + index);

        if (userConfig != null) {
            data.put("average_price_label", userConfig.getVipDayPriceNotice());
        }

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("vip_show", event);
    }

    /**
     * 视频通话接听点击上报
     */
    public static void videoCallReceiveClickEvent(EventProperties properties) {
        // The properties arrive already built, so no map or JSONObject is made here.
        AnalyticsTracker2.getInstance().sendEvent("video_call_receive_click", properties);
    }

    /**
     * 应用评分点击上报
     */
    public static void vipAppRatingClick(int action, int ratingCount) {
        Map<String, Object> data = new HashMap<>();
        // action is sent as text, but rating_cnt stays an Integer, so a count of 5 is a JSON
        // number.
        data.put("action", String.valueOf(action));
        data.put("rating_cnt", ratingCount);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("app_rating_click", event);
    }

    /**
     * 应用评分反馈上报
     */
    public static void vipAppRatingFeedback() {
        // Sends the name alone, with no properties.
        AnalyticsTracker2.getInstance().sendEvent("app_rating_feedback");
    }

    /**
     * 应用评分曝光上报
     */
    public static void vipAppRatingShow() {
        AnalyticsTracker2.getInstance().sendEvent("app_rating_show");
    }

    /**
     * VIP关闭事件上报
     */
    public static void vipCloseEvent(int from) {
        // The only property is from, as decimal text.
        Map<String, String> data = new HashMap<>();
        data.put("from", String.valueOf(from));

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("vip_close", event);
    }

    /**
     * VIP产品点击事件上报
     */
    public static void vipItemClickEvent(int productName, int month, int type) {
        // Config is read first so its price label can join the VIP properties. It is added only
        // when a config is cached.
        UserConfigResponse userConfig = LocalDataSourceImpl.getInstance().getUserConfig();

        Map<String, Object> data = new HashMap<>();
        data.put("package_id", "" + productName);
        // month stays an Integer and is sent as a JSON number, while package_id is text.
        data.put("month", month);

        if (userConfig != null) {
            data.put("average_price_label", userConfig.getVipDayPriceNotice());
        }

        // dataTemp copies data and adds from, so the sent object holds the package, month,
        // optional label and from.
        Map<String, Object> dataTemp = new HashMap<>(data);
        dataTemp.put("from", String.valueOf(type));

        JSONObject event = new JSONObject(dataTemp);
        AnalyticsTracker2.getInstance().sendEvent("vip_item_click", event);
    }

    /**
     * VIP支付渠道曝光
     */
    public static void vipPaymentChannelShowEvent(List<ProductChannels> getProductChannels, int type) {
        // Channel values become text in list order. A null list throws NullPointerException, and
        // an empty one sends an empty channels_list array.
        List<String> data1 = new ArrayList<>();
        for (ProductChannels info : getProductChannels) {
            data1.add("" + info.getChannel());
        }

        Map<String, Object> data = new HashMap<>();
        data.put("channels_list", data1);

        // The copy keeps channels_list and adds from, so the event has two properties.
        Map<String, Object> dataTemp = new HashMap<>(data);
        dataTemp.put("from", String.valueOf(type));

        JSONObject event = new JSONObject(dataTemp);
        AnalyticsTracker2.getInstance().sendEvent("vip_payment_channel_show", event);
    }

    /**
     * VIP支付点击渠道
     */
    public static void vipPaymentChannelClickEvent(int channel, int productName, int type) {
        Map<String, String> data = new HashMap<>();
        data.put("channel_id", "" + channel);

        // The copy keeps channel_id and adds package_id and from, giving three text properties.
        Map<String, String> dataTemp = new HashMap<>(data);
        dataTemp.put("package_id", "" + productName);
        dataTemp.put("from", String.valueOf(type));

        JSONObject event = new JSONObject(dataTemp);
        AnalyticsTracker2.getInstance().sendEvent("vip_payment_channel_click", event);
    }

    /**
     * VIP渠道支付
     */
    public static void vipPaymentChannelPayEvent(int channel, int productName, int type) {
        Map<String, String> data = new HashMap<>();
        data.put("channel_id", "" + channel);
        data.put("package_id", "" + productName);

        // Sends the same three keys as the channel click event, under a different event name.
        Map<String, String> dataTemp = new HashMap<>(data);
        dataTemp.put("from", String.valueOf(type));

        JSONObject event = new JSONObject(dataTemp);
        AnalyticsTracker2.getInstance().sendEvent("vip_payment_channel_pay", event);
    }

    /**
     * 点击VIP支付按钮上报
     */
    public static void vipContinueClickEvent(int productName, int month, int channelId, int type) {
        // Config is read at call time, and its label is added only when a config is cached.
        UserConfigResponse userConfig = LocalDataSourceImpl.getInstance().getUserConfig();

        Map<String, Object> data = new HashMap<>();
        data.put("package_id", "" + productName);
        data.put("month", month);
        // channel_count holds the channelId argument as an Integer, next to month, so both are
        // JSON numbers.
        data.put("channel_count", channelId);

        if (userConfig != null) {
            data.put("average_price_label", userConfig.getVipDayPriceNotice());
        }

        // from is added on a copy, so the sent object holds every key put above plus from.
        Map<String, Object> dataTemp = new HashMap<>(data);
        dataTemp.put("from", String.valueOf(type));

        JSONObject event = new JSONObject(dataTemp);
        AnalyticsTracker2.getInstance().sendEvent("vip_continue_click", event);
    }

    /**
     * 资料编辑成功上报
     */
    public static void loginProfileEditSucc(String bingAlias) {
        Map<String, String> data = new HashMap<>();
        // The argument is sent unchanged as the only property, source.
        data.put("source", bingAlias);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("me_profile_edit_succ", event);
    }

    /**
     * 限时购曝光事件上报
     */
    public static void diamondLimitedTimeShowEvent(String type) {

    }

    /**
     * 免费钻石弹框曝光上报
     */
    public static void freeDiamondPopupShowEvent(long diamond, String type, int count) {
        // diamond stays a Long and show_cnt an Integer, so both are JSON numbers; type is stored
        // as the string given.
        Map<String, Object> data = new HashMap<>();
        data.put("diamond", diamond);
        data.put("type", type);
        data.put("show_cnt", count);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("free_diamond_popup_show", event);
    }

    /**
     * 免费钻石弹框点击上报
     */
    public static void freeDiamondPopupClickEvent(long diamond, String action, String type, int count) {
        // Same numeric handling as the show event, with the action string added.
        Map<String, Object> data = new HashMap<>();
        data.put("diamond", diamond);
        data.put("action", action);
        data.put("type", type);
        data.put("show_cnt", count);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("free_diamond_popup_click", event);
    }

    /**
     * 免费钻石领取结果上报
     */
    public static void freeDiamondPopupResultEvent(long diamond, String status, String reason, String type, int count) {
        // The count goes under receive_cnt here, not show_cnt, and status and reason are stored as
        // given.
        Map<String, Object> data = new HashMap<>();
        data.put("diamond", diamond);
        data.put("status", status);
        data.put("reason", reason);
        data.put("type", type);
        data.put("receive_cnt", count);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("free_diamond_receive_result", event);
    }

    /**
     * 性别选择弹框曝光上报
     */
    public static void freeGenderPopupShowEvent(long diamond, String type) {
        // diamond stays a Long, so it is sent as a JSON number.
        Map<String, Object> data = new HashMap<>();
        data.put("diamond", diamond);
        data.put("type", type);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("gender_option_popup_show", event);
    }

    /**
     * 性别选择弹框点击上报
     */
    public static void freeGenderPopupClickEvent(long diamond, String type, String gender) {
        // gender_option carries the chosen gender string as given.
        Map<String, Object> data = new HashMap<>();
        data.put("diamond", diamond);
        data.put("type", type);
        data.put("gender_option", gender);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("gender_option_popup_click", event);
    }

    /**
     * 用户性别指引弹框曝光
     */
    public static void genderGuideDialogShowEvent() {
        // Sends the name alone, with no properties.
        AnalyticsTracker2.getInstance().sendEvent("gender_option_guide_show");
    }

    /**
     * 用户性别指引弹框点击
     */
    public static void genderGuideDialogClickEvent(int gender_type, String gender, String time) {
        // gender_type is stored as an Integer, so it is sent as a JSON number; the two strings go
        // in as given.
        Map<String, Object> data = new HashMap<>();
        data.put("diamond", gender_type);
        data.put("gender_option", gender);
        data.put("action", time);

        JSONObject event = new JSONObject(data);
        AnalyticsTracker2.getInstance().sendEvent("gender_option_guide_click", event);
    }

    /**
     * 限时购点击离场事件上报
     */
    public static void diamondLimitedTimeCloseEvent(String time) {
    }

    /**
     * 限时购点击支付事件上报
     */
    public static void diamondLimitedTimeSPayEvent(String time) {
    }


    /**
     * 头像引导弹框曝光
     */
    public static void avatarGuideShowEvent() {

    }

    /**
     * 头像引导弹框点击-上传
     */
    public static void avatarGuideUploadEvent() {

    }

    /**
     * 头像引导弹框点击-关闭
     */
    public static void avatarGuideCloseEvent() {

    }


    /**
     * 点击IM礼物点击事件
     */
    public static void imClaimGiftClick(long userId, int fromType, int type, int position) {

    }

    /**
     * VIP退出确认弹框曝光
     */
    public static void vipExitConfirmShowEvent() {
    }

    /**
     * VIP退出确认弹框关闭
     */
    public static void vipExitConfirmCloseEvent() {
    }

    /**
     * VIP退出确认弹框再想想
     */
    public static void vipExitConfirmThinkEvent() {
    }


}
