/*
 * Exercises random matching from the live tab of the main screen against the loopback servers.
 * Users sign in, the app's user starts matching, and a peer asks the server for a match as itself,
 * so the server pairs the two. The tests cover the call page and its gold cost, five matches in a
 * row with their history rows, the three gender filter rows and their prices, the fairy board
 * entry, stopping through the keep-matching dialog, and the match limit with its paid unblock.
 * Each step waits until the server, read through ApiServer or the repository, shows the state the
 * next step needs.
 */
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
import com.renvoria.live.databinding.FragmentGenderFilterBinding;
import com.renvoria.live.module.match.history.MatchHistoryActivity;
import com.renvoria.live.module.match.history.RandomMatchHistoryFragment;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.ApiServer;

/** Random match on the live tab: the server pairs the app's user with another waiting user. */
@RunWith(RobolectricTestRunner.class)
public class RandomMatchJobTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Starts the loopback servers once for the class, before the first test.
        LoopbackServers.start();
    }

    @After
    public void close() {
        // Finishes the app after every test so that each test begins fresh.
        LiveJobs.finish();
    }

    @Test
    public void matchesWaitingUserAndOpensCall() throws Exception {
        UserInfoEntity b = LiveJobs.signIn(0);
        UserInfoEntity a = LiveJobs.signIn(1);
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        LiveJobs.startRandomMatch(main);
        // The peer's request is made only once the server holds exactly one waiting user. This way
        // the peer is paired with the app's user and is not left waiting itself.
        await(() -> ApiServer.waitingForMatch() == 1);
        BaseResponse<RandomMatchEntity> peer = LiveJobs.as(b, () -> LiveJobs.repo().getMatch("V2", new HashMap<>()).execute());
        // a, the user signed in last, is the app's user: the match answer handed to b must name a.
        assertEquals(a.getUid(), peer.getData().getMatchedUid());
        // The peer's device publishes into the room both were matched into.
        ZGBaseHelper.sharedInstance().addRemoteStream(peer.getData().getRoomId(), String.valueOf(b.getUid()));
        // peekNextStartedActivity leaves the call intent queued, so getNextStartedActivity can
        // take it on the next line.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(MatchConnectFragment.class.getCanonicalName(), call.getStringExtra(ContainerActivity.FRAGMENT));
        // The app asked for the other gender, which costs the gender price (9) on the match.
        await(() -> LiveJobs.repo().getUserAsset() == 91);
    }

    @Test
    public void fiveMatchesInARowOpenEachPartnersPageAndHistoryRow() throws Exception {
        // The app's user signs in first. The five partners come from fastLogin under given names,
        // so the history rows can later be matched by name.
        LiveJobs.signIn(1);
        List<UserInfoEntity> partners = new ArrayList<>();
        for (String name : new String[]{"Marco", "Lucia", "Nina", "Sara", "Vera"}) {
            partners.add(LoopbackServers.fastLogin(0, name));
        }
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        LiveJobs.startRandomMatch(main);
        // Each pass answers as one partner, checks the partner's name on the call page, leaves the
        // call and covers the main screen, before the next partner is served.
        for (UserInfoEntity b : partners) {
            // Back on the live tab the app matches on by itself; the page it opens names the partner.
            MatchConnectFragment call = LiveJobs.answer(main, b);
            assertEquals(b.getName(), call.mBinding.textSix.getText().toString());
            LiveJobs.leave(call.getActivity());
            LiveJobs.cover(main);
        }
        Touch.tap(main.liveFragment.mBinding.historyButton);
        MatchHistoryActivity history = LiveJobs.open(MatchHistoryActivity.class, shadowOf(main).getNextStartedActivity());
        RandomMatchHistoryFragment rows = (RandomMatchHistoryFragment) history.getSupportFragmentManager().getFragments().get(0);
        // The wait is for at least five rows. The set check and the exact count together prove
        // five distinct partners and no duplicate row.
        await(() -> rows.adapter.getItemCount() >= 5);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < rows.adapter.getItemCount(); i++) {
            names.add(rows.adapter.getItem(i).getName());
        }
        assertEquals(Set.of("Marco", "Lucia", "Nina", "Sara", "Vera"), names);
        assertEquals(5, rows.adapter.getItemCount());
    }

    @Test
    public void eachFilterRowShowsItsLabelAndPairsThatGender() throws Exception {
        // a, signed in last, is the app's user, as the assert on each match answer shows. man and
        // woman only act as peers.
        UserInfoEntity man = LiveJobs.signIn(1);
        UserInfoEntity woman = LiveJobs.signIn(0);
        UserInfoEntity a = LiveJobs.signIn(1);
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        // labels and pairs are indexed by row: row 0 (male) is served by man, row 1 (female) by
        // woman, and row 2 (both) again by man.
        int[] labels = {R.string.male, R.string.female, R.string.both};
        UserInfoEntity[] pairs = {man, woman, man};
        for (int row = 0; row < 3; row++) {
            FragmentGenderFilterBinding rows = LiveJobs.openFilter(main).mBinding;
            // Picks the buy button of this row from the same male, female, random order as labels.
            Touch.tap(new View[]{rows.layoutMale.tvBuy, rows.layoutFemale.tvBuy, rows.layoutRandom.tvBuy}[row]);
            assertEquals(main.getString(labels[row]), main.liveFragment.mBinding.genderFilterText.getText().toString());
            // Gold is read before matching, so the debit on this row can be measured against it.
            int gold = LiveJobs.repo().getUserGold("V1").execute().getData().getGold();
            // A moment later (taps within half a second count once) the page is tapped to match.
            shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
            RandomMatchFragment random = LiveJobs.startRandomMatch(main);
            await(() -> ApiServer.waitingForMatch() == 1);
            UserInfoEntity peer = pairs[row];
            // Asked as this row's peer, the server must pair it with a, which proves the filter
            // let that gender through.
            assertEquals(a.getUid(), LiveJobs.as(peer, () -> LiveJobs.repo().getMatch("V2", new HashMap<>()).execute()).getData().getMatchedUid());
            // As the filter prices it: Male is free, Female and Random cost the gender price (9).
            assertEquals(row == 0 ? gold : gold - 9, (int) LiveJobs.repo().getUserGold("V1").execute().getData().getGold());
            // Matching is stopped so that the next row starts with no waiting user, which the
            // await for exactly one needs.
            LiveJobs.stopMatching(random);
        }
    }

    @Test
    public void fairyBoardEntryOpensTheBoard() throws Exception {
        LiveJobs.signIn(1);
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        Touch.tap(main.liveFragment.mBinding.fairyBoardImage);
        // The tap starts an activity whose fragment extra must name the fairy board fragment.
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
        // Tapping the image on the matching view brings up the keep-matching dialog. Idling lets
        // it attach before the tag lookup.
        Touch.tap(random.mMatchingViewHolder.binding.image);
        shadowOf(main.getMainLooper()).idle();
        DialogFragment keep = (DialogFragment) random.getParentFragmentManager().findFragmentByTag("RandomMatchKeepDialog");
        // Confirming in the dialog stops matching, so the server's waiting count must drop to 0.
        Touch.tap(keep.getDialog().findViewById(R.id.confirm));
        await(() -> ApiServer.waitingForMatch() == 0);
        // Five seconds of main-looper time and a real half second then pass. The count must still
        // be 0, so nothing queued starts matching again.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(500);
        assertEquals(0, ApiServer.waitingForMatch());
    }

    @Test
    public void limitShowsCountdownAndPaidUnblockDebitsGold() throws Exception {
        UserInfoEntity b = LiveJobs.signIn(1);
        UserInfoEntity a = LiveJobs.signIn(1);
        // matchTimes(10, a, b) prepares ten matches between a and b before the app starts. With
        // that, the limit layout must show.
        LiveJobs.matchTimes(10, a, b);
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        RandomMatchFragment random = LiveJobs.startRandomMatch(main);
        View limit = random.mBinding.layoutRandomLimit.getRoot();
        // The limit object arrives from the server after matching starts. Idling afterwards lets
        // the layout take its state.
        await(() -> random.randomMatchLimit != null);
        shadowOf(main.getMainLooper()).idle();
        assertEquals(View.VISIBLE, limit.getVisibility());
        String tips = random.mBinding.layoutRandomLimit.tvLimitTips.getText().toString();
        // The tips text is passed as the message, so a failure shows the whole text.
        assertTrue(tips, tips.contains("30"));
        Touch.tap(random.mBinding.layoutRandomLimit.tvUnlock);
        await(() -> limit.getVisibility() == View.GONE);
        // The unblock is paid in gold: after the layout hides, 70 gold must be left.
        assertEquals(70, (int) LiveJobs.repo().getUserGold("V1").execute().getData().getGold());
    }
}
