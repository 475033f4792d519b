/*
 * End-to-end Robolectric tests of calls that reach the app's user a from relay peers. The calls
 * are real ones and relay-made simulated ones. Each test puts the app into a state, either a chat
 * page in front, an outgoing call, or no page open. It then has the relay deliver a call and
 * follows the page or notice the app shows. It answers, declines or calls back, and asserts the
 * signal the caller's relay connection receives. Started activities are captured as intents and
 * launched by hand through CallJobs.
 */
package com.renvoria.live.jobs.call;

import static com.renvoria.live.jobs.call.CallJobs.await;
import static com.renvoria.live.jobs.call.CallJobs.launch;
import static com.renvoria.live.jobs.call.CallJobs.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.RelayPeer;
import com.renvoria.live.Touch;
import com.renvoria.live.R;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.match.analog.FriendAnalogCallFragment;
import com.renvoria.live.module.match.analog.SuperAnalogCallFragment;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.match.connect.PassiveFragment;
import com.renvoria.live.module.pay.OtherSceneCallConfirmDialog;
import com.renvoria.live.module.shop.ShopActivity;
import com.zego.helper.ZGBaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ActivityTracker;
import unnamed.FloatWindow;

/**
 * Calls coming in to the app's user A: B's call answered on the ringing page, C's call while A
 * is calling B (declined by the app), simulated calls (full pages, floating notices) that A
 * answers by calling back or hangs up, and a call in the background that rings as a system notification.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallJobTest {
    /**
     * The app's user, signed in last, to whom every call is addressed.
     */
    private UserInfoEntity a;
    /**
     * A second account used as a third caller while a is already calling b.
     */
    private UserInfoEntity c;
    /**
     * Relay connection acting as b, the caller in most tests.
     */
    private RelayPeer peer;

    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @Before
    public void setUp() throws Exception {
        UserInfoEntity b = CallJobs.signIn(2);
        // c uses the same argument as b, so both callers are the same kind of account as each
        // other.
        c = CallJobs.signIn(2);
        a = CallJobs.signIn(1);
        CallJobs.connect();
        peer = new RelayPeer(b);
    }

    @After
    public void tearDown() throws Exception {
        CallJobs.closeAll();
        peer.close();
    }

    /** A reads the chat with B: the page in front when a call comes in. */
    private void chatWithB() {
        // Starts the chat with b and then launches the recorded intent, so an app page is in front
        // when the call arrives. The background test skips this and gets a notification instead.
        IMChatActivity.start(RuntimeEnvironment.getApplication(), peer.user.getUid(), CallJobs.user(peer.user), 0, "test");
        launch(IMChatActivity.class, nextStarted());
    }

    private static JsonObject call(String roomId) {
        JsonObject call = new JsonObject();
        call.addProperty("roomId", roomId);
        call.addProperty("mediaType", "VIDEO");
        // Every real call in these tests is a normal media call in protocol version 2 with video;
        // only the room id varies.
        call.addProperty("source", ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL.source);
        call.addProperty("protoVersion", 2);
        return call;
    }

    @Test
    public void callIsAnsweredOnTheRingingPage() throws Exception {
        chatWithB();
        peer.signal(a.getUid(), "call", call("room-b"));
        // The app answers b's call with a "prepared" signal. online 1 tells the caller that a is
        // reachable with the app open.
        assertEquals(1, peer.next("sig", "prepared").getAsJsonObject("data").get("online").getAsInt());
        await(() -> CallJobs.peekStarted() != null);
        Intent intent = nextStarted();
        assertEquals(PassiveFragment.class.getCanonicalName(), intent.getStringExtra("fragment"));
        ActivityController<CommonContainerActivity> page = launch(CommonContainerActivity.class, intent);
        PassiveFragment ringing = (PassiveFragment) page.get().getSupportFragmentManager().getFragments().get(0);

        // b's remote stream is registered before accepting, so the call can connect to it once
        // accepted.
        ZGBaseHelper.sharedInstance().addRemoteStream("room-b", String.valueOf(peer.user.getUid()));
        Touch.tap(ringing.mBinding.acceptButton);
        // Accepting sends b an "accept" signal that carries b's uid.
        assertEquals(peer.user.getUid(), peer.next("sig", "accept").getAsJsonObject("data").get("uid").getAsLong());
        // The ringing page turns into the running call in the same activity; the wait ends once
        // the call fragment has its video config.
        await(() -> CallJobs.living(page.get()) != null && CallJobs.living(page.get()).mViewModel.liveVideoConfig != null);
    }

    @Test
    public void callWhileCallingOutIsDeclined() throws Exception {
        // a is calling b when c's call arrives; the one-element array is passed as placeCall
        // requires.
        CallJobs.placeCall(peer, new String[1]);
        RelayPeer other = new RelayPeer(c);
        try {
            other.signal(a.getUid(), "call", call("room-c"));
            // The app declines c's call by itself, naming c's room in the decline signal.
            assertEquals("room-c", other.next("sig", "decline").getAsJsonObject("data").get("roomId").getAsString());
        } finally {
            other.close();
        }
    }

    @Test
    public void simulatedCallIsAnsweredByCallingBack() throws Exception {
        FriendAnalogCallFragment analog = ringSimulated("room-s", 1, FriendAnalogCallFragment.class);

        // Accepting a simulated call does not join the simulated room. It starts a real outgoing
        // call to b, which b receives as "call" once the CallFragment page is launched.
        Touch.tap(analog.acceptButton);
        Intent callBack = nextStarted();
        assertEquals(CallFragment.class.getCanonicalName(), callBack.getStringExtra("fragment"));
        launch(CommonContainerActivity.class, callBack);
        peer.next("sig", "call");
    }

    @Test
    public void superSimulatedCallShowsTheCallerAndIsHungUp() throws Exception {
        // Call type 2 opens the super simulated page, which shows the caller's nickname.
        SuperAnalogCallFragment analog = ringSimulated("room-u", 2, SuperAnalogCallFragment.class);

        assertEquals(peer.user.getName(), analog.nicknameText.getText().toString());
        Touch.tap(analog.hangUpButton);
        // Hanging up a simulated call sends b a decline for that simulated room.
        assertEquals("room-u", peer.next("sig", "decline").getAsJsonObject("data").get("roomId").getAsString());
    }

    /** The relay's simulated call of the peer (style 1) opens the page of its call type. */
    private <T> T ringSimulated(String room, int callType, Class<T> page) throws Exception {
        // The style is fixed at 1 here; callType alone decides which page class the intent names,
        // for example 1 gives FriendAnalogCallFragment and 2 gives SuperAnalogCallFragment.
        LoopbackServers.relay.sendCallNotice(a.getUid(), "simulation", peer.user.getUid(), simulation(room, 1, callType));
        await(() -> CallJobs.peekStarted() != null);
        Intent intent = nextStarted();
        assertEquals(page.getCanonicalName(), intent.getStringExtra("fragment"));
        ActivityController<CommonContainerActivity> ringing = launch(CommonContainerActivity.class, intent);
        // The ringing page is the container's first fragment; cast() fails the test if it is of
        // another class.
        return page.cast(ringing.get().getSupportFragmentManager().getFragments().get(0));
    }

    /** With a chat with b open, the relay's simulated call of b in the given style and call type. */
    private JsonObject simulation(String room, int style, int callType) throws Exception {
        // Opening the chat is a side effect of building the payload, so each simulated call
        // arrives while the chat with b is in front.
        chatWithB();
        JsonObject call = call(room);
        call.addProperty("style", style);
        call.addProperty("callType", callType);
        return call;
    }

    /** The floating notice on top of the app's window, if one shows. */
    private static View floating() {
        // Records can outlive their windows, so a view only counts while it is still attached to a
        // parent. The first such view is returned and null means no notice shows.
        for (FloatWindow.WindowRecord record : FloatWindow.windowRecords.values()) {
            View view = record.viewRef.get();
            if (view != null && view.getParent() != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void floatingSimulatedCallIsAnsweredAfterThePriceCheck() throws Exception {
        // Style 3 gives a small floating notice over the chat instead of a full page; gold 60 is
        // the price the answer must confirm.
        JsonObject call = simulation("room-f", 3, 1);
        call.addProperty("gold", 60);
        LoopbackServers.relay.sendCallNotice(a.getUid(), "simulation", peer.user.getUid(), call);
        await(() -> floating() != null);
        assertEquals(peer.user.getName(), ((TextView) floating().findViewById(R.id.simulator_video_call_name)).getText().toString());

        // The chat is read as the top activity before answering, since the confirm dialog is added
        // to that activity's fragments.
        IMChatActivity chat = (IMChatActivity) ActivityTracker.getInstance().getTopActivity();
        Touch.tap(floating().findViewById(R.id.simulator_video_call_answer));
        // The 100 ms pass lets the confirm dialog be added before it is looked up by tag.
        CallJobs.pass(100);
        OtherSceneCallConfirmDialog confirm = (OtherSceneCallConfirmDialog) chat.getSupportFragmentManager().findFragmentByTag("OtherSceneCallConfirmDialog");
        Touch.tap(confirm.mBinding.btnConfirm);
        // Confirming removes the floating notice and then calls b back like a full simulated page
        // does.
        assertNull(floating());
        Intent callBack = nextStarted();
        assertEquals(CallFragment.class.getCanonicalName(), callBack.getStringExtra("fragment"));
        launch(CommonContainerActivity.class, callBack);
        peer.next("sig", "call");
    }

    @Test
    public void callInTheBackgroundRingsAsANotificationThatOpensTheCall() throws Exception {
        // no page of the app is open: the call comes as a system notification
        peer.signal(a.getUid(), "call", call("room-n"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(manager).size() == 1);
        // Sending the notification's content intent is what opens the ringing page, as a tap on
        // the notification would.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        await(() -> CallJobs.peekStarted() != null);
        Intent intent = nextStarted();
        assertEquals(PassiveFragment.class.getCanonicalName(), intent.getStringExtra("fragment"));
        ActivityController<CommonContainerActivity> page = launch(CommonContainerActivity.class, intent);
        PassiveFragment ringing = (PassiveFragment) page.get().getSupportFragmentManager().getFragments().get(0);
        Touch.tap(ringing.mBinding.hangUpButton);
        assertEquals("room-n", peer.next("sig", "decline").getAsJsonObject("data").get("roomId").getAsString());
    }

    @Test
    public void bigFloatingSimulatedCallAboveTheGoldOffersTheShop() throws Exception {
        chatWithB();
        JsonObject call = call("room-g");
        call.addProperty("style", 2);
        call.addProperty("callType", 1);
        // Style 2 with gold 500, a price above a's gold, so answering cannot go straight to the
        // call.
        call.addProperty("gold", 500);
        LoopbackServers.relay.sendCallNotice(a.getUid(), "simulation", peer.user.getUid(), call);
        await(() -> floating() != null);
        Touch.tap(floating().findViewById(R.id.tv_answer));
        // Answering over the price starts the shop, and the notice stays up until it is closed
        // with iv_close.
        assertEquals(ShopActivity.class.getName(), nextStarted().getComponent().getClassName());
        Touch.tap(floating().findViewById(R.id.iv_close));
        assertNull(floating());
    }
}
