/*
 * Holds one subscription record that mirrors the purchase record's fields. It adds beginTime and
 * expireTime and has no remain field. Each accessor only reads or writes its field, and no method
 * compares the two times or checks the codes. The class has no toString of its own, so printing an
 * instance uses Object's default form.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class GoogleSubscriptionResponse implements Serializable {

    public String appId;
    /**
     * beginTime and expireTime are longs stored exactly as assigned; nothing here checks that
     * beginTime comes before expireTime.
     */
    public long beginTime;
    public String country;

    public long createTime;

    public String currency;

    public long expireTime;

    /**
     * An int, like price, so values are limited to the int range.
     */
    public int gold;

    public int id;

    public int payChannel;

    public int payType;

    public String platformOrderId;

    public int price;

    public int productId;

    public int status;

    public int uid;

    public long updateTime;

    public int platform;

    public String getAppId() {
        return appId;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getCountry() {
        return country;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getGold() {
        return gold;
    }

    public int getId() {
        return id;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public int getPayType() {
        return payType;
    }

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public int getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Declared after the other accessors and behaves like them, only reading or writing platform.
     */
    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
