/*
 * The list registers itself with the chat session manager while it is attached and gets every live
 * message through onLiveMessage. It keeps only the current peer's texts, pictures, guides and
 * received gift requests, in an in-memory list that the inner Adapter draws with one view binding
 * per row type. A received gift request also fires the gift-request callback. Translation runs
 * through translate: it checks the quota, marks the message, calls TranslateHelper and redraws the
 * row when the answer comes. Row taps and quota notices leave through the item click callback as
 * action strings. setIMUser must be called first, since no message is kept while imUser is null.
 */
package com.renvoria.live.module.im.widget.livevideo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.renvoria.live.databinding.LiveVideoAddFriendGuideBinding;
import com.renvoria.live.databinding.LiveVideoItemGiftRequestRecvBinding;
import com.renvoria.live.databinding.LiveVideoItemTextBinding;
import com.renvoria.live.databinding.LivevideoItemImageRecvBinding;
import com.renvoria.live.databinding.LivevideoItemImageSentBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ChatConstants;
import unnamed.ChatSessionManager;
import unnamed.GenderGuideConfig;
import unnamed.ImageLoader;
import unnamed.LiveVideoMsgHandler;
import unnamed.MessageItemClickListener;
import unnamed.TranslateHelper;
import unnamed.TranslateResult;

/**
 * Messages of a running video chat with one peer, newest at the bottom: texts, pictures and
 * GIFs, the peer's gift requests (with a key to send the gift) and the add-friend guide. Gifts
 * themselves are played elsewhere. These messages live only as long as the call. The peer's texts
 * translate on a tap (or on arrival with auto-translate on) within the daily quota of non-VIP users.
 */
public class LiveVideoList extends RecyclerView implements LiveVideoMsgHandler {

    /** Told when the peer asks for a gift. */
    public interface RequestGiftCallback {
        void onRequestGift();
    }

    /**
     * These are the adapter's view types. Only images are split by direction, because sent and
     * received pictures use different layouts.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE_RECV = 1;
    private static final int TYPE_IMAGE_SENT = 2;
    private static final int TYPE_GIFT_REQUEST = 3;
    private static final int TYPE_ADD_FRIEND_GUIDE = 4;

    /**
     * Holds messages in arrival order. There is no header row, so a list index is also the adapter
     * position.
     */
    private final List<IMMessage> messages = new ArrayList<>();
    /**
     * Holds the peer. Messages whose convId does not match its uid are dropped, and while it is
     * null every message is dropped.
     */
    private IMUser imUser;
    private MessageItemClickListener itemClickCallback;
    private RequestGiftCallback requestGiftCallback;

    public LiveVideoList(@NonNull Context context) {
        this(context, null);
    }

    public LiveVideoList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Stacking from the end pins the rows to the bottom of the view when they don't fill it,
        // so the newest message stays lowest.
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        setAdapter(new Adapter());
    }

    public void setIMUser(IMUser user) {
        this.imUser = user;
    }

    public void setItemClickCallback(MessageItemClickListener callback) {
        this.itemClickCallback = callback;
    }

    public void setRequestGiftCallback(RequestGiftCallback callback) {
        this.requestGiftCallback = callback;
    }

    /** Takes the add-friend guide out of the list, as once a request was sent or they are friends. */
    public void removeAddFriendGuide() {
        // Every guide row is removed, not only the first. A full redraw follows only when
        // something was removed, since later rows shift up.
        boolean changed = false;
        for (Iterator<IMMessage> it = messages.iterator(); it.hasNext(); ) {
            if (it.next().msgType == ChatType.GUIDANCE) {
                it.remove();
                changed = true;
            }
        }
        if (changed) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only while attached means messages that arrive while the view is off the
        // window are never added. onDetachedFromWindow undoes the registration so the manager
        // keeps no detached view.
        ChatSessionManager.getInstance().addLiveVideoMsgHandler(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ChatSessionManager.getInstance().removeLiveVideoMsgHandler(this);
    }

    @Override
    public void onLiveMessage(IMMessage message) {
        // Only messages of the current conversation pass; with no peer set, everything is ignored.
        if (message == null || imUser == null || message.convId != imUser.getUid()) {
            return;
        }
        // The switch both filters and reacts. Gift requests pass only if received and notify the
        // callback first; texts, images and guides pass as they are; every other type returns
        // without being stored. For example, a sent GIFT_REQUEST returns here and never shows.
        switch (message.msgType) {
            case GIFT_REQUEST:
                if (message.direction != ChatDirection.RECV) {
                    return;
                }
                if (requestGiftCallback != null) {
                    requestGiftCallback.onRequestGift();
                }
                break;
            case TEXT:
            case IMAGE:
            case GUIDANCE:
                break;
            default:
                return;
        }
        // Notifying a single insertion animates only the new row. The scroll brings it into view
        // even if the user had scrolled up.
        messages.add(message);
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToPosition(messages.size() - 1);
        // Only received texts translate on arrival, and only with the setting on. The row is
        // already listed at this point, so translate can find its index.
        if (message.msgType == ChatType.TEXT && message.direction == ChatDirection.RECV
                && ChatConstants.chatHelper.isAutoTranslate()) {
            translate(message, true);
        }
    }

    /** Over the quota the host is told (its limit notice) instead; the same rule as the chat's rows. */
    private void translate(IMMessage message, boolean auto) {
        // VIP users skip the count check entirely. For others, a count of 3 with a maximum of 5
        // lets the request go on, while 5 with 5 stops it here.
        if (!ChatConstants.chatHelper.isVip()
                && GenderGuideConfig.get().getTranslateCount() >= ChatConstants.chatHelper.getTranslateMaxCount()) {
            click(this, auto ? "ACTION_CLICK_TRANSLATE_LIMIT_AUTO" : "ACTION_CLICK_TRANSLATE_LIMIT", message, messages.indexOf(message));
            return;
        }
        // State 1 shows the spinner and hides the translate key in onBindViewHolder until the
        // callback sets 2.
        message.tranlateState = 1;
        refresh(message);
        // The answer comes later, when the message may have moved. refresh and click look its
        // position up again at that time.
        TranslateHelper.translate(message, auto ? "auto" : "manual", (resultKey, result) -> {
            message.tranlateState = 2;
            // Only a non-empty result counts toward the daily quota. An AmountResult with a
            // positive amount sends the limit notice instead. Any other failure just ends the
            // spinner with no translated text, so the translate key shows again.
            if (result != null && !TextUtils.isEmpty(result.getResult())) {
                message.tranlatedContent = result.getResult();
                GenderGuideConfig.get().addTranslateCount();
            } else if (result instanceof TranslateResult.AmountResult && ((TranslateResult.AmountResult) result).getAmount() > 0) {
                click(this, "ACTION_CLICK_TRANSLATE_LIMIT", message, messages.indexOf(message));
            }
            refresh(message);
        });
    }

    private void refresh(IMMessage message) {
        // The position is searched afresh on each call. A message that is no longer listed redraws
        // nothing.
        int position = messages.indexOf(message);
        if (position >= 0) {
            getAdapter().notifyItemChanged(position);
        }
    }

    private void click(View view, String action, IMMessage message, int position) {
        // All row actions and limit notices pass through here. Without a listener they are
        // dropped.
        if (itemClickCallback != null) {
            itemClickCallback.onItemClickCallback(view, action, message, position);
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {

        @Override
        public int getItemViewType(int position) {
            IMMessage message = messages.get(position);
            // Gift requests always get the received layout, because only received ones are stored.
            // Texts, and anything not matched, use the text layout.
            switch (message.msgType) {
                case IMAGE:
                    return message.direction == ChatDirection.RECV ? TYPE_IMAGE_RECV : TYPE_IMAGE_SENT;
                case GIFT_REQUEST:
                    return TYPE_GIFT_REQUEST;
                case GUIDANCE:
                    return TYPE_ADD_FRIEND_GUIDE;
                default:
                    return TYPE_TEXT;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Each type gets its generated binding. The holder keeps that binding so
            // onBindViewHolder can choose its branch by binding class.
            switch (viewType) {
                case TYPE_IMAGE_RECV:
                    return new Holder(LivevideoItemImageRecvBinding.inflate(inflater, parent, false));
                case TYPE_IMAGE_SENT:
                    return new Holder(LivevideoItemImageSentBinding.inflate(inflater, parent, false));
                case TYPE_GIFT_REQUEST:
                    return new Holder(LiveVideoItemGiftRequestRecvBinding.inflate(inflater, parent, false));
                case TYPE_ADD_FRIEND_GUIDE:
                    return new Holder(LiveVideoAddFriendGuideBinding.inflate(inflater, parent, false));
                default:
                    return new Holder(LiveVideoItemTextBinding.inflate(inflater, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            IMMessage message = messages.get(position);
            ViewBinding binding = holder.binding;
            if (binding instanceof LiveVideoItemTextBinding) {
                LiveVideoItemTextBinding text = (LiveVideoItemTextBinding) binding;
                text.imMsgText.setText(message.content);
                // A received text in state 0 with no translation shows the translate key. In state
                // 1 only the spinner shows. After a result the translated block shows and the key
                // stays hidden.
                boolean translated = !TextUtils.isEmpty(message.tranlatedContent);
                text.imMsgTextTranslated.setText(message.tranlatedContent);
                text.imMsgTranslating.setVisibility(message.tranlateState == 1 ? VISIBLE : GONE);
                text.imMsgTranslatedBg.setVisibility(translated ? VISIBLE : GONE);
                text.imMsgUnTranslate.setVisibility(message.direction == ChatDirection.RECV
                        && message.tranlateState != 1 && !translated ? VISIBLE : GONE);
                // The listener is set again on every bind, so a recycled row always translates the
                // message it now shows.
                text.imMsgUnTranslate.setOnClickListener(v -> translate(message, false));
            } else if (binding instanceof LivevideoItemImageRecvBinding) {
                loadImage(((LivevideoItemImageRecvBinding) binding).imMsgImage, message);
            } else if (binding instanceof LivevideoItemImageSentBinding) {
                loadImage(((LivevideoItemImageSentBinding) binding).imMsgImage, message);
            } else if (binding instanceof LiveVideoItemGiftRequestRecvBinding) {
                LiveVideoItemGiftRequestRecvBinding request = (LiveVideoItemGiftRequestRecvBinding) binding;
                request.textView.setText(message.content);
                // The gift image loads only when extensionData is a MsgGiftRequestEntity.
                if (message.extensionData instanceof MsgGiftRequestEntity) {
                    ImageLoader.with(request.imageView)
                            .load(((MsgGiftRequestEntity) message.extensionData).image)
                            .into(request.imageView);
                }
                // The position is read from the holder at tap time rather than captured at bind,
                // so it stays right after earlier rows, such as the guide, are removed.
                request.sendImageView.setOnClickListener(v ->
                        click(v, "ACTION_CLICK_GIFT_REQUEST_SEND", message, holder.getAdapterPosition()));
            } else if (binding instanceof LiveVideoAddFriendGuideBinding) {
                LiveVideoAddFriendGuideBinding guide = (LiveVideoAddFriendGuideBinding) binding;
                guide.contentText.setText(message.content);
                guide.addFriendIcon.setOnClickListener(v ->
                        click(v, "ACTION_CLICK_ADD_FRIEND_GUIDE", message, holder.getAdapterPosition()));
            }
        }

        private void loadImage(android.widget.ImageView view, IMMessage message) {
            // A picture whose extensionData is not a MsgPictureEntity loads nothing.
            if (message.extensionData instanceof MsgPictureEntity) {
                ImageLoader.with(view).load(((MsgPictureEntity) message.extensionData).getImageUrl()).into(view);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        /**
         * Holds the binding the row was inflated from; its root is the holder's item view.
         */
        final ViewBinding binding;

        Holder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
