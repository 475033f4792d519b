/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.http.model;

import java.io.Serializable;

/** One gold package offered in the gift panel's shop; organicData is the app's own product. */
public class IMGiftShopBean implements Serializable {
    public Object organicData;
    public int gold;
    public double price;
    public String currency;
    public String currencySymbol;
    public double originalPrice;
    /** Store price text of the SKU; empty when the server price is shown. */
    public String gpPrice;

    public IMGiftShopBean(Object organicData, int gold, double price, String currencySymbol, double originalPrice, String gpPrice) {
        this.organicData = organicData;
        this.gold = gold;
        this.price = price;
        this.currencySymbol = currencySymbol;
        this.originalPrice = originalPrice;
        this.gpPrice = gpPrice;
    }

    public IMGiftShopBean(Object organicData, int gold, double price, String currency, String currencySymbol, double originalPrice) {
        this.organicData = organicData;
        this.gold = gold;
        this.price = price;
        this.currency = currency;
        this.currencySymbol = currencySymbol;
        this.originalPrice = originalPrice;
    }
}
