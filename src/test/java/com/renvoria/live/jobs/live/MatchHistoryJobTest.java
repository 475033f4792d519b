/*
 * Checks that one random match is listed in the match history, and that its tabs open by touch. A
 * match call made through the fixture gives the history its single row. Opened from the live tab,
 * the history starts on the random tab. Taps then move to the heartbeat tab and its second inner
 * tab. The screen is drawn with native graphics, so tab text is measured as it would be drawn.
 */
package com.renvoria.live.jobs.live;

import static com.renvoria.live.jobs.live.LiveJobs.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.renvoria.live.LoopbackServers;
import com.renvoria.live.Touch;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.match.history.HeartbeatMatchHistoryFragment;
import com.renvoria.live.module.match.history.MatchHistoryActivity;
import com.renvoria.live.module.match.history.RandomMatchHistoryFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * Match history: a random match is listed on the random tab of the history opened from the live tab;
 * its tabs open by touch (text measured as drawn, so a title too wide for its tab shows).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class MatchHistoryJobTest {
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @After
    public void close() {
        LiveJobs.finish();
    }

    @Test
    public void randomMatchIsListedOnRandomTab() throws Exception {
        UserInfoEntity b = LiveJobs.signIn(0);
        LiveJobs.signIn(1);
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        // One match call with b gives the history exactly one row to find.
        LiveJobs.matchCall(main, b);

        // The live tab is on the random page, so its history button opens the random tab.
        main.liveFragment.mBinding.historyButton.performClick();
        // open() fails unless the history button started MatchHistoryActivity.
        MatchHistoryActivity history = LiveJobs.open(MatchHistoryActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(0, history.mBinding.viewPager.getCurrentItem());
        // Fragment 0 of the history's pager is the random tab.
        RandomMatchHistoryFragment random = (RandomMatchHistoryFragment) history.getSupportFragmentManager().getFragments().get(0);
        await(() -> random.adapter.getItemCount() == 1);
        // The single row belongs to b.
        assertEquals(b.getUid(), random.adapter.getItem(0).getUid());
        // With a row listed, layoutContent stays hidden.
        assertEquals(View.GONE, random.mBinding.layoutContent.getVisibility());

        // A tap at the centre of a tab opens it: the heartbeat tab, and there the second of its own.
        Touch.tap(history.mBinding.tabLayout.getTabAt(1));
        // The tap switches the pager straight away; only the slide itself needs time and a frame.
        assertEquals(1, history.mBinding.viewPager.getCurrentItem());
        // The page slides in over the frames drawn as the clock goes on.
        shadowOf(history.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drawing a frame carries the slide on to where the clock has moved, so the heartbeat page
        // is in place before its own tabs are tapped.
        LiveJobs.frame(history);
        // Fragment 1 of the history's pager is the heartbeat tab.
        HeartbeatMatchHistoryFragment hearts = (HeartbeatMatchHistoryFragment) history.getSupportFragmentManager().getFragments().get(1);
        Touch.tap(hearts.mBinding.tabLayout.getTabAt(1));
        assertEquals(1, hearts.mBinding.viewPager.getCurrentItem());
    }
}
