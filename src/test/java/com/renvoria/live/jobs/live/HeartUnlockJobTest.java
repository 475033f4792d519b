/*
 * Covers heart matching after the free views run out, with locked cards, recharge and unlock.
 * Peers are placed in the heartbeat pool with LiveJobs.as, and the app's user spends views over
 * the API. The rest of the flow is driven through the UI: the start tap, the match page the app
 * opens, and taps on its cards. Gold is always read back from the server with gold(), so the
 * debits are asserted where they are recorded. Frames are paused partway through the first test,
 * so later taps take effect only when the main looper is idled.
 */
package com.renvoria.live.jobs.live;

import com.renvoria.live.Touch;
import static com.renvoria.live.jobs.live.LiveJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.im.http.model.IMGiftBean;
import com.android.im.model.message.GiftScene;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.request.AdConfigRequest;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.LayoutHeartMatchingBinding;
import com.renvoria.live.module.live.heart.HeartbeatFragment;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.match.heart.HeartConnectFragment;
import com.renvoria.live.module.match.heart.HeartMatchFragment;
import com.renvoria.live.module.pay.TransparentDialogActivity;
import com.zego.helper.ZGBaseHelper;
import com.common.architecture.base.ContainerActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashMap;

import unnamed.MessageSender;

/**
 * Heart match beyond the free views (5): the next user comes locked. Short of gold, the locked card
 * opens the recharge page; with gold again, a tap on the lock unlocks the user for the unlock price
 * (10), debited on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartUnlockJobTest {
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @After
    public void close() {
        LiveJobs.finish();
    }

    @Test
    public void lockedUserOpensRechargeThenTapUnlocksForGold() throws Exception {
        // Six peers are needed: four for the API views, the fifth free one, and the locked sixth.
        // b is the last of them.
        UserInfoEntity[] others = new UserInfoEntity[6];
        for (int i = 0; i < 6; i++) {
            others[i] = LiveJobs.signIn(0);
        }
        UserInfoEntity b = others[5];
        // Signing in last makes the app's user current, so main, the gifts and the views all act
        // for this user.
        LiveJobs.signIn(1);
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        // Two gifts of 50 (to one of them) spend the 100 gold.
        await(() -> VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).getAuthStatus() == IMViewModel.AuthStatus.SUCCESS);
        for (int i = 0; i < 2; i++) {
            MessageSender.getInstance().sendGift(b.getUid(), IMUserFactory.createIMUser(b, ""),
                    new IMGiftBean("", 12, "kiss.png", "kiss", 0, 50, 0, false), GiftScene.NORMAL);
        }
        // gold() asks the server, so this wait covers the debit of both gifts, 2 × 50 = 100, and
        // not just the local send.
        await(() -> gold() == 0);
        // Six users on the heartbeat tab; the app's user has seen four of them today.
        for (UserInfoEntity other : others) {
            // as() signs each heatMatch for the peer, so all six enter the pool without changing
            // the app's user.
            LiveJobs.as(other, () -> LiveJobs.repo().heatMatch("V1", new HashMap<>()).execute());
        }
        for (int i = 0; i < 4; i++) {
            // These four views count against the free five, which leaves exactly one free match
            // for the UI.
            assertEquals(0, LiveJobs.repo().heatMatch("V1", new HashMap<>()).execute().getCode());
        }

        // The fifth (free) user; the match page asks for the sixth at once, which comes locked.
        HeartbeatFragment heart = main.liveFragment.heartbeatFragment;
        // The pager moves to item 1 with no slide animation (false), so the start tap lands at
        // once.
        main.liveFragment.mBinding.viewPager.setCurrentItem(1, false);
        Touch.tap(heart.mBinding.layoutStartMatch);
        await(() -> heart.mViewModel.matchedUser.getValue() != null);
        RandomMatchEntity fifth = heart.mViewModel.matchedUser.getValue();
        // The fifth user's camera joining the matched room is what makes main start the match
        // page. The wait that follows catches that start.
        ZGBaseHelper.sharedInstance().addRemoteStream(fifth.getRoomId(), String.valueOf(fifth.getMatchedUid()));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Every media source now reports a 10-second duration, so players on the cards can prepare
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        // From here on, frames only advance when the test idles the looper, which lets it decide
        // when queued clicks run.
        ShadowChoreographer.setPaused(true);
        HeartMatchFragment match = (HeartMatchFragment) LiveJobs.launch(shadowOf(main).getNextStartedActivity());
        // The match page prefetches the next user into pendingEntities. The one entry must be the
        // locked sixth.
        await(() -> match.mViewModel.pendingEntities.size() == 1);
        assertTrue(match.mViewModel.pendingEntities.peek().isLock());

        // Skipping the fifth shows the locked sixth; its unlock finds no gold: the recharge page opens.
        HeartConnectFragment first = (HeartConnectFragment) match.getChildFragmentManager().findFragmentByTag("f0");
        await(() -> first.mViewModel.matchEntity.getValue() != null);
        // A tap on the countdown skips the free card. The click itself runs on the next frame,
        // after the idle below.
        Touch.tap(first.mBinding.matchingBinding.countdownText);
        // Frames are paused: the tap's click runs with the next frame.
        shadowOf(match.getActivity().getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        await(() -> match.getChildFragmentManager().findFragmentByTag("f1") != null);
        HeartConnectFragment locked = (HeartConnectFragment) match.getChildFragmentManager().findFragmentByTag("f1");
        await(() -> shadowOf(match.getActivity()).peekNextStartedActivity() != null);
        Intent recharge = shadowOf(match.getActivity()).getNextStartedActivity();
        assertEquals(TransparentDialogActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge intent carries type 0. The default of -1 makes a missing extra fail the
        // check.
        assertEquals(0, recharge.getIntExtra("type", -1));
        LayoutHeartMatchingBinding card = locked.mBinding.matchingBinding;
        // While the card is locked, its right panel stays visible over the user.
        assertEquals(View.VISIBLE, card.rightPanel.getVisibility());

        // Three rewarded ads bring 15 gold; the tap on the lock unlocks the user for 10.
        for (int i = 0; i < 3; i++) {
            LiveJobs.repo().getAdReward("V1", new AdConfigRequest("1")).execute();
        }
        // Idling lets the recharge screen's effects and the ad replies settle before the lock is
        // tapped.
        shadowOf(match.getActivity().getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Touch.tap(card.leftPanel);
        shadowOf(match.getActivity().getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // The right panel is hidden only once the server accepts the unlock. The wait ends there
        // and the avatar must then show.
        await(() -> card.rightPanel.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, card.rightAvatar.getVisibility());
        // 15 gold from the ads minus the unlock price of 10 leaves 5.
        assertEquals(5, gold());
    }

    @Test
    public void cardsOpenOneAfterAnotherAndLockedOnesOnceUnlocked() throws Exception {
        // Seven peers: four are used up by the API views, and the fifth, sixth and seventh are
        // opened through the UI.
        UserInfoEntity[] others = new UserInfoEntity[7];
        for (int i = 0; i < others.length; i++) {
            others[i] = LiveJobs.signIn(0);
        }
        LiveJobs.signIn(1);
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        for (UserInfoEntity other : others) {
            LiveJobs.as(other, () -> LiveJobs.repo().heatMatch("V1", new HashMap<>()).execute());
        }
        for (int i = 0; i < 4; i++) {
            assertEquals(0, LiveJobs.repo().heatMatch("V1", new HashMap<>()).execute().getCode());
        }
        // The fifth user is free, the sixth and seventh come locked and the app unlocks them for 10 each.
        HeartbeatFragment heart = main.liveFragment.heartbeatFragment;
        for (int i = 0; i < 3; i++) {
            // Resetting matchedUser to null makes the await below wait for this round's match and
            // not see the previous one.
            heart.mViewModel.matchedUser.setValue(null);
            heart.mBinding.layoutStartMatch.performClick();
            await(() -> heart.mViewModel.matchedUser.getValue() != null);
            RandomMatchEntity user = heart.mViewModel.matchedUser.getValue();
            // The peer's stream in the matched room is what makes main start the card for that
            // user.
            ZGBaseHelper.sharedInstance().addRemoteStream(user.getRoomId(), String.valueOf(user.getMatchedUid()));
            await(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent card = shadowOf(main).getNextStartedActivity();
            // The card opens as a container page naming HeartMatchFragment, with the matched
            // entity under "bundle_data".
            assertEquals(HeartMatchFragment.class.getCanonicalName(), card.getStringExtra(ContainerActivity.FRAGMENT));
            assertEquals(user, ((Bundle) card.getBundleExtra(ContainerActivity.BUNDLE)).getSerializable("bundle_data"));
            // The card covers the main screen until the user comes back from it.
            LiveJobs.cover(main);
        }
        // The starting 100 gold, minus the free fifth user (0) and two unlocks of 10 each, gives
        // 80.
        assertEquals(80, gold());
    }

    /**
     * The server is asked for the current user's gold, signed as "V1", and the value is cast to
     * int for the assertions.
     */
    private static int gold() {
        return (int) LiveJobs.repo().getUserGold("V1").execute().getData().getGold();
    }
}
