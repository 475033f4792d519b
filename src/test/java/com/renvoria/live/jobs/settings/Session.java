/*
 * Gives the settings tests the app's data repository, a sign-in that can make the new user the
 * app's current one, and a wait on a condition. signIn first lets LoopbackServers settle and then
 * signs in. With current set, it idles the main looper before LoopbackServers.use switches the
 * user.
 */
package com.renvoria.live.jobs.settings;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvoria.live.LoopbackServers;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.UserInfoEntity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.RepositoryProvider;

/** Test support: users signed in through the app's repository, and bounded waits. */
final class Session {
    private Session() {
    }

    static DataRepository repo() {
        return RepositoryProvider.provideDataRepository();
    }

    /**
     * Fast sign-in of a new device; with current the user becomes the app's signed-in user, once
     * the refreshes the app started for the user of an earlier test in this JVM have landed.
     */
    static UserInfoEntity signIn(String name, boolean current) throws InterruptedException {
        LoopbackServers.settle();
        UserInfoEntity user = LoopbackServers.fastLogin(1, name);
        if (current) {
            // Fifteen rounds of idling and a 100 ms sleep give earlier work about 1.5 s to post
            // its results to the main looper before the user is switched.
            for (int i = 0; i < 15; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            LoopbackServers.use(user);
        }
        return user;
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        LoopbackServers.await(condition, Duration.ZERO);
    }
}
