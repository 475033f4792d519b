/*
 * Describes one purchasable product on one pay channel: the channel's number, icon and name, a
 * gold amount, current and original prices with a currency code and symbol, and a platform product
 * id. Apart from the select flag, which lives only in memory, every field is plain data with a
 * getter and setter that neither check nor convert it.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class ProductChannels implements Serializable {

    public int channel;
    public String channelIcon;
    public String channelName;
    public int gold;
    /**
     * Both prices are doubles, so arithmetic on them can show binary rounding; nothing here rounds
     * or formats them, and the currency code and symbol travel alongside as separate strings.
     */
    public double originalPrice;
    public String platformProductId;
    public double price;
    public int productId;
    public String currency; // 货币类型
    public String currencySymbol; // 货币符号

    /**
     * Transient, so Java serialization drops it and a deserialized copy reads false; it changes
     * only through setSelect.
     */
    public transient boolean select;

    public int getChannel() {
        return channel;
    }

    public String getChannelIcon() {
        return channelIcon;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getGold() {
        return gold;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getPlatformProductId() {
        return platformProductId;
    }

    public double getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    /**
     * Boolean getter named isSelect to pair with setSelect, the bean form for a boolean property.
     */
    public boolean isSelect() {
        return select;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setChannelIcon(String channelIcon) {
        this.channelIcon = channelIcon;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPlatformProductId(String platformProductId) {
        this.platformProductId = platformProductId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Unlike serialization, toString includes the transient select flag, so printed output shows
     * the current in-memory choice.
     */
    @Override
    public String toString() {
        return "ProductChannels{" +
                "channel=" + channel +
                ", channelIcon='" + channelIcon + '\'' +
                ", channelName='" + channelName + '\'' +
                ", gold=" + gold +
                ", originalPrice=" + originalPrice +
                ", platformProductId='" + platformProductId + '\'' +
                ", price=" + price +
                ", productId=" + productId +
                ", currency='" + currency + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", select=" + select +
                '}';
    }
}
