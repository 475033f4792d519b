/*
 * Serializable holder for one ShopProductInfo, returned by its getter; because the field is
 * public, holders can also read or replace it directly.
 */
package com.renvoria.live.module.shop.discount;

import com.renvoria.live.data.source.http.response.ShopProductInfo;

import java.io.Serializable;

public class DiscountShowEvent implements Serializable {
    public ShopProductInfo shopProductInfo;

    public DiscountShowEvent(ShopProductInfo shopProductInfo) {
        this.shopProductInfo = shopProductInfo;
    }

    public ShopProductInfo getShopProductInfo() {
        return shopProductInfo;
    }
}
