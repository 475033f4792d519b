/*
 * Covers the safety and feedback dialogs: reporting and blocking from the profile menu, the rate
 * dialog, the evaluation dialog and the version-driven update dialog. Each test shows a dialog on
 * a host activity and finds it with shown. shown awaits a fragment of the requested type and
 * returns the first match, whose binding the test then clicks through. Results are checked against
 * ApiServer records or the block list read through repo(). Timed behaviour is driven by advancing
 * the main looper's clock.
 */
package com.renvoria.live.jobs.settings;

import static com.renvoria.live.jobs.settings.Session.await;
import static com.renvoria.live.jobs.settings.Session.repo;
import static com.renvoria.live.jobs.settings.Session.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.im.model.IMUser;
import com.google.gson.JsonObject;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.Touch;
import com.renvoria.live.R;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.common.dialog.EvaluationDialog;
import com.renvoria.live.module.common.dialog.RateDialog;
import com.renvoria.live.module.common.dialog.UpdateAppDialog;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.profile.ProfileMenuDialog;
import com.renvoria.live.module.report.UserReportDialog;
import com.renvoria.live.module.settings.SettingsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import server.ApiServer;

/** Report and block, rate, evaluation and the update dialog, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class SafetyJobsTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Runs once per class, so the servers are up before any dialog sends a report, evaluation
        // or block.
        LoopbackServers.start();
    }

    /**
     * Waits until a fragment of the type is in the host's manager, then returns the first one in
     * that list. If several of that type are attached, later ones are never returned.
     */
    private static <T extends Fragment> T shown(AppCompatActivity host, Class<T> type) throws InterruptedException {
        await(() -> host.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(host.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * Reports and then blocks the same user through two separate menu instances, checking the
     * report fields and the resulting block list.
     */
    @Test
    public void reportThenBlockFromTheProfileMenu() throws Exception {
        UserInfoEntity other = signIn("rude", false);
        UserInfoEntity me = signIn("reporter", true);
        // The menu is given the IM form of the other user, built from its profile.
        IMUser imUser = IMUserFactory.createIMUser(other);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        ProfileMenuDialog.create(imUser, true, host.getClass().getSimpleName()).show(host.getSupportFragmentManager(), "menu");
        shown(host, ProfileMenuDialog.class).mBinding.rlReport.performClick();
        shown(host, UserReportDialog.class).mBinding.tvSpamAdvertising.performClick();
        // Records are filtered by the reporter's uid because the servers can hold records from
        // other tests in this run.
        await(() -> ApiServer.records("report").stream().anyMatch(r -> r.get("uid").getAsLong() == me.getUid()));
        JsonObject report = ApiServer.records("report").stream().filter(r -> r.get("uid").getAsLong() == me.getUid())
                .findFirst().get().getAsJsonObject("report");
        assertEquals(other.getUid(), report.get("reportedUid").getAsLong());
        // The spam and advertising option must send reason 2, with the other user as reportedUid.
        assertEquals(2, report.get("reason").getAsInt());

        // shown() returns the first ProfileMenuDialog in the manager. That is the old menu if it
        // is still attached, and both menus carry the same user.
        ProfileMenuDialog.create(imUser, true, host.getClass().getSimpleName()).show(host.getSupportFragmentManager(), "menu2");
        shown(host, ProfileMenuDialog.class).mBinding.tvBlock.performClick();
        // The total is polled rather than the list length, and then the single entry's uid is
        // checked.
        await(() -> repo().getBlackListUser("V1", 1, 20).execute().getData().getTotal() == 1);
        assertEquals(other.getUid(), repo().getBlackListUser("V1", 1, 20).execute().getData().getList().get(0).getUid());
    }

    /**
     * The rating bar starts disabled and is enabled after five seconds of looper time. Tapping the
     * fifth star records 5 and closes the dialog.
     */
    @Test
    public void fiveStarsGoToTheStoreReview() throws Exception {
        signIn("rater", true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Touch.tap(settings.mBinding.itemRate.itemLayout);
        RateDialog rate = shown(settings, RateDialog.class);
        assertFalse(LocalDataSourceImpl.getInstance().isShowRate());
        assertFalse(rate.ratingBar.isEnabled());
        // Advances the looper clock by five seconds, so delayed posts run without any real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(rate.ratingBar.isEnabled());
        // Child 4 is the fifth star, so the expected rating is 4 + 1 = 5.
        rate.ratingBar.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, rate.rating);
        assertTrue(settings.getSupportFragmentManager().getFragments().stream().noneMatch(RateDialog.class::isInstance));
    }

    /**
     * The first dialog has text but no score, and its submit must send nothing. The single record
     * counted at the end is what proves this.
     */
    @Test
    public void evaluationIsSentOnlyWithAScore() throws Exception {
        UserInfoEntity me = signIn("critic", true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EvaluationDialog unscored = new EvaluationDialog("test");
        unscored.showDialog(host, host.getSupportFragmentManager());
        shown(host, EvaluationDialog.class).mBinding.etContent.setText("no score");
        Touch.tap(unscored.mBinding.btnSubmit);

        EvaluationDialog dialog = new EvaluationDialog("test");
        dialog.setRateNum(3);
        dialog.showDialog(host, host.getSupportFragmentManager());
        // The binding exists only after the dialog's view is created, so it is awaited before any
        // text is set.
        await(() -> dialog.mBinding != null);
        dialog.mBinding.etContent.setText("Calls drop at night");
        // The counter shows the typed length over 140. Calls drop at night is 5+1+4+1+2+1+5 = 19
        // characters, which gives 19/140.
        assertEquals("19/140", dialog.mBinding.tvCount.getText().toString());
        Touch.tap(dialog.mBinding.btnSubmit);
        await(() -> ApiServer.records("evaluation").stream().anyMatch(r -> r.get("uid").getAsLong() == me.getUid()));
        // Records are trimmed to this user's entries. Exactly one must remain, and it must come
        // from the scored dialog.
        List<JsonObject> mine = ApiServer.records("evaluation");
        mine.removeIf(r -> r.get("uid").getAsLong() != me.getUid());
        assertEquals(1, mine.size());
        // The star value must be the 3 given to setRateNum before the dialog was shown.
        assertEquals(3, mine.get(0).get("star").getAsInt());
        assertEquals("Calls drop at night", mine.get(0).get("advice").getAsString());
    }

    /**
     * Overwrites the installed versionName in the package manager shadow before MainActivity
     * starts, so the startup check sees it. 1.0.4 is the one version for which no dialog may
     * appear.
     */
    private static UpdateAppDialog updateShownBy(String versionName) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = versionName;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (versionName.equals("1.0.4")) {
            // Two seconds of looper time let any delayed check run before absence is asserted. The
            // helper then returns null.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(UpdateAppDialog.class::isInstance));
            return null;
        }
        return shown(main, UpdateAppDialog.class);
    }

    /**
     * Starts MainActivity three times with versions 1.0.2, 1.0.3 and 1.0.4, expecting a forced
     * update, an optional one and none, in that order.
     */
    @Test
    public void updateIsForcedOptionalOrNone() throws Exception {
        signIn("updater", true);
        UpdateAppDialog forced = updateShownBy("1.0.2");
        View view = forced.getView();
        // The forced dialog hides the no button.
        assertEquals(View.GONE, view.findViewById(R.id.dialog_no_btn_tv).getVisibility());
        // Back is sent as a down then up pair, the sequence a real press produces, and the dialog
        // must still be showing afterwards.
        forced.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        forced.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(forced.getDialog().isShowing());
        Touch.tap(view.findViewById(R.id.dialog_yes_btn_tv));
        Intent store = shadowOf(forced.requireActivity()).getNextStartedActivity();
        // Yes opens the store page for this package through the market scheme.
        assertEquals("market://details?id=com.renvoria.live", store.getDataString());

        UpdateAppDialog optional = updateShownBy("1.0.3");
        assertEquals(View.VISIBLE, optional.getView().findViewById(R.id.dialog_no_btn_tv).getVisibility());
        Touch.tap(optional.getView().findViewById(R.id.dialog_no_btn_tv));
        shadowOf(Looper.getMainLooper()).idle();
        // After no is tapped and the looper idles, a null dialog is taken to mean the update
        // dialog was dismissed.
        assertNull(optional.getDialog());

        assertNull(updateShownBy("1.0.4"));
    }
}
