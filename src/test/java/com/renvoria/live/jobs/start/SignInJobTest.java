/*
 * Drives LoginActivity's three sign-in buttons against the loopback servers, with each test
 * starting signed out through login(). Fast login is followed into RegisterActivity. There the
 * form is first submitted without a name and then completed, and a second fast login on the same
 * device must skip the form. Google sign-in is completed by feeding the started intent back as its
 * own result. Each step reads the next activity through Start.next, which waits for server
 * replies.
 */
package com.renvoria.live.jobs.start;

import static com.renvoria.live.jobs.start.Start.await;
import static com.renvoria.live.jobs.start.Start.next;
import static com.renvoria.live.jobs.start.Start.repo;
import static com.renvoria.live.jobs.start.Start.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.renvoria.live.LoopbackServers;
import com.renvoria.live.Touch;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.module.login.LoginActivity;
import com.renvoria.live.module.login.register.RegisterActivity;
import com.renvoria.live.module.main.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 2, signing in on LoginActivity: fast login stores the user and token and opens the register
 * form for a new account (Main for a known one); the form refuses a missing name with its hint and
 * sends the profile; Google sign-in goes through the stand-in's account; Facebook, offline, leaves
 * the user on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @After
    public void reset() {
        Start.reset();
    }

    private static LoginActivity login() {
        // Signs out first, so the login screen starts with no stored user, whatever the previous
        // test left behind.
        Start.signOut();
        return Start.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void fastLoginOpensRegisterForNewAccountThenMain() throws Exception {
        // Clearing the match strategy cache lets the later await prove that the first session
        // loaded it again.
        repo().setMatchStrategyCache(null);
        Touch.tap(login().mBinding.fastLogin);
        Intent form = next();
        assertEquals(RegisterActivity.class.getName(), target(form));
        assertTrue(repo().isUserLogin());
        assertFalse(repo().getUserInfo().getAccessToken().isEmpty());

        RegisterActivity register = Start.open(RegisterActivity.class, form);
        register.mBinding.emailText.setText("dee@example.org");
        register.mBinding.passwordText.setText("pw1");
        register.mBinding.confirmText.setText("pw1");
        // This first submit has no name, so the form must show its hint instead of moving on.
        register.mBinding.signUpButton.performClick();
        assertEquals(View.VISIBLE, register.mBinding.hintText.getVisibility());
        register.mBinding.nameText.setText("Dee");
        register.mBinding.signUpButton.performClick();
        // Start.next waits for the profile request to return before Main is started.
        assertEquals(MainActivity.class.getName(), target(next()));
        assertEquals("Dee", repo().getUserInfo().getName());
        // The first session loads what the splash loads for a stored user: the match questions' trigger.
        await(() -> repo().getMatchStrategyCache().getQaConfig() != null);

        // The account has its profile now: the next fast login on this device goes to Main.
        login().mBinding.fastLogin.performClick();
        assertEquals(MainActivity.class.getName(), target(next()));
        assertEquals("Dee", repo().getUserInfo().getName());
    }

    @Test
    public void googleSignInThroughTheStandInAccount() throws Exception {
        LoginActivity login = login();
        login.mBinding.googleLogin.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // The started intent is handed back as its own result with RESULT_OK, and the sign-in that
        // follows must store a Google-type account.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
        assertEquals(MainActivity.class.getName(), target(next()));
        assertEquals(ServerProtocol.LOGIN_TYPE_GOOGLE, repo().getUserInfo().getAccountType());
        assertEquals("user@localhost", repo().getUserInfo().getEmail());
    }

    @Test
    public void facebookFailsHarmlesslyOffline() throws Exception {
        LoginActivity login = login();
        login.mBinding.facebookLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Offline, the Facebook button must leave the screen open and no user signed in.
        assertFalse(login.isFinishing());
        assertFalse(repo().isUserLogin());
        // Reads the application's queue of started activities directly instead of calling next,
        // which would wait for a start that may never come; any start that did happen must not be
        // Main.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started == null || !MainActivity.class.getName().equals(target(started)));
    }
}
