/*
 * Binds a sent picture message. The image view sits in contentContainer2 of the sent base layout
 * and loads the entity's picture URL through ImageLoader after the base bind. Its tap is routed
 * with the image action, the message and its position.
 */
package com.renvoria.live.module.im.widget.message;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.renvoria.live.R;

import unnamed.ImageLoader;

/**
 * Sent picture row; a tap opens the pictures full screen.
 */
public class MessageVHImageSent extends MessageVHBaseSent {

    public ImageView image;

    public MessageVHImageSent(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        image = contentContainer2.findViewById(R.id.im_msg_image);
    }

    @Override
    public void bindView(IMMessage message, int position, IMUser user) {
        super.bindView(message, position, user);
        // Messages without a picture entity, a null extensionData included, skip the load. The tap
        // is still wired.
        if (message.extensionData instanceof MsgPictureEntity) {
            ImageLoader.with(image).load(((MsgPictureEntity) message.extensionData).getImageUrl()).into(image);
        }
        setItemClick(image, "ACTION_CLICK_IMAGE", message, position);
    }

    @Override
    public int getSpanSize() {
        return R.layout.message_item_image_sent;
    }
}
