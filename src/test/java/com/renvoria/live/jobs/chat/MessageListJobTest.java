/*
 * Drives the message tab end to end against loopback servers: users are signed in and linked on
 * the server, relay peers send them messages, and the test waits until UnreadManager holds the
 * resulting conversations before it opens MessageFragment and reads its rows. Rows are found by
 * the text they show through the recursive row and hasText helpers, because the RecyclerView's
 * item order is not asserted. Started activities are captured as intents rather than run, so each
 * test launches the next page itself when it needs it. The setup order matters: the users,
 * friendship and session connect must all exist before the peers send.
 */
package com.renvoria.live.jobs.chat;

import static com.renvoria.live.jobs.chat.ChatJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.ContainerActivity;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.renvoria.live.LoopbackServers;
import com.renvoria.live.RelayPeer;
import com.renvoria.live.Touch;
import com.renvoria.live.R;
import com.renvoria.live.databinding.ConversationItemSingleBinding;
import com.renvoria.live.data.source.http.request.BlackFriendRequest;
import com.renvoria.live.data.source.http.response.BannerResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.message.GreetFragment;
import com.renvoria.live.module.message.MessageDeleteDialog;
import com.renvoria.live.module.message.MessageFragment;
import com.renvoria.live.module.profile.detail.OnlineProfileFragment;
import com.renvoria.live.module.splash.SplashActivity;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.ChatSessionManager;
import unnamed.UnreadManager;

/**
 * The message tab: a friend's conversation with its last message and unread count, strangers'
 * greetings gathered in one row that opens the greet page, a row that opens the chat, and
 * deleting conversations through the confirm dialog (none selected: no dialog); the notification guide.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListJobTest {
    /**
     * The app's own user; the peers below send to this uid, and the list under test shows its
     * conversations.
     */
    private UserInfoEntity a;
    /**
     * Relay peer acting as Bea, who is befriended with the app's user in setUp.
     */
    private RelayPeer friend;
    /**
     * Relay peer acting as Cleo, who never becomes a friend, so its messages land among the
     * greetings.
     */
    private RelayPeer stranger;

    /**
     * The loopback servers are started once for the whole class; each test then signs users in
     * again in setUp.
     */
    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @Before
    public void setUp() throws Exception {
        // Clears what earlier tests left running before new users are signed in.
        ChatJobs.settle();
        UserInfoEntity c = ChatJobs.signIn(2, "Cleo");
        UserInfoEntity b = ChatJobs.signIn(2, "Bea");
        // Al signs in last, after Cleo and Bea, and the returned entity is what the peers address,
        // so the test treats Al as the app's user from here on.
        a = ChatJobs.signIn(1, "Al");
        // The friendship is made before connect, so the agreement is waiting on the server and
        // reaches the session as a notice once it connects.
        ChatJobs.befriend(a, b);
        ChatJobs.connect();
        friend = new RelayPeer(b);
        // The peers are built only after connect, so nothing they send can go out before the app's
        // session is up.
        stranger = new RelayPeer(c);
    }

    @After
    public void tearDown() throws Exception {
        // The app's session is closed before the peers, so it does not handle their disconnects as
        // new events.
        ChatSessionManager.getInstance().close();
        friend.close();
        stranger.close();
    }

    @Test
    public void conversationsGreetingsAndDelete() throws Exception {
        // B agreed to be friends while offline: the notice names B as the server holds it
        await(() -> UnreadManager.getInstance().queryConversationByConId(friend.user.getUid()) != null);
        // The notice text is the app's string formatted with "Bea", the name the server stored at
        // sign-in, not a name held locally.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.chat_become_friend, "Bea"),
                UnreadManager.getInstance().queryConversationByConId(friend.user.getUid()).content);
        friend.send(a.getUid(), "TEXT", "one", null);
        friend.send(a.getUid(), "TEXT", "two", null);
        stranger.send(a.getUid(), "TEXT", "hello stranger", null);
        // Waiting for the content to be "two" rather than just present ensures both friend
        // messages were applied in order, because the conversation keeps the latest message as its
        // content.
        await(() -> UnreadManager.getInstance().queryConversationByConId(stranger.user.getUid()) != null
                && UnreadManager.getInstance().queryConversationByConId(friend.user.getUid()) != null
                && "two".equals(UnreadManager.getInstance().queryConversationByConId(friend.user.getUid()).content));

        CommonContainerActivity host = open(MessageFragment.class);
        MessageFragment messages = (MessageFragment) fragment(host);
        // The conversation list view wraps its RecyclerView, so ChatJobs.find looks it up by
        // class.
        RecyclerView rows = (RecyclerView) ChatJobs.find(messages.mBinding.conversationList, RecyclerView.class);
        // The stranger has no row of its own: the greetings row shows the newest greeting text, so
        // "hello stranger" identifies that row.
        await(() -> row(rows, "two") != null && row(rows, "hello stranger") != null);
        // unread: B's agreement to be friends and the two messages
        assertTrue(hasText(row(rows, "two"), "3"));

        // the greetings row opens the greet page, which lists the stranger
        Touch.tap(row(rows, "hello stranger"));
        // The tap only records the intent; the greet page is launched by hand on the next lines.
        Intent greet = ChatJobs.nextStarted();
        assertEquals(GreetFragment.class.getCanonicalName(), greet.getStringExtra(ContainerActivity.FRAGMENT));
        CommonContainerActivity greetHost = ChatJobs.launch(CommonContainerActivity.class, greet).get();
        // The greet page's fragment is cast to MessageFragment, so it shares that class's list
        // binding and the same row lookup works on it.
        RecyclerView greetRows = (RecyclerView) ChatJobs.find(((MessageFragment) fragment(greetHost)).mBinding.conversationList, RecyclerView.class);
        // The friend's "two" must be absent here: the greet page lists strangers only.
        await(() -> row(greetRows, "hello stranger") != null && row(greetRows, "two") == null);

        // on the greet page the stranger's row opens the chat with the stranger, its avatar the profile
        Touch.tap(row(greetRows, "hello stranger"));
        // A one-slot array lets the lambda store the intent; because of the short-circuit, once it
        // is set the await stops taking further started intents.
        Intent[] talk = new Intent[1];
        await(() -> talk[0] != null || (talk[0] = ChatJobs.nextStarted()) != null);
        assertEquals(IMChatActivity.class.getName(), talk[0].getComponent().getClassName());
        // The extra key is spelled "conversionId" in the app; the default 0 would fail the
        // comparison if the extra were missing.
        assertEquals(stranger.user.getUid(), talk[0].getLongExtra("conversionId", 0));
        // The avatar inside the same row opens the profile, while the row itself opened the chat.
        Touch.tap(ConversationItemSingleBinding.bind(row(greetRows, "hello stranger")).avatar);
        assertEquals(OnlineProfileFragment.class.getCanonicalName(), ChatJobs.nextStarted().getStringExtra(ContainerActivity.FRAGMENT));

        // the friend's row opens the chat with the friend
        Touch.tap(row(rows, "two"));
        Intent[] chat = new Intent[1];
        await(() -> chat[0] != null || (chat[0] = ChatJobs.nextStarted()) != null);
        assertEquals(IMChatActivity.class.getName(), chat[0].getComponent().getClassName());
        assertEquals(friend.user.getUid(), chat[0].getLongExtra("conversionId", 0));

        // delete: nothing selected asks nothing; the friend's row selected, confirmed, is gone
        row(rows, "two").performLongClick();
        Touch.tap(messages.mBinding.imageTwo);
        assertNull(deleteDialog(messages));
        Touch.tap(row(rows, "two"));
        Touch.tap(messages.mBinding.imageTwo);
        // Gives the dialog fragment time to create its view before getView() is read below.
        ChatJobs.pass(100);
        Touch.tap(deleteDialog(messages).getView().findViewById(R.id.delete_button));
        await(() -> row(rows, "two") == null);
        // Confirming removes the conversation from UnreadManager as well, not only the row from
        // the screen.
        assertNull(UnreadManager.getInstance().queryConversationByConId(friend.user.getUid()));
        // The stranger's greetings row survives a delete aimed at the friend.
        assertTrue(row(rows, "hello stranger") != null);
    }

    /** A user blocked before a restart stays blocked: the session fetches the block list again and drops the user's messages. */
    @Test
    public void blockedUserAfterRestart() throws Exception {
        // The block goes through the server API, not the UI; code 0 is the success result the
        // other calls here also expect.
        assertEquals(0, ChatJobs.repo().postBlackUser("V1", new BlackFriendRequest(stranger.user.getUid())).execute().getCode());
        // Closing and reconnecting makes the new session start from the server's block list
        // instead of state held in memory.
        ChatSessionManager.getInstance().close();
        ChatJobs.connect();
        LoopbackServers.settle();
        stranger.send(a.getUid(), "TEXT", "blocked hello", null);
        // Gives the blocked message time to arrive and be dropped before the marker is sent.
        Thread.sleep(200);
        // The friend's later message serves as a marker: once "after" is seen, the stranger's
        // earlier message has had its turn, so the null below means it was dropped, not still on
        // its way.
        friend.send(a.getUid(), "TEXT", "after", null);
        await(() -> "after".equals(UnreadManager.getInstance().queryConversationByConId(friend.user.getUid()).content));
        assertNull(UnreadManager.getInstance().queryConversationByConId(stranger.user.getUid()));
    }

    /** Notifications off: the list heads with a guide to the settings, hidden once they are on; shown again only days later. */
    @Test
    public void notificationGuide() throws Exception {
        ShadowNotificationManager notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
        // Notifications are turned off before the page is launched, so the guide is built as a
        // list head.
        notifications.setNotificationsEnabled(false);
        ActivityController<CommonContainerActivity> host = ChatJobs.launch(CommonContainerActivity.class, intent(MessageFragment.class));
        MessageFragment messages = (MessageFragment) fragment(host.get());
        View guide = messages.mNotifyBinding.getRoot();
        assertEquals(View.VISIBLE, guide.getVisibility());
        Touch.tap(guide);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, ChatJobs.nextStarted().getAction());
        notifications.setNotificationsEnabled(true);
        // Pausing and resuming makes the page check the notification state again; no new launch is
        // needed.
        host.pause().resume();
        assertEquals(View.GONE, guide.getVisibility());

        notifications.setNotificationsEnabled(false);
        // A second page opened right away, with notifications off again, builds no guide binding
        // at all, so the guide is not offered again this soon.
        assertNull(((MessageFragment) fragment(open(MessageFragment.class))).mNotifyBinding);
    }

    /** Its close key takes the guide out of the list's heads; the heads after it stay. */
    @Test
    public void closedNotificationGuideLeavesTheList() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MessageFragment messages = (MessageFragment) fragment(open(MessageFragment.class));
        View guide = messages.mNotifyBinding.getRoot();
        // iconImage is the guide's close key.
        Touch.tap(messages.mNotifyBinding.iconImage);
        // The guide is removed from the list's heads, so it is detached from the window rather
        // than just hidden.
        await(() -> !guide.isAttachedToWindow());
        // The banner head that follows the guide stays attached.
        assertTrue(messages.mBannerBinding.getRoot().isAttachedToWindow());
    }

    /** The start fetches the server's banners; the open message page then shows its own two, in their order. */
    @Test
    public void bannersFromTheStartHeadTheList() throws Exception {
        MessageFragment messages = (MessageFragment) fragment(open(MessageFragment.class));
        View banner = messages.mCommonBannerBinding.getRoot();
        // Before the start screen has fetched anything, the banner head is hidden.
        assertEquals(View.GONE, banner.getVisibility());
        // The splash activity fetches the banners; the page that is already open must pick them up
        // without being reopened.
        ChatJobs.launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        await(() -> banner.getVisibility() == View.VISIBLE);
        BannerAdapter<?, ?> pages = messages.mCommonBannerBinding.banner.getAdapter();
        // getRealCount counts the banner's own pages, excluding any extra pages the adapter may
        // add for looping.
        assertEquals(2, pages.getRealCount());
        assertEquals("Become VIP", ((BannerResponse.Data) pages.getData(0)).getTitle());
    }

    /**
     * Builds the container intent naming the fragment class to show; PAGE_NODE is filled in
     * because the base view model reads it.
     */
    static Intent intent(Class<? extends Fragment> page) {
        return new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, page.getCanonicalName())
                .putExtra(BaseViewModel.ParameterField.PAGE_NODE, "test");
    }

    /**
     * Launches the container and returns the activity once the launch controller has brought it
     * up.
     */
    static CommonContainerActivity open(Class<? extends Fragment> page) {
        return ChatJobs.launch(CommonContainerActivity.class, intent(page)).get();
    }

    static Fragment fragment(CommonContainerActivity host) {
        // The container holds a single page fragment, so the first one in the manager is the page
        // under test.
        return host.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Returns null when the dialog is not among the page's child fragments, which the delete step
     * uses to prove no dialog was asked for.
     */
    private static MessageDeleteDialog deleteDialog(MessageFragment messages) {
        for (Fragment f : messages.getChildFragmentManager().getFragments()) {
            if (f instanceof MessageDeleteDialog) {
                return (MessageDeleteDialog) f;
            }
        }
        return null;
    }

    /** The row of the list that shows text, or null. */
    static View row(RecyclerView rows, String text) {
        // Only the rows currently laid out as children are searched, so a row scrolled out of view
        // counts as absent.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (hasText(rows.getChildAt(i), text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Searches the view and its descendants depth first; a TextView matches only when its whole
     * text equals the given text, so "3" does not match "13".
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
