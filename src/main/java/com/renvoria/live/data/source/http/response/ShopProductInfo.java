/*
 * Holds one shop product decoded from an HTTP response, with public fields mirrored by plain
 * getters and setters, plus three transient fields (select, isAnim, payFrom) that Java
 * serialization skips. The analytics code in payFrom is filled by setPayFromByPosition, which
 * turns a position string into a TGAConstant.PayDiamondFrom code through the private
 * getPayFrom(String) mapping. Implementing Comparable lets Collections.sort or a sorted collection
 * order products without a separate comparator.
 */
package com.renvoria.live.data.source.http.response;

import com.module.common.analytics.constant.TGAConstant;

import java.io.Serializable;
import java.util.List;

/**
 * Product entry from the shop HTTP response. Its natural ordering sorts by subTime, then by
 * price.
 */
public class ShopProductInfo implements Serializable, Comparable<ShopProductInfo> {

    public String animation;
    public String currency;
    public String currencySymbol;
    public String description;
    public long expireTime;
    public long remainSeconds;
    public int gold;
    public String image;
    public int isHot;
    public int kind;
    public String name;
    public double originalPrice;
    public int packageId;
    public double price;
    public List<ProductChannels> productChannels;
    public int subTime;
    public int test;
    public int type;
    /**
     * Because it is transient, a Java-deserialized copy has select false whatever the original
     * held; isAnim below behaves the same way.
     */
    public transient boolean select;
    public transient boolean isAnim;
    public String triggerScene;
    /**
     * Also transient, so after Java deserialization it reads 0 until setPayFrom or
     * setPayFromByPosition runs again.
     */
    public transient int payFrom; // 用于做上报的，是映射的类型

    public String getAnimation() {
        return animation;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getDescription() {
        return description;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getGold() {
        return gold;
    }

    public String getImage() {
        return image;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getPackageId() {
        return packageId;
    }

    /**
     * Returns the stored code; the private getPayFrom(String) overload below instead maps a
     * position string and does not read this field.
     */
    public int getPayFrom() {
        return payFrom;
    }

    public double getPrice() {
        return price;
    }

    public List<ProductChannels> getProductChannels() {
        return productChannels;
    }

    public long getRemainSeconds() {
        return remainSeconds;
    }

    public int getSubTime() {
        return subTime;
    }

    public int getTest() {
        return test;
    }

    public String getTriggerScene() {
        return triggerScene;
    }

    public int getType() {
        return type;
    }

    public boolean isAnim() {
        return isAnim;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAnim(boolean anim) {
        isAnim = anim;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setPayFrom(int payFrom) {
        this.payFrom = payFrom;
    }

    /**
     * Maps from through getPayFrom(String) and always overwrites payFrom, so an unlisted position
     * stores the UNKNOWN code instead of keeping the earlier value; for example "3" stores the
     * BOTTOM_TAB_SWITCH code.
     */
    public void setPayFromByPosition(String from) {
        setPayFrom(getPayFrom(from));
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductChannels(List<ProductChannels> productChannels) {
        this.productChannels = productChannels;
    }

    public void setRemainSeconds(long remainSeconds) {
        this.remainSeconds = remainSeconds;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSubTime(int subTime) {
        this.subTime = subTime;
    }

    public void setTest(int test) {
        this.test = test;
    }

    public void setTriggerScene(String triggerScene) {
        this.triggerScene = triggerScene;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ShopProductInfo{" +
                "animation='" + animation + '\'' +
                ", currency='" + currency + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", description='" + description + '\'' +
                ", expireTime='" + expireTime + '\'' +
                ", remainSeconds='" + remainSeconds + '\'' +
                ", gold=" + gold +
                ", image='" + image + '\'' +
                ", isHot=" + isHot +
                ", kind=" + kind +
                ", name='" + name + '\'' +
                ", originalPrice=" + originalPrice +
                ", packageId=" + packageId +
                ", price=" + price +
                ", productChannels=" + productChannels +
                ", subTime=" + subTime +
                ", test=" + test +
                ", type=" + type +
                ", select=" + select +
                ", triggerScene=" + triggerScene +
                ", payFrom=" + payFrom +
                '}';
    }

    /**
     * info must be non-null, because info.getSubTime() is called on it. Integer.compare gives the
     * sign without the overflow a subtraction of two extreme ints could produce. Example: subTime
     * 1 against 2 returns a negative value whatever the prices; subTime 2 against 2 with prices
     * 4.99 and 9.99 falls through to Double.compare and is also negative.
     */
    @Override
    public int compareTo(ShopProductInfo info) {
        // Orders by subTime first, then by price.
        int diff = Integer.compare(this.subTime, info.getSubTime());
        // Only equal subTime values reach the price step, where Double.compare places NaN above
        // any number and -0.0 below 0.0, unlike the < and == operators.
        if (diff == 0) {
            // Prices are compared exactly, so any fractional difference decides the order.
            return Double.compare(this.price, info.getPrice());
        }
        return diff;
    }

    /**
     * Starts from UNKNOWN and overwrites it only for the positions "0", "1", "3", "4" and "5"; any
     * other string, including "2" or "", keeps UNKNOWN. Matching uses String.equals, so " 1" or
     * "01" do not match.
     */
    private int getPayFrom(String from) {
        int type = TGAConstant.PayDiamondFrom.UNKNOWN.from;
        // A null from throws NullPointerException here, before any case is tested, so callers must
        // pass a non-null position.
        switch (from) {
            case "0":
                type = TGAConstant.PayDiamondFrom.START_DISCOUNT.from;
                break;
            case "1":
                type = TGAConstant.PayDiamondFrom.MATCH_LIVE_EXIT.from;
                break;
            case "3":
                type = TGAConstant.PayDiamondFrom.BOTTOM_TAB_SWITCH.from;
                break;
            case "4":
                type = TGAConstant.PayDiamondFrom.EXIT_IM_CHAT.from;
                break;
            case "5":
                type = TGAConstant.PayDiamondFrom.EXIT_PROFILE.from;
                break;
            default:
                break;
        }
        return type;
    }
}
