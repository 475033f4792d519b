/*
 * Drives the quick-match screen end to end against the loopback servers, which start once per
 * class. Two users sign in and the app's side taps into matching. The test then plays the peer
 * through the repository and the video helper, so a call page opens. After the call page's guides
 * are tapped away, the flag icon on the quick-match page opens the history, whose first child page
 * must list exactly the peer. Order matters: the server must show one waiting user before the peer
 * asks for a match, and the call must have started before the guides are tapped.
 */
package com.renvoria.live.jobs.live;

import com.renvoria.live.Touch;
import static com.renvoria.live.jobs.live.LiveJobs.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.common.architecture.base.ContainerActivity;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.R;
import com.renvoria.live.Touch;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.live.match.QuickMatchFragment;
import com.renvoria.live.module.match.history.QuickMatchHistoryFragment;
import com.renvoria.live.module.match.history.QuickMatchHistoryLikeFragment;
import com.renvoria.live.module.match.videocall.MatchConnectFragment;
import com.zego.helper.ZGBaseHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import server.ApiServer;

/** Quick match: pairs with a waiting user, the call is left at once and shows in the missed history. */
@RunWith(RobolectricTestRunner.class)
public class QuickMatchJobTest {
    /**
     * Starts the loopback servers once for the whole class, before the first test runs.
     */
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @After
    public void close() {
        // Runs after every test so that the next test starts from a finished app.
        LiveJobs.finish();
    }

    @Test
    public void matchedCallLeftEarlyIsListedAsMissed() throws Exception {
        UserInfoEntity b = LiveJobs.signIn(0);
        LiveJobs.signIn(1);
        LiveJobs.grantCamera();
        LiveJobs.startApp();
        QuickMatchFragment quick = (QuickMatchFragment) LiveJobs.launch(new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, QuickMatchFragment.class.getCanonicalName()));
        // The tap may bring up a heart warning dialog. Idling the main looper lets the dialog
        // attach so the tag lookup can find it. It is confirmed only when it is present.
        quick.mBinding.viewOverlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment warning = (DialogFragment) quick.getParentFragmentManager().findFragmentByTag("HeartWarningDialog");
        if (warning != null) {
            Touch.tap(warning.getDialog().findViewById(R.id.btn_confirm));
        }
        // The peer asks for a match only once the server holds exactly one waiting user, the app's
        // own.
        await(() -> ApiServer.waitingForMatch() == 1);
        // Asking as b pairs b with the waiting app user. The room id in that answer is where b's
        // remote stream is then added.
        RandomMatchEntity match = LiveJobs.as(b, () -> LiveJobs.repo().getMatch("V2", new HashMap<>()).execute()).getData();
        ZGBaseHelper.sharedInstance().addRemoteStream(match.getRoomId(), String.valueOf(b.getUid()));
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it and
        // launch the call page.
        await(() -> shadowOf(quick.getActivity()).peekNextStartedActivity() != null);
        MatchConnectFragment call = (MatchConnectFragment) LiveJobs.launch(shadowOf(quick.getActivity()).getNextStartedActivity());
        // The call page's start time turns positive once the call is living. The guides are tapped
        // only after that.
        await(() -> call.clientDefaultStartLivingTime > 0);
        // A first match lays the message guide, then the like guide, over the call: a tap anywhere
        // dismisses each.
        Touch.tap(call.mBinding.textFive);
        Touch.tap(call.mBinding.textFive);
        Touch.tap(call.mBinding.imageTwo);

        // The flag opens the history page. Its fragment extra is checked before the page is
        // launched.
        quick.mBinding.imageFlag.performClick();
        Intent historyPage = shadowOf(quick.getActivity()).getNextStartedActivity();
        assertEquals(QuickMatchHistoryFragment.class.getCanonicalName(), historyPage.getStringExtra(ContainerActivity.FRAGMENT));
        QuickMatchHistoryFragment history = (QuickMatchHistoryFragment) LiveJobs.launch(historyPage);
        // The first child fragment of the history page holds the rows. Exactly one row is awaited,
        // and it must carry b's uid.
        QuickMatchHistoryLikeFragment missed = (QuickMatchHistoryLikeFragment) history.getChildFragmentManager().getFragments().get(0);
        await(() -> missed.adapter.getItemCount() == 1);
        assertEquals(b.getUid(), missed.adapter.getItem(0).matchedUid);
    }
}
