/*
 * Loads an official conversation's messages page by page on a worker thread and publishes them on
 * the main thread through `chatList`. An empty page instead sets `loadMoreState` to 0.
 * `loadChatList` must run first, because it stores the conversation id that later `loadNextPage`
 * calls read.
 */
package com.renvoria.live.module.message;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.message.ChatStatus;
import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import java.util.List;

import unnamed.ChatMessageStore;
import unnamed.TaskExecutor;
import unnamed.ChatSessionManager;
import unnamed.ValueUtils;

public class OfficialMessageViewModel extends CommonViewModel<DataRepository> {

    /**
     * Starts at -1 so observers can ignore it. Only 0 (end of history) is set here.
     */
    public MutableLiveData<Integer> loadMoreState = new MutableLiveData<>(-1);
    public MutableLiveData<List<IMMessage>> chatList = new MutableLiveData<>();
    public long conversationId;

    public OfficialMessageViewModel(@NonNull Application application) {
        super(application);
    }

    public OfficialMessageViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public void loadChatList(long conversationId) {
        this.conversationId = conversationId;
        // Marks this conversation as the one currently being viewed before the first page loads.
        ChatSessionManager.getInstance().setCurrentChattingId(conversationId);
        // Cursor 0 requests the first page.
        loadNextPage(0);
    }

    /**
     * The parameter is a cursor, and the views pass the oldest shown message's timestamp.
     */
    public void loadNextPage(long messageId) {
        TaskExecutor.getInstance().execWorkTask(() -> {
            List<IMMessage> list = ChatMessageStore.getInstance().loadChatList(conversationId, messageId);
            // messages still marked as sending are shown as failed
            for (IMMessage msg : list) {
                if (msg.status == ChatStatus.SENDING) {
                    msg.status = ChatStatus.SEND_FAIL;
                }
            }
            TaskExecutor.getInstance().mainHandler().post(() -> {
                if (ValueUtils.notEmptyCollection(list)) {
                    // Non-empty pages go to `chatList`. An empty page leaves `chatList` unchanged
                    // and ends load-more.
                    chatList.setValue(list);
                } else {
                    loadMoreState.setValue(0);
                }
            });
        });
    }
}
