/*
 * Holder for friend-status rows that shows the message's content string in one text view.
 */
package com.renvoria.live.module.im.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.R;

public class MessageVHFriendStatus extends MessageVHBase {

    public TextView contentText;

    public MessageVHFriendStatus(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        contentText = contentContainer.findViewById(R.id.im_content);
    }

    @Override
    public void bindView(IMMessage message, int position, IMUser user) {
        super.bindView(message, position, user);

        contentText.setText(message.content);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_chat_friend_status;
    }

    @Override
    public int getSpanSize() {
        // Returns 0 instead of a layout id, so unlike the gift holders this class supplies no
        // extra body layout.
        return 0;
    }

}
