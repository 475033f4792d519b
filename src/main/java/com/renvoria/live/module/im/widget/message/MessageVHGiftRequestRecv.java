/*
 * Holder for received gift-request rows. It loads the requested gift's image, fills the
 * description with a random message template, and sends button taps to the item-click callback as
 * a gift-request action. Templates are read from LocalDataSourceImpl once per holder, at
 * construction. A string resource is used when that list is null or empty.
 */
package com.renvoria.live.module.im.widget.message;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.renvoria.live.R;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import java.util.List;
import java.util.Random;

import unnamed.ImageLoader;

public class MessageVHGiftRequestRecv extends MessageVHBaseRecv {

    public ImageView giftImage;
    public TextView requestText;
    public TextView requestButton;
    public List<String> messageTemplates;

    public MessageVHGiftRequestRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);

        requestButton = messageContainer.findViewById(R.id.im_item_gift_request_send_btn);
        requestText = messageContainer.findViewById(R.id.im_item_gift_request_desc);
        giftImage = messageContainer.findViewById(R.id.im_gift_image);

        //从本地数据源获取礼物消息模版字符串
        messageTemplates = LocalDataSourceImpl.getInstance().getMessageTemplate();
    }

    @Override
    public void bindView(IMMessage message, int position, IMUser user) {
        super.bindView(message, position, user);

        // 礼物图
        if (message.extensionData instanceof MsgGiftRequestEntity) {
            final MsgGiftRequestEntity giftEntity = (MsgGiftRequestEntity) message.extensionData;
            final ImageView imageView = giftImage;

            ImageLoader
                    .with(imageView.getContext())
                    .load(giftEntity.image)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .fitCenter())
                    .into(imageView);

            // A new random pick happens on every bind, so rebinding the same message can show a
            // different sentence.
            requestText.setText(getRequestGiftText(giftImage.getContext()));
        }

        // Wired even when the extension data is not a MsgGiftRequestEntity.
        setItemClick(requestButton, "ACTION_CLICK_GIFT_REQUEST_SEND", message, position);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_chat_gift_light_request_recv;
    }

    @Override
    public int getSpanSize() {
        return R.layout.item_chat_gift_light_request_recv_span;
    }

    @Override
    public void release() {
        super.release();
    }

    public String getRequestGiftText(Context context) {
        if (messageTemplates != null && messageTemplates.size() > 0) {
            //生成一个随机数用来获取消息模版字符串
            Random random = new Random();
            // nextInt(size) yields 0 to size-1, e.g. three templates give index 0, 1 or 2.
            int index = random.nextInt(messageTemplates.size());
            return messageTemplates.get(index);
        } else {
            // Fallback for a null or empty list, which also keeps nextInt(0) from throwing
            // IllegalArgumentException.
            return context.getString(R.string.im_gift_request_desc);
        }
    }
}
