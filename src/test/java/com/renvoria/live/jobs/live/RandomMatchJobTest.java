package com.renvoria.live.jobs.live;

import com.renvoria.live.Touch;
import static com.renvoria.live.jobs.live.LiveJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.common.architecture.base.ContainerActivity;
import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.R;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.live.random.RandomMatchFragment;
import com.renvoria.live.module.fairyboard.FairyBoardFragment;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.match.videocall.MatchConnectFragment;
import com.zego.helper.ZGBaseHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;

import server.ApiServer;

/** Random match on the live tab: the server pairs the app's user with another waiting user. */
@RunWith(RobolectricTestRunner.class)
public class RandomMatchJobTest {
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @After
    public void close() {
        LiveJobs.finish();
    }

    @Test
    public void matchesWaitingUserAndOpensCall() throws Exception {
        UserInfoEntity b = LiveJobs.signIn(0);
        UserInfoEntity a = LiveJobs.signIn(1);
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        LiveJobs.startRandomMatch(main);
        await(() -> ApiServer.waitingForMatch() == 1);
        BaseResponse<RandomMatchEntity> peer = LiveJobs.as(b, () -> LiveJobs.repo().getMatch("V2", new HashMap<>()).execute());
        assertEquals(a.getUid(), peer.getData().getMatchedUid());
        // The peer's device publishes into the room both were matched into.
        ZGBaseHelper.sharedInstance().addRemoteStream(peer.getData().getRoomId(), String.valueOf(b.getUid()));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(MatchConnectFragment.class.getCanonicalName(), call.getStringExtra(ContainerActivity.FRAGMENT));
        // The app asked for the other gender, which costs the gender price (9) on the match.
        await(() -> LiveJobs.repo().getUserAsset() == 91);
    }

    @Test
    public void genderThatTheLabelShowsIsMatched() throws Exception {
        UserInfoEntity b = LiveJobs.signIn(0);
        UserInfoEntity a = LiveJobs.signIn(1);
        LiveJobs.repo().setSelectPosition(1);
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        assertEquals(main.getString(R.string.male), main.liveFragment.mBinding.genderFilterText.getText().toString());
        LiveJobs.startRandomMatch(main);
        await(() -> ApiServer.waitingForMatch() == 1);
        BaseResponse<RandomMatchEntity> peer = LiveJobs.as(b, () -> LiveJobs.repo().getMatch("V2", new HashMap<>()).execute());
        assertEquals(a.getUid(), peer.getData().getMatchedUid());
    }

    @Test
    public void fairyBoardEntryOpensTheBoard() throws Exception {
        LiveJobs.signIn(1);
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        Touch.tap(main.liveFragment.mBinding.fairyBoardImage);
        Intent board = shadowOf(main).getNextStartedActivity();
        assertEquals(FairyBoardFragment.class.getCanonicalName(), board.getStringExtra(ContainerActivity.FRAGMENT));
    }

    @Test
    public void closingAsksToKeepMatchingThenStopsOnTheServer() throws Exception {
        LiveJobs.signIn(1);
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        RandomMatchFragment random = LiveJobs.startRandomMatch(main);
        await(() -> ApiServer.waitingForMatch() == 1);
        Touch.tap(random.mMatchingViewHolder.binding.image);
        shadowOf(main.getMainLooper()).idle();
        DialogFragment keep = (DialogFragment) random.getParentFragmentManager().findFragmentByTag("RandomMatchKeepDialog");
        Touch.tap(keep.getDialog().findViewById(R.id.confirm));
        await(() -> ApiServer.waitingForMatch() == 0);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(500);
        assertEquals(0, ApiServer.waitingForMatch());
    }

    @Test
    public void limitShowsCountdownAndPaidUnblockDebitsGold() throws Exception {
        UserInfoEntity b = LiveJobs.signIn(0);
        UserInfoEntity a = LiveJobs.signIn(1);
        LiveJobs.matchTimes(10, a, b);
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        RandomMatchFragment random = LiveJobs.startRandomMatch(main);
        View limit = random.mBinding.layoutRandomLimit.getRoot();
        await(() -> random.randomMatchLimit != null);
        shadowOf(main.getMainLooper()).idle();
        assertEquals(View.VISIBLE, limit.getVisibility());
        String tips = random.mBinding.layoutRandomLimit.tvLimitTips.getText().toString();
        assertTrue(tips, tips.contains("30"));
        Touch.tap(random.mBinding.layoutRandomLimit.tvUnlock);
        await(() -> limit.getVisibility() == View.GONE);
        assertEquals(70, (int) LiveJobs.repo().getUserGold("V1").execute().getData().getGold());
    }
}
