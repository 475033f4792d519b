/*
 * Exercises the app's routing paths under Robolectric: the deep-link handler, taps on shown
 * notifications, call broadcasts, and the push token sent at startup on a device that reports
 * HUAWEI. Routes are checked by taking the next started activity from the application shadow.
 * target then reduces it to either the hosted fragment class or the activity class. The activity
 * tracker is a static, so it is rebuilt before every test. Server-side effects are read back
 * through repo() and ApiServer records, and await covers work that finishes later.
 */
package com.renvoria.live.jobs.settings;

import static com.renvoria.live.jobs.settings.Session.await;
import static com.renvoria.live.jobs.settings.Session.repo;
import static com.renvoria.live.jobs.settings.Session.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.notify.SingleNotifyInfo;
import com.common.architecture.base.ContainerActivity;
import com.google.gson.JsonObject;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.deeplink.WebViewActivity;
import com.renvoria.live.module.friend.FriendsFragment;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.match.connect.PassiveFragment;
import com.renvoria.live.module.match.history.QuickMatchHistoryFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.pay.OtherSceneCallConfirmDialog;
import com.renvoria.live.module.profile.detail.OnlineProfileFragment;
import com.renvoria.live.module.profile.edit.EditProfileActivity;
import com.renvoria.live.module.settings.language.AppLanguageFragment;
import com.renvoria.live.module.settings.language.LanguageFragment;
import com.renvoria.live.module.settings.language.SpeakLanguageFragment;
import com.renvoria.live.module.shop.ShopActivity;
import com.renvoria.live.module.splash.SplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

import server.ApiServer;
import unnamed.ActivityTracker;
import unnamed.DeepLinkHandler;
import unnamed.MessageBuilder;
import unnamed.NotificationHelper2;

/** The deep-link router, notification taps and push tokens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class RoutingJobsTest {

    /**
     * Runs once per class, so the loopback servers are up before any test routes a link or signs
     * in.
     */
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    /** A fresh process: the activity tracker follows this test's application (it is a static). */
    @Before
    public void freshTracker() {
        ActivityTracker.instance = null;
        ActivityTracker.getInstance();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Fails with the url as its message if the handler reports the link as unhandled, then pops
     * the intent it started. A null result means the link was handled without starting an
     * activity.
     */
    private static Intent route(Context host, String url) {
        assertTrue(url, DeepLinkHandler.get().handleMessage(host, url));
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Container activities carry their page in the FRAGMENT extra, so that name wins. Plain
     * activity launches fall back to the component class name.
     */
    private static String target(Intent intent) {
        String fragment = intent.getStringExtra(ContainerActivity.FRAGMENT);
        // This throws when the intent has neither the extra nor a component, as with an implicit
        // view intent. For that reason the external browser link is checked by its action instead.
        return fragment != null ? fragment : intent.getComponent().getClassName();
    }

    /**
     * Walks every supported path under one base URL, then checks that unknown, empty and flagged
     * links are refused and start nothing.
     */
    @Test
    public void deepLinksOpenTheirPages() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Signs the session out so the handler's refusal can be seen before signIn below sets a
        // user.
        repo().setLoggedIn(false);
        assertFalse("signed out", DeepLinkHandler.get().handleMessage(host, "app://router.example/friends"));
        signIn("router", true);

        String r = "app://router.example/";
        assertEquals(FriendsFragment.class.getCanonicalName(), target(route(host, r + "friends")));
        assertEquals(OnlineProfileFragment.class.getCanonicalName(), target(route(host, r + "profile?uid=42")));
        // Some links land on the main screen with tab extras instead of opening a page. Here
        // explore sets first_page to discover_page and passes index 2 as second_page.
        Intent explore = route(host, r + "explore?index=2");
        assertEquals("discover_page", explore.getStringExtra("first_page"));
        assertEquals(2, explore.getIntExtra("second_page", -1));
        assertEquals(QuickMatchHistoryFragment.class.getCanonicalName(), target(route(host, r + "history?index=0")));
        // Activity targets are compared with getName, while fragment targets use getCanonicalName,
        // matching the two sources that target() reads.
        assertEquals(EditProfileActivity.class.getName(), target(route(host, r + "me/edit")));
        assertEquals(ShopActivity.class.getName(), target(route(host, r + "diamond/shop")));
        Intent vip = route(host, r + "vip?index=1");
        assertEquals(MemberActivity.class.getName(), target(vip));
        assertEquals(1, vip.getIntExtra("page", -1));
        // The im link is checked only by its first_page extra.
        assertEquals("message_page", route(host, r + "im").getStringExtra("first_page"));
        Intent match = route(host, r + "match");
        assertEquals(MainActivity.class.getName(), target(match));
        assertEquals("live_page", match.getStringExtra("first_page"));
        assertEquals(LanguageFragment.class.getCanonicalName(), target(route(host, r + "language")));
        assertEquals(AppLanguageFragment.class.getCanonicalName(), target(route(host, r + "app_language")));
        assertEquals(SpeakLanguageFragment.class.getCanonicalName(), target(route(host, r + "speak_language")));
        // The url query value is percent-encoded, so the handler has to decode it: %3A%2F%2F must
        // come out as :// in the extra checked below.
        Intent internal = route(host, r + "browser/internal?url=http%3A%2F%2F127.0.0.1%2Fhelp&type=1");
        assertEquals(WebViewActivity.class.getName(), target(internal));
        assertEquals("http://127.0.0.1/help", internal.getStringExtra("url"));
        // The external link starts an implicit view intent with no component, so only its action
        // is compared.
        assertEquals(Intent.ACTION_VIEW, route(host, r + "browser/external?url=http%3A%2F%2F127.0.0.1%2F").getAction());
        // A plain http link with no app scheme still opens a page and carries the whole link in
        // the url extra.
        assertEquals("http://127.0.0.1/page", route(host, "http://127.0.0.1/page").getStringExtra("url"));

        // The same http link must be refused when it goes through the four-argument overload with
        // null and true.
        assertFalse(DeepLinkHandler.get().handleMessage(host, "http://127.0.0.1/page", null, true));
        assertFalse(DeepLinkHandler.get().handleMessage(host, r + "no/such/page"));
        assertFalse(DeepLinkHandler.get().handleMessage(host, ""));
        // Null proves that none of the refused links started anything. It also shows that every
        // earlier route's intent was consumed by route().
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Chat and call links return false yet act later, after the target user has been fetched. The
     * test therefore awaits the started activity or dialog instead of using route().
     */
    @Test
    public void chatAndCallLinksFetchTheUserFirst() throws Exception {
        UserInfoEntity other = signIn("callee", false);
        signIn("caller", true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A false result is expected even though a chat opens later, which is why route(), which
        // asserts true, cannot be used here.
        assertFalse(DeepLinkHandler.get().handleMessage(host, "app://router.example/im/chat?uid=" + other.getUid()));
        // peek waits without consuming, so the next line can still read the intent.
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(app()).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), target(chat));
        // The chat page receives the fetched user as a serialized IMUser under targetUser, and its
        // uid must match the callee's.
        assertEquals(other.getUid(), ((IMUser) chat.getSerializableExtra("targetUser")).getUid());

        // No diamonds stored yet: the call link offers the price dialog instead of calling.
        DeepLinkHandler.get().handleMessage(host, "app://router.example/videocall?uid=" + other.getUid());
        // The dialog is awaited in the host's own fragment manager, and no activity may start, so
        // no call is placed.
        await(() -> host.getSupportFragmentManager().getFragments().stream().anyMatch(OtherSceneCallConfirmDialog.class::isInstance));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Shows a message notification and a system notice and fires each content intent. It then
     * sends the same call broadcast twice and expects a single incoming-call page.
     */
    @Test
    public void notificationTapsOpenChatLinkAndCall() throws Exception {
        UserInfoEntity other = signIn("sender", false);
        signIn("receiver", true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);

        IMMessage message = MessageBuilder.newBuilder(other.getUid()).buildText("hi").build();
        message.fromId = other.getUid();
        message.fromNick = other.getName();
        NotificationHelper2.showMessageNotification(app(), message, 1);
        SingleNotifyInfo notice = new SingleNotifyInfo();
        notice.classify = 1;
        notice.title = "Friends";
        notice.jumpLink = "app://router.example/friends";
        NotificationHelper2.showSysNotifyNotification(app(), notice);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly two notifications must be shown, one from each helper call above. The channel
        // filters below tell them apart.
        assertEquals(2, shown.size());

        // Notifications are picked by channel id rather than by order, and get() fails if no
        // notification uses that channel.
        shown.stream().filter(n -> "message".equals(n.getChannelId())).findFirst().get().contentIntent.send();
        // The main looper is idled after each send so that any work posted by the tap has run
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IMChatActivity.class.getName(), target(shadowOf(app()).getNextStartedActivity()));
        shown.stream().filter(n -> "sys_notify".equals(n.getChannelId())).findFirst().get().contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FriendsFragment.class.getCanonicalName(), target(shadowOf(app()).getNextStartedActivity()));

        // A call tap opens the incoming-call page once; a second tap within a second is dropped.
        IMMediaCallConnectInfo call = new IMMediaCallConnectInfo();
        call.fromUin = other.getUid();
        call.fromNickname = other.getName();
        call.source = 1;
        call.callType = 1;
        // The call info rides in the data extra, and the identical intent is broadcast twice back
        // to back.
        Intent tap = new Intent("com.renvoria.live.MEDIA_CALL_ACTION").putExtra("data", call);
        app().sendBroadcast(tap);
        app().sendBroadcast(tap);
        // Both deliveries run in this one idle with no clock advance between them, so the second
        // lands inside the drop window.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PassiveFragment.class.getCanonicalName(), target(shadowOf(app()).getNextStartedActivity()));
        // Null proves that the duplicate broadcast started nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * With the manufacturer reported as HUAWEI, the splash screen leads to a stored HMS token
     * being sent. The test waits for that token in a pushToken record, checks the record's type,
     * and waits for the local push token table to empty.
     */
    @Test
    public void hmsPushTokenIsSentToTheServer() throws Exception {
        // Set before the splash activity is built, so that startup already sees HUAWEI.
        ShadowBuild.setManufacturer("HUAWEI");
        signIn("huawei", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Both conditions are polled together because the token can be stored locally before it is
        // sent. The match is by value because records can hold tokens from other tests.
        await(() -> repo().getHuaWeiPushToken() != null && ApiServer.records("pushToken").stream().anyMatch(r ->
                r.getAsJsonArray("tokens").get(0).getAsJsonObject().get("token").getAsString().equals(repo().getHuaWeiPushToken())));
        // Uses the same filter as the wait, so it picks the record whose first token equals the
        // stored one. Only the first entry of tokens is examined.
        JsonObject sent = ApiServer.records("pushToken").stream().filter(r -> r.getAsJsonArray("tokens").get(0).getAsJsonObject()
                .get("token").getAsString().equals(repo().getHuaWeiPushToken())).findFirst().get().getAsJsonArray("tokens").get(0).getAsJsonObject();
        assertEquals(3, sent.get("type").getAsInt());
        await(() -> {
            try {
                // The DAO query runs on the database's write executor while the test blocks on its
                // future, keeping the read on the executor that the database writes use.
                return AppRoomDatabase.databaseWriteExecutor.submit(() -> AppRoomDatabase.getDatabase().pushTokenDao().getAllPushToken().isEmpty()).get();
            } catch (Exception e) {
                // Checked exceptions from get() are rethrown unchecked so that they fit inside the
                // await condition.
                throw new RuntimeException(e);
            }
        });
    }
}
