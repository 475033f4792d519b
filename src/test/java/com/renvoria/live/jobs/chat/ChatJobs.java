/*
 * Shared helpers for the Robolectric chat tests. They sign users in against the loopback servers,
 * make friendships on the server, connect the app's user to the IM relay, and drive the main
 * looper. Most helpers reach app singletons: the repository built from the HTTP and local sources,
 * and view models from the app-wide provider. That state carries from one test to the next in the
 * same JVM, so settle and signIn clear what an earlier test left before a new user is made. The
 * page helpers start a page the way the app does, take the started intent from the shadow
 * application and launch it.
 */
package com.renvoria.live.jobs.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.AppViewModel;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.http.request.PostFriendRequest;
import com.renvoria.live.data.source.http.response.FriendRelationResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.chat.IMChatActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * Fixture of the chat job tests: users signed in through the app's repository, the app's IM
 * session, and the chat partner (user B, a plain client of the IM relay).
 */
final class ChatJobs {
    private ChatJobs() {
    }

    /**
     * Every call passes the same two source singletons to getInstance, so all helpers work on the
     * one repository the app itself uses.
     */
    static DataRepository repo() {
        return DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
    }

    /**
     * Taken from the app-wide provider rather than an activity's, so it is the same IMViewModel
     * the chat pages observe.
     */
    static IMViewModel im() {
        return VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
    }

    /**
     * Lets replies still on their way from an earlier test of this JVM land first (the app's
     * singletons outlive a test; a late user-info reply would put back the earlier user).
     */
    static void settle() throws InterruptedException {
        // 25 rounds of 20 ms looper time plus a 20 ms real sleep give about half a second of real
        // time, so both main-thread work and replies coming in on other threads can arrive.
        for (int i = 0; i < 25; i++) {
            pass(20);
            Thread.sleep(20);
        }
    }

    /**
     * Fast sign-in of a new device; the user becomes the app's current user. The user store starts
     * empty, as after the sign-out of the previous user (it is one store for all users).
     */
    static UserInfoEntity signIn(int gender, String name) {
        // The order matters: the store is cleared after the servers settle and before the login.
        // If it were cleared earlier, a late reply could put the previous user back; if it were
        // cleared later, the new user would be wiped.
        LoopbackServers.settle();
        repo().clearAllUser();
        return login(gender, name);
    }

    /** Fast sign-in of a new device, without waiting for earlier replies (see signIn). */
    static UserInfoEntity login(int gender, String name) {
        // Unlike signIn there is no settle and no clear, so several users can be made in a row;
        // the last one made is the app's user.
        UserInfoEntity user = LoopbackServers.fastLogin(gender, name);
        LoopbackServers.use(user);
        return user;
    }

    /** Makes the app's user and other friends on the server: the app's user asks, other agrees. */
    static void befriend(UserInfoEntity me, UserInfoEntity other) {
        // Code 0 means the server accepted the request. Saving other switches the app's user to
        // other, so the second post, with last argument 1, is other's answer to me. Saving me
        // afterwards makes me the app's user again when befriend returns.
        assertEquals(0, repo().postFriend("V1", new PostFriendRequest(other.getUid(), 0, 0)).execute().getCode());
        repo().saveUserInfo(other);
        assertEquals(0, repo().postFriend("V1", new PostFriendRequest(me.getUid(), 0, 1)).execute().getCode());
        repo().saveUserInfo(me);
    }

    /** The server's relation of the app's user to uid. */
    static FriendRelationResponse relation(long uid) {
        return repo().getFriend("V1", uid).execute().getData();
    }

    /** Loads the user config (as the splash page does) and connects the app's user to the IM relay. */
    static void connect() throws InterruptedException {
        // getUserConfig only starts the load; the await polls the stored config until its VIP
        // intercept flag reads false.
        VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class).getUserConfig();
        await(() -> !repo().getUserConfig().isVipIntercept());
        im().connectIM();
        long uid = repo().getUserInfo().getUid();
        // Both sides must agree before returning: the app's auth status, and the relay's own
        // status for this uid. Otherwise a test could send before the relay has registered the
        // app's user.
        await(() -> im().getAuthStatus() == IMViewModel.AuthStatus.SUCCESS && LoopbackServers.relay.status(uid) == 1);
    }

    /**
     * Converts a server user into the IM model that IMChatActivity.start and the match history
     * take.
     */
    static IMUser user(UserInfoEntity entity) {
        return IMUserFactory.createIMUser(entity, "");
    }

    /** The gold the API server holds for the app's user. */
    static int serverGold() {
        return repo().getUserGold("V1").execute().getData().getGold();
    }

    /** Runs a task off the main thread (Room refuses the main thread) and returns its result. */
    static <T> T offMain(Callable<T> task) throws Exception {
        // A new executor per call. get blocks until the task ends and rethrows its failure wrapped
        // in ExecutionException; shutdown in finally lets the thread end in that case too.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(task).get();
        } finally {
            executor.shutdown();
        }
    }

    static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume; idling the main looper
        // afterwards runs the work it posted while starting.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static void pass(long millis) {
        // Moves the paused main looper's clock forward and runs everything that falls due, without
        // any real waiting. Delayed UI work such as timers and animations needs this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent nextStarted() {
        // Each call consumes one started intent and returns null once none is left, so tests can
        // check the order in which activities start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        LoopbackServers.await(condition, Duration.ofMillis(20));
    }

    /** Opens the chat with user as the app does (IMChatActivity.start). */
    static ActivityController<IMChatActivity> openChat(UserInfoEntity user) {
        // start only records the intent in the shadow application; launch then builds the activity
        // from that very intent, so its extras are exactly the ones the app puts.
        IMChatActivity.start(RuntimeEnvironment.getApplication(), user.getUid(), user(user), 0, "test");
        return launch(IMChatActivity.class, nextStarted());
    }

    /** The RecyclerView in the activity whose adapter is of the given class, once it has rows. */
    static RecyclerView rows(Activity activity, Class<?> adapter) throws InterruptedException {
        // A one-element array lets the lambda keep the view it found, since a captured local must
        // be effectively final. The search is repeated on every poll because the list may be added
        // or bound later.
        RecyclerView[] found = new RecyclerView[1];
        await(() -> (found[0] = (RecyclerView) find(activity.getWindow().getDecorView(), adapter)) != null
                && found[0].findViewHolderForAdapterPosition(0) != null);
        return found[0];
    }

    /** The view of the given class, or the RecyclerView with an adapter of that class. */
    static View find(View view, Class<?> type) {
        // A depth-first search in child order that checks a view before its children and returns
        // the first match, or null. A RecyclerView also matches through its adapter's class.
        if (type.isInstance(view) || view instanceof RecyclerView && type.isInstance(((RecyclerView) view).getAdapter())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View r = find(((ViewGroup) view).getChildAt(i), type);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
