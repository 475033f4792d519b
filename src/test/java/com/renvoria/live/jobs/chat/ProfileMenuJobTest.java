/*
 * Exercises the menu that the chat page opens for its partner, against the loopback servers. A
 * chat with Bea is opened as the app's user Al, the menu is tapped open and awaited until its view
 * model has the friend relation, and each action is checked on the server through
 * ChatJobs.relation or the block list. The friend test makes the friendship itself, while the
 * stranger test leaves the two users unrelated.
 */
package com.renvoria.live.jobs.chat;

import static com.renvoria.live.jobs.chat.ChatJobs.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvoria.live.LoopbackServers;
import com.renvoria.live.RelayPeer;
import com.renvoria.live.R;
import com.renvoria.live.Touch;
import com.renvoria.live.data.source.http.response.BaseUserInfoEntity;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.profile.ProfileMenuDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ChatSessionManager;
import unnamed.UnreadManager;

/**
 * The chat partner's menu (the button at the top of the chat): favourite, online reminder and
 * delete for a friend; block for anyone, with no friend rows for a stranger.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuJobTest {
    private UserInfoEntity a;
    private UserInfoEntity b;
    private RelayPeer peer;
    /**
     * Each test must assign this, because tearDown destroys it unconditionally.
     */
    private ActivityController<IMChatActivity> page;

    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @Before
    public void setUp() throws Exception {
        ChatJobs.settle();
        b = ChatJobs.signIn(2, "Bea");
        // Al signs in after Bea, as in the message list test, and is the user whose chat page is
        // opened.
        a = ChatJobs.signIn(1, "Al");
        ChatJobs.connect();
        // The peer is built after connect, so the session is up before anything is sent.
        peer = new RelayPeer(b);
    }

    @After
    public void tearDown() throws Exception {
        page.pause().stop().destroy();
        ChatSessionManager.getInstance().close();
        peer.close();
    }

    @Test
    public void friendMenu() throws Exception {
        // Only this test makes the two users friends; the stranger test relies on there being no
        // relation.
        ChatJobs.befriend(a, b);
        peer.send(a.getUid(), "TEXT", "hi friend", null);
        // The conversation exists before the chat page opens, so the page starts on a known
        // conversation.
        await(() -> UnreadManager.getInstance().queryConversationByConId(b.getUid()) != null);
        page = ChatJobs.openChat(b);
        View menu = openMenu(page.get());
        Touch.tap(menu.findViewById(R.id.sw_my_favorite));
        // A switch only sends a request; the server relation is polled until collect reads 1.
        await(() -> ChatJobs.relation(b.getUid()).getCollect() == 1);
        Touch.tap(menu.findViewById(R.id.sw_online_notification));
        await(() -> ChatJobs.relation(b.getUid()).getOnlineNotification() == 1);

        // A fresh menu is opened for the delete row rather than reusing the earlier view.
        Touch.tap(openMenu(page.get()).findViewById(R.id.tv_delete));
        await(() -> page.get().isFinishing());
        // After a delete the server reports relation type -1, and the local conversation is gone
        // too.
        assertEquals(-1, ChatJobs.relation(b.getUid()).getType());
        assertNull(UnreadManager.getInstance().queryConversationByConId(b.getUid()));
    }

    @Test
    public void strangerIsBlocked() throws Exception {
        page = ChatJobs.openChat(b);
        View menu = openMenu(page.get());
        // openMenu already waited for the relation; this pause lets the rows hide according to it
        // before visibility is read.
        ChatJobs.pass(500);
        assertEquals(View.GONE, menu.findViewById(R.id.rl_my_favorite).getVisibility());
        Touch.tap(menu.findViewById(R.id.tv_block));
        await(() -> page.get().isFinishing());
        // The blocked user is checked on the server's first page of the block list.
        assertEquals(b.getUid(), blocked().get(0).getUid());
        // B's messages no longer reach A
        String id = peer.send(a.getUid(), "TEXT", "still there?", null);
        // Waiting for the relay's ack means the server has taken the message, so its absence below
        // is not a timing gap.
        peer.next("ack");
        ChatJobs.settle();
        // The chat list is looked up by the id send returned, so no other message can satisfy the
        // check.
        assertNull(page.get().mBinding.messageList.getMessageById(id));
    }

    /**
     * Reads page 1 of up to 20 blocked users from the server.
     */
    private static java.util.List<BaseUserInfoEntity> blocked() {
        return ChatJobs.repo().getBlackListUser("V1", 1, 20).execute().getData().getList();
    }

    /** Taps the menu button of the chat; returns the menu's view once its rows are set. */
    private static View openMenu(IMChatActivity chat) throws InterruptedException {
        // The menu is bound to the view named giftButton in the chat layout.
        Touch.tap(chat.mBinding.giftButton);
        ProfileMenuDialog[] menu = new ProfileMenuDialog[1];
        // The await keeps scanning the fragments until the menu has a view and its relation
        // LiveData holds a value, so callers always get rows already set up for friend or
        // stranger.
        await(() -> {
            for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
                if (f instanceof ProfileMenuDialog && f.getView() != null) {
                    menu[0] = (ProfileMenuDialog) f;
                }
            }
            return menu[0] != null && menu[0].mViewModel.friendRelationLiveData.getValue() != null;
        });
        return menu[0].getView();
    }
}
