/*
 * Checks the free-diamond award and the rewarded ad against the loopback servers. Awards are
 * either built by the test and shown in a FreeDiamondDialog, or offered by the server when
 * MainActivity starts after IM sign-in. Claiming goes through the dialog's confirm button, and a
 * refusal removes its click listener and shows a toast. Rewarded ads are started from the message
 * page and credited by the server, each view showing DialogRewardDiamondDialog with the day's
 * total. Every check ends on the server's gold balance, which starts at 100.
 */
package com.renvoria.live.jobs.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvoria.live.LoopbackServers;
import com.renvoria.live.R;
import com.renvoria.live.Touch;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.source.http.response.GetAwardResponse;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.message.MessageFragment;
import com.renvoria.live.module.message.OfficialMessageActivity;
import com.renvoria.live.module.pay.DialogRewardDiamondDialog;
import com.renvoria.live.module.reward.FreeDiamondDialog;
import com.renvoria.live.module.shop.ShopActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.im.ImRelay;
import unnamed.ChatSessionManager;
import unnamed.CountdownManager;

/** Free diamonds (the award popup: putAward/postAward, expiry) and the rewarded ad (getAdConfig/getAdReward). */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @Before
    public void noOfferRunning() {
        // The award popup starts the shared CountdownManager, so a timer left from an earlier test
        // is stopped first.
        CountdownManager.get().stopTimer();
    }

    /** The server's daily award (10 gold, claimable for 1440 minutes): shown, claimed once, then refused. */
    @Test
    public void freeDiamondAwardIsCreditedOnce() {
        ShopSession.signIn();
        ShopActivity host = ShopSession.openShop();
        FreeDiamondDialog popup = show(host, award(1, "daily_gems"));
        ShopSession.await(CountdownManager.get()::isStart);
        // An expireTime of 1440 minutes is stored as 1440 × 60 × 1000 = 86,400,000 ms.
        assertEquals(1440 * 60 * 1000L, ShopSession.repo().getDiamondExpireTime());

        Touch.tap(popup.mBinding.confirmTv);
        ShopSession.await(() -> find(host, FreeDiamondDialog.class) == null);
        // One claim credits the award's 10 gold: 100 becomes 110.
        assertEquals(110, ShopSession.serverGold());

        // Already claimed: the server says so, the popup tells and takes no further tap.
        popup = show(host, award(1, "daily_gems"));
        Touch.tap(popup.mBinding.confirmTv);
        // popup is reassigned above and isn't effectively final, so the lambda captures this copy.
        FreeDiamondDialog claimed = popup;
        // Removing the click listener is the sign that the refusal was handled; the gold must stay
        // at 110.
        ShopSession.await(() -> !claimed.mBinding.confirmTv.hasOnClickListeners());
        assertEquals(popup.getString(2131820945), ShadowToast.getTextOfLatestToast());
        assertEquals(110, ShopSession.serverGold());
    }

    /**
     * From the app's start: the live tab queues the award the server offers; a tap on claim credits
     * it, and a second claim (from the official message the shown award came with) is refused.
     */
    @Test
    public void awardOfferedAtStartIsClaimedOnceByTouch() {
        ShopSession.signIn();
        IMViewModel im = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
        im.connectIM();
        // IM must be authenticated before MainActivity is built, since the award offered at start
        // arrives with the official message.
        ShopSession.await(() -> im.getAuthStatus() == IMViewModel.AuthStatus.SUCCESS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(VideoChatApp.get(), MainActivity.class)).setup().get();
        // The popup is awaited until its binding exists, because its views are created after it is
        // added.
        ShopSession.await(() -> find(main, FreeDiamondDialog.class) != null && find(main, FreeDiamondDialog.class).mBinding != null);
        FreeDiamondDialog popup = find(main, FreeDiamondDialog.class);
        assertEquals(10, popup.award.getGold());
        Touch.tap(popup.mBinding.confirmTv);
        ShopSession.await(() -> find(main, FreeDiamondDialog.class) == null);
        assertEquals(110, ShopSession.serverGold());
        // the live tab shows the new gold
        ShopSession.await(() -> "110".contentEquals(main.liveFragment.mBinding.assetText.getText()));

        // The official message page is opened for the relay's official uid, whose first row
        // carries the award already claimed.
        Intent intent = new Intent(VideoChatApp.get(), OfficialMessageActivity.class).putExtra("bundle_data", ImRelay.OFFICIAL_UID);
        OfficialMessageActivity page = Robolectric.buildActivity(OfficialMessageActivity.class, intent).setup().get();
        RecyclerView rows = page.mBinding.recyclerView;
        String offer = page.getString(R.string.im_chat_official_got);
        ShopSession.await(() -> rows.getChildCount() > 0
                && offer.contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.titleText)).getText()));
        TextView claim = rows.getChildAt(0).findViewById(R.id.titleText);
        // item_official_message is still a placeholder (its views pile up at the row's corner): a click, not a tap
        claim.performClick();
        // A refused claim hides the row's claim text and shows the code_20006 message, with no
        // gold credited.
        ShopSession.await(() -> claim.getVisibility() == View.GONE);
        assertEquals(page.getString(R.string.code_20006), ShadowToast.getTextOfLatestToast());
        assertEquals(110, ShopSession.serverGold());
        // Closes the chat session opened by connectIM above, before the next test runs.
        ChatSessionManager.getInstance().close();
    }

    /** An award the server doesn't know (wrong code) is refused as failed; nothing is credited. */
    @Test
    public void unknownAwardIsRefused() {
        ShopSession.signIn();
        ShopActivity host = ShopSession.openShop();
        // Id 2 has no award on the server, so the claim is refused.
        FreeDiamondDialog popup = show(host, award(2, "daily_gems"));
        Touch.tap(popup.mBinding.confirmTv);
        ShopSession.await(() -> !popup.mBinding.confirmTv.hasOnClickListeners());
        assertEquals(popup.getString(2131821050), ShadowToast.getTextOfLatestToast());
        // After a refusal, the confirm button shows a different text and takes no more taps.
        assertEquals(popup.getString(2131821052), popup.mBinding.confirmTv.getText().toString());
        assertEquals(100, ShopSession.serverGold());
    }

    /**
     * The message page offers the ad while the server's daily count (5) lasts: each view, taken in
     * a row without leaving the page, credits 5 gold and the dialog tells today's total from ads;
     * a view past the count brings no reward.
     */
    @Test
    public void rewardedAdCreditsGold() {
        ShopSession.signIn();
        Intent intent = new Intent(VideoChatApp.get(), MainActivity.class).putExtra("first_page", MainActivity.PAGE_MESSAGE);
        MainActivity page = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Five views at 5 gold each: total takes 5, 10, 15, 20, 25, and the dialog must show that
        // running total.
        for (int total = 5; total <= 25; total += 5) {
            watchAd(page);
            ShopSession.await(() -> find(page, DialogRewardDiamondDialog.class) != null);
            DialogRewardDiamondDialog dialog = find(page, DialogRewardDiamondDialog.class);
            assertEquals(page.getString(R.string.you_have_claimed_a_total_of_d_diamonds_today, total), dialog.binding.tvRewardCount.getText().toString());
            Touch.tap(dialog.binding.btnClose);
            // Closing the dialog removes its fragment immediately, so the next view starts from an
            // empty fragment list.
            assertNull(find(page, DialogRewardDiamondDialog.class));
        }
        // 100 starting gold plus 5 views × 5 gold gives 125.
        assertEquals(125, ShopSession.serverGold());

        watchAd(page);
        // The sixth view goes past the count of 5. Letting the servers settle is what allows the
        // missing dialog to be asserted without a wait.
        LoopbackServers.settle();
        assertNull(find(page, DialogRewardDiamondDialog.class));
        assertEquals(125, ShopSession.serverGold());
    }

    /** Taps the message page's offer of the ad it has loaded, once it shows. */
    private static void watchAd(MainActivity page) {
        MessageFragment messages = page.messageFragment;
        // The offer view only becomes visible once the page has an ad ready, so it is awaited
        // before each tap.
        ShopSession.await(() -> messages.mRewardBinding.getRoot().getVisibility() == View.VISIBLE);
        Touch.tap(messages.mRewardBinding.getRoot());
    }

    /**
     * Builds an award of 10 gold that expires after 1440 minutes; the id and code decide whether
     * the server knows it.
     */
    private static GetAwardResponse award(long id, String code) {
        GetAwardResponse award = new GetAwardResponse();
        award.setId(id);
        award.setCode(code);
        award.setGold(10);
        award.setExpireTime(1440);
        return award;
    }

    private static FreeDiamondDialog show(FragmentActivity host, GetAwardResponse award) {
        FreeDiamondDialog popup = FreeDiamondDialog.getInstance("test", award);
        popup.show(host.getSupportFragmentManager(), "FreeDiamondDialog");
        // show() only schedules the fragment transaction, so the binding is awaited before the
        // caller uses its views.
        ShopSession.await(() -> popup.mBinding != null);
        return popup;
    }

    /**
     * Returns the first fragment of the given type added directly to the activity's fragment
     * manager, or null. Waits use null to mean a dialog has closed.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
