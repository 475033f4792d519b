/*
 * Shared fixture of the live job tests: it signs users in, runs requests as other users, opens the
 * app's screens as the system would, and waits by stepping the main looper. Every screen it starts
 * is kept in started, so leave, cover and finish can drive it through its lifecycle. Tests sign
 * peers in first and the app's user last, then call startMain. The test's @After calls finish,
 * which cancels matching, destroys the screens and clears the stored user, so the next test starts
 * signed out.
 */
package com.renvoria.live.jobs.live;

import com.renvoria.live.Touch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.R;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.live.filter.GenderFilterDialog;
import com.renvoria.live.module.live.filter.GenderFilterFragment;
import com.renvoria.live.module.live.random.RandomMatchFragment;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.match.videocall.MatchConnectFragment;
import com.renvoria.live.module.splash.SplashActivity;
import com.zego.helper.ZGBaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import server.ApiServer;
import unnamed.ChatSessionManager;
import unnamed.ClickUtils;

/** Fixture of the live-tab job tests: users signed in through the app's repository, bounded waits. */
final class LiveJobs {
    /**
     * Only static helpers; the class is never created.
     */
    private LiveJobs() {
    }

    static DataRepository repo() {
        // Every helper reaches the app's data through this one call, using the app's HTTP and
        // local singletons.
        return DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
    }

    /** Fast sign-in of a new device; the user becomes the app's current user. */
    static UserInfoEntity signIn(int gender) {
        LoopbackServers.settle();
        // The display name comes from the gender: gender 1 gives "user1". Users of the same gender
        // therefore share a name and are told apart by uid.
        UserInfoEntity user = LoopbackServers.fastLogin(gender, "user" + gender);
        LoopbackServers.use(user);
        return user;
    }

    /** Runs a request of another user: requests are signed for the app's current user. */
    static <T> T as(UserInfoEntity peer, java.util.function.Supplier<T> request) {
        // The stored user is swapped for the request and put back in finally, so the app's user
        // returns even when the request throws.
        UserInfoEntity me = repo().getUserInfo();
        repo().saveUserInfo(peer);
        try {
            return request.get();
        } finally {
            repo().saveUserInfo(me);
        }
    }

    /** A tap on the random page; the one-time warning before the first match is confirmed. */
    static RandomMatchFragment startRandomMatch(MainActivity main) throws InterruptedException {
        RandomMatchFragment random = main.liveFragment.randomMatchFragment;
        Touch.tap(random.getView());
        // Idling lets the warning dialog come up before it is looked up. When it is absent (not
        // the first match), nothing is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment warning = (DialogFragment) random.getParentFragmentManager().findFragmentByTag("HeartWarningDialog");
        if (warning != null) {
            Touch.tap(warning.getDialog().findViewById(R.id.btn_confirm));
        }
        return random;
    }

    /**
     * The app's user matches b, whose camera joins the room they were matched into; returns the
     * match call page the app opens then.
     */
    static MatchConnectFragment matchCall(MainActivity main, UserInfoEntity b) throws InterruptedException {
        startRandomMatch(main);
        return answer(main, b);
    }

    /** b asks for a match while the app waits for one; returns the match call page the app opens then. */
    static MatchConnectFragment answer(MainActivity main, UserInfoEntity b) throws InterruptedException {
        // The app's request has to be waiting on the server first; otherwise b's request would
        // wait in its place and no pair would form.
        await(() -> ApiServer.waitingForMatch() == 1);
        RandomMatchEntity match = as(b, () -> repo().getMatch("V2", new HashMap<>()).execute()).getData();
        // The stream is added in the room the server returned, under b's uid, just as b's camera
        // would join it.
        ZGBaseHelper.sharedInstance().addRemoteStream(match.getRoomId(), String.valueOf(b.getUid()));
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return (MatchConnectFragment) launch(shadowOf(main).getNextStartedActivity());
    }

    /** Starts the container page the intent names, as the system would; returns its fragment. */
    static Fragment launch(Intent intent) {
        // setup() runs create, start and resume. Recording the controller lets finish destroy the
        // page.
        ActivityController<CommonContainerActivity> page = Robolectric.buildActivity(CommonContainerActivity.class, intent).setup();
        started.add(page);
        shadowOf(Looper.getMainLooper()).idle();
        // The container hosts a single fragment, so the first one is the page the intent named.
        return page.get().getSupportFragmentManager().getFragments().get(0);
    }

    /** Starts the screen the intent names, as the system would. */
    static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        // Fails at once when the app opened a screen other than the one the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> page = Robolectric.buildActivity(screen, intent).setup();
        started.add(page);
        shadowOf(Looper.getMainLooper()).idle();
        return page.get();
    }

    /** A moment after the last tap (taps within half a second count once), the filter button. */
    static GenderFilterFragment openFilter(MainActivity main) throws InterruptedException {
        // A full second passes the half-second double-tap guard, so this tap is not swallowed.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Touch.tap(main.liveFragment.mBinding.genderFilterButton);
        GenderFilterDialog filter = main.liveFragment.mGenderFilterDialog;
        // The filter is ready only when its first page exists and its price has loaded, meaning it
        // is 0 or more.
        await(() -> filter.fragments.size() > 0 && ((GenderFilterFragment) filter.fragments.get(0)).mViewModel.getPrice() >= 0);
        return (GenderFilterFragment) filter.fragments.get(0);
    }

    /** The matching page's close, then "stop" in the keep-matching question. */
    static void stopMatching(RandomMatchFragment random) throws InterruptedException {
        Touch.tap(random.mMatchingViewHolder.binding.image);
        DialogFragment keep = (DialogFragment) random.getParentFragmentManager().findFragmentByTag("RandomMatchKeepDialog");
        Touch.tap(keep.getDialog().findViewById(R.id.confirm));
        // The stop is confirmed on the server, which no longer holds a waiting request.
        await(() -> ApiServer.waitingForMatch() == 0);
    }

    /** Draws the screen once, as a device's frame does: a slide under way (a pager's) goes on to where the clock stands. */
    static void frame(android.app.Activity activity) {
        frame(activity.getWindow());
    }

    static void frame(android.view.Window window) {
        View decor = window.getDecorView();
        // The decor is drawn into a bitmap of its own size. The drawn picture is discarded; only
        // the drawing pass matters.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Closes a started screen, as leaving it does. */
    static void leave(android.app.Activity activity) {
        // Only screens recorded in started can be closed. Any other activity is ignored.
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** A started screen goes to the background under another one, and comes back when that one closes. */
    static void cover(android.app.Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                // Pause and stop, then restart and resume, reproduce a screen being covered and
                // shown again. The idle between them delivers the stop's effects first.
                controller.pause().stop();
                shadowOf(Looper.getMainLooper()).idle();
                controller.restart().resume();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes men a and b match each other n times, each asking for men (free): a's request waits, b's pairs them. */
    static void matchTimes(int n, UserInfoEntity a, UserInfoEntity b) throws Exception {
        // Asking for gender "1" only is what makes these matches free.
        Map<String, String> men = Map.of("gender", "1");
        for (int i = 0; i < n; i++) {
            // a's request blocks until it is paired, so it runs on another thread while this one
            // sends b's.
            CompletableFuture<BaseResponse<RandomMatchEntity>> mine = CompletableFuture.supplyAsync(
                    () -> as(a, () -> repo().getMatch("V2", men).execute()));
            await(() -> ApiServer.waitingForMatch() == 1);
            as(b, () -> repo().getMatch("V2", men).execute());
            // get() waits for a's reply and checks that the pairing succeeded. Each round pairs a
            // and b once.
            assertEquals(0, mine.get().getCode());
        }
    }

    static void grantCamera() {
        // Both camera and microphone are granted, so screens that check these permissions go
        // ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The app's start for the signed-in user: the splash loads user config and gold, then its
     * countdown opens the main screen (on the live tab).
     */
    static MainActivity startMain() throws InterruptedException {
        Intent intent = startApp();
        // The splash must route to main, which requires a stored, signed-in user.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(main);
        return main.get();
    }

    /** The app's start up to the splash's countdown; returns the intent of the screen it opens next. */
    static Intent startApp() throws InterruptedException {
        // What the app does when it starts with a stored user: IM connects, then the video SDK starts.
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).connectIM();
        // The splash is created only after the video SDK has finished initialising.
        await(() -> ZGBaseHelper.sharedInstance().getZGBaseState() == ZGBaseHelper.ZGBaseState.InitSuccessState);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both conditions are needed: the splash's next screen, and gold already loaded (asset
        // above 0).
        await(() -> shadowOf(splash).peekNextStartedActivity() != null && repo().getUserAsset() > 0);
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Controllers of every screen opened by launch, open and startMain. The list is static, so it
     * lives across tests and is emptied only by finish.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * After each test: the screens are destroyed (their view models leave the app-wide EventBus),
     * matching and IM stop, so the next test starts clean.
     */
    static void finish() {
        // Cancelling first keeps a request that is still waiting from pairing with a user in the
        // next test.
        repo().cancelMatch("V2").execute();
        for (ActivityController<?> controller : started) {
            // Screens already destroyed, for example by leave, are skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
        ChatSessionManager.getInstance().close();
        // Replies still on their way land in this test, not in the next one's signed-in user.
        try {
            Thread.sleep(300);
        } catch (InterruptedException ignored) {
            // An interruption during the pause is kept on the thread's flag and not lost.
            Thread.currentThread().interrupt();
        }
        // Main-thread work queued by the closed screens and replies runs now, while this test's
        // state is still in place.
        shadowOf(Looper.getMainLooper()).idle();
        // The next test's app starts with no stored user (else it signs that one in again).
        LocalDataSourceImpl.getInstance().removeUserData("mmkv_key_user_info");
        LocalDataSourceImpl.getInstance().setLoggedIn(false);
        // The double-tap guard keeps its last tap; the next test's clock starts over.
        ClickUtils.lastClickTime = 0;
    }

    /** A query of the app's database, run on its database thread. */
    static <T> T db(java.util.concurrent.Callable<T> query) {
        try {
            // The query runs on the database's executor and get() blocks for the result. Any
            // failure becomes an AssertionError that keeps its cause.
            return AppRoomDatabase.databaseWriteExecutor.submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (its clock 50 ms a step) until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The 50 ms step is passed on; the 10-second cap is enforced by LoopbackServers.await.
        LoopbackServers.await(condition, Duration.ofMillis(50));
    }
}
