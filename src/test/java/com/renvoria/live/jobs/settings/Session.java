package com.renvoria.live.jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.request.LoginRequestBean;
import com.renvoria.live.data.source.http.response.UserInfoEntity;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.JsonConverter;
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
        LoginRequestBean bean = new LoginRequestBean();
        bean.setAccountType(ServerProtocol.LOGIN_TYPE_FAST);
        bean.setDeviceId(UUID.randomUUID().toString());
        bean.setGender(1);
        bean.setName(name);
        RequestBody data = RequestBody.create(new JsonConverter().toJson(bean), MediaType.parse("text/plain"));
        BaseResponse<UserInfoEntity> response = repo().userLogin("V1", data, null).execute();
        assertEquals(0, response.getCode());
        if (current) {
            for (int i = 0; i < 15; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            repo().saveUserInfo(response.getData());
            repo().setLoggedIn(true);
        }
        return response.getData();
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("condition not met in time");
    }
}
