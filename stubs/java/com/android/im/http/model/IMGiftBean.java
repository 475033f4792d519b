/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.http.model;

import com.android.im.model.newmsg.MsgGiftRequestEntity;

import java.io.Serializable;

/** A gift to send: what the gift message carries. */
public class IMGiftBean implements Serializable {
    public String animation;
    public int id;
    public String image;
    public String name;
    public int type;
    public int value;
    public int kind;
    public boolean voice;

    public IMGiftBean(String animation, int id, String image, String name, int type, int value, int kind, boolean voice) {
        this.animation = animation;
        this.id = id;
        this.image = image;
        this.name = name;
        this.type = type;
        this.value = value;
        this.kind = kind;
        this.voice = voice;
    }

    /** The gift a peer asked for in a gift-request message. */
    public static IMGiftBean fromMsgGiftRequest(MsgGiftRequestEntity entity) {
        return new IMGiftBean(entity.animation, entity.giftId, entity.image, entity.name, entity.type, entity.value, entity.kind, entity.voice);
    }

    public String getAnimation() {
        return animation;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public int getKind() {
        return kind;
    }

    public boolean isVoice() {
        return voice;
    }
}
