/*
 * Binds a received guide message into its row: the base class binds the shared parts first, then
 * the text is set and a tap on it is routed through setItemClick with the guide action, the
 * message and its position.
 */
package com.renvoria.live.module.im.widget.message;

import com.android.im.model.newmsg.MsgGuideEntity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.R;

/**
 * Received guide row: its text; a tap follows its link.
 */
public class MessageVHGuideRecv extends MessageVHBaseRecv {

    public TextView contentText;

    public MessageVHGuideRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        contentText = messageContainer.findViewById(R.id.im_msg_text);
    }

    @Override
    public void bindView(IMMessage message, int position, IMUser user) {
        super.bindView(message, position, user);
        // The instanceof check also fails on a null extensionData, and then the plain message
        // content is shown instead.
        contentText.setText(message.extensionData instanceof MsgGuideEntity
                ? ((MsgGuideEntity) message.extensionData).text : message.content);
        setItemClick(contentText, "ACTION_CLICK_GUIDE", message, position);
    }

    @Override
    public int getSpanSize() {
        return R.layout.item_chat_guide_recv_span;
    }
}
