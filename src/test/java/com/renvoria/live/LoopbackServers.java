/*
 * Test support shared by the Robolectric tests. start launches both servers on system-chosen ports
 * and publishes their addresses as system properties. settle and await pump the main looper while
 * background threads finish, and fastLogin and use create and install a signed-in user. All state
 * is static, so one server pair serves every test in the JVM.
 */
package com.renvoria.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.request.LoginRequestBean;
import com.renvoria.live.data.source.http.response.UserInfoEntity;

import java.io.IOException;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import server.ApiServer;
import server.im.ImRelay;
import unnamed.ChatConstants;
import unnamed.HttpCacheManager;
import unnamed.JsonConverter;
import unnamed.RepositoryProvider;

/**
 * Starts the API server and IM relay replacements on free loopback ports, once per JVM, and points
 * the app's settings at them. Call it before the app is created (in @BeforeClass): the app builds
 * its HTTP client when the application starts. Test users sign in on them with fastLogin.
 */
public final class LoopbackServers {
    /**
     * A non-null relay also marks that start has already run.
     */
    public static ImRelay relay;
    public static int apiPort;

    private LoopbackServers() {
    }

    /**
     * synchronized plus the relay check make repeated calls from several test classes start the
     * servers once.
     */
    public static synchronized void start() throws IOException {
        if (relay != null) {
            return;
        }
        // Port 0 lets the system choose, and the returned port goes into the base URL.
        apiPort = ApiServer.start(0);
        // The relay checks tokens with the API server's isValidToken, so only users it signed in
        // can authenticate.
        relay = ImRelay.start(0, ApiServer::isValidToken);
        ApiServer.setRelay(relay);
        // Retrofit requires a base URL that ends in a slash.
        System.setProperty(HttpCacheManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + apiPort + "/");
        System.setProperty(ChatConstants.IM_HOST_PROPERTY, "127.0.0.1");
        System.setProperty(ChatConstants.IM_PORT_PROPERTY, String.valueOf(relay.getPort()));
    }

    /**
     * Runs the main looper for half a second, and on while the app's HTTP client still has calls
     * under way (3 s at most), so that replies to an earlier test's requests (the app-wide user
     * refresh saves the user it asked for) land before the next test signs a user in.
     */
    public static void settle() {
        okhttp3.Dispatcher calls = dispatcher();
        int quiet = 0;
        // Runs between 10 and 60 rounds, each moving the looper 50 ms and sleeping 50 ms. After
        // round 10 it stops once two checks in a row find no calls, so with no traffic it ends
        // after 10 rounds. A call still running at round 20 makes it end after 22.
        for (int i = 0; i < 60 && (i < 10 || quiet < 2); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    private static okhttp3.Dispatcher dispatcher() {
        try {
            // Reads the private field named retrofit, so renaming it makes settle fail with an
            // AssertionError; the cast assumes the call factory is an OkHttpClient.
            java.lang.reflect.Field retrofit = HttpCacheManager.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            return ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.get(HttpCacheManager.getInstance())).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (10 s at most), its clock going on by step each
     * round; with Duration.ZERO only what is due runs.
     */
    public static void await(BooleanSupplier condition, Duration step) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            // Duration.ZERO runs only tasks already due; any other step also moves the clock on,
            // which delayed work needs.
            if (step.isZero()) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            try {
                // The short real sleep lets server and network threads deliver between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A new device (gender, name) signs in fast on the API replacement; the user is not stored. */
    public static UserInfoEntity fastLogin(int gender, String name) {
        LoginRequestBean bean = new LoginRequestBean();
        // A random device id on each call, so every call signs in a separate device.
        bean.setDeviceId(UUID.randomUUID().toString());
        bean.setGender(gender);
        bean.setName(name);
        return fastLogin(bean);
    }

    /** The device of bean signs in fast through the app's repository; the user is not stored. */
    public static UserInfoEntity fastLogin(LoginRequestBean bean) {
        bean.setAccountType(ServerProtocol.LOGIN_TYPE_FAST);
        RequestBody data = RequestBody.create(new JsonConverter().toJson(bean), MediaType.parse("text/plain"));
        BaseResponse<UserInfoEntity> response = RepositoryProvider.provideDataRepository().userLogin("V1", data, null).execute();
        // A code other than 0 fails the test with the server's message as its text.
        assertEquals(response.getMsg(), 0, response.getCode());
        assertNotNull(response.getData());
        return response.getData();
    }

    /** Makes user the app's signed-in user: the one its requests are signed for. */
    public static void use(UserInfoEntity user) {
        RepositoryProvider.provideDataRepository().saveUserInfo(user);
        RepositoryProvider.provideDataRepository().setLoggedIn(true);
    }
}
