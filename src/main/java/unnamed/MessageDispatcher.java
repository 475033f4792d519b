/*
 * Each kind of handler has its own list, and the dispatch methods may be called from any thread.
 * Every dispatch posts one runnable to the main looper, and that runnable walks the current list
 * in order. Handlers therefore run on the main thread, in the order the events were dispatched.
 * Only conversation listeners have public add and remove methods here; the other lists are
 * package-private.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.newmsg.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the handlers the app registers with the IM session and hands every event to them on the
 * main thread.
 */
public class MessageDispatcher {

    /** A conversation row changed, or the whole list should be read again. */
    public interface ConversationListener {
        void onConversationChanged(ConversationItem item);

        void onConversationRefresh();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Copy-on-write lists let handlers be added or removed, even from inside a callback, while a
     * dispatch loop iterates. A running loop sees the snapshot taken when it started.
     */
    final List<MessageHandler> messageHandlers = new CopyOnWriteArrayList<>();
    final List<MediaCallHandler> mediaCallHandlers = new CopyOnWriteArrayList<>();
    final List<OnlineStatusHandler> onlineStatusHandlers = new CopyOnWriteArrayList<>();
    final List<OnlineStatusListener> onlineStatusListeners = new CopyOnWriteArrayList<>();
    final List<SysNotifyHandler> sysNotifyHandlers = new CopyOnWriteArrayList<>();
    final List<CommandHandler> commandHandlers = new CopyOnWriteArrayList<>();
    final List<UnreadCountHandler> unreadHandlers = new CopyOnWriteArrayList<>();
    final List<TypingListener> typingListeners = new CopyOnWriteArrayList<>();
    final List<LiveVideoMsgHandler> liveHandlers = new CopyOnWriteArrayList<>();
    final List<FaceDiscoverHandler> faceDiscoverHandlers = new CopyOnWriteArrayList<>();
    final List<ConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    /**
     * Null and already-registered handlers are ignored, so registering twice never delivers an
     * event twice. The check uses equals.
     */
    static <T> void add(List<T> list, T handler) {
        if (handler != null && !list.contains(handler)) {
            list.add(handler);
        }
    }

    /**
     * Events are always posted rather than run in place, so even a call from the main thread is
     * delivered on a later pass of the loop.
     */
    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void addConversationListener(ConversationListener listener) {
        add(conversationListeners, listener);
    }

    public void removeConversationListener(ConversationListener listener) {
        conversationListeners.remove(listener);
    }

    void dispatchMessages(List<IMMessage> messages) {
        post(() -> {
            for (MessageHandler handler : messageHandlers) {
                handler.onMessagesReceived(messages);
            }
        });
    }

    void dispatchStatus(String msgId, ChatStatus status, boolean force) {
        post(() -> {
            for (MessageHandler handler : messageHandlers) {
                handler.onMessageStatusChanged(msgId, status, force);
            }
        });
    }

    void dispatchOnlineStatus(List<SubOnlineStatusInfo> infos) {
        post(() -> {
            for (OnlineStatusHandler handler : onlineStatusHandlers) {
                handler.onSubscribeStatusChanged(infos);
            }
            for (OnlineStatusListener listener : onlineStatusListeners) {
                // Handlers share infos itself, while each listener gets its own ArrayList copy.
                listener.onlineStatusChanged(new ArrayList<>(infos));
            }
        });
    }

    void dispatchTyping() {
        post(() -> {
            for (TypingListener listener : typingListeners) {
                listener.onTyping();
            }
        });
    }

    /**
     * Tells the unread handlers the new total; a negative total is read from the conversations.
     * removed is how many unread messages were just cleared (informational).
     */
    public void dispatchTotalUnreadCount(int total, int removed) {
        // The fallback query runs on the calling thread, before posting. For example, total -1
        // counts from storage, while 0 is passed on as 0.
        int count = total >= 0 ? total : UnreadManager.getInstance().queryAllUnreadCount();
        post(() -> {
            for (UnreadCountHandler handler : unreadHandlers) {
                handler.onTotalUnreadCountChanged(count);
            }
        });
    }

    public void dispatchConversionChanged(ConversationItem item) {
        // A null item is dropped here, so conversation listeners never receive null.
        if (item == null) {
            return;
        }
        post(() -> {
            for (ConversationListener listener : conversationListeners) {
                listener.onConversationChanged(item);
            }
        });
    }

    public void dispatchConversionRefresh() {
        post(() -> {
            for (ConversationListener listener : conversationListeners) {
                listener.onConversationRefresh();
            }
        });
    }

    public void dispatchLiveMessage(IMMessage message) {
        post(() -> {
            for (LiveVideoMsgHandler handler : liveHandlers) {
                handler.onLiveMessage(message);
            }
        });
    }

    /**
     * Wraps one message for dispatchMessages. The list is immutable, so handlers cannot add to it.
     */
    static <T> List<T> one(T item) {
        return Collections.singletonList(item);
    }
}
