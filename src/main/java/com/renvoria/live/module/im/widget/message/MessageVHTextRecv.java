/*
 * Binds a received text message together with its translation state. A non-empty tranlatedContent
 * shows the translation and hides the translate key; an empty or null one does the reverse, so
 * exactly one of the two is visible after each bind. Manual taps and automatic requests both go
 * through translateMessage, tagged "manual" or "auto".
 */
package com.renvoria.live.module.im.widget.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.R;

import unnamed.ChatConstants;

/**
 * Received text row: the text, its translation once made, and a translate key (new texts are
 * translated on their own while the partner menu's auto-translate is on).
 */
public class MessageVHTextRecv extends MessageVHBaseRecv {

    public TextView contentText;
    public TextView translatedText;
    public TextView translateButton;

    public MessageVHTextRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        contentText = messageContainer.findViewById(R.id.im_msg_text);
        translatedText = messageContainer.findViewById(R.id.im_msg_translated);
        translateButton = messageContainer.findViewById(R.id.im_msg_translate);
    }

    @Override
    public void bindView(IMMessage message, int position, IMUser user) {
        super.bindView(message, position, user);
        contentText.setText(message.content);
        boolean translated = !TextUtils.isEmpty(message.tranlatedContent);
        translatedText.setText(message.tranlatedContent);
        translatedText.setVisibility(translated ? View.VISIBLE : View.GONE);
        translateButton.setVisibility(translated ? View.GONE : View.VISIBLE);
        translateButton.setText(message.tranlateState == 1 ? R.string.c21_translating : R.string.c21_translate);
        translateButton.setOnClickListener(v -> {
            // While tranlateState is 1 the key shows the translating label and taps do nothing, so
            // the same request is not sent twice.
            if (message.tranlateState != 1) {
                translateMessage(message, "manual", false);
            }
        });
        if (adapter.takeAutoTranslate(message) && ChatConstants.chatHelper.isAutoTranslate()) {
            // takeAutoTranslate is checked first, and with && the helper's setting is read only
            // when it passes. Posting runs the request after this bind returns.
            itemView.post(() -> translateMessage(message, "auto", true));
        }
    }

    @Override
    public int getSpanSize() {
        return R.layout.item_chat_text_recv_span;
    }
}
