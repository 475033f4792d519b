package com.renvoria.live.module.im.widget.message;

import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.im.widget.input.InputView;

import java.util.List;

import unnamed.ChatMessageStore;
import unnamed.ChatSessionManager;
import unnamed.ConversationItem;
import unnamed.ImConversation;
import unnamed.MessageDispatcher;
import unnamed.MessageBuilder;
import unnamed.TaskExecutor;
import unnamed.UnreadManager;
import unnamed.ValueUtils;

/**
 * Background task that loads one page of chat history older than timestamp, where 0 means the
 * latest page. It then updates the list on the main thread.
 */
class ChatListLoader implements Runnable {
    private final MessageList messageList;
    private final long timestamp;

    ChatListLoader(MessageList list, long timestamp) {
        this.messageList = list;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        final List<IMMessage> list = ChatMessageStore.getInstance().loadChatList(messageList.getConversationId(), timestamp);
        // Anything still marked SENDING when read back from the store is shown as failed.
        for (IMMessage temp : list) {
            if (temp.status == ChatStatus.SENDING) {
                temp.status = ChatStatus.SEND_FAIL;
            }
        }

        // when load latest data, check if need to show hello
        if (timestamp == 0) {
            if (ValueUtils.notEmptyCollection(list)) {
                // clear un read count
                ImConversation conversation =
                        UnreadManager.getInstance()
                                .queryConversationByConId(messageList.getConversationId());
                // Opening a conversation clears its unread count. The total is reported with the
                // removed amount, so the global badge drops by unreadCount.
                if (conversation != null && conversation.getUnreadCount() > 0) {
                    int unreadCount = conversation.getUnreadCount();
                    UnreadManager.getInstance().updateUnreadCount(conversation.getConvId(), 0);
                    MessageDispatcher dispatcher = ChatSessionManager.getInstance().getMessageDispatcher();
                    if (dispatcher != null) {
                        dispatcher.dispatchTotalUnreadCount(-1, unreadCount);
                    }

                    conversation.setUnreadCount(0);
                    // This reads the dispatcher again without the null check used just above.
                    ChatSessionManager.getInstance().getMessageDispatcher()
                            .dispatchConversionChanged(ConversationItem.parseFromConversationPO(conversation));
                }

                boolean isRequestFriendOnly = false;
                // A conversation holding only a friend request also gets a greeting row, the same
                // as an empty one.
                if (list.size() == 1 &&
                        list.get(0).msgType == ChatType.SEND_FRIEND_REQUEST) {
                    isRequestFriendOnly = true;
                }

                boolean isAdEnable = LocalDataSourceImpl.getInstance().isMessageAdEnable();
                if (isAdEnable) {
                    IMMessage ad = MessageBuilder
                            .newBuilder(messageList.getConversationId())
                            .buildNativeAd()
                            .build();
                    list.add(ad);
                }

                if (isRequestFriendOnly) {
                    IMMessage hello = MessageBuilder
                            .newBuilder(messageList.getConversationId())
                            .buildSayHi()
                            .build();
                    list.add(hello);
                }
            } else {
                boolean isAdEnable = LocalDataSourceImpl.getInstance().isMessageAdEnable();
                if (isAdEnable) {
                    IMMessage ad = MessageBuilder
                            .newBuilder(messageList.getConversationId())
                            .buildNativeAd()
                            .build();
                    list.add(ad);
                }

                // An empty conversation always gets a greeting row, plus an ad row when ads are
                // enabled.
                IMMessage hello = MessageBuilder
                        .newBuilder(messageList.getConversationId())
                        .buildSayHi()
                        .build();
                list.add(hello);
            }
        }

        TaskExecutor.getInstance().mainHandler().post(new Runnable() {
            @Override
            public void run() {
                MessageList.getAdapter(messageList).showHeader(false);

                // The first page replaces the list. Later pages go to the adapter's loadMore.
                if (timestamp == 0) {
                    MessageList.getAdapter(messageList).refresh(list);

                    boolean handledQuestion = MessageList.checkQuestions(messageList, list);
                    // When a pending question shows its answers, the input stays in answer mode.
                    // Otherwise the list jumps to the bottom and the input returns to normal.
                    if (!handledQuestion) {
                        // no question message, scroll to last
                        messageList.scrollToLast();

                        // change input view type to normal
                        MessageList.getInputView(messageList).setInputType(InputView.IMInputType.COMMON);
                    }
                } else {
                    MessageList.getAdapter(messageList).loadMore(list);
                }
                MessageList.setLoadingMore(messageList, false);

                // A page shorter than 20 rows is taken as the end of history. The count includes
                // any added ad or greeting rows, which can make a short page look full.
                if (list.size() < 20) {
                    MessageList.setReachedEnd(messageList, true);
                }
            }
        });
    }
}
