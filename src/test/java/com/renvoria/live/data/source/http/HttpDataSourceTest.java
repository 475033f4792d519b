/*
 * Drives the app's HTTP data source against the API server, one server job per test. The class
 * rule keeps one server for the class, but every signIn creates a new user and makes it current,
 * so each test builds its own users and switches between them with use. Gold checks read the
 * balance before and after and derive the expected difference from the price the server itself
 * reports.
 */
package com.renvoria.live.data.source.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.source.http.request.BlackFriendRequest;
import com.renvoria.live.data.source.http.request.PostFriendRequest;
import com.renvoria.live.data.source.http.request.UnlockDreamLoverRequest;
import com.renvoria.live.data.source.http.response.BlackListResponse;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.http.response.UserInfoEntity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The app's HTTP data source against the API server replacement, one job per test. */
@RunWith(RobolectricTestRunner.class)
public class HttpDataSourceTest {
    @ClassRule
    public static ApiServerRule server = new ApiServerRule();

    @Test
    public void dreamLoverUnlockDebitsGoldUntilTheDailyLimit() {
        // Four candidates: three unlocks fit the daily limit and the fourth must be refused.
        long[] lovers = new long[4];
        for (int i = 0; i < lovers.length; i++) {
            lovers[i] = server.signIn(ServerProtocol.FEMALE).getUid();
        }
        // Signed in last, so the male user is the one unlocking and paying.
        server.signIn(ServerProtocol.MALE);
        int gold = server.repo().getUserGold("V1").execute().getData().getGold();
        for (int i = 0; i < 3; i++) {
            assertEquals(0, server.repo().unlockDreamLover("V1", new UnlockDreamLoverRequest(lovers[i])).execute().getCode());
        }
        int price = server.repo().getGenderPrice2("V1", ServerProtocol.COMMODITY_DREAM_LOVER).execute().getData().getResult().get(0).getValue();
        // With, say, 100 gold and a price of 10, three unlocks leave 70.
        assertEquals(gold - 3 * price, server.repo().getUserGold("V1").execute().getData().getGold());
        assertEquals(ServerResponseCode.DREAM_LOVER_UNLOCK_COUNT_LIMIT,
                server.repo().unlockDreamLover("V1", new UnlockDreamLoverRequest(lovers[3])).execute().getCode());
    }

    @Test
    public void randomMatchPairsTwoWaitingUsersAndChargesTheGenderFilter() throws Exception {
        // the app's profiles read gender 1 as male and 0 as female; asking for women costs the price
        UserInfoEntity her = server.signIn(0);
        UserInfoEntity him = server.signIn(1);
        // Read while him is current, since he signed in last.
        int gold = server.repo().getUserGold("V1").execute().getData().getGold();
        server.use(her);
        // getMatch blocks until the server pairs two waiting users, so her request has to run on
        // another thread.
        CompletableFuture<BaseResponse<RandomMatchEntity>> hers =
                CompletableFuture.supplyAsync(() -> server.repo().getMatch("V2", new HashMap<>()).execute());
        Thread.sleep(1000); // her request is waiting at the server before he asks
        server.use(him);
        Map<String, String> filter = new HashMap<>();
        // Filtering for gender 0 (women) is what makes his match paid.
        filter.put("gender", "0");
        BaseResponse<RandomMatchEntity> his = server.repo().getMatch("V2", filter).execute();

        assertEquals(0, his.getCode());
        assertEquals(her.getUid(), his.getData().getMatchedUid());
        // Her pending request completes with him as its match; both sides must share one room id.
        assertEquals(him.getUid(), hers.get(10, TimeUnit.SECONDS).getData().getMatchedUid());
        assertEquals(his.getData().getRoomId(), hers.get().getData().getRoomId());
        int price = server.repo().getGenderPrice("V1", ServerProtocol.COMMODITY_GENDER).execute().getData().getResult().get(0).getValue();
        // Only his balance is checked: he is still the current user and asked with the paid
        // filter.
        assertEquals(gold - price, server.repo().getUserGold("V1").execute().getData().getGold());
    }

    @Test
    public void acceptedFriendRequestMakesFriends() {
        UserInfoEntity a = server.signIn(ServerProtocol.MALE);
        UserInfoEntity b = server.signIn(ServerProtocol.FEMALE);
        server.use(a);
        // A's request alone only reaches TYPE_SEND_FRIEND; B's agree below turns it into a mutual
        // friendship.
        assertEquals(ServerProtocol.TYPE_SEND_FRIEND, server.repo().postFriend("V1", new PostFriendRequest(b.getUid(),
                ServerProtocol.FRIEND_SOURCE_FREE, ServerProtocol.FRIEND_ACTION_ADD)).execute().getData().getType());
        server.use(b);
        server.repo().postFriend("V1", new PostFriendRequest(a.getUid(), ServerProtocol.FRIEND_SOURCE_FREE, ServerProtocol.FRIEND_ACTION_AGREE)).execute();

        // Still signed as B, whose friend list now holds A first.
        assertEquals(a.getUid(), server.repo().getFriends("V1", 20, 1).execute().getData().getList().get(0).getUid());
        server.use(a);
        assertEquals(ServerProtocol.TYPE_BOTH_FRIEND, server.repo().getFriend("V1", b.getUid()).execute().getData().getType());
    }

    @Test
    public void blockedUserIsOnTheBlackList() {
        UserInfoEntity b = server.signIn(ServerProtocol.FEMALE);
        // The male user signs in last and so is the one blocking B.
        server.signIn(ServerProtocol.MALE);
        assertEquals(0, server.repo().postBlackUser("V1", new BlackFriendRequest(b.getUid())).execute().getCode());

        BlackListResponse list = server.repo().getBlackListUser("V1", 1, 1000).execute().getData();
        // B is a new user in this test, so the black list holds exactly one entry.
        assertEquals(1, list.getTotal());
        assertTrue(list.getList().get(0).getUid() == b.getUid());
    }
}
