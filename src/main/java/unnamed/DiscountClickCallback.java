/*
 * A single-method callback that receives the tapped product's ShopProductInfo.
 */
package unnamed;

import com.renvoria.live.data.source.http.response.ShopProductInfo;

/**
 * Told when a discounted product entry is tapped.
 */
public interface DiscountClickCallback {
    void onDiscountClickCallback(ShopProductInfo productInfo);
}
