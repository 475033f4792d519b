/*
 * Two events the charge panel raises: leaving it, and choosing a product to buy.
 */
package unnamed;

import com.android.im.http.model.IMGiftShopBean;

/**
 * Taps in the charge panel: its back button, or a diamond product.
 */
public interface ChargeCallback {
    void onChargeBackPress();

    void onClickBalance(IMGiftShopBean bean);
}
