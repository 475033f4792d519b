/*
 * Base for outgoing chat rows: the constructor inflates a layout chosen by the subclass into a
 * second content container, and binding wires the avatar, the content and the failure icon to
 * item-click actions. Status changes go through updateStatus, which maps the message status to one
 * of five handlers. Each handler toggles the status area, the progress bar and the failure icon.
 */
package com.renvoria.live.module.im.widget.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.R;

public abstract class MessageVHBaseSent extends MessageVHBase {

    /**
     * Holds the body inflated from getSpanSize(); subclasses look up their own views inside it.
     */
    public ViewGroup contentContainer2;
    public ViewGroup statusContainer;

    public ImageView avatarView;
    public ImageView sendFailIcon;
    public ProgressBar sendingProgress;

    public MessageVHBaseSent(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        contentContainer2 = contentContainer.findViewById(R.id.message_container2);
        // getSpanSize() runs during construction, before subclass fields are initialised, so an
        // override must return a value that does not depend on them.
        View subView = LayoutInflater.from(itemView.getContext()).inflate(getSpanSize(), null);
        // -2 is WRAP_CONTENT for both width and height.
        contentContainer2.addView(subView, new ViewGroup.LayoutParams(-2, -2));

        avatarView = contentContainer.findViewById(R.id.im_avatar);
        statusContainer = contentContainer.findViewById(R.id.im_sending_status);
        sendFailIcon = contentContainer.findViewById(R.id.im_send_status);
        sendingProgress = contentContainer.findViewById(R.id.im_sending_progress);
    }

    @Override
    public void bindView(IMMessage message, int position, IMUser user) {
        super.bindView(message, position, user);

        // The avatar is reset to the default image on every bind, so a recycled row does not keep
        // another message's avatar.
        avatarView.setImageResource(R.mipmap.default_avatar);

        setItemClick(contentContainer2, "ACTION_CLICK_ITEM", message, position);
        setItemClick(avatarView, "ACTION_CLICK_HEAD", message, position);
        setItemClick(sendFailIcon, "ACTION_CLICK_STATUS", message, position);
    }


    public void onSending() {
        statusContainer.setVisibility(View.VISIBLE);
        sendingProgress.setVisibility(View.VISIBLE);
        sendFailIcon.setVisibility(View.GONE);
    }

    public void onSendSuccess() {
        // Only the container is hidden; the progress bar and fail icon keep their last visibility,
        // and the next non-success state sets them again.
        statusContainer.setVisibility(View.GONE);
    }

    public void onSendFailed() {
        statusContainer.setVisibility(View.VISIBLE);
        sendingProgress.setVisibility(View.GONE);
        sendFailIcon.setVisibility(View.VISIBLE);
        sendFailIcon.setImageResource(R.mipmap.ic_chat_send_failed);
    }

    public void onReceivedUnread() {
        statusContainer.setVisibility(View.VISIBLE);
        sendingProgress.setVisibility(View.GONE);
        sendFailIcon.setVisibility(View.GONE);
    }

    public void onReceivedRead() {
        statusContainer.setVisibility(View.VISIBLE);
        sendingProgress.setVisibility(View.GONE);
        sendFailIcon.setVisibility(View.GONE);
    }

    @Override
    public void updateStatus(IMMessage message) {
        // Any status not matched here leaves the indicators as they were.
        switch (message.status) {
            case SEND_SUCC:
                onSendSuccess();
                break;
            case SEND_FAIL:
                onSendFailed();
                break;
            case SENDING:
                onSending();
                break;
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
        return R.layout.item_chat_sent;
    }

}
