/*
 * Binds a sent voice message. After the base bind, a voice entity's duration is formatted into the
 * voice-seconds string, and a tap on the voice view is routed with the voice action. This side has
 * no unread point.
 */
package com.renvoria.live.module.im.widget.message;

import com.android.im.model.newmsg.MsgVoiceEntity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.R;

/**
 * Sent voice row: its length; a tap plays it.
 */
public class MessageVHVoiceSent extends MessageVHBaseSent {

    public View voiceView;
    public TextView durationText;

    public MessageVHVoiceSent(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        // The voice view is found by position as the first child of contentContainer2. Reordering
        // that layout changes which view takes the tap.
        voiceView = contentContainer2.getChildAt(0);
        durationText = contentContainer2.findViewById(R.id.im_voice_duration);
    }

    @Override
    public void bindView(IMMessage message, int position, IMUser user) {
        super.bindView(message, position, user);
        if (message.extensionData instanceof MsgVoiceEntity) {
            durationText.setText(itemView.getContext().getString(R.string.c21_voice_seconds, ((MsgVoiceEntity) message.extensionData).duration));
        }
        setItemClick(voiceView, "ACTION_CLICK_VOICE", message, position);
    }

    @Override
    public int getSpanSize() {
        return R.layout.item_chat_voice_sent_span;
    }
}
