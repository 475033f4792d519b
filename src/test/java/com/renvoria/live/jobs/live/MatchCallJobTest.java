/*
 * Drives a full match call from the app user's side. a is matched with b through the random page,
 * and both like through the call's guides and like button. A quick question is sent from the popup
 * and answered on the server. The countdown then opens the end page, from which chat and a paid
 * call are started. The waits come in order: question config before the match, and the call's
 * questions and start time before any taps.
 */
package com.renvoria.live.jobs.live;

import static com.renvoria.live.jobs.live.LiveJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.ContainerActivity;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.R;
import com.renvoria.live.Touch;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.live.match.MatchEndFragment;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.match.videocall.MatchConnectFragment;
import com.renvoria.live.module.pay.VideoCallConfirmDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.QuickMatchHistory;

import server.ApiServer;

/**
 * The match call: both like, a quick question goes to the peer, the countdown ends on the end page,
 * which greets (chat) or calls the matched user.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchCallJobTest {
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @After
    public void close() {
        LiveJobs.finish();
    }

    @Test
    public void likesAndQuestionThenCountdownOpensEndPage() throws Exception {
        // b signs in first and a last, so a is the app's current user.
        UserInfoEntity b = LiveJobs.signIn(0);
        UserInfoEntity a = LiveJobs.signIn(1);
        LiveJobs.grantCamera();
        MainActivity main = LiveJobs.startMain();
        // The robot question trigger has to be loaded before the call, or the question flow has
        // nothing to send.
        await(() -> LiveJobs.repo().getMatchStrategyCache().getQaConfig().getRobotQuestionTriggerId() != null);
        MatchConnectFragment call = LiveJobs.matchCall(main, b);
        // Taps wait until the call holds its questions and has a start time above 0.
        await(() -> call.userQuestions != null && call.clientDefaultStartLivingTime > 0);

        // A first match lays the message guide, then the like guide, over the call: a tap anywhere
        // dismisses each.
        Touch.tap(call.mBinding.textFive);
        Touch.tap(call.mBinding.textFive);
        Touch.tap(call.mBinding.imageOne);
        // The like is confirmed once likeState reaches 3.
        await(() -> call.mViewModel.likeState.getValue() == 3);

        Touch.tap(call.mBinding.imageSix);
        // The question list sits in the latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerview);
        // The list is measured and laid out by hand, so its rows exist before the first one is
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        // Once a question is sent, the question button is disabled.
        assertFalse(call.mBinding.imageSix.isEnabled());
        // The server has recorded a robotAnswer request, so the question reached it.
        await(() -> ApiServer.records("robotAnswer").size() > 0);

        // The countdown runs from the relay's start time, taken on the relay's own clock once the
        // call's video shows, so the clock goes on a second a step until the end page opens.
        LoopbackServers.await(() -> shadowOf(call.getActivity()).peekNextStartedActivity() != null, Duration.ofSeconds(1));
        Intent end = shadowOf(call.getActivity()).getNextStartedActivity();
        assertEquals(MatchEndFragment.class.getCanonicalName(), end.getStringExtra(ContainerActivity.FRAGMENT));
        // The end page is told the like type 2.
        assertEquals(2, end.getBundleExtra(ContainerActivity.BUNDLE).getInt("bundle_like_type"));
        // The call's history row holds the mutual like (the paired tab of the quick-match history).
        await(() -> {
            // The row is read on the database thread, keyed by b's uid and then a's.
            QuickMatchHistory row = LiveJobs.db(() -> AppRoomDatabase.getDatabase().quickMatchHistoryDao().getQuickMatchHistory(b.getUid(), a.getUid()));
            return row != null && row.like == 2;
        });

        // The end page: greeting opens the chat with b; a call asks its price (60 of the 91 gold) first.
        MatchEndFragment endPage = (MatchEndFragment) LiveJobs.launch(end);
        // layoutTwo is visible on the end page opened after the mutual like.
        assertEquals(View.VISIBLE, endPage.mBinding.layoutTwo.getVisibility());
        Touch.tap(endPage.mBinding.lottieView);
        // The greeting tap starts the chat screen at once, so no wait comes before it is read.
        Intent chat = shadowOf(endPage.getActivity()).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        Touch.tap(endPage.mBinding.imageFour);
        await(() -> endPage.getChildFragmentManager().findFragmentByTag("VideoCallConfirmDialog") != null);
        VideoCallConfirmDialog confirm = (VideoCallConfirmDialog) endPage.getChildFragmentManager().findFragmentByTag("VideoCallConfirmDialog");
        // Only after confirming the price does the end page start the call page.
        confirm.mBinding.btnConfirm.performClick();
        Intent callPage = shadowOf(endPage.getActivity()).getNextStartedActivity();
        assertEquals(CallFragment.class.getCanonicalName(), callPage.getStringExtra(ContainerActivity.FRAGMENT));
    }
}
