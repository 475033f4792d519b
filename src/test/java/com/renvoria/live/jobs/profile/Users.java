package com.renvoria.live.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.AppViewModel;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.request.LoginRequestBean;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.JsonConverter;

/** Signs users in on the API server replacement through the app's repository, and waits for replies. */
final class Users {
    private Users() {
    }

    static DataRepository repo() {
        return DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
    }

    /** A fast sign-in of a new device (gender 1 male, 2 female); language/avatar feed the boards. */
    static UserInfoEntity signIn(String name, int gender, String language, String avatar) {
        LoopbackServers.settle();
        LoginRequestBean bean = new LoginRequestBean();
        bean.setAccountType(ServerProtocol.LOGIN_TYPE_FAST);
        bean.setDeviceId(UUID.randomUUID().toString());
        bean.setGender(gender);
        bean.setName(name);
        bean.language = language;
        bean.country = "US";
        bean.avatar = avatar;
        RequestBody data = RequestBody.create(new JsonConverter().toJson(bean), MediaType.parse("text/plain"));
        BaseResponse<UserInfoEntity> response = repo().userLogin("V1", data, null).execute();
        assertEquals(0, response.getCode());
        return response.getData();
    }

    /** Makes the user the app's signed-in user and loads the user config and gold as Splash does. */
    static void use(UserInfoEntity user) {
        repo().saveUserInfo(user);
        repo().setLoggedIn(true);
        AppViewModel app = VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        app.getUserConfig();
        app.getUserGold();
        await(() -> repo().getUserConfig().getFairyBoardLanguageTab() != null);
    }

    /** Asks for the balance (as the app does, one request at a time) until it is the given one. */
    static void awaitGold(int gold) {
        AppViewModel app = VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        await(() -> {
            app.getUserGold();
            return repo().getUserAsset() == gold;
        });
    }

    /** Runs the main looper until the condition holds (replies come on OkHttp threads). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
