/*
 * Routes deep-link strings to screens. The four-argument handleMessage first requires a non-empty
 * URL and a logged-in user. It then parses the query into a map and runs the first branch whose
 * prefix matches: that branch builds an Intent, shows a dialog, or starts a background lookup.
 * Intents from the synchronous branches go to openPage, which starts them from the live top
 * activity tracked by ActivityTracker, or through a PendingIntent when no such activity is usable.
 * The chat, official-team and video-call branches return false at once and open their page or
 * dialog later from a BackgroundTask's onSuccess. A video call reaches startMediaCallDirect
 * directly, after a price confirmation dialog, or not at all when the balance is too low.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogFragment;
import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.deeplink.BottomWebDialog;
import com.renvoria.live.module.deeplink.VideoCallIMUser;
import com.renvoria.live.module.deeplink.WebViewActivity;
import com.renvoria.live.module.friend.FriendsFragment;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.match.history.QuickMatchHistoryFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.message.OfficialMessageActivity;
import com.renvoria.live.module.pay.OtherSceneCallConfirmDialog;
import com.renvoria.live.module.profile.detail.OnlineProfileFragment;
import com.renvoria.live.module.profile.detail.ProfileFragment;
import com.renvoria.live.module.profile.edit.EditProfileActivity;
import com.renvoria.live.module.settings.language.AppLanguageFragment;
import com.renvoria.live.module.settings.language.LanguageFragment;
import com.renvoria.live.module.settings.language.SpeakLanguageFragment;
import com.renvoria.live.module.shop.ShopActivity;
import com.renvoria.live.module.shop.ShopDialog;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import java.util.HashMap;
import java.util.Set;

/**
 * 深度链接路由：把 app://router.example/... 以及 http(s) 链接分发到对应页面
 */

public class DeepLinkHandler implements DeepLinkRouter {

    /**
     * Shared instance returned by get(). The class declares no instance fields, so every caller
     * routes through the same stateless handler.
     */
    public static DeepLinkHandler instance = new DeepLinkHandler();

    public static DeepLinkRouter get() {
        return instance;
    }


    @Override
    public boolean handleMessage(Context context, String url) {
        // Passes no referrer and ignoreDirect false, so http(s) links are opened in
        // WebViewActivity.
        return handleMessage(context, url, null);
    }


    @Override
    public boolean handleMessage(Context context, String url, String referrerUid) {
        // Passes ignoreDirect false, so plain web links are always handled by this overload.
        return handleMessage(context, url, referrerUid, false);
    }

    /**
     * Returns the simple class name, which is passed as the page node to
     * ProfileFragment.createBundle and ShopDialog.create.
     */
    public String getPageNode() {
        return DeepLinkHandler.class.getSimpleName();
    }

    /**
     * Builds an Intent for CommonContainerActivity. The canonical class name under "fragment"
     * tells it which fragment to host. Optional arguments travel under "bundle", and that extra is
     * left out entirely when bundle is null.
     */
    public Intent getOpenIntent(Context context, String name, Bundle bundle) {
        Intent intent = new Intent(context, CommonContainerActivity.class);
        intent.putExtra("fragment", name);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        return intent;
    }

    public void showWebDialog(String url) {
        // Uses the top tracked activity instead of a context because a dialog fragment needs a
        // live FragmentManager. If nothing usable is on top, the web page is simply not shown.
        AppCompatActivity host = (AppCompatActivity) ActivityTracker.getInstance().getTopActivity();
        if (host == null || host.isDestroyed() || host.isFinishing()) {
            return;
        }
        BottomWebDialog.create(DeepLinkHandler.class.getSimpleName(), url).show(host.getSupportFragmentManager());
    }


    /**
     * 同步打开页面或弹出网页对话框时返回 true；异步处理的链接返回 false。
     * ignoreDirect 为 true 时不处理 http(s) 链接。
     */
    @Override
    public boolean handleMessage(Context context, String url, String referrerUid, boolean ignoreDirect) {
        // Any exception not caught inside a branch is logged here and turns into false. That
        // includes a failure in parseUrl or a bad type value in the internal-browser branch.
        try {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // A logged-out user gets nothing routed, http(s) links included.
            if (!LocalDataSourceImpl.getInstance().isLoggedIn()) {
                return false;
            }
            // Parsed once, before any branch runs. Values come back decoded, and for a repeated
            // key only the first value is kept.
            HashMap<String, String> params = parseUrl(url);
            Intent intent = null;
            // Branches are tested top to bottom and the first matching prefix wins. More specific
            // prefixes such as im/chat?uid= must therefore stay above broader ones such as im.
            if (url.startsWith("app://router.example/browser/external?url=")) {
                String externalUrl = params.get("url");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
                // Starting an activity from a context that is not an Activity, such as an
                // Application or Service, requires a new task.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } else if (url.startsWith("app://router.example/browser/internal?url=")) {
                String urlContent = params.get("url");
                // A missing type keeps -1, and any value other than 1 or 2 leaves intent null, so
                // the call returns false. A non-numeric type throws and is caught by the outer
                // handler. Example: internal?url=X&type=2 shows X in a bottom dialog and returns
                // true.
                int showMode = -1;
                if (params.containsKey("type")) {
                    showMode = Integer.parseInt(params.get("type"));
                }
                if (showMode == 1) {
                    intent = WebViewActivity.getOpenIntent(context, urlContent, referrerUid);
                } else if (showMode == 2) {
                    //直接弹窗提示
                    showWebDialog(urlContent);
                    return true;
                }
            } else if (url.startsWith("app://router.example/friends")) {
                intent = getOpenIntent(context, FriendsFragment.class.getCanonicalName(), null);
            } else if (url.startsWith("app://router.example/im/chat?uid=")) {
                // Runs as a background task because a cache miss falls back to a blocking
                // getUserInfo call. This branch leaves intent null, so handleMessage returns false
                // and the chat opens later.
                TaskExecutor.execute(new BackgroundTask<Intent>() {
                    @Override
                    public Intent doInBackground() {
                        Intent intent = null;
                        try {
                            // The uid is parsed again from url inside the task. A missing or
                            // non-numeric uid is therefore caught here and just yields no page.
                            long uid = Long.parseLong(parseUrl(url).get("uid"));
                            IMUser imUser = IMUserCache.getInstance().queryUser(uid);
                            // The cache is checked first and the server is asked only on a miss.
                            // If neither produces a user, no chat is opened.
                            if (imUser == null) {
                                BaseResponse<UserInfoEntity> res = HttpDataSourceImpl.getInstance().getUserInfo("V1", uid).execute();
                                UserInfoEntity entity = res.getData();
                                imUser = IMUserFactory.createIMUser(entity);
                            }
                            if (imUser != null) {
                                intent = IMChatActivity.getOpenIntent(context, uid, imUser
                                        , 5
                                        , "DeepLink");
                            }
                        } catch (Throwable e) {
                            LogUtils.e(e);
                        }
                        return intent;
                    }

                    @Override
                    public void onSuccess(Intent intent) {
                        // A null Intent means parsing or the user lookup failed, so nothing is
                        // opened.
                        if (intent != null) {
                            openPage(context, intent);
                        }
                    }
                });

            } else if (url.startsWith("app://router.example/profile?uid=")) {
                try {
                    // A missing or non-numeric uid is logged and leaves intent null, which makes
                    // the call return false.
                    long uid = Long.parseLong(params.get("uid"));
                    intent = getOpenIntent(context, OnlineProfileFragment.class.getCanonicalName()
                            , ProfileFragment.createBundle(uid
                                    , 11
                                    , getPageNode()
                                    , ServerProtocol.LiveVideoType.MEDIA_CALL_DEEP_LINK));
                } catch (Throwable e) {
                    LogUtils.e(e);
                }
            } else if (url.startsWith("app://router.example/explore?index=")) {
                try {
                    // index defaults to 0 when absent. For example, explore?index=2 opens
                    // MainActivity on the discover page with second_page set to 2.
                    int index = 0;
                    if (params.containsKey("index")) {
                        index = Integer.parseInt(params.get("index"));
                    }
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("first_page", "discover_page");
                    intent.putExtra("second_page", index);
                } catch (Throwable e) {
                    LogUtils.e(e);
                }
            } else if (url.startsWith("app://router.example/history?index=")) {
                try {
                    // Opens QuickMatchHistoryFragment with no arguments, whatever the index value
                    // is.
                    intent = getOpenIntent(context, QuickMatchHistoryFragment.class.getCanonicalName(), null);
                } catch (Throwable e) {
                    LogUtils.e(e);
                }
            } else if (url.startsWith("app://router.example/me/edit")) {
                try {
                    intent = new Intent(context, EditProfileActivity.class);
                } catch (Throwable e) {
                    LogUtils.e(e);
                }
            } else if (url.startsWith("app://router.example/diamond/shop")) {
                try {
                    intent = new Intent(context, ShopActivity.class);
                    intent.putExtra("data", 1);
                    intent.putExtra("bundle_data", 1);
                } catch (Throwable e) {
                    LogUtils.e(e);
                }
            } else if (url.startsWith("app://router.example/diamond/dialog")) {
                try {
                    // Shows a dialog over the top activity instead of building an Intent. intent
                    // stays null, so the method returns false even when the dialog appears. With
                    // no live top activity nothing is shown.
                    AppCompatActivity host = (AppCompatActivity) ActivityTracker.getInstance().getTopActivity();
                    if (host != null && !host.isDestroyed() && !host.isFinishing()) {
                        ShopDialog.create(TGAConstant.PayDiamondFrom.DEEP_LINK_SHOP, 2, getPageNode())
                                .showDialog(host, host.getSupportFragmentManager());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.startsWith("app://router.example/vip?index=")) {
                try {
                    // index picks the MemberActivity page and defaults to 0. auto_loop is always
                    // passed as false.
                    int index = 0;
                    if (params.containsKey("index")) {
                        index = Integer.parseInt(params.get("index"));
                    }
                    intent = new Intent(context, MemberActivity.class);
                    intent.putExtra("page", index);
                    intent.putExtra("auto_loop", false);
                    intent.putExtra("from", 1);
                } catch (Throwable e) {
                    LogUtils.e(e);
                }
            } else if (url.startsWith("app://router.example/im")) {
                try {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("first_page", "message_page");
                } catch (Throwable e) {
                    LogUtils.e(e);
                }
            } else if (url.startsWith("app://router.example/match")) {
                try {
                    int index = 0;
                    if (params.containsKey("index")) {
                        index = Integer.parseInt(params.get("index"));
                    }
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("first_page", "live_page");
                } catch (Throwable e) {
                    LogUtils.e(e);
                }
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                // With ignoreDirect true, a plain web link is left unhandled and the method
                // returns false without opening anything.
                if (ignoreDirect) {
                    return false;
                }
                intent = WebViewActivity.getOpenIntent(context, url, referrerUid);
            } else if (url.startsWith("app://router.example/language")) {
                intent = getOpenIntent(context, LanguageFragment.class.getCanonicalName(), null);
            } else if (url.startsWith("app://router.example/app_language")) {
                intent = getOpenIntent(context, AppLanguageFragment.class.getCanonicalName(), null);
            } else if (url.startsWith("app://router.example/speak_language")) {
                intent = getOpenIntent(context, SpeakLanguageFragment.class.getCanonicalName(), null);
            } else if (url.startsWith("app://router.example/offical_team")) {
                try {
                    // The official conversation id is looked up in the background, with -1
                    // standing for not found or a failed query. onSuccess opens
                    // OfficialMessageActivity only for ids of 0 or more, passing the id under
                    // bundle_data.
                    TaskExecutor.execute(new BackgroundTask<Long>() {
                        @Override
                        public Long doInBackground() {
                            long conversationId = -1;
                            try {
                                conversationId = UnreadManager.getInstance().queryOfficialConvId();
                            } catch (Throwable e) {
                                LogUtils.e(e);
                            }
                            return conversationId;
                        }

                        @Override
                        public void onSuccess(Long convId) {
                            if (convId > -1) {
                                Bundle data = new Bundle();
                                data.putLong("bundle_data", convId);
                                Intent intent = new Intent(context, OfficialMessageActivity.class);
                                intent.putExtras(data);
                                openPage(context, intent);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.startsWith("app://router.example/videocall?uid=")) {
                try {
                    // uid is parsed before the task starts. A bad uid is caught by the surrounding
                    // catch, no task runs, and the call returns false like every asynchronous
                    // branch.
                    long uid = Long.parseLong(params.get("uid"));
                    TaskExecutor.execute(new BackgroundTask<VideoCallIMUser>() {
                        @Override
                        public VideoCallIMUser doInBackground() {
                            VideoCallIMUser videoCallIMUser = null;
                            try {
                                videoCallIMUser = new VideoCallIMUser();
                                IMUser imUser = IMUserCache.getInstance().queryUser(uid);
                                if (imUser == null) {
                                    BaseResponse<UserInfoEntity> res = HttpDataSourceImpl.getInstance().getUserInfo("V1", uid).execute();
                                    UserInfoEntity entity = res.getData();
                                    imUser = IMUserFactory.createIMUser(entity);
                                }
                                // These defaults apply when the price request does not return code
                                // 0 or lists no entry of type 1. When several entries have type 1,
                                // the last one wins.
                                int videoCallPrice = 60;
                                int priceType = 1;
                                BaseResponse<CommodityResponse> priceRes = HttpDataSourceImpl.getInstance().getMediaCallPrice("V1", 1, uid
                                        , ServerProtocol.LiveVideoType.MEDIA_CALL_DEEP_LINK.source).execute();
                                if (priceRes.getCode() == 0) {
                                    for (CommodityResponse.Data data : priceRes.getData().getResult()) {
                                        if (data.getType() == 1) {
                                            videoCallPrice = data.getValue();
                                            priceType = data.getCallType();
                                        }
                                    }
                                }
                                videoCallIMUser.setImUser(imUser);
                                videoCallIMUser.setVideoCallPrice(videoCallPrice);
                                videoCallIMUser.setPriceType(priceType);
                            } catch (Throwable e) {
                                LogUtils.e(e);
                                return null;
                            }
                            return videoCallIMUser;
                        }

                        @Override
                        public void onSuccess(VideoCallIMUser videoCallIMUser) {
                            if (videoCallIMUser == null) {
                                return;
                            }
                            IMUser imUser = videoCallIMUser.getImUser();
                            int videoCallPrice = videoCallIMUser.getVideoCallPrice();
                            LocalDataSourceImpl local = LocalDataSourceImpl.getInstance();
                            // The balance decides the path. With an asset of 50 and the default
                            // price of 60, the not-enough dialog appears. With 60 or more, the
                            // stored preference decides whether the call waits for price
                            // confirmation or starts at once.
                            if (local.getUserAsset() >= videoCallPrice) {
                                if (local.isVideoCallConfirmPrice()) {
                                    showVideoCallConfirmPrice(context, imUser, videoCallIMUser.getVideoCallPrice(), videoCallIMUser.getPriceType());
                                } else {
                                    startMediaCallDirect(context, imUser, videoCallIMUser.getVideoCallPrice(), videoCallIMUser.getPriceType());
                                }
                            } else {
                                showVideoCallNotEnough(imUser, videoCallIMUser.getVideoCallPrice());
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (url.startsWith("app://router.example/update_account")) {
                // Only broadcasts a refresh event and returns false, since no page is opened.
                EventBus.getDefault().sendNoMsg("token_get_user_info");
                return false;
            }
            // Asynchronous branches, failed branches and URLs matching no prefix all arrive here
            // with a null intent and return false.
            if (intent != null) {
                openPage(context, intent);
            } else {
                return false;
            }
            return true;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return false;
    }

    /**
     * Prefers the live top activity, so the new page stacks on the current task. Without one, it
     * sends a PendingIntent built from the given context, and falls back to starting directly from
     * that context if the PendingIntent was cancelled.
     */
    private void openPage(Context context, Intent intent) {
        Activity curActivity = ActivityTracker.getInstance().getTopActivity();
        if (curActivity == null || curActivity.isDestroyed() || curActivity.isFinishing()) {
            // With request code 0 and FLAG_UPDATE_CURRENT, calls with an equal Intent share one
            // PendingIntent, and its extras are replaced by this intent's.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                context.startActivity(intent);
            }
        } else {
            curActivity.startActivity(intent);
        }
    }

    /**
     * Copies every query parameter into a map. A URL without a query yields an empty map, so
     * branch lookups get null and the containsKey checks fall back to defaults.
     */
    private HashMap<String, String> parseUrl(String url) {
        HashMap<String, String> args = new HashMap<>();
        Uri uri = Uri.parse(url);
        Set<String> keys = uri.getQueryParameterNames();
        for (String key : keys) {
            args.put(key, uri.getQueryParameter(key));
        }
        return args;
    }

    /**
     * The confirm listener reuses the same price and price type that were given to the dialog. The
     * call therefore starts with the amount the dialog was created with.
     */
    private void showVideoCallConfirmPrice(Context context, IMUser imUser, int videoCallPrice, int priceType) {
        try {
            AppCompatActivity host = (AppCompatActivity) ActivityTracker.getInstance().getTopActivity();
            if (host == null || host.isDestroyed() || host.isFinishing()) {
                return;
            }
            BaseDialogFragment dialog = OtherSceneCallConfirmDialog.create("pageNode", TGAConstant.PayDiamondFrom.DEEP_LINK_CALL
                    , ServerProtocol.LiveVideoType.MEDIA_CALL_DEEP_LINK, imUser, videoCallPrice);
            dialog.setDialogConfirmListener(dialogView -> {
                startMediaCallDirect(context, imUser, videoCallPrice, priceType);
            });
            dialog.show(host.getSupportFragmentManager(), "VideoCallNotEnoughDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the same dialog class as the confirmation path but registers no confirm listener, so
     * this method itself never starts a call.
     */
    private void showVideoCallNotEnough(IMUser imUser, int videoCallPrice) {
        try {
            AppCompatActivity host = (AppCompatActivity) ActivityTracker.getInstance().getTopActivity();
            if (host == null || host.isDestroyed() || host.isFinishing()) {
                return;
            }
            BaseDialogFragment dialog = OtherSceneCallConfirmDialog.create("pageNode", TGAConstant.PayDiamondFrom.DEEP_LINK_CALL
                    , ServerProtocol.LiveVideoType.MEDIA_CALL_DEEP_LINK, imUser, videoCallPrice);
            dialog.show(host.getSupportFragmentManager(), "VideoCallNotEnoughDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null IMUser, which can occur when the user lookup produced nothing, ends the flow
     * silently. Otherwise the user is wrapped for the deep-link call type and CallFragment is
     * hosted in CommonContainerActivity through openPage.
     */
    private void startMediaCallDirect(Context context, IMUser imUser, int videoCallPrice, int priceType) {
        if (imUser != null) {
            VideoCallTrackerInfo info = new VideoCallTrackerInfo(15, 14, videoCallPrice, priceType);
            Bundle bundle = CallFragment.createBundle(IMUserFactory.createLiveWrapperUser(imUser, ServerProtocol.LiveVideoType.MEDIA_CALL_DEEP_LINK), info);
            Intent intent = getOpenIntent(context, CallFragment.class.getCanonicalName(), bundle);
            openPage(context, intent);
        }
    }
}
