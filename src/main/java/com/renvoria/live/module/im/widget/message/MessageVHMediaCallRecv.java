/*
 * Binds a received call-record message. After the base bind, the text view shows a line that
 * ChatConstants.chatHelper builds from the entity's mediaType and the whole message. A tap on it
 * is routed with the media-call action.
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
 * Received call record row; a tap calls again.
 */
public class MessageVHMediaCallRecv extends MessageVHBaseRecv {

    public TextView contentText;

    public MessageVHMediaCallRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        contentText = messageContainer.findViewById(R.id.im_msg_text);
    }

    @Override
    public void bindView(IMMessage message, int position, IMUser user) {
        super.bindView(message, position, user);
        if (message.extensionData instanceof MsgMediaCallEntity) {
            // getExtensionContent is asked for the line only when the message carries a call
            // entity. Otherwise setText is not called and the view keeps the text it already held.
            contentText.setText(ChatConstants.chatHelper.getExtensionContent(((MsgMediaCallEntity) message.extensionData).mediaType, message));
        }
        setItemClick(contentText, "ACTION_CLICK_MEDIA_CALL", message, position);
    }

    @Override
    public int getSpanSize() {
        return R.layout.message_item_media_call_recv;
    }
}
