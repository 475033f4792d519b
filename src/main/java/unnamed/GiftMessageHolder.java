/*
 * Pairs a message id with its gift entity. Of the constructor's arguments, only these two are
 * kept.
 */
package unnamed;

import com.android.im.model.newmsg.MsgGiftEntity;

public class GiftMessageHolder {

    public long msgId;
    public MsgGiftEntity gift;

    public GiftMessageHolder(long id, String userId, String lang, long msgId, MsgGiftEntity gift) {
        this.msgId = msgId;
        this.gift = gift;
    }
}
