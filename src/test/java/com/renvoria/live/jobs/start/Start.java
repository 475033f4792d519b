/*
 * Shared helpers for the start-chain tests, built on the app's own singletons. signIn and signOut
 * change the stored user through the local data source. reset also closes the ChatSessionManager
 * session, so nothing carries over into the next test. await, next and open turn Robolectric's
 * queued activity starts and main-looper tasks into blocking steps, so a test reads as the user's
 * path through the screens.
 */
package com.renvoria.live.jobs.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.renvoria.live.LoopbackServers;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.request.LoginRequestBean;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.ChatSessionManager;
import unnamed.RepositoryProvider;

/** Test support for the start chain: users signed in through the app's repository, navigation, bounded waits. */
final class Start {
    private Start() {
    }

    static DataRepository repo() {
        return RepositoryProvider.provideDataRepository();
    }

    /** Fast sign-in of the given device; with current the user becomes the app's stored user. */
    static UserInfoEntity signIn(String deviceId, String name, boolean current) {
        LoopbackServers.settle();
        // With current set, signing out first means the new user replaces whatever was stored;
        // with current false the stored user is left as it was.
        if (current) {
            signOut();
        }
        LoginRequestBean bean = new LoginRequestBean();
        bean.setDeviceId(deviceId);
        bean.setName(name);
        UserInfoEntity user = LoopbackServers.fastLogin(bean);
        if (current) {
            LoopbackServers.use(user);
        }
        return user;
    }

    /**
     * After each test: the app's statics outlive the test's application, so the next test starts
     * with no stored user and no IM session.
     */
    static void reset() {
        ChatSessionManager.getInstance().close();
        signOut();
    }

    static void signOut() {
        // Clears both the stored user entry and the logged-in flag; removing only one would leave
        // a half signed-in state behind.
        LocalDataSourceImpl.getInstance().removeUserData("mmkv_key_user_info");
        LocalDataSourceImpl.getInstance().setLoggedIn(false);
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        LoopbackServers.await(condition, Duration.ZERO);
    }

    /** The next activity the app starts (waiting for server replies), as its intent. */
    static Intent next() throws InterruptedException {
        // A one-element array lets the lambda hand back the intent it consumed, because a lambda
        // cannot assign to a local variable.
        Intent[] started = new Intent[1];
        await(() -> {
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent without a component is consumed and skipped, so the wait moves on to the
            // next explicit start.
            return started[0] != null && started[0].getComponent() != null;
        });
        return started[0];
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The idle runs tasks the activity posted during setup before the test acts on it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String target(Intent intent) {
        // Takes the class name from the component, so the intent must have one; next never returns
        // an intent without a component.
        return intent.getComponent().getClassName();
    }
}
