/*
 * Binds a received voice message. The duration from a voice entity is formatted through the
 * voice-seconds string. An unread point stays visible until the status is RECV_READED. A tap on
 * the voice view is routed with the voice action, the message and its position.
 */
package com.renvoria.live.module.im.widget.message;

import com.android.im.model.message.ChatStatus;
import com.android.im.model.newmsg.MsgVoiceEntity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.R;

/**
 * Received voice row: its length and, until played, an unread point; a tap plays it.
 */
public class MessageVHVoiceRecv extends MessageVHBaseRecv {

    public View voiceView;
    public TextView durationText;
    public View unreadPoint;

    public MessageVHVoiceRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        // The voice view is taken as the container's first child rather than by id, so the layout
        // must keep it in that place.
        voiceView = messageContainer.getChildAt(0);
        durationText = messageContainer.findViewById(R.id.im_voice_duration);
        unreadPoint = messageContainer.findViewById(R.id.unread_voice_point);
    }

    @Override
    public void bindView(IMMessage message, int position, IMUser user) {
        super.bindView(message, position, user);
        if (message.extensionData instanceof MsgVoiceEntity) {
            durationText.setText(itemView.getContext().getString(R.string.c21_voice_seconds, ((MsgVoiceEntity) message.extensionData).duration));
        }
        // Any status other than RECV_READED shows the point, not only the unread ones.
        unreadPoint.setVisibility(message.status == ChatStatus.RECV_READED ? View.GONE : View.VISIBLE);
        setItemClick(voiceView, "ACTION_CLICK_VOICE", message, position);
    }

    @Override
    public int getSpanSize() {
        return R.layout.item_chat_voice_recv_span;
    }
}
