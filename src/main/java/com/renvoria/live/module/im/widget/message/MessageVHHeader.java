/*
 * Holder for the list's header row, whose content container is shown or hidden through showHeader;
 * binding adds nothing to the base. loadingBar is looked up by the im_sending_progress id.
 */
package com.renvoria.live.module.im.widget.message;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.R;

public class MessageVHHeader extends MessageVHBase {

    public ProgressBar loadingBar;

    public MessageVHHeader(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        loadingBar = contentContainer.findViewById(R.id.im_sending_progress);
    }

    @Override
    public void bindView(IMMessage message, int position, IMUser user) {
        super.bindView(message, position, user);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_chat_header;
    }

    @Override
    public int getSpanSize() {
        return 0;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden header takes no space in the list.
     */
    public void showHeader(boolean show) {
        if (show) {
            contentContainer.setVisibility(View.VISIBLE);
        } else {
            contentContainer.setVisibility(View.GONE);
        }
    }
}
