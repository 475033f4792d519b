/*
 * Checks that the heartbeat tab shows a countdown once the day's free views are used. Five other
 * users join the heartbeat pool, and the app's user then uses five views over the API. When the
 * main screen opens, the heartbeat page must show its countdown, the repository must report the
 * daily limit, and the start-match button must be hidden.
 */
package com.renvoria.live.jobs.live;

import static com.renvoria.live.jobs.live.LiveJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renvoria.live.LoopbackServers;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.live.heart.HeartbeatFragment;
import com.renvoria.live.module.main.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Heartbeat tab: after the free views of the day the tab counts down to the next opening. */
@RunWith(RobolectricTestRunner.class)
public class HeartMatchJobTest {
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @After
    public void close() {
        LiveJobs.finish();
    }

    @Test
    public void dailyLimitShowsCountdownInsteadOfStart() throws Exception {
        // Five peers, each signed in with gender 0, are made the current user in turn; each
        // heatMatch is signed for that peer and places them in the heartbeat pool.
        UserInfoEntity[] peers = new UserInfoEntity[5];
        for (int i = 0; i < peers.length; i++) {
            peers[i] = LiveJobs.signIn(0);
            LiveJobs.repo().heatMatch("V1", new HashMap<>()).execute();
        }
        // The app's user signs in last, so every later request and the main screen belong to this
        // user.
        LiveJobs.signIn(1);
        for (int i = 0; i < peers.length; i++) {
            // Five views that each return code 0 use up every free view, so the tab opens already
            // at its limit.
            assertEquals(0, LiveJobs.repo().heatMatch("V1", new HashMap<>()).execute().getCode());
        }
        MainActivity main = LiveJobs.startMain();
        HeartbeatFragment heart = main.liveFragment.heartbeatFragment;
        // The countdown appears only after the tab has loaded its state, so the test waits for it
        // before checking the flag and the button.
        await(() -> heart.isCountDownShowing());
        assertTrue(LiveJobs.repo().isHeartDailyLimit());
        assertEquals(View.GONE, heart.mBinding.layoutStartMatch.getVisibility());
    }
}
