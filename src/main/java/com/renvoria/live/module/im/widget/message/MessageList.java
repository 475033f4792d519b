/*
 * A chat message list view wrapping a RecyclerView stacked from the bottom: it pages older history
 * in when the user scrolls to the top and appends live messages pushed by ChatSessionManager.
 * setConversationInfo must run before the callback setters and loadChatList, because it creates
 * the adapter they all use. Paging hands this view and a timestamp cursor to ChatListLoader on a
 * worker task, and the loader reads and writes loadingMore and reachedEnd through the static
 * accessors. A typing indicator appears on onTyping and is hidden by a Handler polling each second
 * until no typing event has come for a second. Received unanswered question messages open answer
 * options on the InputView.
 */
package com.renvoria.live.module.im.widget.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgExtensionData;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.renvoria.live.R;
import com.renvoria.live.module.im.widget.input.InputView;

import java.util.List;

import unnamed.ChatSessionManager;
import unnamed.GiftGuideCallback;
import unnamed.IMUserCache;
import unnamed.MessageItemClickListener;
import unnamed.ItemLongClickListener;
import unnamed.MessageListCallback;
import unnamed.MessageHandler;
import unnamed.ShopClickListener;
import unnamed.TaskExecutor;
import unnamed.TypingListener;
import unnamed.ValueUtils;

/**
 * Registers itself with ChatSessionManager for messages and typing events in init and unregisters
 * in onDetachedFromWindow.
 */
public class MessageList extends RelativeLayout implements MessageHandler, TypingListener {

    /**
     * Notified from every onScrolled callback of the list, so it fires many times during one
     * fling.
     */
    public interface ScrollListener {
        void onScroll();
    }

    private RecyclerView recyclerView;
    private MessageAdapter adapter;
    private InputView inputView;

    /**
     * Incoming batches are accepted only when their first message's fromId or convId equals this
     * id.
     */
    private long conversationId;

    /**
     * True from the moment a page request starts until ChatListLoader clears it through
     * setLoadingMore; while true, settling at the top does not request again.
     */
    private boolean loadingMore;
    /**
     * Once ChatListLoader sets this through setReachedEnd, scrolling to the top no longer requests
     * pages.
     */
    private boolean reachedEnd;

    private Handler typingHandler;
    /**
     * Deadline in milliseconds, one second after the last typing event; 0 means the indicator is
     * hidden and no poll is pending.
     */
    private long lastTypingTime;

    private float touchX;
    private float touchY;
    /**
     * Sums of absolute per-event movement since ACTION_DOWN, so small back-and-forth jitter still
     * adds up toward the tap limit.
     */
    private float totalDx;
    private float totalDy;

    private ScrollListener scrollListener;

    public MessageList(Context context) {
        super(context);
        init(context);
    }

    public MessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint({"HandlerLeak", "ClickableViewAccessibility"})
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_im_message, this);
        recyclerView = findViewById(R.id.message_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short conversation at the bottom of the view, next to the
        // newest message.
        layoutManager.setStackFromEnd(true);

        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, prepended pages and header or typing rows change in place without
        // animation.
        recyclerView.setItemAnimator(null);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Skipping while a request is in flight or history is exhausted keeps one scroll
                // to the top from queuing duplicate loads.
                if (loadingMore || reachedEnd) {
                    return;
                }

                int firstVisibleItemPos = 0;

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested
                // first for the grid branch to be reachable.
                if (layoutManager instanceof GridLayoutManager) {
                    firstVisibleItemPos = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    firstVisibleItemPos = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisibleItemPos == 0
                            && adapter.getMsgItemCount() > 0) {
                        loadingMore = true;
                        // loading more data
                        IMMessage firstMessage = adapter.getItem(1);
                        if (firstMessage != null) {
                            loadNextPage(firstMessage.timestamp);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (scrollListener != null) {
                    scrollListener.onScroll();
                }
            }
        });

        ChatSessionManager.getInstance().addMessageHandler(this);
        ChatSessionManager.getInstance().addTypingHandler(this);

        // Example: a typing event at t=0 sets the deadline to 1000 and polls at about 1000; an
        // event at t=600 moves the deadline to 1600, so that poll finds the clock still before it
        // and re-posts, and a later poll past 1600 hides the indicator.
        typingHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (System.currentTimeMillis() - lastTypingTime > 0) {
                    // Resetting to 0 lets the next onTyping show the indicator again and start a
                    // new poll.
                    lastTypingTime = 0;
                    adapter.showTyping(false);

                    // Only the polling message is cleared, so a delayed question reveal posted by
                    // handleQuestion still runs.
                    typingHandler.removeMessages(1);
                } else {
                    typingHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        };

        recyclerView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchX = event.getX();
                    touchY = event.getY();
                    totalDx = 0;
                    totalDy = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    totalDx += Math.abs(event.getX() - touchX);
                    totalDy += Math.abs(event.getY() - touchY);

                    touchX = event.getX();
                    touchY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // A release counts as a tap when the summed movement is below 20 px on both
                    // axes, however long it took. The tap is consumed, so the list does not scroll,
                    // and it is forwarded to this layout's click.
                    if (totalDx < 20 && totalDy < 20) {
                        performClick();
                        return true;
                    }
                    break;
            }
            // Returning false for every other event leaves scrolling and flinging to the
            // RecyclerView.
            return false;
        });
    }

    public void setOnScroll(ScrollListener callback) {
        scrollListener = callback;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Counts every adapter row, including the header, unlike getMsgItemCount, which the paging
     * check uses.
     */
    public int getItemSize() {
        if (adapter != null) {
            return adapter.getItemCount();
        }
        return 0;
    }

    // accessors used by ChatListLoader
    public long getConversationId() {
        return conversationId;
    }

    public static MessageAdapter getAdapter(MessageList list) {
        return list.adapter;
    }

    public static InputView getInputView(MessageList list) {
        return list.inputView;
    }

    /**
     * Returns true when a question in the list opened answer options.
     */
    public static boolean checkQuestions(MessageList list, List<IMMessage> messages) {
        return list.handleQuestion(messages);
    }

    public static void setLoadingMore(MessageList list, boolean loadingMore) {
        list.loadingMore = loadingMore;
    }

    public static void setReachedEnd(MessageList list, boolean reachedEnd) {
        list.reachedEnd = reachedEnd;
    }

    /**
     * Uses the cached profile for the conversation id when there is one, otherwise localUser, and
     * marks this conversation as current in ChatSessionManager until detach resets it to -1.
     */
    public void setConversationInfo(long conversationId, IMUser localUser, InputView inputView) {
        ChatSessionManager.getInstance().setCurrentChattingId(conversationId);
        this.conversationId = conversationId;
        this.inputView = inputView;

        IMUser temp = IMUserCache.getInstance().queryUser(conversationId);
        IMUser user = temp != null ? temp : localUser;

        adapter = new MessageAdapter(getContext(), user);
        recyclerView.setAdapter(adapter);
    }

    public void setItemClickCallback(MessageItemClickListener callback) {
        adapter.setItemClickCallback(callback);
    }

    public void setGiftCallback(ShopClickListener callback) {
        adapter.setGiftCallback(callback);
    }

    public void setGiftGuideCallback(GiftGuideCallback callback) {
        adapter.setGiftGuideCallback(callback);
    }

    public void setItemLongClickCallback(ItemLongClickListener callback) {
        adapter.setItemLongClickCallback(callback);
    }

    public void setMessageListCallback(MessageListCallback callback) {
        adapter.setMessageListCallback(callback);
    }

    public void setSecret(boolean secret) {
        adapter.setSecret(secret);
    }

    public void loadChatList(boolean secret) {
        // The first page is requested with a timestamp of 0 rather than a message's timestamp.
        loadNextPage(0);
        setSecret(secret);
    }

    private void loadNextPage(long timeStamp) {
        // The header row is shown before the worker task is queued.
        adapter.showHeader(true);
        TaskExecutor.getInstance().execWorkTask(new ChatListLoader(this, timeStamp));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ChatSessionManager.getInstance().removeMessageHandler(this);
        ChatSessionManager.getInstance().removeTypingHandler(this);

        ChatSessionManager.getInstance().setCurrentChattingId(-1);

        // Passing null removes every pending message and posted Runnable, so both typing polls and
        // delayed question reveals are dropped.
        typingHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onMessageStatusChanged(String msgId, ChatStatus chatStatus, boolean force) {
        adapter.updateStatus(msgId, chatStatus, force);
    }

    @Override
    public void onMessagesReceived(List<IMMessage> messages) {
        if (!ValueUtils.notEmptyCollection(messages)) {
            return;
        }

        IMMessage first = messages.get(0);
        // Only the first message decides, so a batch is taken or dropped as a whole.
        if (first.fromId != conversationId && first.convId != conversationId) {
            return;
        }

        adapter.showTyping(false);

        adapter.addLast(messages);
        scrollToLast();

        handleQuestion(messages);
    }

    @Override
    public void onTyping() {
        // Only the first event while hidden shows the indicator and starts polling; later events
        // just push the deadline another second ahead.
        if (lastTypingTime == 0) {
            adapter.showTyping(true);
            scrollToLast();
            typingHandler.sendEmptyMessageDelayed(1, 1000);
        }
        lastTypingTime = System.currentTimeMillis() + 1000;
    }

    /**
     * Opens answer options for the first received, unanswered QUESTION message carrying
     * MsgQuestionEntity data and returns true; questions of another direction, other extension
     * data or already answered are skipped, and false means none qualified.
     */
    private boolean handleQuestion(List<IMMessage> msgList) {
        for (int i = 0; i < msgList.size(); i++) {
            final IMMessage msg = msgList.get(i);
            if (msg.msgType == ChatType.QUESTION && msg.direction == ChatDirection.RECV) {
                MsgExtensionData obj = msg.extensionData;
                if (obj instanceof MsgQuestionEntity) {
                    final MsgQuestionEntity entity = (MsgQuestionEntity) obj;
                    if (entity.isAnswered) {
                        continue;
                    }

                    // The question's adapter position: its place among all messages shown, after
                    // the header row.
                    final int position = adapter.indexOf(msg.msgId) + 1;
                    // Posting the reveal on typingHandler delays it until typingTime plus 50 ms
                    // have passed, and lets onDetachedFromWindow cancel it.
                    if (msg.typing && msg.typingTime > 0) {
                        typingHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // show the answer options after the typing delay
                                inputView.showAnswer(msg, entity.questionId, entity.answerList);
                                scrollToPosition(position);
                            }
                        }, msg.typingTime + 50);
                    } else {
                        inputView.showAnswer(msg, entity.questionId, entity.answerList);
                        scrollToPosition(position);
                    }
                    // Stops at the first question, so later questions in the same list are not
                    // shown.
                    return true;
                }
            }
        }

        return false;
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void scrollToLast() {
        // Does nothing before setConversationInfo has created the adapter.
        if (adapter != null) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Replaces only the bottom padding, keeping the other three sides.
     */
    public void setContentBottomPadding(int padding) {
        if (recyclerView != null) {
            recyclerView
                    .setPadding(recyclerView.getPaddingLeft(),
                            recyclerView.getPaddingTop(),
                            recyclerView.getPaddingRight(),
                            padding);
        }
    }

    public void setContentTopPadding(int padding) {
        recyclerView.setPadding(
                recyclerView.getPaddingLeft(),
                padding,
                recyclerView.getPaddingRight(),
                recyclerView.getPaddingBottom()
        );
    }

    public void refresh(IMUser user) {
        adapter.updateUser(user);
    }

    public void refreshItem(int position) {
        // Out-of-range positions, such as -1, are ignored instead of reaching notifyItemChanged.
        if (position >= 0 && position < adapter.getItemCount()) {
            adapter.notifyItemChanged(position);
        }
    }

    public void refreshItem(String msgId) {
        adapter.refreshItem(msgId);
    }

    public IMMessage getMessageById(String msgId) {
        return adapter.getMessageById(msgId);
    }
}
