/*
 * Drives FriendsFragment from start to end under Robolectric, against servers started once per
 * class by LoopbackServers.start. Each test signs users in through ChatJobs, makes friendships,
 * opens the page with MessageListJobTest helpers, and waits with await for rows or counts before
 * it acts. Taps go through Touch, and the activities the page starts are read back one at a time
 * with ChatJobs.nextStarted. ChatJobs.settle runs before each test, ahead of any sign-in.
 */
package com.renvoria.live.jobs.chat;

import static com.renvoria.live.jobs.chat.ChatJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.ContainerActivity;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.R;
import com.renvoria.live.Touch;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.AppViewModel;
import com.renvoria.live.data.source.http.request.CollectFriendRequest;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.friend.FriendsFragment;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.profile.detail.IMOnlineProfileFragment;
import com.renvoria.live.module.shop.ShopActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The friends page: friends from the server, a row opens the chat and its avatar the profile;
 * with no friends the page offers a random match; pages of 20; offline, a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobTest {

    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @Before
    public void setUp() throws Exception {
        ChatJobs.settle();
    }

    @Test
    public void friendsOpenChatAndProfile() throws Exception {
        // B signs in first and A last, so the page is opened with A as the user.
        UserInfoEntity b = ChatJobs.signIn(2, "Bea");
        UserInfoEntity a = ChatJobs.signIn(1, "Al");
        ChatJobs.befriend(a, b);
        // every friend collected: the list opens under the collected header
        RequestBody collect = RequestBody.create(new CollectFriendRequest.Builder(b.getUid()).setCollect(1).build().toString(),
                MediaType.parse("application/json"));
        // The collect request must come back with code 0 before the page opens, so the header the
        // test checks reflects B's collected state.
        assertEquals(0, ChatJobs.repo().putCollectFriend("V1", collect).execute().getCode());
        FriendsFragment page = (FriendsFragment) MessageListJobTest.fragment(MessageListJobTest.open(FriendsFragment.class));
        RecyclerView rows = page.mBinding.recyclerView;
        // Rows load in the background, so the test waits for B's row before reading it.
        await(() -> MessageListJobTest.row(rows, "Bea") != null);
        View row = MessageListJobTest.row(rows, "Bea");
        TextView header = row.findViewById(R.id.titleText);
        // B's row carries the visible header with the friends_list_focus text.
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(page.getString(R.string.friends_list_focus), header.getText().toString());

        Touch.tap(row.findViewById(R.id.content));
        // Tapping the row's content starts IMChatActivity with B's uid as the conversionId extra.
        Intent chat = ChatJobs.nextStarted();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(b.getUid(), chat.getLongExtra("conversionId", 0));

        // The view with this raw id opens the container activity with IMOnlineProfileFragment.
        Touch.tap(row.findViewById(2131296984));
        assertEquals(IMOnlineProfileFragment.class.getCanonicalName(), ChatJobs.nextStarted().getStringExtra(ContainerActivity.FRAGMENT));
    }

    /** Offline the page offers a retry, which loads the friends once the network is back. */
    @Test
    public void offlineRetry() throws Exception {
        UserInfoEntity b = ChatJobs.signIn(2, "Bea");
        UserInfoEntity a = ChatJobs.signIn(1, "Al");
        ChatJobs.befriend(a, b);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is saved so it can be restored after the offline part.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the empty layout is already visible right after the page opens,
        // without any wait.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FriendsFragment page = (FriendsFragment) MessageListJobTest.fragment(MessageListJobTest.open(FriendsFragment.class));
        assertEquals(View.VISIBLE, page.mBinding.emptyLayout.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network back, the action button reloads the list. B's row appears and no screen
        // is started.
        Touch.tap(page.mBinding.actionButton);
        await(() -> MessageListJobTest.row(page.mBinding.recyclerView, "Bea") != null);
        assertNull(ChatJobs.nextStarted());
    }

    /** 21 friends: the page shows the first 20; scrolling to the list's end loads the 21st. */
    @Test
    public void friendsComeAPageAtATime() throws Exception {
        UserInfoEntity a = ChatJobs.signIn(1, "Al");
        // 21 friends, one more than a page of 20. A's info is saved again after each friend's
        // login and before befriend pairs the two users.
        for (int i = 0; i < 21; i++) {
            UserInfoEntity friend = ChatJobs.login(2, "F" + i);
            ChatJobs.repo().saveUserInfo(a);
            ChatJobs.befriend(a, friend);
        }
        FriendsFragment page = (FriendsFragment) MessageListJobTest.fragment(MessageListJobTest.open(FriendsFragment.class));
        // The first load shows exactly 20 rows.
        await(() -> page.adapter.getItemCount() == 20);
        // A large scroll reaches the end of the list, which makes the page load its next part.
        page.mBinding.recyclerView.scrollBy(0, 100000);
        await(() -> page.adapter.getItemCount() == 21);
        // After the two loads, the view model's page counter reads 3.
        assertEquals(3, page.mViewModel.page);
    }

    /** No friends: the page offers a match when the gold pays for one, else the shop. */
    @Test
    public void noFriendsLeadsToShopOrMatch() throws Exception {
        // A signs in with no friends, so the page shows its empty layout.
        ChatJobs.signIn(1, "Al");
        FriendsFragment page = (FriendsFragment) MessageListJobTest.fragment(MessageListJobTest.open(FriendsFragment.class));
        await(() -> page.mBinding.emptyLayout.getVisibility() == View.VISIBLE);
        // Before any gold is loaded, the action button opens the shop.
        Touch.tap(page.mBinding.actionButton);
        assertEquals(ShopActivity.class.getName(), ChatJobs.nextStarted().getComponent().getClassName());

        // the gold as the start page loads it (100 of a new user)
        VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class).getUserGold();
        // Once the repository holds 100 gold, the same button starts MainActivity with the
        // random-match action.
        await(() -> ChatJobs.repo().getUserAsset() == 100);
        Touch.tap(page.mBinding.actionButton);
        Intent next = ChatJobs.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("token_start_random_match", next.getStringExtra("bundle_action"));
    }
}
