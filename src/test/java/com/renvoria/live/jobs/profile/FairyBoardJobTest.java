package com.renvoria.live.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.common.architecture.base.ContainerActivity;
import com.renvoria.live.LoopbackServers;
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

import java.util.ArrayList;
import java.util.List;

import unnamed.ExposureTracker;

/** The fairy board, opened the way the live page opens it, over users signed in on the server. */
@RunWith(RobolectricTestRunner.class)
public class FairyBoardJobTest {
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @Test
    public void boardListsOtherUsersByTabAndReportsExposure() {
        UserInfoEntity ana = Users.signIn("Ana", 2, "es", "http://127.0.0.1/ana.png");
        UserInfoEntity bea = Users.signIn("Bea", 2, "en", "http://127.0.0.1/bea.png");
        Users.signIn("Noface", 2, "en", "");
        UserInfoEntity me = Users.signIn("Me", 1, "en", "http://127.0.0.1/me.png");
        Users.use(me);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, FairyBoardFragment.class.getCanonicalName());
        CommonContainerActivity activity = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup().get();
        FairyBoardFragment board = (FairyBoardFragment) activity.mFragment;
        assertEquals(5, board.tabFragments.size()); // hot + en, es, pt, ar

        FairyBoardChildFragment hot = (FairyBoardChildFragment) board.tabFragments.get(0);
        Users.await(() -> uids(hot).size() == 2);
        assertTrue(uids(hot).contains(ana.getUid()) && uids(hot).contains(bea.getUid()));
        Users.await(() -> ExposureTracker.get().hasSendExposure(ana.getUid(), "hot"));

        board.mBinding.viewPager.setCurrentItem(2); // es
        FairyBoardChildFragment es = (FairyBoardChildFragment) board.tabFragments.get(2);
        Users.await(() -> uids(es).size() == 1);
        assertEquals(ana.getUid(), (long) uids(es).get(0));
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
