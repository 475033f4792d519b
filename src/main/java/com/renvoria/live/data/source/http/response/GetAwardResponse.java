/*
 * Holds award data made up of action codes, a code string, an interval, a gold amount, an id, a
 * show count and a discount flag. Every accessor only reads or writes a field, except for the
 * renamed interval pair. The class has no toString of its own, so printing an instance uses
 * Object's default class-and-hash form.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class GetAwardResponse implements Serializable {

    public int clickAction;
    public int closeAction;
    public String code;

    /**
     * Read and written only through getExpireTime and setExpireTime; no accessor is named after
     * this field.
     */
    public int intervalTime;
    public int genderSelectAction;
    public long gold;
    public long id;
    public int showCount;
    public boolean showDiscount;

    public int getClickAction() {
        return clickAction;
    }

    public int getCloseAction() {
        return closeAction;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns intervalTime; for example, after setExpireTime(60) this returns 60, and the field
     * intervalTime also holds 60.
     */
    public int getExpireTime() {
        return intervalTime;
    }

    public int getGenderSelectAction() {
        return genderSelectAction;
    }

    public long getGold() {
        return gold;
    }

    public long getId() {
        return id;
    }

    public int getShowCount() {
        return showCount;
    }

    public boolean isShowDiscount() {
        return showDiscount;
    }

    public void setClickAction(int clickAction) {
        this.clickAction = clickAction;
    }

    public void setCloseAction(int closeAction) {
        this.closeAction = closeAction;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores its argument into intervalTime, not into a separate expiry field.
     */
    public void setExpireTime(int expireTime) {
        this.intervalTime = expireTime;
    }

    public void setGenderSelectAction(int genderSelectAction) {
        this.genderSelectAction = genderSelectAction;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setShowDiscount(boolean showDiscount) {
        this.showDiscount = showDiscount;
    }
}
