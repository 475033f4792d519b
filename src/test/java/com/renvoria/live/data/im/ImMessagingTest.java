/*
 * Runs the app's own IM stack as user A against the relay, with user B driven by hand through a
 * RelayPeer socket. setUp signs B in first and A last, so A is the app's current user. Each test
 * then connects through connectA, sends or receives, and checks two sides: the frames the peer
 * pulls off its socket with next(kind), and the app's local stores (ChatMessageStore,
 * UnreadManager, IMViewModel). tearDown closes the app's chat session and the peer's socket,
 * because the app's singletons outlive a test and the next test must connect afresh.
 */
package com.renvoria.live.data.im;

import static org.junit.Assert.assertEquals;


import com.android.im.http.model.IMGiftBean;
import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.GiftScene;
import com.android.im.model.newmsg.IMMessage;
import com.google.gson.JsonObject;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.RelayPeer;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.im.ImRelay;
import unnamed.ChatMessageStore;
import unnamed.ImConversation;
import unnamed.MessageBuilder;
import unnamed.MessageSender;
import unnamed.UnreadManager;

/**
 * The app's IM (IMViewModel.connectIM, MessageSender) against the IM relay and the API server
 * replacements: user A is the app, user B a plain client of the relay.
 */
@RunWith(RobolectricTestRunner.class)
public class ImMessagingTest {
    /**
     * The shared relay from LoopbackServers; status(uid) is polled to follow A: 1 once connected,
     * 2 while in a call, back to 1 after it ends.
     */
    private ImRelay relay;
    private DataRepository repo;
    private UserInfoEntity a;
    private UserInfoEntity b;
    private RelayPeer peer;

    /** Before the app is created: its HTTP client is built once, with this base URL. */
    @BeforeClass
    public static void startServers() throws Exception {
        LoopbackServers.start();
    }

    @Before
    public void setUp() throws Exception {
        // replies still on their way from an earlier test land first (the app's singletons outlive a test)
        LoopbackServers.settle();
        relay = LoopbackServers.relay;
        repo = DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
        // The order matters: signIn makes the last user the app's current one, so B must come
        // before A.
        b = signIn(1);
        a = signIn(2);
        peer = new RelayPeer(b);
    }

    @After
    public void tearDown() throws Exception {
        // Ends the app's IM session so the next test's connectIM does not find this one still
        // open.
        unnamed.ChatSessionManager.getInstance().close();
        peer.socket.close();
    }

    @Test
    public void textAndGiftReachPeerAndConversationList() throws Exception {
        connectA();
        MessageSender.getInstance().sendMessage(MessageBuilder.newBuilder(b.getUid()).buildText("hello").build(), user(b), false);
        // next blocks for the next frame of the given kind; a msg frame carries the sender uid in
        // from and the payload in msg.
        JsonObject text = peer.next("msg");
        assertEquals(a.getUid(), text.get("from").getAsLong());
        assertEquals("hello", text.getAsJsonObject("msg").get("content").getAsString());

        // Only the gift id 11 is checked below; the other constructor arguments just fill the
        // bean.
        MessageSender.getInstance().sendGift(b.getUid(), user(b), new IMGiftBean("", 11, "rose.png", "rose", 0, 10, 0, false), GiftScene.NORMAL);
        JsonObject gift = peer.next("msg").getAsJsonObject("msg");
        assertEquals("GIFT", gift.get("msgType").getAsString());
        assertEquals(11, gift.getAsJsonObject("extensionData").get("giftId").getAsInt());
        // The send status is updated asynchronously once the relay has taken the message, so it is
        // polled on the newest local record of B's conversation.
        await(() -> lastOf(b.getUid()).status == ChatStatus.SEND_SUCC);

        peer.send(a.getUid(), "TEXT", "hi back", null);
        await(() -> "hi back".equals(lastOf(b.getUid()).content));
        ImConversation conversation = UnreadManager.getInstance().queryConversationByConId(b.getUid());
        // Only B's reply counts as unread; the text and gift A sent do not raise the count above
        // 1.
        assertEquals(1, conversation.getUnreadCount());
    }

    @Test
    public void callIsDeliveredAcceptedAndEnded() throws Exception {
        connectA();
        JsonObject call = new JsonObject();
        call.addProperty("roomId", "room-1");
        call.addProperty("mediaType", "VIDEO");
        call.addProperty("source", 1);
        // B rings A; the relay's sig answer reports online 1, since A is connected at this point.
        peer.signal(a.getUid(), "call", call);
        assertEquals(1, peer.next("sig").getAsJsonObject("data").get("online").getAsInt());
        IMViewModel im = im();
        // mConnectInfo is filled when the app receives the incoming call, so it is polled before
        // its caller uid is read.
        await(() -> im.mConnectInfo != null);
        assertEquals(b.getUid(), im.mConnectInfo.fromUin);

        MessageSender.getInstance().answerMediaCall(b.getUid(), "room-1", IMMediaCallType.VIDEO, 1);
        JsonObject accept = peer.next("sig");
        assertEquals("accept", accept.get("kind").getAsString());
        await(() -> relay.status(a.getUid()) == 2);

        MessageSender.getInstance().endMediaCall(b.getUid(), user(b), IMMediaCallType.VIDEO, 30, "room-1", 1);
        // The end signal arrives before the call record message, so the two next calls must stay
        // in this order.
        assertEquals("end", peer.next("sig").get("kind").getAsString());
        JsonObject record = peer.next("msg").getAsJsonObject("msg");
        assertEquals("MEDIA_CALL_END", record.get("msgType").getAsString());
        // The record carries the 30 seconds passed to endMediaCall above.
        assertEquals(30, record.getAsJsonObject("extensionData").get("duration").getAsInt());
        await(() -> relay.status(a.getUid()) == 1);
    }

    @Test
    public void messageToOfflineUserArrivesOnConnect() throws Exception {
        // A has not connected yet; waiting for the relay's ack makes sure the message is with the
        // relay before A comes online.
        peer.send(a.getUid(), "TEXT", "while you were away", null);
        peer.next("ack");
        connectA();
        await(() -> ChatMessageStore.getInstance().hasMessageRecord(b.getUid()));
        assertEquals("while you were away", lastOf(b.getUid()).content);
    }

    @Test
    public void sendAfterSignInElsewhereFails() throws Exception {
        connectA();
        // A second connection signed in as A makes the app's own connection fail; this socket is
        // closed at the end because tearDown only closes peer.
        RelayPeer elsewhere = new RelayPeer(a);
        await(() -> im().getConnectStatus() == IMViewModel.ConnectStatus.FAIL);
        IMMessage message = MessageBuilder.newBuilder(b.getUid()).buildText("lost").build();
        MessageSender.getInstance().sendMessage(message, user(b), false);
        await(() -> message.status == ChatStatus.SEND_FAIL);
        assertEquals(ChatStatus.SEND_FAIL, message.status);
        elsewhere.socket.close();
    }

    // ---- helpers ----

    private IMViewModel im() {
        return VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
    }

    private void connectA() throws Exception {
        im().connectIM();
        // Both sides must agree: the app reports auth success and the relay lists A with status 1.
        await(() -> im().getAuthStatus() == IMViewModel.AuthStatus.SUCCESS && relay.status(a.getUid()) == 1);
    }

    private static IMMessage lastOf(long convId) {
        java.util.List<IMMessage> list = ChatMessageStore.getInstance().loadChatList(convId, 0);
        // An empty conversation yields a fresh IMMessage instead of throwing, so the polling
        // lambdas just see default fields until a message lands.
        return list.isEmpty() ? new IMMessage() : list.get(list.size() - 1);
    }

    private static IMUser user(UserInfoEntity entity) {
        return IMUserFactory.createIMUser(entity, "");
    }

    /** Signs a new device in through the app's repository; the last one is the app's user. */
    private UserInfoEntity signIn(int gender) {
        UserInfoEntity user = LoopbackServers.fastLogin(gender, "user" + gender);
        LoopbackServers.use(user);
        return user;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Passes Duration.ZERO where CallJobs passes 20 ms.
        LoopbackServers.await(condition, Duration.ZERO);
    }
}
