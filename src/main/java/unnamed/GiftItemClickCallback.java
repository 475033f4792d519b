/*
 * Extends DiscountClickCallback with two tap overloads. One is for a gift-page item and carries
 * its page index and CommodityResponse.Data; the other is for a shop item and carries an
 * IMGiftShopBean.
 */
package unnamed;

import android.view.View;

import com.android.im.http.model.IMGiftShopBean;
import com.renvoria.live.data.source.http.response.CommodityResponse;

/**
 * Taps in the gift panel: a gift of a gift page (page index, action, gift, selected position), a
 * product of the shop page, or a discounted product.
 */
public interface GiftItemClickCallback extends DiscountClickCallback {
    void onItemClickCallback(View view, int pageIndex, String action, CommodityResponse.Data data, int position);

    void onItemClickCallback(View view, String action, IMGiftShopBean bean, int position);
}
