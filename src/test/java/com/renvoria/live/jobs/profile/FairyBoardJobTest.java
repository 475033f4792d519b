/*
 * Drives the fairy board end to end in Robolectric. Users are signed in on the loopback servers
 * through Users, one of them is made the app's user, and the board is launched inside
 * CommonContainerActivity from the fragment class name in an intent extra. Each test polls a tab's
 * adapter through uids until the server's reply is listed, then reads or taps cards found by card.
 * openTab first rewrites the stored user config for the VIDEO style and chooses what a card tap
 * does, and preview picks the video page that is playing.
 */
package com.renvoria.live.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.common.architecture.base.ContainerActivity;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.R;
import com.renvoria.live.Touch;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.module.fairyboard.FairyBoardListFragment;
import com.renvoria.live.module.fairyboard.FairyBoardVideoPreviewFragment;
import com.renvoria.live.data.source.http.response.FairyBoardResponseData;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.fairyboard.FairyBoardChildFragment;
import com.renvoria.live.module.fairyboard.FairyBoardFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.ExposureTracker;
import com.renvoria.live.player.PlayStateEnum;

/** The fairy board, opened the way the live page opens it, over users signed in on the server. */
@RunWith(RobolectricTestRunner.class)
public class FairyBoardJobTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Started once for the class, before any test signs users in, so every request in these
        // tests reaches these servers.
        LoopbackServers.start();
    }

    @Test
    public void boardListsOtherUsersByTabAndReportsExposure() {
        // Three candidates with gender 2 and one viewer with gender 1. The wait for exactly two
        // uids below shows that the candidate with an empty avatar and the viewer are left off the
        // hot tab.
        UserInfoEntity ana = Users.signIn("Ana", 2, "es", "http://127.0.0.1/ana.png");
        UserInfoEntity bea = Users.signIn("Bea", 2, "en", "http://127.0.0.1/bea.png");
        Users.signIn("Noface", 2, "en", "");
        UserInfoEntity me = Users.signIn("Me", 1, "en", "http://127.0.0.1/me.png");
        // Made the app's user last, so the board's requests and the config it reads belong to the
        // viewer.
        Users.use(me);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, FairyBoardFragment.class.getCanonicalName());
        CommonContainerActivity activity = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
        FairyBoardFragment board = (FairyBoardFragment) activity.mFragment;
        assertEquals(5, board.tabFragments.size()); // hot + en, es, pt, ar

        FairyBoardChildFragment hot = (FairyBoardChildFragment) board.tabFragments.get(0);
        // uids returns an empty list while the adapter is null, so this poll can start before the
        // tab has bound anything.
        Users.await(() -> uids(hot).size() == 2);
        assertTrue(uids(hot).contains(ana.getUid()) && uids(hot).contains(bea.getUid()));
        // Exposure is keyed by uid and by the tab key, here "hot". It is awaited on its own
        // because it can arrive after the list is shown.
        Users.await(() -> ExposureTracker.get().hasSendExposure(ana.getUid(), "hot"));

        // Index 2 in the order hot, en, es, pt, ar. Only the user who signed in with language es
        // is expected there.
        board.mBinding.viewPager.setCurrentItem(2); // es
        FairyBoardChildFragment es = (FairyBoardChildFragment) board.tabFragments.get(2);
        Users.await(() -> uids(es).size() == 1);
        assertEquals(ana.getUid(), (long) uids(es).get(0));
    }

    @Test
    public void languageTabLoadsTheSecondPageOnScroll() {
        // 21 users with videos make the pt tab need exactly one more page: 20 on the first reply
        // and 1 on the second.
        for (int i = 0; i < 21; i++) { // the server's page is 20
            Users.withVideo(Users.signIn("Pt" + i, 2, "pt", ""));
        }
        FairyBoardChildFragment pt = openTab(Users.signIn("Me", 1, "en", ""), 3, "0");
        // After the first reply the page counter already reads 2. Scrolling to the last item loads
        // that page, and the counter moves to 3 once the 21st user is listed.
        Users.await(() -> uids(pt).size() == 20);
        assertEquals(2, pt.mViewModel.getCurrentPage());
        pt.mBinding.commentList.scrollToPosition(pt.mAdapter.getItemCount() - 1);
        Users.await(() -> uids(pt).size() == 21);
        assertEquals(3, pt.mViewModel.getCurrentPage());
    }

    @Test
    public void tapOnCardCallsAtServerPrice() {
        // Country BR must render as the text Brazil with a flag bitmap on the card.
        UserInfoEntity lia = Users.withVideo(Users.signIn("Lia", 2, "ar", "", "BR"));
        FairyBoardChildFragment ar = openTab(Users.signIn("Me", 1, "en", ""), 4, "1"); // a tap calls
        Users.await(() -> uids(ar).contains(lia.getUid()));
        View card = card(ar, lia);
        assertEquals("Brazil", ((TextView) card.findViewById(R.id.countryText)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) card.findViewById(R.id.countryFlag)).getDrawable()).getBitmap());
        // With item action 1 the tap starts the call flow directly. awaitCall handles the price
        // dialog if it appears.
        Touch.tap(card.findViewById(R.id.click_container));
        Users.awaitCall(ar.getActivity(), ar.getParentFragmentManager());
    }

    @Test
    public void cardOpensVideoPreviewThatPlaysReportsAndCalls() {
        // Robolectric's media player reports every source as 10 000 ms long with no preparation
        // delay, so the preview's player can reach STATE_PLAYING.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        UserInfoEntity ivy = Users.withVideo(Users.signIn("Ivy", 2, "ar", ""));
        FairyBoardChildFragment ar = openTab(Users.signIn("Me", 1, "en", ""), 4, "0"); // a tap previews
        Users.await(() -> uids(ar).contains(ivy.getUid()));
        Touch.tap(card(ar, ivy).findViewById(R.id.click_container));
        // With item action 0 the tap only records an intent for the video list. It is taken off
        // the queue here and launched by hand below.
        Intent list = shadowOf(ar.getActivity()).getNextStartedActivity();
        assertEquals(FairyBoardListFragment.class.getCanonicalName(), list.getStringExtra(ContainerActivity.FRAGMENT));
        // the card's price label calls, whatever a tap on the card does
        Touch.tap(card(ar, ivy).findViewById(R.id.call_price_text_view));
        Users.awaitCall(ar.getActivity(), ar.getParentFragmentManager());

        CommonContainerActivity activity = Robolectric.buildActivity(CommonContainerActivity.class, list).setup().get();
        FairyBoardListFragment videos = (FairyBoardListFragment) activity.mFragment;
        // preview can return null on early polls, so the check needs both the null test and the
        // play state.
        Users.await(() -> preview(videos) != null && preview(videos).videoPlayer.getPlayState() == PlayStateEnum.STATE_PLAYING);
        FairyBoardVideoPreviewFragment preview = preview(videos);
        assertEquals(ivy.getUid(), preview.mLoverResponse.getUid());
        Users.await(() -> ExposureTracker.get().hasSendExposure(ivy.getUid(), "ar"));

        if (preview.mGuideBinding != null) {
            Touch.tap(preview.mGuideBinding.getRoot()); // a new user's first preview shows the guide; a tap takes it away
        }
        ClickUtils.lastClickTime = 0;
        preview.mBinding.infoLayout.performClick(); // her call button shows only while she is online
        Users.awaitCall(activity, preview.getParentFragmentManager());
    }

    /** Signs the user in and opens the board in the VIDEO style on one tab; itemAction 1 makes a tap call. */
    private static FairyBoardChildFragment openTab(UserInfoEntity me, int tab, String itemAction) {
        // Must come before the config edits, because use waits for a new config object from the
        // server, which would replace them.
        Users.use(me);
        // the user config the server sends for the video board variant
        UserConfigResponse config = Users.repo().getUserConfig();
        // The edits go to the repository's stored config, which the board reads when it is created
        // just below.
        config.setFairyBoardStyle("1");
        config.setFairyBoardItemAction(itemAction);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, FairyBoardFragment.class.getCanonicalName());
        FairyBoardFragment board = (FairyBoardFragment) Robolectric.buildActivity(CommonContainerActivity.class, intent)
                .setup().get().mFragment;
        // Jumps to the tab without a smooth scroll, then waits until that tab's fragment is
        // resumed.
        board.mBinding.viewPager.setCurrentItem(tab, false);
        Users.await(() -> board.tabFragments.get(tab).isResumed());
        return (FairyBoardChildFragment) board.tabFragments.get(tab);
    }

    private static View card(FairyBoardChildFragment tab, UserInfoEntity user) {
        ClickUtils.lastClickTime = 0;
        // Adapter positions include header rows. For example, with one header the user at data
        // index 0 sits at position 1.
        int position = uids(tab).indexOf(user.getUid()) + tab.mAdapter.getHeaderLayoutCount();
        tab.mBinding.commentList.scrollToPosition(position);
        // The scroll is laid out later, so the row is polled until it is bound.
        Users.await(() -> tab.mGridLayoutManager.findViewByPosition(position) != null);
        return tab.mGridLayoutManager.findViewByPosition(position);
    }

    private static FairyBoardVideoPreviewFragment preview(FairyBoardListFragment videos) {
        // Several preview pages can exist at once. Only a resumed one is returned, and null means
        // none is current yet.
        for (Fragment f : videos.getChildFragmentManager().getFragments()) {
            if (f instanceof FairyBoardVideoPreviewFragment && f.isResumed()) {
                return (FairyBoardVideoPreviewFragment) f;
            }
        }
        return null;
    }

    private static List<Long> uids(FairyBoardChildFragment tab) {
        List<Long> uids = new ArrayList<>();
        if (tab.mAdapter != null) {
            for (FairyBoardResponseData.FairyBoardResponse r : tab.mAdapter.getData()) {
                uids.add(r.getUid());
            }
        }
        return uids;
    }
}
