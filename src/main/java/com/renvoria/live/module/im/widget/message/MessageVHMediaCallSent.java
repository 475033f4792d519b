/*
 * Binds a sent call-record message. Its text view is found in contentContainer2. After the base
 * bind it is filled with the line chatHelper builds from mediaType and the message, and its tap is
 * routed with the media-call action.
 */
package com.renvoria.live.module.im.widget.message;

import com.android.im.model.newmsg.MsgMediaCallEntity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.R;

import unnamed.ChatConstants;

/**
 * Sent call record row; a tap calls again.
 */
public class MessageVHMediaCallSent extends MessageVHBaseSent {

    public TextView contentText;

    public MessageVHMediaCallSent(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        contentText = contentContainer2.findViewById(R.id.im_msg_text);
    }

    @Override
    public void bindView(IMMessage message, int position, IMUser user) {
        super.bindView(message, position, user);
        if (message.extensionData instanceof MsgMediaCallEntity) {
            // This is guarded by the instanceof check, so a message with another extension or none
            // keeps whatever text the view already held. The click below is wired in every case.
            contentText.setText(ChatConstants.chatHelper.getExtensionContent(((MsgMediaCallEntity) message.extensionData).mediaType, message));
        }
        setItemClick(contentText, "ACTION_CLICK_MEDIA_CALL", message, position);
    }

    @Override
    public int getSpanSize() {
        return R.layout.message_item_media_call_sent;
    }
}
