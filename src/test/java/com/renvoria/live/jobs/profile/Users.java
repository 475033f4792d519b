/*
 * Shared helpers for the profile and board tests. signIn creates a new user on the loopback
 * servers on every call. use makes one of them the app's signed-in user and waits for the config
 * and gold the app loads. The await helpers poll for replies that arrive on other threads. repo
 * returns the app's repository singleton, so whatever these helpers store is what the screens
 * under test read.
 */
package com.renvoria.live.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.common.architecture.base.ContainerActivity;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.AppViewModel;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.http.request.LoginRequestBean;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.pay.VideoCallConfirmDialog;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Signs users in on the API server replacement through the app's repository, and waits for replies. */
final class Users {
    private Users() {
    }

    static DataRepository repo() {
        return DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
    }

    /** A fast sign-in of a new device (gender 1 male, else female, as the app reads it); language/avatar feed the boards. */
    static UserInfoEntity signIn(String name, int gender, String language, String avatar) {
        return signIn(name, gender, language, avatar, "US");
    }

    /** As above, from a device in the given country (ISO code). */
    static UserInfoEntity signIn(String name, int gender, String language, String avatar, String country) {
        // Called before every sign-in, so each new user is created only after earlier server work
        // has settled.
        LoopbackServers.settle();
        LoginRequestBean bean = new LoginRequestBean();
        // A random device id makes every call a new user, even when a name such as Me repeats.
        bean.setDeviceId(UUID.randomUUID().toString());
        bean.setGender(gender);
        bean.setName(name);
        bean.language = language;
        bean.country = country;
        bean.avatar = avatar;
        return LoopbackServers.fastLogin(bean);
    }

    /** Makes the user the app's signed-in user and loads the user config and gold as Splash does. */
    static void use(UserInfoEntity user) {
        // Order matters: the user is stored and marked logged in before the app view model asks
        // for config and gold.
        repo().saveUserInfo(user);
        repo().setLoggedIn(true);
        AppViewModel app = VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        // The config in hand is kept for an identity check. The wait ends only when a newer object
        // from the server has replaced it and carries a fairy board language tab.
        UserConfigResponse old = repo().getUserConfig();
        app.getUserConfig();
        app.getUserGold();
        await(() -> repo().getUserConfig() != old && repo().getUserConfig().getFairyBoardLanguageTab() != null);
    }

    /** The user puts a show video on the profile (as the board's VIDEO style lists it). */
    static UserInfoEntity withVideo(UserInfoEntity user) {
        // Stored first, as the tests do before every request that must act as a given user.
        repo().saveUserInfo(user);
        // The video address is built from the uid, so each user's show video is distinct.
        RequestBody data = RequestBody.create("{\"showVideo\":\"http://127.0.0.1/" + user.getUid() + ".mp4\"}",
                MediaType.parse("text/plain"));
        assertEquals(0, repo().updateUserInfo("V1", data, null).execute().getCode());
        return user;
    }

    /** Asks for the balance (as the app does, one request at a time) until it is the given one. */
    static void awaitGold(int gold) {
        AppViewModel app = VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        // Each poll sends one more gold request, then reads the stored asset. For example, 100
        // gold less three unlocks of 20 ends the wait at 40.
        await(() -> {
            app.getUserGold();
            return repo().getUserAsset() == gold;
        });
    }

    /** The price comes from the server; 100 new-user gold covers a minute: confirm (if asked), then the call opens. */
    static void awaitCall(Activity activity, FragmentManager fragments) {
        // Waits for either the price dialog or an already started call. peek leaves the intent in
        // the queue for the read below.
        await(() -> fragments.findFragmentByTag("VideoCallNotEnoughDialog") != null
                || shadowOf(activity).peekNextStartedActivity() != null);
        VideoCallConfirmDialog confirm = (VideoCallConfirmDialog) fragments.findFragmentByTag("VideoCallNotEnoughDialog");
        if (confirm != null) {
            // The binding exists only once the dialog's view is created, so it is awaited before
            // its text is read.
            await(() -> confirm.mBinding != null);
            assertTrue(confirm.mBinding.tvContent.getText().toString().contains("60"));
            confirm.mBinding.btnConfirm.performClick();
        }
        // getNextStartedActivity removes the intent from the queue, so later checks in the same
        // test see only newer starts.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallFragment.class.getCanonicalName(), call.getStringExtra(ContainerActivity.FRAGMENT));
    }

    /** Runs the main looper until the condition holds (replies come on OkHttp threads). */
    static void await(BooleanSupplier condition) {
        // Polls through LoopbackServers with a 50 ms duration.
        LoopbackServers.await(condition, Duration.ofMillis(50));
    }
}
