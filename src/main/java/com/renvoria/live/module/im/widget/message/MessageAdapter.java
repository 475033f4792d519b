/*
 * Keeps one chat's messages in a list and maps adapter positions onto it: position 0 is always the
 * header, positions 1..n are the messages at index position-1, and position n+1 is a single typing
 * placeholder while typingShown is set. getItemViewType picks a row kind from the message type and
 * direction, onCreateViewHolder wraps that kind's holder around a frame built in code, and
 * onBindViewHolder hands the holder its message and the current user. Each mutator changes the
 * list or a flag first and then sends the matching RecyclerView notification, adding one to list
 * indexes to step past the header. Holders get the adapter itself, which gives them the click
 * callbacks, the secret flag and the one-shot auto-translate marks.
 */
package com.renvoria.live.module.im.widget.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.GiftGuideCallback;
import unnamed.ItemLongClickListener;
import unnamed.MessageItemClickListener;
import unnamed.MessageListCallback;
import unnamed.ShopClickListener;

/**
 * Rows of one chat: row 0 is the loading header, then the messages oldest first, then, while the
 * peer types, a typing row. Texts, pictures, voice messages, call records, guides, gifts, gift
 * requests and ads have their own rows; every other message shows its text in a plain row.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageVHBase> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct, and TYPE_TEXT has no case there, so it falls to the default plain row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_GIFT_SENT = 2;
    private static final int TYPE_GIFT_RECV = 3;
    private static final int TYPE_GIFT_REQUEST_RECV = 4;
    private static final int TYPE_AD = 5;
    private static final int TYPE_TEXT_RECV = 6;
    private static final int TYPE_TEXT_SENT = 7;
    private static final int TYPE_IMAGE_RECV = 8;
    private static final int TYPE_IMAGE_SENT = 9;
    private static final int TYPE_VOICE_RECV = 10;
    private static final int TYPE_VOICE_SENT = 11;
    private static final int TYPE_CALL_RECV = 12;
    private static final int TYPE_CALL_SENT = 13;
    private static final int TYPE_GUIDE_RECV = 14;

    private final List<IMMessage> messages = new ArrayList<>();
    /**
     * One placeholder reused for the typing row. It is never put in messages, so indexOf and
     * getMessageById never find it, and getItemViewType recognises it by identity.
     */
    private final IMMessage typingMessage = new IMMessage();
    /** Ids of newly received texts not yet shown: translated on their own when auto-translate is on. */
    private final Set<String> autoTranslate = new HashSet<>();
    /**
     * Passed to every holder on each bind; updateUser replaces it and rebinds all rows.
     */
    private IMUser user;

    /**
     * Handed to the header holder through showHeader on each bind of row 0; typingShown decides
     * whether the typing row exists at all, in getItemCount and getItem alike.
     */
    private boolean headerShown;
    private boolean typingShown;
    private boolean secret;

    private MessageItemClickListener itemClickCallback;
    private ItemLongClickListener itemLongClickCallback;
    private MessageListCallback messageListCallback;
    private ShopClickListener giftCallback;
    private GiftGuideCallback giftGuideCallback;

    /**
     * The context is not kept. The placeholder is set up once with direction RECV, an ellipsis as
     * content and the typing flag, and it keeps these values.
     */
    public MessageAdapter(Context context, IMUser user) {
        this.user = user;
        typingMessage.direction = ChatDirection.RECV;
        typingMessage.content = "\u2026";
        typingMessage.typing = true;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        IMMessage msg = getItem(position);
        // The typing row and any position without a message get TYPE_TEXT, which
        // onCreateViewHolder turns into the plain row.
        if (msg == null || msg == typingMessage) {
            return TYPE_TEXT;
        }
        // Direction splits most kinds. Gift requests and guidance have their own row only when
        // received, and ads use one row either way. Example: a sent GUIDANCE message gives
        // TYPE_TEXT and shows as a plain row.
        boolean recv = msg.direction == ChatDirection.RECV;
        switch (msg.msgType) {
            case GIFT:
                return recv ? TYPE_GIFT_RECV : TYPE_GIFT_SENT;
            case GIFT_REQUEST:
                return recv ? TYPE_GIFT_REQUEST_RECV : TYPE_TEXT;
            case NATIVE_AD:
                return TYPE_AD;
            case TEXT:
                return recv ? TYPE_TEXT_RECV : TYPE_TEXT_SENT;
            case IMAGE:
                return recv ? TYPE_IMAGE_RECV : TYPE_IMAGE_SENT;
            case VOICE:
                return recv ? TYPE_VOICE_RECV : TYPE_VOICE_SENT;
            case MEDIA_CALL_CANCEL:
            case MEDIA_CALL_DECLINE:
            case MEDIA_CALL_END:
                return recv ? TYPE_CALL_RECV : TYPE_CALL_SENT;
            case GUIDANCE:
                return recv ? TYPE_GUIDE_RECV : TYPE_TEXT;
            default:
                return TYPE_TEXT;
        }
    }

    @NonNull
    @Override
    public MessageVHBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets its own newly built frame, which carries the ids status_view,
        // im_progress and content_container.
        View frame = createFrame(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER:
                return new MessageVHHeader(frame, this);
            case TYPE_GIFT_SENT:
                return new MessageVHGiftSent(frame, this);
            case TYPE_GIFT_RECV:
                return new MessageVHGiftRecv(frame, this);
            case TYPE_GIFT_REQUEST_RECV:
                return new MessageVHGiftRequestRecv(frame, this);
            case TYPE_AD:
                return new MessageVHBannerAd(frame, this);
            case TYPE_TEXT_RECV:
                return new MessageVHTextRecv(frame, this);
            case TYPE_TEXT_SENT:
                return new MessageVHTextSent(frame, this);
            case TYPE_IMAGE_RECV:
                return new MessageVHImageRecv(frame, this);
            case TYPE_IMAGE_SENT:
                return new MessageVHImageSent(frame, this);
            case TYPE_VOICE_RECV:
                return new MessageVHVoiceRecv(frame, this);
            case TYPE_VOICE_SENT:
                return new MessageVHVoiceSent(frame, this);
            case TYPE_CALL_RECV:
                return new MessageVHMediaCallRecv(frame, this);
            case TYPE_CALL_SENT:
                return new MessageVHMediaCallSent(frame, this);
            case TYPE_GUIDE_RECV:
                return new MessageVHGuideRecv(frame, this);
            // TYPE_TEXT and any code not listed above end up here.
            default:
                return new MessageVHFriendStatus(frame, this);
        }
    }

    /**
     * The frame every row shares: the time label, the loading spinner and the container the row's
     * own layout goes into.
     */
    private static View createFrame(Context context) {
        // The frame is the row's root view, so it takes RecyclerView.LayoutParams. Its children
        // stack vertically in the order they are added: time label, spinner, then the content
        // container.
        LinearLayout frame = new LinearLayout(context);
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView time = new TextView(context);
        time.setId(R.id.status_view);
        time.setGravity(android.view.Gravity.CENTER);
        // The time label and the spinner start GONE, so they take no height until something shows
        // them.
        time.setVisibility(View.GONE);
        frame.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ProgressBar progress = new ProgressBar(context);
        progress.setId(R.id.im_progress);
        progress.setVisibility(View.GONE);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        frame.addView(progress, progressParams);

        FrameLayout content = new FrameLayout(context);
        content.setId(R.id.content_container);
        frame.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageVHBase holder, int position) {
        holder.position = position;
        IMMessage msg = getItem(position);
        // The header is bound with a null message and then given the headerShown flag; it never
        // reaches updateStatus.
        if (holder instanceof MessageVHHeader) {
            holder.bindView(null, position, user);
            ((MessageVHHeader) holder).showHeader(headerShown);
            return;
        }
        holder.bindView(msg, position, user);
        // Status drawing is skipped when there is no message or no status, so holders never get a
        // null status from this call.
        if (msg != null && msg.status != null) {
            holder.updateStatus(msg);
        }
    }

    @Override
    public void onViewRecycled(@NonNull MessageVHBase holder) {
        super.onViewRecycled(holder);
        // The holder's release runs when its view goes back to the pool, before the view can be
        // bound to another message.
        holder.release();
    }

    @Override
    public int getItemCount() {
        // One header row, the messages, and one more row while typing is shown. Example: 5
        // messages with typing shown gives 7 rows.
        return 1 + messages.size() + (typingShown ? 1 : 0);
    }

    /**
     * Counts messages only, without the header or the typing row.
     */
    public int getMsgItemCount() {
        return messages.size();
    }

    /**
     * The message at an adapter position; null for the header row and positions outside the list.
     */
    public IMMessage getItem(int position) {
        // Example with 3 messages and typing shown: positions 1..3 map to indexes 0..2, position 4
        // is the typing placeholder, and positions 0 and 5 give null.
        if (position >= 1 && position <= messages.size()) {
            return messages.get(position - 1);
        }
        if (typingShown && position == messages.size() + 1) {
            return typingMessage;
        }
        return null;
    }

    public IMMessage getMessageById(String msgId) {
        int index = indexOf(msgId);
        return index < 0 ? null : messages.get(index);
    }

    /**
     * Scans from the newest message backwards, so with duplicate ids the last one wins; a null id
     * matches nothing. The result is a list index, so add one to get an adapter position.
     */
    int indexOf(String msgId) {
        if (msgId == null) {
            return -1;
        }
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(msgId, messages.get(i).msgId)) {
                return i;
            }
        }
        return -1;
    }

    /** The first page: replaces all messages. */
    public void refresh(List<IMMessage> list) {
        // The caller's messages are copied into this adapter's own list, so later changes to the
        // caller's list do not reach the rows. Both flags, headerShown and typingShown, stay as
        // they were.
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    /** An older page goes above the messages shown. */
    public void loadMore(List<IMMessage> list) {
        // An empty page sends no notification.
        if (list.isEmpty()) {
            return;
        }
        // The page is prepended in its own order. The inserted range starts at adapter position 1,
        // just under the header, so every existing row moves down by list.size().
        messages.addAll(0, list);
        notifyItemRangeInserted(1, list.size());
    }

    /**
     * New messages go at the end; one already shown (same id) is replaced in place. Gifts are also
     * handed to the message list callback so the screen plays them.
     */
    public void addLast(List<IMMessage> list) {
        // Messages are handled one at a time, so when one list holds the same id twice, the later
        // message replaces the earlier one.
        for (IMMessage msg : list) {
            int index = indexOf(msg.msgId);
            if (index >= 0) {
                // A replaced message keeps its row. It is not marked for auto-translate or passed
                // to the callback again.
                messages.set(index, msg);
                notifyItemChanged(index + 1);
            } else {
                messages.add(msg);
                if (msg.msgType == ChatType.TEXT && msg.direction == ChatDirection.RECV) {
                    // Only received texts added for the first time are marked; takeAutoTranslate
                    // gives the mark back once.
                    autoTranslate.add(msg.msgId);
                }
                // After the add, messages.size() is the new message's adapter position: its index
                // is size-1, plus one for the header. Example: a fourth message lands at index 3
                // and position 4; a typing row shown below it moves down one.
                notifyItemInserted(messages.size());
                // Only gifts added for the first time reach the callback, and only when a callback
                // is set.
                if (msg.msgType == ChatType.GIFT && messageListCallback != null) {
                    messageListCallback.onMessage(msg);
                }
            }
        }
    }

    /**
     * Redraws the row of a message that was changed elsewhere; an unknown or null id does nothing.
     */
    public void refreshItem(String msgId) {
        int index = indexOf(msgId);
        if (index >= 0) {
            notifyItemChanged(index + 1);
        }
    }

    /**
     * Sets the message's status; unless forced, an unchanged status redraws nothing.
     */
    public void updateStatus(String msgId, ChatStatus status, boolean force) {
        int index = indexOf(msgId);
        if (index < 0) {
            return;
        }
        IMMessage msg = messages.get(index);
        // With force set, the row is redrawn even when the status is already the same.
        if (!force && msg.status == status) {
            return;
        }
        msg.status = status;
        notifyItemChanged(index + 1);
    }

    public void updateUser(IMUser user) {
        this.user = user;
        notifyDataSetChanged();
    }

    /**
     * Only a real change notifies, and only row 0.
     */
    public void showHeader(boolean show) {
        if (headerShown != show) {
            headerShown = show;
            notifyItemChanged(0);
        }
    }

    /**
     * A call with the current value changes nothing, which keeps each insert and remove
     * notification matched with the real row count.
     */
    public void showTyping(boolean show) {
        if (typingShown == show) {
            return;
        }
        typingShown = show;
        if (show) {
            // The placeholder gets a new timestamp each time it appears. Its row goes right after
            // the last message, at position messages.size()+1.
            typingMessage.timestamp = System.currentTimeMillis();
            notifyItemInserted(messages.size() + 1);
        } else {
            // The same formula still finds the row after addLast has added messages, because
            // addLast always inserts above the typing row.
            notifyItemRemoved(messages.size() + 1);
        }
    }

    /** Whether the received text is shown for the first time since it came (once). */
    boolean takeAutoTranslate(IMMessage msg) {
        // remove returns true only if the id was marked, so only the first bind of a new received
        // text sees true; every later call gets false.
        return autoTranslate.remove(msg.msgId);
    }

    public boolean isSecret() {
        return secret;
    }

    /**
     * All rows are rebound so each holder can read the new value through isSecret.
     */
    public void setSecret(boolean secret) {
        this.secret = secret;
        notifyDataSetChanged();
    }

    public MessageItemClickListener getItemClickCallback() {
        return itemClickCallback;
    }

    public void setItemClickCallback(MessageItemClickListener callback) {
        this.itemClickCallback = callback;
    }

    public ItemLongClickListener getItemLongClickCallback() {
        return itemLongClickCallback;
    }

    public void setItemLongClickCallback(ItemLongClickListener callback) {
        this.itemLongClickCallback = callback;
    }

    public void setMessageListCallback(MessageListCallback callback) {
        this.messageListCallback = callback;
    }

    public void setGiftCallback(ShopClickListener callback) {
        this.giftCallback = callback;
    }

    public void setGiftGuideCallback(GiftGuideCallback callback) {
        this.giftGuideCallback = callback;
    }
}
