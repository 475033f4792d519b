/*
 * A plain data holder: three public fields, each with a getter and setter. There are no checks,
 * and the two ints default to zero.
 */
package com.renvoria.live.module.deeplink;

import com.android.im.model.IMUser;

/**
 * The user a video-call deep link names, with the call price and price type fetched for them.
 */
public class VideoCallIMUser {
    public IMUser imUser;
    public int videoCallPrice;
    public int priceType;

    public IMUser getImUser() {
        return imUser;
    }

    public void setImUser(IMUser imUser) {
        this.imUser = imUser;
    }

    public int getVideoCallPrice() {
        return videoCallPrice;
    }

    public void setVideoCallPrice(int videoCallPrice) {
        this.videoCallPrice = videoCallPrice;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
