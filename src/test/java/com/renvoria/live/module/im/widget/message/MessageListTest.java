/*
 * Drives one MessageList under Robolectric: it opens conversation 42, feeds it a message from
 * conversation 7, then a text and a gift from 42, and checks the item count, the adapter
 * positions, the lookup by id, the gift callback and a status change. The assertions use
 * assertSame, so they also prove the list holds the very message objects the test built.
 */
package com.renvoria.live.module.im.widget.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat's message list: it shows only the open conversation's messages, after the loading
 * header, updates their status and hands gifts to the screen to be played.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    /**
     * Builds a received, unread message whose sender id equals its conversation id and whose
     * content repeats its id, so each call differs only by id, conversation and type.
     */
    private static IMMessage message(String id, long convId, ChatType type) {
        IMMessage msg = new IMMessage();
        msg.msgId = id;
        msg.convId = convId;
        msg.fromId = convId;
        msg.msgType = type;
        msg.direction = ChatDirection.RECV;
        msg.status = ChatStatus.RECV_UNREADED;
        msg.content = id;
        return msg;
    }

    @Test
    public void showsTheOpenConversationAndPlaysGifts() {
        MessageList list = new MessageList(RuntimeEnvironment.getApplication());
        IMUser peer = new IMUser();
        peer.setUid(42);
        list.setConversationInfo(42, peer, null);
        List<IMMessage> played = new ArrayList<>();
        list.setMessageListCallback(played::add);

        // Conversation 42 is open, so a message for conversation 7 must not be added: the size
        // stays at 1.
        list.onMessagesReceived(Collections.singletonList(message("other", 7, ChatType.TEXT)));
        assertEquals(1, list.getItemSize());

        IMMessage text = message("hello", 42, ChatType.TEXT);
        IMMessage gift = message("gift", 42, ChatType.GIFT);
        // The gift carries an empty MsgGiftEntity as its extension data before it is received.
        gift.extensionData = new MsgGiftEntity();
        list.onMessagesReceived(java.util.Arrays.asList(text, gift));

        // Two messages are counted, yet position 0 gives null and position 1 gives the text, so
        // the messages are expected to start one position in.
        MessageAdapter adapter = MessageList.getAdapter(list);
        assertEquals(2, adapter.getMsgItemCount());
        assertNull(adapter.getItem(0));
        assertSame(text, adapter.getItem(1));
        assertSame(gift, list.getMessageById("gift"));
        // Only the gift reaches the callback; the text message received with it does not.
        assertEquals(Collections.singletonList(gift), played);

        // The status is set on the test's own text object, found by its id "hello", with no copy
        // in between.
        list.onMessageStatusChanged("hello", ChatStatus.RECV_READED, false);
        assertEquals(ChatStatus.RECV_READED, text.status);
    }
}
