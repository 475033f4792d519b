package com.renvoria.live.jobs.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.HttpDataSourceImpl;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.request.LoginRequestBean;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import org.robolectric.RuntimeEnvironment;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.JsonConverter;

/** Fixture of the live-tab job tests: users signed in through the app's repository, bounded waits. */
final class LiveJobs {
    private LiveJobs() {
    }

    static DataRepository repo() {
        return DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
    }

    /** Fast sign-in of a new device; the user becomes the app's current user. */
    static UserInfoEntity signIn(int gender) {
        LoginRequestBean bean = new LoginRequestBean();
        bean.setAccountType(ServerProtocol.LOGIN_TYPE_FAST);
        bean.setDeviceId(UUID.randomUUID().toString());
        bean.setGender(gender);
        bean.setName("user" + gender);
        RequestBody data = RequestBody.create(new JsonConverter().toJson(bean), MediaType.parse("text/plain"));
        BaseResponse<UserInfoEntity> response = repo().userLogin("V1", data, null).execute();
        UserInfoEntity user = response.getData();
        assertNotNull(response.getMsg(), user);
        repo().saveUserInfo(user);
        repo().setLoggedIn(true);
        return user;
    }

    static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
