/*
 * Covers the path of an official award from the server to the user: the award is requested through
 * the HTTP repository, the official account's conversation then appears in UnreadManager and in
 * the message list, and opening it leads to OfficialMessageActivity, where the award's row is
 * claimed. The claim is checked on the server's gold balance, and a second put of the same award
 * is checked for refusal.
 */
package com.renvoria.live.jobs.chat;

import static com.renvoria.live.jobs.chat.ChatJobs.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvoria.live.LoopbackServers;
import com.renvoria.live.R;
import com.renvoria.live.Touch;
import com.renvoria.live.data.source.http.request.AwardRequest;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.ConversationItemOfficialBinding;
import com.renvoria.live.module.message.MessageFragment;
import com.renvoria.live.module.message.OfficialMessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import server.im.ImRelay;
import unnamed.ChatSessionManager;
import unnamed.JsonConverter;
import unnamed.UnreadManager;

/**
 * Official messages: an award offered to the user arrives from the official account (its row named
 * as the server names it) with its diamonds to claim; claiming credits the gold once (the server refuses a second claim).
 */
@RunWith(RobolectricTestRunner.class)
public class OfficialMessageJobTest {

    @BeforeClass
    public static void servers() throws Exception {
        LoopbackServers.start();
    }

    @Before
    public void setUp() throws Exception {
        // Al alone is enough here; the sender is the official account, which has no relay peer.
        ChatJobs.signIn(1, "Al");
        ChatJobs.connect();
    }

    @After
    public void tearDown() {
        // Each test connects in setUp, so the session is closed after each one.
        ChatSessionManager.getInstance().close();
    }

    @Test
    public void claimDiamondsFromOfficialMessage() throws Exception {
        // the app shows the daily award (as FreeDiamondDialog does): the official account sends it
        RequestBody award = RequestBody.create(new JsonConverter().toJson(new AwardRequest("daily_gems", 1)), MediaType.parse("text/plain"));
        assertEquals(0, ChatJobs.repo().postAward("V1", award).execute().getCode());
        // The official conversation is keyed by the relay's fixed official uid, not by a signed-in
        // user's uid.
        await(() -> UnreadManager.getInstance().queryConversationByConId(ImRelay.OFFICIAL_UID) != null);

        // the official row of the message list opens the official messages, which reads them
        MessageFragment messages = (MessageFragment) MessageListJobTest.fragment(MessageListJobTest.open(MessageFragment.class));
        RecyclerView list = (RecyclerView) ChatJobs.find(messages.mBinding.conversationList, RecyclerView.class);
        // The expected row text is read from the stored conversation, so the lookup matches
        // whatever the server wrote.
        String text = UnreadManager.getInstance().queryConversationByConId(ImRelay.OFFICIAL_UID).content;
        await(() -> MessageListJobTest.row(list, text) != null);
        // The official row uses its own item layout; its nickname is the name the server gives the
        // official account.
        assertEquals("Renvoria Team", ConversationItemOfficialBinding.bind(MessageListJobTest.row(list, text)).nickname.getText().toString());
        Touch.tap(MessageListJobTest.row(list, text));
        // Same one-slot pattern as in the message list test: the first started intent is kept and
        // no later one is consumed.
        Intent[] intent = new Intent[1];
        await(() -> intent[0] != null || (intent[0] = ChatJobs.nextStarted()) != null);
        assertEquals(OfficialMessageActivity.class.getName(), intent[0].getComponent().getClassName());
        OfficialMessageActivity page = ChatJobs.launch(OfficialMessageActivity.class, intent[0]).get();
        // Opening the official page marks the conversation read, so its unread count is 0 before
        // any claim.
        assertEquals(0, UnreadManager.getInstance().queryConversationByConId(ImRelay.OFFICIAL_UID).getUnreadCount());
        RecyclerView rows = page.mBinding.recyclerView;
        String claim = page.getString(R.string.im_chat_official_got);
        // The first row's title shows the claim label once the award message has been bound.
        await(() -> rows.getChildCount() > 0 && claim.contentEquals(title(rows)));
        // Tapping the title is what claims the award; the label then changes to the claimed text.
        Touch.tap(rows.getChildAt(0).findViewById(R.id.titleText));
        String claimed = page.getString(R.string.im_chat_official_got_it);
        await(() -> claimed.contentEquals(title(rows)));
        // The balance is read from the server, not from the app's cache.
        assertEquals(110, ChatJobs.serverGold());

        // a second claim of the same award is refused by the server
        RequestBody again = RequestBody.create(new JsonConverter().toJson(new AwardRequest("daily_gems", 1)), MediaType.parse("text/plain"));
        // The server answers a repeated claim with code 20006 and the gold is left as it was.
        assertEquals(20006, ChatJobs.repo().putAward("V1", again).execute().getCode());
        assertEquals(110, ChatJobs.serverGold());
    }

    /**
     * Reads the title of the first row only; the page is expected to hold just the award.
     */
    private static CharSequence title(RecyclerView rows) {
        return ((TextView) rows.getChildAt(0).findViewById(R.id.titleText)).getText();
    }
}
