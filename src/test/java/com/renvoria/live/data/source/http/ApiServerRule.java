package com.renvoria.live.data.source.http;

import static org.junit.Assert.assertEquals;
import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.request.LoginRequestBean;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import org.junit.rules.ExternalResource;

import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import server.ApiServer;
import unnamed.HttpCacheManager;
import unnamed.JsonConverter;

/**
 * Runs the API server replacement on a free loopback port for a test class (a @ClassRule, so the
 * base-URL setting points at it before the app builds its HTTP client), and signs users in through
 * the app's own repository.
 */
public class ApiServerRule extends ExternalResource {
    DataRepository repo;

    @Override
    protected void before() throws Throwable {
        int port = ApiServer.start(0);
        System.setProperty(HttpCacheManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
    }

    DataRepository repo() {
        if (repo == null) {
            repo = DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
        }
        return repo;
    }

    /** Fast sign-in of a new device; the user becomes the app's current user. */
    UserInfoEntity signIn(int gender) {
        LoginRequestBean bean = new LoginRequestBean();
        bean.setAccountType(ServerProtocol.LOGIN_TYPE_FAST);
        bean.setDeviceId(UUID.randomUUID().toString());
        bean.setGender(gender);
        bean.setName("user" + gender);
        RequestBody data = RequestBody.create(new JsonConverter().toJson(bean), MediaType.parse("text/plain"));
        BaseResponse<UserInfoEntity> response = repo().userLogin("V1", data, null).execute();
        assertEquals(0, response.getCode());
        use(response.getData());
        return response.getData();
    }

    /** Makes the given user the app's signed-in user (the one requests are signed for). */
    void use(UserInfoEntity user) {
        repo().saveUserInfo(user);
        repo().setLoggedIn(true);
    }
}
