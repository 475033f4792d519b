/*
 * Each test registers this instance for one event type, collecting into events, then provokes a
 * server error code through the repository and checks both the code returned and the event
 * ServerInterceptor posted. tearDown unregisters so captured events never leak into another test.
 */
package com.renvoria.live.data.source.http;

import static org.junit.Assert.assertEquals;

import com.renvoria.live.data.eventbus.UserExpiredEvent;
import com.renvoria.live.data.source.http.request.LoginRequestBean;
import com.renvoria.live.data.source.http.request.ReportRequest;
import com.renvoria.live.data.source.http.response.ServerBaseResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.EventBus;
import unnamed.JsonConverter;

/**
 * The client's rules: requests carry an App-Sign the server accepts for the signed-in user, and
 * ServerInterceptor turns 10006/10007 into UserExpiredEvent and 10008 into the ban event.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientRulesTest {
    @ClassRule
    public static ApiServerRule server = new ApiServerRule();

    /**
     * Filled by the EventBus callbacks; tests read the last entry, or the first for the ban event.
     */
    private final List<Object> events = new ArrayList<>();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void signedOutTokenIsExpired() {
        EventBus.getDefault().register(this, UserExpiredEvent.class, UserExpiredEvent.class, events::add);
        server.signIn(ServerProtocol.MALE);
        // Code 0 confirms the token works before the logout.
        assertEquals(0, server.repo().getUserGold("V1").execute().getCode());
        server.repo().userLogOut("V1").execute();

        // The token the user logged out with is still the one sent, so the same call now gets
        // TOKEN_EXPIRED.
        assertEquals(ServerResponseCode.TOKEN_EXPIRED, server.repo().getUserGold("V1").execute().getCode());
        assertEquals(ServerResponseCode.TOKEN_EXPIRED, ((UserExpiredEvent) events.get(events.size() - 1)).getCode());
    }

    @Test
    public void signInOnAnotherDeviceExpiresTheOldLogin() {
        EventBus.getDefault().register(this, UserExpiredEvent.class, UserExpiredEvent.class, events::add);
        LoginRequestBean bean = new LoginRequestBean();
        bean.setAccountType(ServerProtocol.LOGIN_TYPE_GOOGLE);
        bean.setOpenUid("google-account-1");
        bean.setToken("id-token-from-sign-in");
        // Both logins send the same body, so the second one, for the same account, supersedes the
        // first.
        RequestBody data = RequestBody.create(new JsonConverter().toJson(bean), MediaType.parse("text/plain"));
        UserInfoEntity first = server.repo().userLogin("V1", data, null).execute().getData();
        server.repo().userLogin("V1", data, null).execute();
        // Switches the signed requests back to the first login's credentials.
        server.use(first);

        assertEquals(ServerResponseCode.LOGIN_EXPIRED, server.repo().getUserGold("V1").execute().getCode());
        assertEquals(ServerResponseCode.LOGIN_EXPIRED, ((UserExpiredEvent) events.get(events.size() - 1)).getCode());
    }

    @Test
    public void userReportedByThreeUsersIsLimited() {
        EventBus.getDefault().register(this, ServerBaseResponse.class, ServerBaseResponse.class, events::add);
        UserInfoEntity reported = server.signIn(ServerProtocol.FEMALE);
        for (int i = 0; i < 3; i++) {
            // Each round signs in a new male user, so the three reports come from three different
            // reporters.
            server.signIn(ServerProtocol.MALE);
            RequestBody report = RequestBody.create(new JsonConverter().toJson(new ReportRequest(reported.getUid(), 1)),
                    MediaType.parse("text/plain"));
            assertEquals(0, server.repo().reportUser("V1", report).execute().getCode());
        }
        server.use(reported);

        assertEquals(ServerResponseCode.USER_LIMITED, server.repo().getUserGold("V1").execute().getCode());
        // The ban event is a ServerBaseResponse carrying the uid of the limited user.
        assertEquals(reported.getUid(), ((ServerBaseResponse) events.get(0)).getUid());
    }
}
