/*
 * Callbacks from the shop: tapping the balance, choosing a gift by id with its data and count, and
 * tapping a discounted product.
 */
package unnamed;

import com.android.im.http.model.IMGiftShopBean;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.renvoria.live.data.source.http.response.ShopProductInfo;

/**
 * 商店点击事件监听
 */
public interface ShopClickListener {

    // 点击余额
    void onClickBalance(IMGiftShopBean shopBean);

    // 点击商品
    void onClickGiftItem(int giftId, CommodityResponse.Data data, int giftCount);

    void onClickDiscountItem(ShopProductInfo payment);
}
