/*
 * Walks a heart match from start to history. Both users queue for heart matching through the
 * server, the app's user starts matching on the live tab, and the test supplies the partner's
 * video stream itself so the match page opens. On the match card a like is tapped, leaving the
 * card sends it, and the server then holds a friend request for the partner. Finally the history
 * page is opened from the live tab and must show the partner under liked matches, with a row that
 * opens the chat. Frames are paused during the card so that animations advance only as the looper
 * clock moves.
 */
package com.renvoria.live.jobs.live;

import com.renvoria.live.Touch;
import static com.renvoria.live.jobs.live.LiveJobs.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.common.architecture.base.ContainerActivity;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.R;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.live.heart.HeartbeatFragment;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.match.heart.HeartConnectFragment;
import com.renvoria.live.module.match.heart.HeartMatchFragment;
import com.renvoria.live.module.match.history.HeartbeatLikeFragment;
import com.renvoria.live.module.match.history.HeartbeatMatchHistoryFragment;
import com.renvoria.live.module.match.history.MatchHistoryActivity;
import com.zego.helper.ZGBaseHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.HashMap;

/**
 * Heart match: the matched user is liked; the like reaches the server as a friend request and the
 * match stands in the heartbeat tab of the history.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartLikeJobTest {
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @After
    public void close() {
        LiveJobs.finish();
    }

    @Test
    public void likeOfMatchedUserSendsFriendRequest() throws Exception {
        UserInfoEntity b = LiveJobs.signIn(0);
        // The user signed in last is the app's user; b is used only through LiveJobs.as and as a
        // stream id.
        UserInfoEntity a = LiveJobs.signIn(1);
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        // The heartbeat fragment is taken from the live fragment before the pager moves, so its
        // view model can be watched while matching.
        HeartbeatFragment heart = main.liveFragment.heartbeatFragment;
        // b is on the heartbeat tab too, so the server can show b to a.
        LiveJobs.as(b, () -> LiveJobs.repo().heatMatch("V1", new HashMap<>()).execute());
        // Switches straight to the heartbeat page without the pager animation.
        main.liveFragment.mBinding.viewPager.setCurrentItem(1, false);
        Touch.tap(heart.mBinding.layoutStartMatch);
        // b's camera joins the room the server matched them into.
        await(() -> heart.mViewModel.matchedUser.getValue() != null);
        // The stream id is b's uid as a string in the matched room; the match page is started only
        // after this remote stream is added.
        ZGBaseHelper.sharedInstance().addRemoteStream(heart.mViewModel.matchedUser.getValue().getRoomId(), String.valueOf(b.getUid()));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so it is launched by hand below.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(HeartMatchFragment.class.getCanonicalName(), page.getStringExtra(ContainerActivity.FRAGMENT));
        // The device plays b's video (10 s).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        // The card's animations ask a frame each frame: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        HeartMatchFragment match = (HeartMatchFragment) LiveJobs.launch(page);
        await(() -> !match.getChildFragmentManager().getFragments().isEmpty());
        // The card is the match page's first child fragment, available once the await above sees
        // it.
        HeartConnectFragment card = (HeartConnectFragment) match.getChildFragmentManager().getFragments().get(0);
        // The like needs the match entity bound, so the tap waits for it.
        await(() -> card.mViewModel.matchEntity.getValue() != null);
        Touch.tap(card.mBinding.matchingBinding.leftOverlay);
        // Frames are paused: the tap's click runs with the next frame.
        shadowOf(match.getActivity().getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // The like count reads 2 after a single tap on the left overlay.
        assertEquals(2, (int) card.mViewModel.likeCount.getValue());
        // Leaving the card sends the like; b then holds a friend request from a.
        LiveJobs.leave(match.getActivity());
        // The relation is read from b's side: type 2 is what b sees once a's request has arrived.
        await(() -> LiveJobs.as(b, () -> LiveJobs.repo().getFriend("V1", a.getUid()).execute()).getData().getType() == 2);

        // From the live tab's heartbeat page the history opens on its heartbeat tab: b is among the liked.
        main.liveFragment.mBinding.viewPager.setCurrentItem(1);
        main.liveFragment.mBinding.historyButton.performClick();
        MatchHistoryActivity history = LiveJobs.open(MatchHistoryActivity.class, shadowOf(main).getNextStartedActivity());
        // Item 1 is the heartbeat tab, matching the live tab's heartbeat page.
        assertEquals(1, history.mBinding.viewPager.getCurrentItem());
        HeartbeatMatchHistoryFragment hearts = (HeartbeatMatchHistoryFragment) history.getSupportFragmentManager().getFragments().stream()
                .filter(HeartbeatMatchHistoryFragment.class::isInstance).findFirst().get();
        // The liked list is the first child of the heartbeat history fragment.
        HeartbeatLikeFragment liked = (HeartbeatLikeFragment) hearts.getChildFragmentManager().getFragments().get(0);
        await(() -> liked.adapter.getItemCount() == 1);
        // The single liked row names b as the matched user.
        assertEquals(b.getUid(), liked.adapter.getItem(0).matchedUid);
        // The row's chat button opens the chat with b (frames come as the clock moves).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Touch.tap(liked.mBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_start_chat));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
    }
}
