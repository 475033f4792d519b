/*
 * Runs SplashActivity from four starting states and checks where each one leads. Start.signIn with
 * current set to false registers accounts on the server without storing them, which is how the
 * expired and limited cases are built. Time is controlled with the main looper's idleFor, so the
 * delay is pinned to a 100 ms window. Refusals are checked as a toast or dialog plus no started
 * activity after three more seconds.
 */
package com.renvoria.live.jobs.start;

import static com.renvoria.live.jobs.start.Start.await;
import static com.renvoria.live.jobs.start.Start.next;
import static com.renvoria.live.jobs.start.Start.repo;
import static com.renvoria.live.jobs.start.Start.signIn;
import static com.renvoria.live.jobs.start.Start.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renvoria.live.LoopbackServers;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.common.dialog.LimitedUserDialog;
import com.renvoria.live.module.login.LoginActivity;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.splash.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Job 1, the launcher: SplashActivity sends a signed-out device to the login screen after its
 * delay; a stored user gets config and gold loaded, IM connected and the main screen (with the push
 * "content" passed on), unless the server says the session expired (10006/10007) or the user is
 * limited (10008).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashJobTest {

    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @After
    public void reset() {
        Start.reset();
    }

    @Test
    public void withoutStoredUserGoesToLoginAfterItsDelay() throws Exception {
        Start.signOut();
        Start.open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // Nothing has started at 1900 ms; after 100 ms more, 2000 ms in all, the login screen has
        // started, so the splash waits between 1900 and 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), target(next()));
    }

    @Test
    public void storedUserLoadsConfigAndGoldConnectsImAndGoesToMainWithContent() throws Exception {
        UserInfoEntity user = signIn(UUID.randomUUID().toString(), "Ann", true);
        // Setting the stored gold to -1 marks it as not loaded, so the await below sees the
        // splash's own gold load bring it to 0 or more.
        repo().saveUserAsset(-1);
        // The app starts with the user stored: IM connects.
        VideoChatApp.get().onCreate();
        Start.open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("content", "push-content"));
        // Gold, config and relay status 1 for the user must all hold before the splash's delay is
        // run out.
        await(() -> repo().getUserAsset() >= 0 && repo().getUserConfig() != null
                && LoopbackServers.relay.status(user.getUid()) == 1);
        // Two seconds of looper time lets the splash's wait end, so Main is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = next();
        assertEquals(MainActivity.class.getName(), target(main));
        assertEquals("push-content", main.getStringExtra("content"));
    }

    @Test
    public void expiredSessionGetsTheToastInsteadOfMain() throws Exception {
        String device = UUID.randomUUID().toString();
        signIn(device, "Bea", true);
        // The same account signs in on another device: the stored token now earns 10007.
        signIn(device, "Bea", false);
        Start.open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // The toast appears only after the server answers the splash's requests, so the test waits
        // for it instead of idling a fixed time.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(2131821143), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void limitedUserGetsTheLimitedDialogInsteadOfMain() throws Exception {
        UserInfoEntity limited = signIn(UUID.randomUUID().toString(), "Cid", false);
        // Each pass makes a new reporter current, because the report is sent as the current user,
        // and files one report against the limited uid.
        for (int i = 0; i < 3; i++) {
            signIn(UUID.randomUUID().toString(), "reporter" + i, true);
            // The body is built by concatenation: for uid 42 it reads {"reportedUid":42}, sent as
            // text/plain.
            RequestBody report = RequestBody.create("{\"reportedUid\":" + limited.getUid() + "}", MediaType.parse("text/plain"));
            assertEquals(0, repo().reportUser("V1", report).execute().getCode());
        }
        // Only now does the limited account become the stored user, saved directly rather than
        // through signIn.
        repo().saveUserInfo(limited);
        SplashActivity splash = Start.open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        await(() -> splash.getSupportFragmentManager().findFragmentByTag(LimitedUserDialog.class.getSimpleName()) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The dialog is still present after the wait, so it did not close by itself.
        assertNotNull(splash.getSupportFragmentManager().findFragmentByTag(LimitedUserDialog.class.getSimpleName()));
    }
}
