/*
 * End-to-end Robolectric tests of a running video call between the app's user a and the relay peer
 * b. Each test starts from a call already connected by setUp. It then drives the call page through
 * taps, relay signals and system notices. It checks three things: what the loopback API server
 * recorded, what the peer received, and what the page shows. Gold amounts are read from the
 * server's ledger, so every assertion depends on the call's first minute being billed 2 s into the
 * call.
 */
package com.renvoria.live.jobs.call;

import static com.renvoria.live.jobs.call.CallJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renvoria.live.R;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.RelayPeer;
import com.renvoria.live.Touch;
import com.renvoria.live.data.im.IMSFuncAppImpl;
import com.renvoria.live.data.source.http.request.AwardRequest;
import com.renvoria.live.data.source.http.request.PostFriendRequest;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.im.widget.input.GiftListViewHolder;
import com.renvoria.live.module.live.LiveChargeDialog;
import com.renvoria.live.module.live.LiveGiftDialog;
import com.renvoria.live.module.match.videocall.FriendRequestDialog;
import com.renvoria.live.module.match.videocall.VideoCallFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.message.TranslateLimitDialog;
import com.renvoria.live.module.pay.TransparentDialogActivity;
import com.renvoria.live.module.match.report.UserReportGuideDialog;
import com.renvoria.live.module.match.report.UserWarningDialog;
import com.renvoria.live.module.report.UserReportInLiveDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import server.ApiServer;
import unnamed.Clock;
import unnamed.GenderGuideConfig;
import unnamed.JsonConverter;

/**
 * Inside a running call with B: gifts paid in gold (or the recharge page when gold is short), the
 * recharge sheet, friend requests both ways, the report with its screenshot, the safety notices
 * (report guide, warning) and translation within the daily quota.
 */
@RunWith(RobolectricTestRunner.class)
public class InCallJobTest {
    /**
     * The app's own user, signed in last; its uid is where the relay sends peer signals and system
     * notices.
     */
    private UserInfoEntity a;
    /**
     * Relay connection acting as b's device; tests read what b receives with next() and send as b
     * with signal().
     */
    private RelayPeer peer;
    /**
     * The container activity hosting the running call; its isFinishing() shows whether the call
     * page has closed.
     */
    private ActivityController<CommonContainerActivity> page;
    /**
     * The call fragment inside page, resolved once in setUp and shared by all helpers and tests.
     */
    private VideoCallFragment living;

    @BeforeClass
    public static void servers() throws Exception {
        // The loopback API and relay servers are started once for the whole class; setUp only
        // signs in and connects.
        LoopbackServers.start();
    }

    @Before
    public void setUp() throws Exception {
        // b is signed in before a. The friend-request test relies on the repo's saved user
        // deciding who an API call is signed as, so a, signed in last, is the app's user.
        UserInfoEntity b = CallJobs.signIn(2);
        a = CallJobs.signIn(1);
        CallJobs.connect();
        peer = new RelayPeer(b);
        // Brings up an already connected call between peer and a, so every test starts inside the
        // call page.
        page = CallJobs.runningCall(peer, a.getUid());
        living = CallJobs.living(page.get());
    }

    @After
    public void tearDown() throws Exception {
        // The activities are closed before the peer connection, so hang-up traffic from the page
        // still has a peer to reach.
        CallJobs.closeAll();
        peer.close();
    }

    /** Opens the gift sheet and sends the named gift with two taps on it (select, send). */
    private LiveGiftDialog sendGift(String name) throws Exception {
        // The button named closeButton is the one that opens the gift sheet on this page; the 300
        // ms pass lets the sheet be added before it is looked up by tag.
        Touch.tap(living.mBinding.closeButton);
        CallJobs.pass(300);
        LiveGiftDialog gifts = (LiveGiftDialog) living.getChildFragmentManager().findFragmentByTag("LiveGiftDialog");
        GiftListViewHolder list = (GiftListViewHolder) gifts.giftView.holders.get(0);
        // Both the gift page and a positive balance must have loaded, or the balance snapshot
        // below would be 0 and the search would run on a null list.
        await(() -> list.currentPage != null && gifts.giftBalance > 0);
        int balance = gifts.giftBalance;
        List<CommodityResponse.Data> all = list.currentPage.gifts;
        int index = 0;
        // Linear search of the loaded page by gift name; the name must be on the first page, or
        // get() runs past the list's end.
        while (!all.get(index).getName().equals(name)) {
            index++;
        }
        RecyclerView grid = (RecyclerView) list.pager.getChildAt(0);
        // a tap on an item not yet selected only selects it
        for (int tap = 0; tap < 2 && gifts.giftBalance == balance && gifts.giftView.giftShowing; tap++) {
            grid.findViewHolderForAdapterPosition(index).itemView.performClick();
            CallJobs.pass(50);
        }
        return gifts;
    }

    @Test
    public void giftIsPaidInGoldAndShownToThePeer() throws Exception {
        // the call's first minute (60) is billed once the page asks for call time, 2 s in
        CallJobs.pass(2000);
        await(() -> living.imMediaCallPermissionInfo != null);
        assertEquals(40, CallJobs.serverGold());
        sendGift("rose");
        // The gift reaches b as a "sig" message on the "live" channel, with giftId 11 in
        // extensionData.
        JsonObject gift = peer.next("sig", "live").getAsJsonObject("data");
        assertEquals("GIFT", gift.get("msgType").getAsString());
        assertEquals(11, gift.getAsJsonObject("extensionData").get("giftId").getAsInt());
        // The rose costs 10: 40 - 10 = 30 on the server as soon as the gift is sent.
        assertEquals(30, CallJobs.serverGold());
        // The client's own asset figure catches up with the server later, so the test lets 10 s
        // pass before waiting for 30.
        CallJobs.pass(10_000);
        await(() -> CallJobs.repo().getUserAsset() == 30);
    }

    @Test
    public void giftAboveTheBalanceOpensTheRechargeInstead() throws Exception {
        LiveGiftDialog gifts = sendGift("crown");
        // A crown above the 40-gold balance is never paid: the loop in sendGift stops as soon as
        // giftShowing turns false.
        assertFalse(gifts.giftView.giftShowing);
        assertEquals(1, gifts.giftView.viewSwitcher.getDisplayedChild()); // the shop page shows
        // no crown paid; only the call's first minute (60), billed 2 s in
        CallJobs.pass(2000);
        await(() -> living.imMediaCallPermissionInfo != null);
        // Still 40 confirms that only the minute was charged, not the crown.
        assertEquals(40, CallJobs.serverGold());

        // The bottom bar starts the recharge in a separate activity. That activity is launched by
        // hand from the recorded intent, because Robolectric does not start activities on its own.
        living.mBinding.bottomBar.performClick();
        Intent intent = CallJobs.nextStarted();
        assertEquals(TransparentDialogActivity.class.getName(), intent.getComponent().getClassName());
        TransparentDialogActivity charge = CallJobs.launch(TransparentDialogActivity.class, intent).get();
        assertNotNull(charge.getSupportFragmentManager().findFragmentByTag(LiveChargeDialog.class.getSimpleName()));
    }

    @Test
    public void friendRequestFromTheCallReachesThePeerOnce() throws Exception {
        Touch.tap(living.mBinding.shareButton);
        // The first tap sends one ADD_FRIEND message to b and then shows the follow_hint toast.
        assertEquals("ADD_FRIEND", peer.next("msg", null).getAsJsonObject("msg").get("msgType").getAsString());
        await(() -> text(R.string.follow_hint).equals(ShadowToast.getTextOfLatestToast()));
        // A second tap on the same call does not send again; the test checks this by the
        // alert_non_reachable_chat toast, and the 10 ms pass lets that toast post.
        Touch.tap(living.mBinding.shareButton);
        CallJobs.pass(10);
        assertEquals(text(R.string.alert_non_reachable_chat), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void friendRequestOfThePeerIsAgreedInTheCall() throws Exception {
        // B asks on its own device: its request goes to the API signed as B
        CallJobs.repo().saveUserInfo(peer.user);
        CallJobs.repo().postFriend("V1", new PostFriendRequest(a.getUid(), 2, 0)).execute();
        CallJobs.repo().saveUserInfo(a);
        await(() -> living.getFragmentManager().findFragmentByTag("FriendRequestDialog") != null);
        FriendRequestDialog ask = (FriendRequestDialog) living.getFragmentManager().findFragmentByTag("FriendRequestDialog");
        Touch.tap(ask.getView().findViewById(R.id.confirm));
        // Confirming in the dialog answers b with AGREE_FRIEND over the relay.
        assertEquals("AGREE_FRIEND", peer.next("msg", null).getAsJsonObject("msg").get("msgType").getAsString());
        // The call's view of b only shows friendStatus 1 after the agreement round-trip, hence the
        // wait instead of a direct assert.
        await(() -> living.mViewModel.liveUser.getValue().getFriendStatus() == 1);
    }

    private static String text(int id) {
        // Resolves a string resource so toast assertions compare against the same text the app
        // uses.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void reportGuideAnswerGoesToTheServerAndTheWarningShows() throws Exception {
        // the safety service's notices on the running call (classify 4: report guide, 5: warning)
        LoopbackServers.relay.sendSystemNotice(a.getUid(), "live", 4, "", "guide", "");
        await(() -> living.getFragmentManager().findFragmentByTag(UserReportGuideDialog.class.getName()) != null);
        UserReportGuideDialog guide = (UserReportGuideDialog) living.getFragmentManager().findFragmentByTag(UserReportGuideDialog.class.getName());
        guide.getView().findViewById(R.id.report).performClick();
        // The answer is posted asynchronously, so the test waits for the server's first
        // reportGuide record before reading it.
        await(() -> !ApiServer.records("reportGuide").isEmpty());
        JsonObject answer = ApiServer.records("reportGuide").get(0);
        assertTrue(answer.get("isReport").getAsBoolean());
        // The answer carries the room id of the running call as the app holds it.
        assertEquals(living.mViewModel.liveUser.getValue().getRoomId(), answer.get("roomId").getAsString());

        // Classify 5 is the warning: its content text is shown as sent, and the call keeps
        // running.
        LoopbackServers.relay.sendSystemNotice(a.getUid(), "live", 5, "", "warned", "");
        await(() -> living.getFragmentManager().findFragmentByTag(UserWarningDialog.class.getName()) != null);
        UserWarningDialog warning = (UserWarningDialog) living.getFragmentManager().findFragmentByTag(UserWarningDialog.class.getName());
        assertEquals("warned", ((TextView) warning.getView().findViewById(R.id.content)).getText().toString());
        assertFalse(page.get().isFinishing());
    }

    /** B's text on the call: the row of the in-call message list once it shows. */
    private View textOfPeer(String content) throws Exception {
        // msgId is set to the content, so each text is a distinct message and is not merged with
        // an earlier one.
        JsonObject text = new JsonObject();
        text.addProperty("msgId", content);
        text.addProperty("msgType", "TEXT");
        text.addProperty("content", content);
        peer.signal(a.getUid(), "live", text);
        RecyclerView list = living.mBinding.videoList;
        // Read after signalling but before delivery, the current item count is the position the
        // new row is expected at, just past the existing rows. For the first text in a test that
        // position is 0.
        int position = list.getAdapter().getItemCount();
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void translationBeyondTheDailyQuotaOffersMembership() throws Exception {
        View row = textOfPeer("hola");
        // The first translation is within the quota; the loopback service turns "hola" into
        // "hello" in the row at position 0.
        Touch.tap(row.findViewById(R.id.imMsgUnTranslate));
        RecyclerView list = living.mBinding.videoList;
        await(() -> "hello".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.imMsgTextTranslated)).getText().toString()));

        // the rest of today's translations used up
        while (GenderGuideConfig.get().getTranslateCount() < IMSFuncAppImpl.getInstance().getTranslateMaxCount()) {
            GenderGuideConfig.get().addTranslateCount();
        }
        Touch.tap(textOfPeer("adios").findViewById(R.id.imMsgUnTranslate));
        // The 10 ms pass lets the limit toast and the TranslateLimitDialog post before they are
        // checked.
        CallJobs.pass(10);
        assertEquals(text(R.string.translate_limited), ShadowToast.getTextOfLatestToast());
        TranslateLimitDialog limit = (TranslateLimitDialog) living.getFragmentManager().findFragmentByTag(TranslateLimitDialog.class.getName());
        // Confirming the limit dialog offers membership by starting MemberActivity.
        Touch.tap(limit.getView().findViewById(R.id.btn_confirm));
        assertEquals(MemberActivity.class.getName(), CallJobs.nextStarted().getComponent().getClassName());
    }

    @Test
    public void reportSendsTheScreenshotAndClosesTheCall() throws Exception {
        // Reports from earlier tests stay recorded on the shared server. The count taken
        // beforehand marks where this test's report will land.
        int before = ApiServer.records("report").size();
        // backButton opens the in-call report dialog on this page rather than leaving the call.
        Touch.tap(living.mBinding.backButton);
        await(() -> living.getFragmentManager().findFragmentByTag(UserReportInLiveDialog.class.getSimpleName()) != null);
        UserReportInLiveDialog report = (UserReportInLiveDialog) living.getFragmentManager().findFragmentByTag(UserReportInLiveDialog.class.getSimpleName());
        Touch.tap(report.mBinding.tvPorn);
        // Choosing a reason closes the call page at once, before the report has reached the
        // server, so the record is awaited after the finish check.
        assertTrue(page.get().isFinishing());
        await(() -> ApiServer.records("report").size() > before);
        JsonObject sent = ApiServer.records("report").get(before).getAsJsonObject("report");
        // The report names b as reportedUid and carries an evidence field with the call's
        // screenshot.
        assertEquals(peer.user.getUid(), sent.get("reportedUid").getAsLong());
        assertTrue(sent.has("evidence"));
    }

    /**
     * A's call minutes: each costs the call price the API quotes (60), paid at its start; the call
     * gets no more time once the gold can't pay the next minute, and its page closes.
     */
    @Test
    public void callMinutesAreBilledUntilTheGoldRunsOut() throws Exception {
        // The relay's clock follows Robolectric's simulated real time, so the call window the
        // server sets moves with pass(). It is reset in finally so later tests get the relay's
        // default clock.
        LoopbackServers.relay.setClock(() -> Clock.get().getRealTime());
        try {
            // 100 gold and the two awards (10, 30): two minutes at 60 and 20 left
            for (AwardRequest award : new AwardRequest[]{new AwardRequest("daily_gems", 1), new AwardRequest("return_gems", 2)}) {
                // Each award is posted as a plain-text JSON body: 100 + 10 + 30 = 140 gold before
                // the call is billed.
                CallJobs.repo().putAward("V1", RequestBody.create(new JsonConverter().toJson(award), MediaType.parse("text/plain"))).execute();
            }
            CallJobs.pass(2000);
            // 140 - 60 = 80 once the first minute is billed, and that minute's window spans 60 000
            // ms.
            await(() -> CallJobs.serverGold() == 80 && living.imMediaCallPermissionInfo != null);
            assertEquals(60_000, living.imMediaCallPermissionInfo.endTime - living.imMediaCallPermissionInfo.startTime);

            // At the end of the first minute the second is paid: 80 - 60 = 20, and the window
            // grows to 120 000 ms from the same start.
            CallJobs.pass(60_000);
            await(() -> CallJobs.serverGold() == 20);
            await(() -> living.imMediaCallPermissionInfo.endTime - living.imMediaCallPermissionInfo.startTime == 120_000);
            assertFalse(page.get().isFinishing());

            // With 20 left, the 60 for a third minute cannot be paid: no more time is granted, the
            // page finishes, and the gold stays at 20.
            CallJobs.pass(60_000);
            await(() -> page.get().isFinishing());
            assertEquals(20, CallJobs.serverGold());
        } finally {
            LoopbackServers.relay.setClock(null);
        }
    }
}
