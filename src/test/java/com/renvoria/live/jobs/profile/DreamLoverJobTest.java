/*
 * Covers the dream lover feature against the loopback servers: the hot tab of the main screen's
 * discover page, and the video preview pages reached through the video list. Users sign in through
 * Users with a name and a number, Users.use makes one of them the app's user, and Users.repo reads
 * or changes their data on the server. The preview tests read the list once from the server and
 * open a video list fragment at the wanted lady's index. openPreview waits for the resumed preview
 * child and clears the first-time guide, while gold reads the balance left after each unlock.
 */
package com.renvoria.live.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.common.architecture.base.ContainerActivity;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.R;
import com.renvoria.live.Touch;
import com.renvoria.live.data.source.http.request.UnlockDreamLoverRequest;
import com.renvoria.live.data.source.http.response.DreamLoverResponseData;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.dreamlover.DreamLoverChildFragment;
import com.renvoria.live.module.dreamlover.DreamLoverPage;
import com.renvoria.live.module.dreamlover.DreamVideoListFragment;
import com.renvoria.live.module.dreamlover.DreamVideoPreviewFragment;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.profile.detail.OnlineProfileFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ClickUtils;

/** Dream lover: the discover tab of the main screen, and the video preview with its unlocks. */
@RunWith(RobolectricTestRunner.class)
public class DreamLoverJobTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Starts the loopback servers once for the class, before the first test.
        LoopbackServers.start();
    }

    /** The device's media player plays any video (there are no video files here). */
    @Before
    public void player() {
        // Every data source reports a 10,000 ms duration and no preparation delay, so the preview
        // players can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    @Test
    public void discoverTabListsOtherGenderAndOpensProfile() {
        // Eve signs in with 2, the gender every hot-tab row must carry. Adam and Me, the app's
        // user, sign in with 1.
        UserInfoEntity eve = Users.signIn("Eve", 2, "en", "");
        Users.signIn("Adam", 1, "en", "");
        UserInfoEntity me = Users.signIn("Me", 1, "en", "");
        Users.use(me);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("first_page", MainActivity.PAGE_DISCOVER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The hot tab is the tab fragment at index 2. Its adapter fills from the server after
        // setup, hence the wait.
        DreamLoverChildFragment hot = (DreamLoverChildFragment) main.discoverFragment.tabFragments.get(2);
        Users.await(() -> hot.mAdapter.getData().size() > 0);
        List<Long> uids = new ArrayList<>();
        for (DreamLoverResponseData.DreamLoverResponse r : hot.mAdapter.getData()) {
            uids.add(r.getUid());
            assertEquals(2, r.getGender());
        }
        assertTrue(uids.contains(eve.getUid()));

        // The adapter position adds the header count to Eve's data index. For example, with one
        // header and Eve at data index 3, the position is 4.
        int position = hot.mAdapter.getHeaderLayoutCount() + uids.indexOf(eve.getUid());
        // The recycler scrolls, and the test waits until the layout manager has bound a view at
        // that position, so the card can be tapped.
        hot.mBinding.recyclerView.scrollToPosition(position);
        Users.await(() -> hot.mGridLayoutManager.findViewByPosition(position) != null);
        View card = hot.mGridLayoutManager.findViewByPosition(position);
        Touch.tap(card.findViewById(R.id.avatar));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OnlineProfileFragment.class.getCanonicalName(), next.getStringExtra(ContainerActivity.FRAGMENT));

        // her card is locked for a user without VIP: its unlock button leads to the membership page
        assertFalse(hot.mAdapter.getData().get(uids.indexOf(eve.getUid())).isShow());
        Touch.tap(card.findViewById(R.id.unlockBtn));
        next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MemberActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void previewUnlocksWithGoldThenServerLimitThenVipGate() {
        // Four ladies are used: with today's three unlocks spent on the first three, the fourth
        // must be refused.
        List<UserInfoEntity> ladies = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            ladies.add(Users.signIn("Lady" + i, 2, "en", ""));
        }
        UserInfoEntity me = Users.signIn("Me", 1, "en", "");
        Users.use(me);
        // This one list, read from the server, is shared by every preview opened below.
        ArrayList<DreamLoverResponseData.DreamLoverResponse> list = dreamLovers(1);

        // one unlock from the preview costs the dream lover price (20 of the 100 new-user gold);
        // the preview of another lady, open meanwhile, stays locked
        DreamVideoPreviewFragment other = openPreview(list, ladies.get(1).getUid());
        DreamVideoPreviewFragment preview = openPreview(list, ladies.get(0).getUid());
        Touch.tap(preview.mBinding.unlockLayout);
        // The unlock layout hides once the unlock has succeeded. Only then is the gold read.
        Users.await(() -> preview.mBinding.unlockLayout.getVisibility() == View.GONE);
        assertEquals(80, gold());
        assertFalse(other.mLoverResponse.isShow());

        // two more unlocks made elsewhere use up today's three; the server answers 30001
        for (int i = 1; i < 3; i++) {
            // Code 0 marks a successful unlock made straight through the repository, outside the
            // app.
            assertEquals(0, Users.repo().unlockDreamLover("V1", new UnlockDreamLoverRequest(ladies.get(i).getUid())).execute().getCode());
        }
        DreamVideoPreviewFragment last = openPreview(list, ladies.get(3).getUid());
        Touch.tap(last.mBinding.unlockLayout);
        Users.await(() -> RuntimeEnvironment.getApplication().getString(R.string.unlock_dream_lover_too_many)
                .equals(ShadowToast.getTextOfLatestToast()));
        // 40 is the 80 from before minus two repository unlocks at 20 each. The refused unlock
        // took no gold.
        assertEquals(40, gold());
        assertFalse(last.mLoverResponse.isShow());

        // now the app knows the limit: a non-VIP user is sent to the membership page
        Touch.tap(last.mBinding.unlockLayout);
        Intent next = shadowOf(last.getActivity()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MemberActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unlockedPreviewCallsAtServerPrice() {
        UserInfoEntity lady = Users.signIn("Lady", 2, "en", "");
        UserInfoEntity me = Users.signIn("Me", 1, "en", "");
        Users.use(me);
        // The unlock is made on the server before the preview opens, so the preview must start
        // with its unlock layout gone.
        assertEquals(0, Users.repo().unlockDreamLover("V1", new UnlockDreamLoverRequest(lady.getUid())).execute().getCode());
        DreamVideoPreviewFragment preview = openPreview(dreamLovers(1), lady.getUid());
        assertEquals(View.GONE, preview.mBinding.unlockLayout.getVisibility());
        // ClickUtils.lastClickTime is cleared before the click, so an earlier tap's time cannot
        // affect it.
        ClickUtils.lastClickTime = 0;
        preview.mBinding.callClickArea.performClick(); // her call button shows only while she is online
        Users.awaitCall(preview.getActivity(), preview.getParentFragmentManager());
    }

    private static ArrayList<DreamLoverResponseData.DreamLoverResponse> dreamLovers(int style) {
        // Reads page 1 of the dream lover list in the given style straight from the server.
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("style", String.valueOf(style));
        return Users.repo().getDreamLover("V1", params).execute().getData().getList();
    }

    private static DreamVideoPreviewFragment openPreview(ArrayList<DreamLoverResponseData.DreamLoverResponse> list, long uid) {
        // uid must be in list. Otherwise the loop runs past the end, and list.get throws
        // IndexOutOfBoundsException.
        int position = 0;
        while (list.get(position).getUid() != uid) {
            position++;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, DreamVideoListFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, DreamVideoListFragment.getOpenBundle(list, new DreamLoverPage(position, 1, 1)));
        CommonContainerActivity activity = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
        DreamVideoListFragment videos = (DreamVideoListFragment) activity.mFragment;
        // The preview child is created after setup. Polling current until it returns one keeps the
        // test from reading it too early.
        Users.await(() -> current(videos) != null);
        DreamVideoPreviewFragment preview = current(videos);
        if (preview.mGuideBinding != null) {
            Touch.tap(preview.mGuideBinding.getRoot()); // a new user's first preview shows the guide; a tap takes it away
        }
        return preview;
    }

    private static DreamVideoPreviewFragment current(DreamVideoListFragment videos) {
        // Only a resumed preview child is returned. Children that exist but are not resumed are
        // skipped, and null means none is resumed yet.
        for (androidx.fragment.app.Fragment f : videos.getChildFragmentManager().getFragments()) {
            if (f instanceof DreamVideoPreviewFragment && f.isResumed()) {
                return (DreamVideoPreviewFragment) f;
            }
        }
        return null;
    }

    private static int gold() {
        // The app user's remaining gold, read fresh from the server.
        return Users.repo().getUserGold("V1").execute().getData().getGold();
    }
}
