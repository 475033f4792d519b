/*
 * Checks the notices the API state sends through the IM relay, driving the app's own code. Each
 * test signs in new users on the loopback servers, then connects the app's IM as the last user
 * signed in. It changes state through a view model or the repository and waits for the notice on
 * one of three receivers: the app's handlers, a RelayPeer standing for another user, or the
 * EventBus. The IM session is connected inside each test and closed in tearDown, and settle runs
 * before and after each test.
 */
package com.renvoria.live.jobs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.notify.SingleNotifyInfo;
import com.android.im.model.notify.SysNotifyType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.RelayPeer;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.request.OrderRequest;
import com.renvoria.live.data.source.http.request.UnlockDreamLoverRequest;
import com.renvoria.live.data.source.http.response.GetAwardResponse;
import com.renvoria.live.data.source.http.response.OrderResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.pay.event.PayResultEvent;
import com.renvoria.live.module.reward.FreeDiamondViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.ChatMessageStore;
import unnamed.ChatSessionManager;
import unnamed.EventBus;
import unnamed.JsonConverter;
import unnamed.MediaCallHandler;
import unnamed.MessageSender;
import unnamed.SysNotifyHandler;
import unnamed.UnreadManager;

/**
 * What the API state sends through the IM relay (LoopbackServers wires them): the app's own tasks
 * and view models change the state, the app's IM (or a plain relay client for the other user)
 * receives the notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerNoticesTest {
    private DataRepository repo;

    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @Before
    public void setUp() throws Exception {
        // The app's repository singleton, so what it stores is what the app's view models read.
        repo = DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
        LoopbackServers.settle(); // the app's start refreshes the user stored by the test before
    }

    @After
    public void tearDown() throws Exception {
        LoopbackServers.settle();
        // The IM session is shared across tests. Closing it lets the next test connect as its own
        // user.
        ChatSessionManager.getInstance().close();
    }

    @Test
    public void friendRequestAndAgreementReachTheOtherUser() throws Exception {
        // a gets its own relay client before b signs in. b is the last user made current, so the
        // app's IM connects as b.
        UserInfoEntity a = signIn(ServerProtocol.MALE);
        RelayPeer peerA = new RelayPeer(a);
        UserInfoEntity b = signIn(ServerProtocol.FEMALE);
        connect();
        List<IMMessage> requests = new CopyOnWriteArrayList<>();
        List<Integer> styles = new CopyOnWriteArrayList<>();
        // The request and its type come from the same callback. Copy-on-write lists are used
        // because they are filled off the test thread.
        im().setFriendRequestListener((message, type) -> {
            requests.add(message);
            styles.add(type);
        });

        // Made current so the request goes from a to b. The app's IM, still connected as b, must
        // receive it.
        LoopbackServers.use(a);
        im().addFriend(user(b), ServerProtocol.FRIEND_SOURCE_CHARGE, ServerProtocol.FRIEND_ACTION_ADD);
        await(() -> !requests.isEmpty());
        assertEquals(a.getUid(), requests.get(0).fromId);
        // The reported type is the source passed to addFriend, FRIEND_SOURCE_CHARGE.
        assertEquals(ServerProtocol.FRIEND_SOURCE_CHARGE, (int) styles.get(0));

        LoopbackServers.use(b);
        // b agrees as the current user, and a's relay client must get a msg frame from b whose
        // msgType is AGREE_FRIEND.
        im().addFriend(user(a), ServerProtocol.FRIEND_SOURCE_FREE, ServerProtocol.FRIEND_ACTION_AGREE);
        JsonObject agree = peerA.next("msg");
        assertEquals(b.getUid(), agree.get("from").getAsLong());
        assertEquals("AGREE_FRIEND", agree.getAsJsonObject("msg").get("msgType").getAsString());
        // The peer's socket is closed here because tearDown does not touch it.
        peerA.socket.close();
    }

    @Test
    public void shownAwardIsAnOfficialMessageToClaimGoldFrom() throws Exception {
        signIn(ServerProtocol.MALE);
        connect();
        List<SingleNotifyInfo> notices = new CopyOnWriteArrayList<>();
        ChatSessionManager.getInstance().addSysNotifyHandler(new SysNotifyHandler() {
            @Override
            public void onSysMessagesNotified(List<SingleNotifyInfo> list) {
                notices.addAll(list);
            }
        });
        // Built directly on the app and repository, outside any screen.
        FreeDiamondViewModel popup = new FreeDiamondViewModel(VideoChatApp.get(), repo);
        GetAwardResponse shown = new GetAwardResponse();
        shown.setId(1);
        shown.setCode("daily_gems");
        popup.postReward(shown);
        // The official conversation id stays 0 until posting the shown award has created that
        // conversation.
        await(() -> UnreadManager.getInstance().queryOfficialConvId() != 0);

        List<IMMessage> official = ChatMessageStore.getInstance().loadChatList(UnreadManager.getInstance().queryOfficialConvId(), 0);
        // The newest message in the conversation carries a guide entity whose type is GOLD_OBTAIN
        // and whose extra is JSON.
        MsgGuideEntity guide = (MsgGuideEntity) official.get(official.size() - 1).extensionData;
        assertEquals(SysNotifyType.GOLD_OBTAIN.value(), guide.type);
        // The extra's values are read as strings, hence the parses. code and configId rebuild the
        // claim the same way the message's claim button does.
        Map<?, ?> extra = new Gson().fromJson(guide.extra, Map.class);
        GetAwardResponse claim = new GetAwardResponse(); // as the official message's claim button does
        claim.setCode((String) extra.get("code"));
        claim.setId(Long.parseLong((String) extra.get("configId")));
        // The balance before the claim, read straight from the server.
        int gold = repo.getUserGold("V1").execute().getData().getGold();
        popup.getFreeDiamond(claim);
        await(() -> popup.awardResult.getValue() != null);
        // After the claim the balance must equal the earlier balance plus the extra's gold.
        assertEquals(gold + Integer.parseInt((String) extra.get("gold")), repo.getUserGold("V1").execute().getData().getGold());
        // The gold notice reaches the system notify handler after the claim.
        await(() -> !notices.isEmpty());
        assertEquals(SysNotifyType.GOLD_OBTAIN.value(), notices.get(0).classify);
    }

    @Test
    public void webOrderLeftUnpaidEndsWithAPayResult() throws Exception {
        signIn(ServerProtocol.MALE);
        connect();
        List<PayResultEvent> results = new CopyOnWriteArrayList<>();
        // Pay results are collected for this test object and unregistered at the end.
        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, results::add);
        OrderRequest request = new OrderRequest();
        request.setProductId(1003);
        request.setSource("0");
        // The order is posted as JSON built by JsonConverter, and its reply carries the order
        // link.
        OrderResponse order = repo.postOrder("V1", RequestBody.create(new JsonConverter().toJson(request),
                MediaType.parse("text/plain"))).execute().getData();

        // the buyer's browser opens the order page, which takes no payment
        new OkHttpClient().newCall(new Request.Builder().url(order.getLink()).build()).execute().close();
        await(() -> !results.isEmpty());
        // The result's product id must equal the text after the last slash of the order link.
        assertEquals(order.getLink().substring(order.getLink().lastIndexOf('/') + 1), results.get(0).getProductId());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void callGoesOnOnlyWhileGoldPaysAMinute() throws Exception {
        long[] lovers = new long[3];
        for (int i = 0; i < lovers.length; i++) {
            // Three users signed in as FEMALE before the caller, so the caller is the app's user
            // when IM connects.
            lovers[i] = signIn(ServerProtocol.FEMALE).getUid();
        }
        signIn(ServerProtocol.MALE);
        connect();
        List<IMMediaCallPermissionInfo> answers = new CopyOnWriteArrayList<>();
        ChatSessionManager.getInstance().addMediaCallHandler(new MediaCallHandler() {
            @Override
            public void onPermission(IMMediaCallPermissionInfo info) {
                answers.add(info);
            }
        });
        // The first request, made on a fresh user's gold, must be granted with time left.
        MessageSender.getInstance().startMediaCallPermissionReq("room-1", IMMediaCallType.VIDEO);
        await(() -> answers.size() == 1);
        assertNull(answers.get(0).error);
        assertTrue(answers.get(0).leftTime > 0);

        for (long lover : lovers) { // the new user's gold less three unlocks is below a call minute's price
            // Each unlock is made as the caller and lowers the caller's gold.
            assertEquals(0, repo.unlockDreamLover("V1", new UnlockDreamLoverRequest(lover)).execute().getCode());
        }
        // The same room is asked again. The second answer must carry INSUFFICIENT_BALANCE.
        MessageSender.getInstance().startMediaCallPermissionReq("room-1", IMMediaCallType.VIDEO);
        await(() -> answers.size() == 2);
        assertEquals(IMMediaCallError.INSUFFICIENT_BALANCE, answers.get(1).error);
    }

    // ---- helpers ----

    private static IMViewModel im() {
        // App-scoped view model, the same instance in every test.
        return VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
    }

    private static void connect() throws Exception {
        im().connectIM();
        // Waits for IM auth to succeed, then settles the servers before the test acts.
        await(() -> im().getAuthStatus() == IMViewModel.AuthStatus.SUCCESS);
        LoopbackServers.settle();
    }

    private static IMUser user(UserInfoEntity entity) {
        return IMUserFactory.createIMUser(entity, "");
    }

    /** Signs a new device in through the app's repository; the user becomes the app's user. */
    private UserInfoEntity signIn(int gender) {
        // The name is "user" followed by the gender value. The user is made current at once, so
        // the last signIn is the app's user.
        UserInfoEntity user = LoopbackServers.fastLogin(gender, "user" + gender);
        LoopbackServers.use(user);
        return user;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Uses Duration.ZERO for the same helper that Users calls with 50 ms.
        LoopbackServers.await(condition, Duration.ZERO);
    }
}
