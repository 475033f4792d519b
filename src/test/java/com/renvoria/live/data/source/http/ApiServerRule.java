/*
 * Class rule that starts the API server before any test of the class runs and points the app's
 * base-URL system property at it. The repository is fetched lazily on first use, after that
 * property is set; signIn and use forward to LoopbackServers so the chosen user's credentials sign
 * the following requests.
 */
package com.renvoria.live.data.source.http;

import com.renvoria.live.LoopbackServers;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import org.junit.rules.ExternalResource;

import server.ApiServer;
import unnamed.HttpCacheManager;

/**
 * Runs the API server replacement on a free loopback port for a test class (a @ClassRule, so the
 * base-URL setting points at it before the app builds its HTTP client), and signs users in through
 * the app's own repository.
 */
public class ApiServerRule extends ExternalResource {
    DataRepository repo;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the server pick a free port and return it.
        int port = ApiServer.start(0);
        System.setProperty(HttpCacheManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
    }

    DataRepository repo() {
        // Fetched on first call only, by which time before has already set the base URL.
        if (repo == null) {
            repo = DataRepository.getInstance(HttpDataSourceImpl.getInstance(), LocalDataSourceImpl.getInstance());
        }
        return repo;
    }

    /** Fast sign-in of a new device; the user becomes the app's current user. */
    UserInfoEntity signIn(int gender) {
        UserInfoEntity user = LoopbackServers.fastLogin(gender, "user" + gender);
        use(user);
        return user;
    }

    /** Makes the given user the app's signed-in user (the one requests are signed for). */
    void use(UserInfoEntity user) {
        LoopbackServers.use(user);
    }
}
