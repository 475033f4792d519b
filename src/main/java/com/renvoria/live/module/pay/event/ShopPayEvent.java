/*
 * Serializable pair of flags, success and isVip, set in the constructor; there are no setters, but
 * both fields are public.
 */
package com.renvoria.live.module.pay.event;

import java.io.Serializable;

public class ShopPayEvent implements Serializable {
    public boolean success;

    public boolean isVip;

    public ShopPayEvent(boolean isVip, boolean success) {
        this.isVip = isVip;
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isVip() {
        return isVip;
    }

}
