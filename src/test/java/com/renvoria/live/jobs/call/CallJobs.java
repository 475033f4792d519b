/*
 * Static fixture shared by the call job tests: it signs users in through the app's repository,
 * connects the app's IM session, plays B's side of a call over a RelayPeer, and drives
 * Robolectric's main looper. Tests call signIn, then connect, then placeCall or runningCall, and
 * always closeAll at the end. Every activity started through launch is recorded so closeAll can
 * destroy whatever is still open, let pending requests land, and clear the signed-in user before
 * the next test.
 */
package com.renvoria.live.jobs.call;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.im.model.IMUser;
import com.common.architecture.base.ContainerActivity;
import com.google.gson.JsonObject;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.RelayPeer;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.AppViewModel;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.match.videocall.VideoCallFragment;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.zego.helper.ZGBaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.ChatSessionManager;

/**
 * Fixture of the call job tests: users signed in through the app's repository, the app's IM
 * session, and the peer of a call (user B, a plain client of the IM relay whose camera is the
 * Zego stand-in's remote stream).
 */
final class CallJobs {
    /**
     * Only static helpers; never instantiated.
     */
    private CallJobs() {
    }

    static DataRepository repo() {
        return DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
    }

    static IMViewModel im() {
        return VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
    }

    /** Fast sign-in of a new device; the user becomes the app's current user. */
    static UserInfoEntity signIn(int gender) {
        // Lets replies still on their way from a previous step land before a new user takes over.
        LoopbackServers.settle();
        UserInfoEntity user = LoopbackServers.fastLogin(gender, "user" + gender);
        LoopbackServers.use(user);
        return user;
    }

    /** Loads the user config (as the splash page does) and connects the app's user to the IM relay. */
    static void connect() throws InterruptedException {
        VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class).getUserConfig();
        // getUserConfig loads asynchronously; the connect waits until the loaded config reports
        // isVipIntercept false.
        await(() -> !repo().getUserConfig().isVipIntercept());
        im().connectIM();
        await(() -> im().getAuthStatus() == IMViewModel.AuthStatus.SUCCESS);
    }

    static IMUser user(UserInfoEntity entity) {
        return IMUserFactory.createIMUser(entity, "");
    }

    /** The gold the API server holds for the app's user. */
    static int serverGold() {
        return repo().getUserGold("V1").execute().getData().getGold();
    }

    /**
     * Every controller launch creates, so closeAll can tear down all pages a test opened.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the activity the intent names, as the system would. */
    static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        // Runs the work the new activity posted to the main looper before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Ends the test: destroys the pages still open (their call handlers go with them), lets the
     * requests under way finish, closes the IM session and forgets the signed-in user (the next
     * test's app must not start with this one).
     */
    static void closeAll() throws InterruptedException {
        for (ActivityController<?> controller : started) {
            // Pages already destroyed by the flow under test are skipped so the lifecycle is not
            // driven twice.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
        // Twenty-five rounds of 20 ms looper time plus a 20 ms sleep give about half a second for
        // requests under way to finish and post their results.
        for (int i = 0; i < 25; i++) {
            pass(20);
            Thread.sleep(20);
        }
        ChatSessionManager.getInstance().close();
        // Clears the stored user info and the logged-in flag so the next test's app starts signed
        // out.
        repo().removeUserData("mmkv_key_user_info");
        repo().setLoggedIn(false);
    }

    /** Lets time pass on the main looper. */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** B answers the call in roomId on its device: its camera stream joins the room, then the accept. */
    static void answer(RelayPeer peer, long caller, String roomId) {
        // B's stream, keyed by its uid as a string, joins the room before the accept is sent, so
        // it is there when the app enters the call.
        ZGBaseHelper.sharedInstance().addRemoteStream(roomId, String.valueOf(peer.user.getUid()));
        JsonObject accept = new JsonObject();
        accept.addProperty("uid", caller);
        accept.addProperty("roomId", roomId);
        accept.addProperty("protoVersion", 2);
        peer.signal(caller, "accept", accept);
    }

    /** The in-call page of the activity, once it has taken over from the ringing page. */
    static VideoCallFragment living(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only a visible VideoCallFragment counts; until it takes over from the ringing page
            // this returns null.
            if (f instanceof VideoCallFragment && f.isVisible()) {
                return (VideoCallFragment) f;
            }
        }
        return null;
    }

    /**
     * A call of the app's user to B, placed as the chat page places it (CallFragment in the
     * container page); returns once B's device rings, with the room id in roomId[0].
     */
    static ActivityController<CommonContainerActivity> placeCall(RelayPeer peer, String[] roomId) throws Exception {
        // Builds the same bundle the chat page passes to CallFragment, wrapping B as a normal
        // media-call user.
        Bundle bundle = CallFragment.createBundle(IMUserFactory.createLiveWrapperUser(user(peer.user),
                ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL), new VideoCallTrackerInfo(2, 60, 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, CallFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, bundle);
        ActivityController<CommonContainerActivity> page = launch(CommonContainerActivity.class, intent);
        // Blocks until B's socket gets the call signal, whose data carries the room id the app
        // chose.
        roomId[0] = peer.next("sig", "call").getAsJsonObject("data").get("roomId").getAsString();
        return page;
    }

    /** A call to B that B answers; returns once the in-call page runs with its config. */
    static ActivityController<CommonContainerActivity> runningCall(RelayPeer peer, long caller) throws Exception {
        String[] roomId = new String[1];
        ActivityController<CommonContainerActivity> page = placeCall(peer, roomId);
        answer(peer, caller, roomId[0]);
        // Waits for the in-call page and for its liveVideoConfig, since the page appears before
        // that config is loaded.
        await(() -> living(page.get()) != null && living(page.get()).mViewModel.liveVideoConfig != null);
        return page;
    }

    static Intent peekStarted() {
        // Looks at the next started activity without consuming it, unlike nextStarted below.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper, its clock going with real time, until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Each polling step advances the main looper by 20 ms.
        LoopbackServers.await(condition, Duration.ofMillis(20));
    }
}
