/*
 * Binds a sent text message. After the base bind shows the shared row parts, the message content
 * is set into the text view found in contentContainer2. Unlike the received row, this one has no
 * translation views and wires no tap.
 */
package com.renvoria.live.module.im.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.R;

/**
 * Sent text row.
 */
public class MessageVHTextSent extends MessageVHBaseSent {

    public TextView contentText;

    public MessageVHTextSent(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        contentText = contentContainer2.findViewById(R.id.im_msg_text);
    }

    @Override
    public void bindView(IMMessage message, int position, IMUser user) {
        super.bindView(message, position, user);
        contentText.setText(message.content);
    }

    @Override
    public int getSpanSize() {
        return R.layout.item_chat_text_sent_span;
    }
}
