package com.renvoria.live.jobs.start;

import static com.renvoria.live.jobs.start.Start.await;
import static com.renvoria.live.jobs.start.Start.next;
import static com.renvoria.live.jobs.start.Start.repo;
import static com.renvoria.live.jobs.start.Start.signIn;
import static com.renvoria.live.jobs.start.Start.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renvoria.live.LoopbackServers;
import com.renvoria.live.Touch;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.AppViewModel;
import com.renvoria.live.data.source.http.request.LoginRequestBean;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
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

import unnamed.DeviceInfo;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Job 3, the session: at start a stored user is signed in again (PATCH users) and the stored
 * profile refreshed; a 10006/10007 answer in a signed-in session runs the forced logout
 * (AppBodyCheckStrategy): user, IM and caches cleared, the login screen opened, where signing in
 * again leads on to Main.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionJobTest {

    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @After
    public void reset() {
        Start.reset();
    }

    @Test
    public void storedUserIsSignedInAgainAtStart() throws Exception {
        UserInfoEntity user = signIn(UUID.randomUUID().toString(), "Eve", true);
        user.setName("stale");
        repo().saveUserInfo(user);
        VideoChatApp.get().onCreate();
        await(() -> "Eve".equals(repo().getUserInfo().getName()));
    }

    /** The start's sign-in brings a source code: it joins the stored attribution, whose other keys stay. */
    @Test
    public void startSignInKeepsTheStoredAttribution() throws Exception {
        LoopbackServers.settle();
        LoginRequestBean bean = new LoginRequestBean();
        bean.setDeviceId(UUID.randomUUID().toString());
        bean.setName("Ida");
        bean.setSourceCode("ads");
        LoopbackServers.use(LoopbackServers.fastLogin(bean));
        Map<String, Object> stored = new HashMap<>();
        stored.put("media_source", "organic");
        stored.put("campaign", "spring");
        repo().setAfAttribute(stored);
        VideoChatApp.get().onCreate();
        await(() -> repo().getAfAttribute().contains("ads"));
        assertTrue(repo().getAfAttribute(), repo().getAfAttribute().contains("spring"));
    }

    @Test
    public void expiredSessionIsLoggedOutToLogin() throws Exception {
        UserInfoEntity user = signIn(UUID.randomUUID().toString(), "Fay", true);
        VideoChatApp.get().onCreate();
        await(() -> LoopbackServers.relay.status(user.getUid()) == 1);
        LocalDataSourceImpl.getInstance().saveGoldHttpResponse(Collections.singletonList(new ShopProductInfo()));
        // The session is signed out on the server: the next request earns 10006.
        assertEquals(0, repo().userLogOut("V1").execute().getCode());
        VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class).getUserGold();

        Intent login = next();
        assertEquals(LoginActivity.class.getName(), target(login));
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(2131821144), ShadowToast.getTextOfLatestToast());
        assertFalse(repo().isUserLogin());
        await(() -> LocalDataSourceImpl.getInstance().getGoldHttpResponse() == null
                || LocalDataSourceImpl.getInstance().getGoldHttpResponse().isEmpty());
        await(() -> LoopbackServers.relay.status(user.getUid()) == 0);
    }

    @Test
    public void signingInAgainAfterForcedLogoutReachesMain() throws Exception {
        String device = DeviceInfo.getInstance().getDeviceUUID(RuntimeEnvironment.getApplication());
        signIn(device, "Gus", true);
        VideoChatApp.get().onCreate();
        assertEquals(0, repo().userLogOut("V1").execute().getCode());
        VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class).getUserGold();

        // The login screen that the forced logout opens signs this device's account in again.
        LoginActivity login = Start.open(LoginActivity.class, next());
        Touch.tap(login.mBinding.fastLogin);
        assertEquals(MainActivity.class.getName(), target(next()));
        // The app's next start goes from the splash to Main: the logout's mark is gone.
        Start.open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), target(next()));
    }
}
