/*
 * Checks MainActivity's tab handling for a signed-in user whose config has loaded. The tab
 * fragments must survive recreation without duplicates. Launch extras and new intents must select
 * the tab and the discover sub-page. A start extra must trigger a random match. Before each test a
 * new user is made current and the config load is awaited, and after each test Start.reset clears
 * the stored user and IM session. Every click or intent is followed by a main-looper idle before
 * anything is checked.
 */
package com.renvoria.live.jobs.start;

import static com.renvoria.live.jobs.start.Start.await;
import static com.renvoria.live.jobs.start.Start.repo;
import static com.renvoria.live.jobs.start.Start.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renvoria.live.LoopbackServers;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.AppViewModel;
import com.renvoria.live.module.main.MainActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.UUID;

/**
 * Job 4, the main screen: its tabs (live / discover / message); the "first_page" and
 * "second_page" extras pick the tab and the discover sub-page, "bundle_action" starts a random
 * match on the live tab with its source in "bundle_event".
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobTest {

    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @After
    public void reset() {
        Start.reset();
    }

    /** A signed-in user with the user config loaded (it names the discover sub-pages). */
    @Before
    public void user() throws Exception {
        // A random device id gives every test an account the server has not seen before.
        signIn(UUID.randomUUID().toString(), "Gus", true);
        // getUserConfig only starts the load; the await below blocks until the repository holds
        // the result.
        VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class).getUserConfig();
        await(() -> repo().getUserConfig() != null && "1".equals(repo().getUserConfig().getNewSwitch()));
    }

    private static Intent main() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /** Turning the device recreates the screen: the restored tabs are made again and reused, one of each. */
    @Test
    public void recreatedScreenKeepsOneOfEachTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main()).setup();
        controller.get().mBinding.tabMessage.performClick();
        // The idle commits the tab switch before recreate runs.
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = controller.get();
        // Counts fragments whose tag ends in "_page"; a null tag becomes "null" and is not
        // counted, so 2 means the two tabs shown so far were each restored once and not added
        // again.
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream().filter(f -> String.valueOf(f.getTag()).endsWith("_page")).count());
        // After recreation the live tab is the visible one, not the message tab clicked before.
        assertTrue(main.liveFragment.isVisible());
        assertTrue(main.messageFragment.isHidden());
    }

    @Test
    public void extrasPickTheTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                main().putExtra("first_page", MainActivity.PAGE_DISCOVER).putExtra("second_page", 1)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = controller.get();
        assertEquals(MainActivity.PAGE_DISCOVER, main.currentPage);
        assertTrue(main.mBinding.tabDiscover.isSelected());
        assertEquals(1, main.discoverFragment.mBinding.viewPager.getCurrentItem());

        // newIntent reaches the same instance, so main still refers to the running activity and
        // its currentPage changes in place.
        controller.newIntent(main().putExtra("first_page", MainActivity.PAGE_MESSAGE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.PAGE_MESSAGE, main.currentPage);
        assertTrue(main.messageFragment.isVisible());

        main.mBinding.tabLive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.liveFragment.isVisible());
    }

    @Test
    public void bundleActionStartsRandomMatch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, main()
                .putExtra("first_page", MainActivity.PAGE_LIVE)
                .putExtra("bundle_action", "token_start_random_match")
                .putExtra("bundle_event", "friend_list")).setup().get();
        // idleFor advances the looper clock by 600 ms, so work posted with a delay up to then also
        // runs; a plain idle would not move the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // matchStartEvent holding TRUE shows that the "token_start_random_match" action reached
        // the live tab's match view model.
        assertEquals(Boolean.TRUE, main.liveFragment.randomMatchFragment.mViewModel.matchStartEvent.getValue());
    }
}
