/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.newmsg;

import android.text.TextUtils;

/** Payload of a gift message. */
public class MsgGiftEntity extends MsgExtensionData {

    public enum GiftType {
        NORMAL(0);

        private final int value;

        GiftType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public int giftId;
    public String name;
    public String image;
    /** The gift's animation file; a gift with one is shown as a live gift. */
    public String effect;
    public int kind;
    public int num = 1;
    public int value;
    public int type;
    public int scene;
    public boolean voice;

    public boolean isLiveGift() {
        return !TextUtils.isEmpty(effect);
    }
}
