package com.renvoria.live.module.im.widget.message;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.renvoria.live.R;
import com.renvoria.live.ui.widget.AvatarWithFrame;
import com.renvoria.live.ui.widget.blur.RealtimeBlurView;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.util.concurrent.ExecutionException;

import unnamed.AvatarTransform;
import unnamed.ChatSessionManager;
import unnamed.ConversationItem;
import unnamed.TaskExecutor;
import unnamed.ImageLoader;
import unnamed.Logger2;
import unnamed.ChatMessageStore;
import unnamed.SvgaLoader;
import unnamed.UnreadManager;

/**
 * Base holder for received chat rows: inflates the span layout from getSpanSize() into
 * message_container, then binds avatar, typing indicator, unread dot and timed recall.
 */
public abstract class MessageVHBaseRecv extends MessageVHBase {

    public ViewGroup typingContainer;
    public ViewGroup statusContainer;
    public ViewGroup messageContainer;

    public RealtimeBlurView blurView;
    public AvatarWithFrame avatarView;

    public ImageView unreadDot;
    public SVGAImageView typingSvgaView;


    public MessageVHBaseRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        typingContainer = contentContainer.findViewById(R.id.container_typing);
        typingSvgaView = contentContainer.findViewById(R.id.svga_typing);
        statusContainer = contentContainer.findViewById(R.id.status_container);
        messageContainer = contentContainer.findViewById(R.id.message_container);

        // getSpanSize() is called from the constructor, so subclass overrides must not depend on
        // subclass fields, which are not yet assigned here.
        View subView = LayoutInflater.from(itemView.getContext()).inflate(getSpanSize(), null);
        // Index 0 puts the span view before any children already in message_container; -2 is
        // WRAP_CONTENT for both width and height.
        messageContainer.addView(subView, 0, new ViewGroup.LayoutParams(-2, -2));

        blurView = contentContainer.findViewById(R.id.blur_view);
        avatarView = contentContainer.findViewById(R.id.im_avatar);

        unreadDot = contentContainer.findViewById(R.id.im_send_status);
    }

    @Override
    public void bindView(IMMessage message, int position, IMUser user) {
        super.bindView(message, position, user);

        // With a null user an empty string is loaded, so the default_avatar placeholder is shown
        // instead of a previous row's avatar.
        ImageLoader
                .with(itemView.getContext())
                .load(user != null ? user.getAvatar() : "")
                .apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.mipmap.default_avatar)
                .transforms(new AvatarTransform(itemView.getContext())))
                .into(avatarView.getAvatarView());

        // The VIP frame is only updated when a user is present; with a null user the frame keeps
        // whatever state the recycled view had.
        if (user != null) {
            avatarView.setAvatarFrameVisible(user.isVip());
        }

        setItemClick(messageContainer, "ACTION_CLICK_ITEM", message, position);
        setItemClick(avatarView, "ACTION_CLICK_HEAD", message, position);

        // Runs before the typing block so a picture with a ttl schedules its recall on every bind.
        onRealResume(message, position);

        // Layouts without a typing indicator leave these views null, and the typing block is then
        // skipped.
        if (typingSvgaView != null && statusContainer != null) {

            // Typing shows only while both the flag is set and a positive delay remains; zero or
            // negative means the typing phase is over.
            if (message.typing && message.typingTime > 0) {

                Logger2.i("msg typing", " typing time = " + message.typingTime);

                typingContainer.setVisibility(View.VISIBLE);
                statusContainer.setVisibility(View.GONE);
                SvgaLoader.setSVGAResources("typing.svga", typingSvgaView);

                // After typingTime milliseconds the message leaves the typing state and the row is
                // rebound, which takes the else branch. The captured position may be stale if the
                // list changed meanwhile.
                TaskExecutor.getInstance().mainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Both fields are cleared so a rebind before the store update does not
                        // restart the indicator.
                        message.typing = false;
                        message.typingTime = 0;
                        adapter.notifyItemChanged(position);

                        ChatMessageStore.getInstance().updateToTypingEnd(message.msgId);

                    }
                }, message.typingTime);

            } else {
                typingContainer.setVisibility(View.GONE);
                statusContainer.setVisibility(View.VISIBLE);
            }
        }

        if (blurView != null) {
            blurView.resumeChanged(adapter.isSecret());
        }
    }

    /**
     * For a picture with ttl > 0, schedules a recall ttl milliseconds after display, but only once
     * the image is in the local cache.
     */
    private void onRealResume(final IMMessage message, final int position) {
        //进入展示
        if (message.extensionData instanceof MsgPictureEntity && message.ttl > 0) {
            try {
                // submit().get() blocks the calling thread until the cache lookup finishes; with
                // onlyRetrieveFromCache an uncached image fails, ending in the ExecutionException
                // catch, so no recall is scheduled.
                File file = ImageLoader.with(itemView)
                        .downloadOnly()
                        .load(((MsgPictureEntity) message.extensionData).getImageUrl())
                        .apply(new RequestOptions().onlyRetrieveFromCache(true))
                        .submit()
                        .get();
                if (file == null) {
                    return;
                }

                Logger2.i("msg recalled", " ttl = " + message.ttl);

                // Each bind posts another runnable; none is removed, so rebinding the same message
                // schedules repeat recalls.
                TaskExecutor.getInstance().mainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The in-memory message is changed first so the rebinding row draws it as
                        // recalled before the stores are updated.
                        message.msgType = ChatType.RECALL;
                        message.ttl = 0;
                        adapter.notifyItemChanged(position);

                        ChatMessageStore.getInstance().updateToRecalled(message.msgId);
                        // The conversation summary is refreshed only when the unread manager
                        // returns an item.
                        ConversationItem conversationItem = UnreadManager.getInstance().updateToRecalled(message);
                        if (conversationItem != null) {
                            ChatSessionManager.getInstance().getMessageDispatcher().dispatchConversionChanged(conversationItem);
                        }

                    }
                }, message.ttl);

            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Unread dot reuses the im_send_status view from the shared layout.
     */
    public void onReceivedUnread() {
        unreadDot.setVisibility(View.VISIBLE);
    }

    public void onReceivedRead() {
        unreadDot.setVisibility(View.GONE);
    }

    @Override
    public void updateStatus(IMMessage message) {
        switch (message.status) {
            case RECV_UNREADED:
                onReceivedUnread();
                break;
            case RECV_READED:
                onReceivedRead();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_chat_recv;
    }

}
