/*
 * Holds one purchase record: app and country strings, a currency, gold and price amounts, product
 * and order ids, a remain count, status and channel codes, and create and update times. Each
 * accessor only reads or writes its field, and nothing converts or validates values. The class has
 * no toString of its own, so printing an instance uses Object's default form.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class GooglePurchaseResponse implements Serializable {

    public String appId;

    public String country;

    /**
     * createTime and updateTime are longs, while the ids and amounts below are ints.
     */
    public long createTime;

    public String currency;

    /**
     * An int, so amounts beyond Integer.MAX_VALUE cannot be stored; the same holds for price and
     * remain.
     */
    public int gold;

    public int id;

    public int payChannel;

    public int payType;

    /**
     * A string order id, separate from the numeric id field; both are kept side by side.
     */
    public String platformOrderId;

    public int price;

    public int productId;

    public int remain;

    public int status;

    /**
     * An int here, unlike the long uid used by some sibling types in this package.
     */
    public int uid;

    public long updateTime;

    public int platform;

    public String getAppId() {
        return appId;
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

    public int getRemain() {
        return remain;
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

    public int getPlatform() {
        return platform;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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

    public void setRemain(int remain) {
        this.remain = remain;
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

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
