package com.renvoria.live.jobs.call;

import static com.renvoria.live.jobs.call.CallJobs.await;
import static com.renvoria.live.jobs.call.CallJobs.launch;
import static com.renvoria.live.jobs.call.CallJobs.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.android.im.http.model.IMGiftBean;
import com.android.im.model.message.GiftScene;
import com.google.gson.JsonObject;
import com.renvoria.live.R;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.RelayPeer;
import com.renvoria.live.Touch;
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

import unnamed.EventBus;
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
    private ActivityController<CommonContainerActivity> page;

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
        chat.mViewModel.startMediaCall();
        await(() -> chat.getSupportFragmentManager().findFragmentByTag("VideoCallConfirmDialog") != null);
        VideoCallConfirmDialog confirm = (VideoCallConfirmDialog) chat.getSupportFragmentManager().findFragmentByTag("VideoCallConfirmDialog");
        assertEquals(60, confirm.price);
        return confirm;
    }

    /** Confirms the price: A's ringing page opens and B's device rings; returns the call's data. */
    private JsonObject call() throws Exception {
        Touch.tap(priceCheck().mBinding.btnConfirm);
        Intent intent = nextStarted();
        assertEquals(CallFragment.class.getCanonicalName(), intent.getStringExtra("fragment"));
        page = launch(CommonContainerActivity.class, intent);
        return peer.next("sig", "call").getAsJsonObject("data");
    }

    @Test
    public void answeredCallRunsUntilHangUp() throws Exception {
        String roomId = call().get("roomId").getAsString();
        CallJobs.answer(peer, a.getUid(), roomId);
        await(() -> living() != null && living().mViewModel.liveVideoConfig != null);

        CallJobs.pass(7000);
        Touch.tap(living().mBinding.beautyButton);
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        assertEquals(roomId, peer.next("sig", "end").getAsJsonObject("data").get("roomId").getAsString());
        JsonObject record = peer.next("msg", null).getAsJsonObject("msg");
        assertEquals("MEDIA_CALL_END", record.get("msgType").getAsString());
        assertTrue(record.getAsJsonObject("extensionData").get("duration").getAsInt() > 0);
    }

    @Test
    public void declinedCallEndsWithItsMessage() throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("roomId", call().get("roomId").getAsString());
        peer.signal(a.getUid(), "decline", data);
        await(() -> text(R.string.toast_call_fail_tips_on_video_connect_callee_not_responding).equals(ShadowToast.getTextOfLatestToast()));
        CallJobs.pass(1500);
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void unansweredCallIsCancelledAfterAMinute() throws Exception {
        call();
        CallJobs.pass(60000);
        assertEquals(text(R.string.toast_call_fail_tips_on_video_connect_caller_cancel), ShadowToast.getTextOfLatestToast());
        peer.next("sig", "cancel");
        assertEquals("MEDIA_CALL_CANCEL", peer.next("msg", null).getAsJsonObject("msg").get("msgType").getAsString());
    }

    @Test
    public void tooLittleGoldOffersTheShopInsteadOfTheCall() throws Exception {
        MessageSender.getInstance().sendGift(peer.user.getUid(), CallJobs.user(peer.user),
                new IMGiftBean("", 12, "", "kiss", 0, 50, 0, false), GiftScene.NORMAL);
        peer.next("msg", null);
        await(() -> {
            EventBus.getDefault().sendNoMsg("token_get_user_info");
            return CallJobs.repo().getUserAsset() == 50;
        });
        VideoCallConfirmDialog confirm = priceCheck();
        assertEquals(text(R.string.gold), confirm.mBinding.btnConfirm.getText().toString());
        FragmentManager chat = confirm.getParentFragmentManager();
        Touch.tap(confirm.mBinding.btnConfirm);
        CallJobs.pass(100);
        assertNotNull(chat.findFragmentByTag(ShopDialog.class.getSimpleName()));
        assertNull(nextStarted());
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private VideoCallFragment living() {
        return CallJobs.living(page.get());
    }
}
