/*
 * End-to-end Robolectric tests of a's video call to b started from their chat. The path runs from
 * the chat's call request to VideoCallConfirmDialog's price check. Confirming starts a ringing
 * CallFragment while b receives the call. b's reply then decides what follows: answer, decline or
 * silence. A price above the gold offers the shop instead. priceCheck and call() chain these steps
 * and keep the chat and call page in fields for the later checks.
 */
package com.renvoria.live.jobs.call;

import static com.renvoria.live.jobs.call.CallJobs.await;
import static com.renvoria.live.jobs.call.CallJobs.launch;
import static com.renvoria.live.jobs.call.CallJobs.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.http.model.IMGiftBean;
import com.android.im.model.message.GiftScene;
import com.google.gson.JsonObject;
import com.renvoria.live.R;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.RelayPeer;
import com.renvoria.live.Touch;
import com.renvoria.live.data.source.http.request.AwardRequest;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.match.videocall.VideoCallFragment;
import com.renvoria.live.module.pay.VideoCallConfirmDialog;
import com.renvoria.live.module.shop.ShopDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.ChatConstants;
import unnamed.Clock;
import unnamed.EventBus;
import unnamed.JsonConverter;
import unnamed.MessageSender;

/**
 * Outgoing call from the chat with B: price check, confirm, CallFragment ringing, B answers, the
 * call runs in VideoCallFragment and ends with the hang-up; the declined and unanswered calls end
 * with their messages.
 */
@RunWith(RobolectricTestRunner.class)
public class OutgoingCallJobTest {
    private UserInfoEntity a;
    private RelayPeer peer;
    /**
     * The call's container page, set by call() once the ringing page is launched; null in tests
     * that never confirm.
     */
    private ActivityController<CommonContainerActivity> page;
    /**
     * The chat page opened by priceCheck, kept for reading the call record row after the call.
     */
    private IMChatActivity chat;

    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @Before
    public void setUp() throws Exception {
        UserInfoEntity b = CallJobs.signIn(2);
        a = CallJobs.signIn(1);
        CallJobs.connect();
        peer = new RelayPeer(b);
    }

    @After
    public void tearDown() throws Exception {
        CallJobs.closeAll();
        peer.close();
    }

    /** From the chat page with B: the video call button, the price check and its confirm dialog. */
    private VideoCallConfirmDialog priceCheck() throws Exception {
        IMChatActivity.start(RuntimeEnvironment.getApplication(), peer.user.getUid(), CallJobs.user(peer.user), 0, "test");
        IMChatActivity chat = launch(IMChatActivity.class, nextStarted()).get();
        this.chat = chat;
        // The view model's call request is invoked directly instead of through a button. The
        // dialog appears only after the price check answers, hence the wait.
        chat.mViewModel.startMediaCall();
        await(() -> chat.getSupportFragmentManager().findFragmentByTag("VideoCallConfirmDialog") != null);
        VideoCallConfirmDialog confirm = (VideoCallConfirmDialog) chat.getSupportFragmentManager().findFragmentByTag("VideoCallConfirmDialog");
        // The API quotes 60 gold per minute for this call.
        assertEquals(60, confirm.price);
        return confirm;
    }

    /** Confirms the price: A's ringing page opens and B's device rings; returns the call's data. */
    private JsonObject call() throws Exception {
        Touch.tap(priceCheck().mBinding.btnConfirm);
        Intent intent = nextStarted();
        assertEquals(CallFragment.class.getCanonicalName(), intent.getStringExtra("fragment"));
        page = launch(CommonContainerActivity.class, intent);
        // b's device receives the call as a "call" signal; its data holds the room id that later
        // replies must name.
        return peer.next("sig", "call").getAsJsonObject("data");
    }

    /** A call of 1 min 15 s (a second minute paid with the two awards' gold), hung up; the chat shows its length. */
    @Test
    public void answeredCallRunsUntilHangUp() throws Exception {
        // The relay clock follows the simulated real time so the call windows the server grants
        // move with pass(). It is reset in finally.
        LoopbackServers.relay.setClock(() -> Clock.get().getRealTime());
        try {
            // The two awards raise the gold from 100 to 140, enough for a second minute at 60.
            for (AwardRequest award : new AwardRequest[]{new AwardRequest("daily_gems", 1), new AwardRequest("return_gems", 2)}) {
                CallJobs.repo().putAward("V1", RequestBody.create(new JsonConverter().toJson(award), MediaType.parse("text/plain"))).execute();
            }
            String roomId = call().get("roomId").getAsString();
            CallJobs.answer(peer, a.getUid(), roomId);
            await(() -> living() != null && living().mViewModel.liveVideoConfig != null);
            CallJobs.pass(2000);
            await(() -> living().imMediaCallPermissionInfo != null);
            long start = living().imMediaCallPermissionInfo.startTime;
            CallJobs.pass(60_000);
            // After one simulated minute the second minute is paid and the window becomes 120 000
            // ms from the same start.
            await(() -> living().imMediaCallPermissionInfo.endTime - start == 120_000);
            // Advances exactly to 75 s after the call's start, so the recorded length is 1 min 15
            // s whatever time the earlier waits used.
            CallJobs.pass(start + 75_000 - Clock.get().getRealTime());

            // On the running call page the button named beautyButton hangs up; the page finishes
            // at once.
            Touch.tap(living().mBinding.beautyButton);
            assertTrue(page.get().isFinishing());
            // The page is driven through pause, stop and destroy so its teardown runs. The "end"
            // signal reaches b only after that.
            page.pause().stop().destroy();
            assertEquals(roomId, peer.next("sig", "end").getAsJsonObject("data").get("roomId").getAsString());
            JsonObject record = peer.next("msg", null).getAsJsonObject("msg");
            assertEquals("MEDIA_CALL_END", record.get("msgType").getAsString());
            await(() -> callRecordRow() != null);
            // The chat row reads the call-end prefix, the media_end text and the length as mm:ss,
            // here 01:15.
            assertEquals(ChatConstants.CALL_END_PREFIX + text(R.string.media_end) + "01:15", callRecordRow());
        } finally {
            LoopbackServers.relay.setClock(null);
        }
    }

    @Test
    public void declinedCallEndsWithItsMessage() throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("roomId", call().get("roomId").getAsString());
        // b declines by naming the room it was called in.
        peer.signal(a.getUid(), "decline", data);
        await(() -> text(R.string.toast_call_fail_tips_on_video_connect_callee_not_responding).equals(ShadowToast.getTextOfLatestToast()));
        // The page stays up for the toast and closes only after a further delay, which the 1500 ms
        // pass covers.
        CallJobs.pass(1500);
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void unansweredCallIsCancelledAfterAMinute() throws Exception {
        call();
        // A full minute without an answer cancels the call: a gets the caller_cancel toast, and b
        // gets a "cancel" signal and then a MEDIA_CALL_CANCEL message.
        CallJobs.pass(60000);
        assertEquals(text(R.string.toast_call_fail_tips_on_video_connect_caller_cancel), ShadowToast.getTextOfLatestToast());
        peer.next("sig", "cancel");
        assertEquals("MEDIA_CALL_CANCEL", peer.next("msg", null).getAsJsonObject("msg").get("msgType").getAsString());
    }

    @Test
    public void tooLittleGoldOffersTheShopInsteadOfTheCall() throws Exception {
        // Sending a gift from the chat spends gold so the balance ends at 50, under the 60 call
        // price.
        MessageSender.getInstance().sendGift(peer.user.getUid(), CallJobs.user(peer.user),
                new IMGiftBean("", 12, "", "kiss", 0, 50, 0, false), GiftScene.NORMAL);
        // b's copy of the gift is consumed so it is not mistaken for a later message.
        peer.next("msg", null);
        await(() -> {
            // Each poll asks the app to fetch user info again, since the repo's asset only changes
            // after such a refresh.
            EventBus.getDefault().sendNoMsg("token_get_user_info");
            return CallJobs.repo().getUserAsset() == 50;
        });
        VideoCallConfirmDialog confirm = priceCheck();
        // With too little gold, the confirm button reads the gold label instead of confirming the
        // call.
        assertEquals(text(R.string.gold), confirm.mBinding.btnConfirm.getText().toString());
        // The fragment manager is kept before the tap, since the dialog leaves it and the shop is
        // added to the same one.
        FragmentManager chat = confirm.getParentFragmentManager();
        Touch.tap(confirm.mBinding.btnConfirm);
        CallJobs.pass(100);
        assertNotNull(chat.findFragmentByTag(ShopDialog.class.getSimpleName()));
        // No activity is started, so no call is placed when the gold falls short.
        assertNull(nextStarted());
    }

    /** The text of the chat's call record row, or null while none shows. */
    private String callRecordRow() {
        // Only rows currently attached to the list are scanned; the first whose text starts with
        // the call-end prefix is returned.
        RecyclerView rows = chat.mBinding.messageList.getRecyclerView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = rows.getChildAt(i).findViewById(R.id.im_msg_text);
            if (row != null && row.getText().toString().startsWith(ChatConstants.CALL_END_PREFIX)) {
                return row.getText().toString();
            }
        }
        return null;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private VideoCallFragment living() {
        // Null until the running call fragment is in page, so callers wait on it rather than
        // assert it.
        return CallJobs.living(page.get());
    }
}
